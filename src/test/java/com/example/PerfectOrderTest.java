/*
 * Drives the order detail screen for one accepted order against the test server: editing the
 * customer, choosing and counting goods, starting service, taking payments and cancelling. Every
 * test starts logged in as staff 1 with order 1003 open. Server work finishes later, so tests wait
 * on what the screen shows, and toasts are reset before each click so that a waited toast is the
 * new one. Results from the goods picker and the cancel screen are fed back by hand with
 * receiveResult, since Robolectric does not launch started activities itself. Reopening the order
 * shows what the server kept.
 */
package com.example;

import static com.example.OrdersTest.count;
import static com.example.OrdersTest.row;
import static com.example.OrdersTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.RadioButton;

import com.example.orderitem.CutOrderActivity;
import com.example.orderitem.OnPerfectOrderActivity;
import com.example.orderitem.PerfectOrderActivity;
import com.example.orderitem.ReceiverOrderActivity;
import com.gartalix.zjbs.emp.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PerfectOrderTest extends AppTestSupport {

	private PerfectOrderActivity order;

	@Before
	public void openAcceptedOrder() {
		loginAs("1");
		order = open();
	}

	private static PerfectOrderActivity open() {
		PerfectOrderActivity a = Robolectric.buildActivity(PerfectOrderActivity.class,
				new Intent().putExtra("oid", "1003")).setup().get();
		// The order is loaded after setup returns; a non-empty order id marks that the load has
		// filled the screen.
		waitFor(() -> text(a, R.id.pre_orderid).length() > 0);
		return a;
	}

	private void click(int id) {
		// Clearing old toasts first means toast() can only match one raised by this click, even
		// when the text repeats, as the two save toasts do.
		ShadowToast.reset();
		order.findViewById(id).performClick();
	}

	private static void toast(String text) {
		waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
	}

	private static void press(int which) {
		ShadowAlertDialog.getLatestAlertDialog().getButton(which).performClick();
		// Dialog button listeners run from a posted message, so the main looper is idled to run
		// them.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static void type(View view, int id, String text) {
		((EditText) view.findViewById(id)).setText(text);
	}

	@Test
	public void orderIsLoadedAndItsCustomerEdited() {
		assertEquals("SN20261201003", text(order, R.id.pre_orderid));
		assertEquals("陈先生", text(order, R.id.pre_username));
		assertEquals("请确认第一次收款", text(order, R.id.pre_orderstate));
		assertEquals("2026-12-20 09:30", text(order, R.id.pre_time));
		assertEquals("100.00", text(order, R.id.pre_price));
		assertEquals("80.00", text(order, R.id.pre_allprice));
		assertEquals("水龙头", text(row(order.findViewById(R.id.listview), 0), R.id.ordername));
		assertEquals(View.VISIBLE, order.findViewById(R.id.btn_start).getVisibility());
		assertEquals(View.VISIBLE, order.findViewById(R.id.btn_surepay).getVisibility());

		// A name of only a space is refused like an empty one, so the check trims first.
		type(order.getWindow().getDecorView(), R.id.pre_username, " ");
		click(R.id.pre_editinfo);
		toast("姓名不能为空!");
		type(order.getWindow().getDecorView(), R.id.pre_username, "陈大明");
		type(order.getWindow().getDecorView(), R.id.pre_address, "");
		click(R.id.pre_editinfo);
		toast("地址不能为空!");
		type(order.getWindow().getDecorView(), R.id.pre_address, "和平路8号");
		click(R.id.pre_chang);
		AlertDialog wheels = ShadowAlertDialog.getLatestAlertDialog();
		int[] ids = { R.id.year, R.id.month, R.id.day, R.id.hour, R.id.min };
		int[] values = { 2027, 2, 28, 14, 5 };
		for (int i = 0; i < ids.length; i++) {
			((NumberPicker) wheels.findViewById(ids[i])).setValue(values[i]);
		}
		// The wheels hold 2027, 2, 28, 14 and 5; the screen shows them with month and minute
		// padded, as 02 and 05.
		press(DialogInterface.BUTTON_POSITIVE);
		assertEquals("2027-02-28 14:05", text(order, R.id.pre_time));
		((android.widget.TextView) order.findViewById(R.id.pre_orderid)).setText("");
		click(R.id.pre_editinfo);
		toast("修改成功");
		waitFor(() -> text(order, R.id.pre_orderid).length() > 0);

		type(order.getWindow().getDecorView(), R.id.pre_staff_message, "");
		click(R.id.pre_editinfo2);
		toast("订单备注不能为空!");
		type(order.getWindow().getDecorView(), R.id.pre_staff_message, "自带工具");
		click(R.id.pre_editinfo2);
		toast("修改成功");

		PerfectOrderActivity again = open();
		assertEquals("陈大明", text(again, R.id.pre_username));
		assertEquals("和平路8号", text(again, R.id.pre_address));
		assertEquals("2027-02-28 14:05", text(again, R.id.pre_time));
		assertEquals("自带工具", text(again, R.id.pre_staff_message));
	}

	@Test
	public void goodsAreChosenCountedAndSubmitted() {
		click(R.id.yes);
		press(DialogInterface.BUTTON_NEUTRAL);
		toast("请先增加商品");

		click(R.id.pre_addshop);
		Intent pick = shadowOf(order).getNextStartedActivityForResult().intent;
		// The picker is built from the very intent the order screen started, so it sees the extras
		// it was given.
		OnPerfectOrderActivity shop = Robolectric.buildActivity(OnPerfectOrderActivity.class, pick).setup().get();
		waitFor(() -> count(shop, R.id.list_view) == 2);
		View cleaning = row(shop.findViewById(R.id.list_view), 0);
		assertEquals("清洁用品", text(cleaning, R.id.add));
		View disinfectant = row(cleaning.findViewById(R.id.list), 1);
		assertEquals("消毒液", text(disinfectant, R.id.tv_pre_name));
		disinfectant.findViewById(R.id.id_ll).performClick();
		assertTrue(shop.isFinishing());
		assertEquals(1000, shadowOf(shop).getResultCode());
		// The disinfectant at 22.50 raises the total from 80.00 to 102.50; the hand-made result
		// for the bulb at 12.00 then gives 114.50.
		shadowOf(order).receiveResult(pick, 1000, shadowOf(shop).getResultIntent());
		assertEquals("102.50", text(order, R.id.pre_allprice));
		shadowOf(order).receiveResult(pick, 1000, new Intent().putExtra("order", "202")
				.putExtra("names", "灯泡").putExtra("price", "12.00"));
		assertEquals("114.50", text(order, R.id.pre_allprice));

		View added = row(order.findViewById(R.id.goods_listview), 0);
		row(order.findViewById(R.id.goods_listview), 1);
		// Plus on the first added row doubles its line to 45.00 and adds 22.50: 114.50 + 22.50 =
		// 137.00.
		added.findViewById(R.id.jia).performClick();
		assertEquals("2", text(added, R.id.goods_num));
		assertEquals("45.00", text(added, R.id.goods_price));
		assertEquals("137.00", text(order, R.id.pre_allprice));
		added.findViewById(R.id.goods_num).performClick();
		// A count of 100 is refused with the too-large toast; 3 is then accepted, and minus brings
		// it back to 2, so the total returns to 137.00.
		type(ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView(), R.id.item_num, "100");
		press(DialogInterface.BUTTON_NEUTRAL);
		assertEquals("输入的数据过大", ShadowToast.getTextOfLatestToast());
		added.findViewById(R.id.goods_num).performClick();
		type(ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView(), R.id.item_num, "3");
		press(DialogInterface.BUTTON_NEUTRAL);
		added.findViewById(R.id.jian).performClick();
		assertEquals("2", text(added, R.id.goods_num));
		assertEquals("137.00", text(order, R.id.pre_allprice));

		click(R.id.yes);
		press(DialogInterface.BUTTON_NEUTRAL);
		toast("添加成功");
		// Submitting moves both added goods into the order list, one existing row plus two, and
		// empties the pending list without changing the total.
		waitFor(() -> count(order, R.id.listview) == 3);
		assertEquals(0, count(order, R.id.goods_listview));
		View submitted = row(order.findViewById(R.id.listview), 1);
		assertEquals("消毒液", text(submitted, R.id.ordername));
		assertEquals("45.00", text(submitted, R.id.orderprice));
		assertEquals("137.00", text(order, R.id.pre_allprice));
	}

	@Test
	public void eachAdditionSendsItsOwnGoodsAndTheBuyerName() {
		order = Robolectric.buildActivity(PerfectOrderActivity.class, new Intent().putExtra("oid", "1004")).setup().get();
		waitFor(() -> text(order, R.id.pre_orderid).length() > 0);
		type(order.getWindow().getDecorView(), R.id.pre_username, "刘大姐");
		String[][] picks = { { "202", "灯泡", "12.00" }, { "101", "玻璃水", "15.00" } };
		for (int i = 0; i < picks.length; i++) {
			click(R.id.pre_addshop);
			shadowOf(order).receiveResult(shadowOf(order).getNextStartedActivityForResult().intent, 1000,
					new Intent().putExtra("order", picks[i][0]).putExtra("names", picks[i][1]).putExtra("price", picks[i][2]));
			click(R.id.yes);
			press(DialogInterface.BUTTON_NEUTRAL);
			toast("添加成功");
			// A copy is made because the lambda can only capture an effectively final variable,
			// not the loop index.
			int rows = i + 1;
			// One more row after each submission shows that each addition sends only its own
			// goods, not the earlier ones again.
			waitFor(() -> count(order, R.id.listview) == rows);
		}
		// The typed name is still shown after both reloads, and the first row's count stays 1.
		assertEquals("刘大姐", text(order, R.id.pre_username));
		assertEquals("1", text(row(order.findViewById(R.id.listview), 0), R.id.ordernum));
	}

	@Test
	public void lastGoodsRowIsRemovedAtOne() {
		click(R.id.pre_addshop);
		Intent pick = shadowOf(order).getNextStartedActivityForResult().intent;
		shadowOf(order).receiveResult(pick, 1000, new Intent().putExtra("order", "202")
				.putExtra("names", "灯泡").putExtra("price", "12.00"));
		// Minus at a count of 1 removes the row rather than showing 0, and the total drops by
		// 12.00 back to 80.00.
		row(order.findViewById(R.id.goods_listview), 0).findViewById(R.id.jian).performClick();
		assertEquals(0, count(order, R.id.goods_listview));
		assertEquals("80.00", text(order, R.id.pre_allprice));
	}

	@Test
	public void serviceIsStartedAndPaymentsTaken() {
		click(R.id.btn_start);
		toast("加载成功，开始服务");
		waitFor(() -> order.findViewById(R.id.btn_start).getVisibility() == View.GONE);
		click(R.id.btn_surepay);
		toast("已确认收款");
		waitFor(() -> order.findViewById(R.id.btn_surepay).getVisibility() == View.GONE);

		// Paying before an amount is entered gives the fill-amount toast.
		click(R.id.pre_fk);
		toast("请填写金额");
		click(R.id.rl_zhifu);
		type(ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView(), R.id.duan_num, "99999999");
		press(DialogInterface.BUTTON_POSITIVE);
		assertEquals("输入的数据过大", ShadowToast.getTextOfLatestToast());
		click(R.id.rl_zhifu);
		type(ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView(), R.id.duan_num, "30");
		press(DialogInterface.BUTTON_POSITIVE);
		assertEquals("30", text(order, R.id.pre_zhifu));
		click(R.id.xianxia);
		// Choosing offline swaps the two icons: the offline one turns green, the online one white.
		assertEquals(R.drawable.xj_grren, imageOf((ImageView) order.findViewById(R.id.xianxia)));
		assertEquals(R.drawable.xs_white, imageOf((ImageView) order.findViewById(R.id.xianshang)));
		click(R.id.pre_fk);
		toast("付款成功");

		PerfectOrderActivity again = open();
		// Reopening shows the 30 stored as the second payment and the state asking for the second
		// receipt, with the confirm button back.
		assertEquals("30", text(again, R.id.pre_price_2));
		assertEquals("请确认第二次收款", text(again, R.id.pre_orderstate));
		assertEquals(View.VISIBLE, again.findViewById(R.id.btn_surepay).getVisibility());
	}

	@Test
	public void orderIsCancelledWithAReason() {
		click(R.id.pre_no);
		Intent cut = shadowOf(order).getNextStartedActivityForResult().intent;
		// The cancel screen is given the order id under the extra named orderid.
		assertEquals("1003", cut.getStringExtra("orderid"));
		CutOrderActivity reason = Robolectric.buildActivity(CutOrderActivity.class, cut).setup().get();
		reason.findViewById(R.id.btn_no).performClick();
		assertEquals("请选择一个理由", ShadowToast.getTextOfLatestToast());
		((RadioButton) reason.findViewById(R.id.rb_2)).setChecked(true);
		reason.findViewById(R.id.btn_no).performClick();
		toast("请求成功");
		// A successful request sets the result the order screen expects, before the back button
		// closes the reason screen.
		assertEquals(ReceiverOrderActivity.RESULT_REF, shadowOf(reason).getResultCode());
		reason.findViewById(R.id.noback).performClick();
		assertTrue(reason.isFinishing());
		shadowOf(order).receiveResult(cut, ReceiverOrderActivity.RESULT_REF, null);
		// The order screen passes that code on as its own result.
		assertEquals(ReceiverOrderActivity.RESULT_REF, shadowOf(order).getResultCode());

		ReceiverOrderActivity accepted = Robolectric.buildActivity(ReceiverOrderActivity.class).setup().get();
		// The accepted-order list now holds only order 1004, so the cancelled 1003 is gone from
		// it.
		waitFor(() -> count(accepted, R.id.rece_list) == 1);
		assertEquals("SN20261201004", text(row(accepted.findViewById(R.id.rece_list), 0), R.id.ce_order_sn));
	}
}
