/*
 * Covers the order screens for member 1, and for member 2 in the last test, who has no finished
 * orders. It tests the three-tab OrderActivity and its call dialog, accepting and refusing new
 * orders, and failures that keep the list unchanged. It also covers unknown order ids, the round
 * trip from an accepted order to PerfectOrderActivity and back, and viewing and deleting finished
 * orders with their ratings. Small helpers read text, build rows through the app's adapter, count
 * rows and peek at started activities.
 */
package com.example;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TabHost;
import android.widget.TextView;

import com.example.Activity.OrderActivity;
import com.example.homejob.FinalDetailActivity;
import com.example.orderitem.AffirmOrderActivity;
import com.example.orderitem.FinishOrderActivity;
import com.example.orderitem.PerfectOrderActivity;
import com.example.orderitem.ReceiverOrderActivity;
import com.example.orderitem.XiangqingActivity;
import com.gartalix.zjbs.emp.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class OrdersTest extends AppTestSupport {

	@Before
	public void logIn() {
		loginAs("1");
	}

	static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	static String text(View v, int id) {
		return ((TextView) v.findViewById(id)).getText().toString();
	}

	/** The list's row at a position, as the list itself gets it from the app's adapter. */
	static View row(ListView list, int position) {
		// With no recycled view the adapter builds a standalone row carrying whatever click
		// handlers it sets, so tests can click rows that were never laid out.
		return list.getAdapter().getView(position, null, list);
	}

	static int count(Activity a, int listId) {
		ListView list = a.findViewById(listId);
		// -1 marks a list whose adapter has not been set yet, as distinct from an empty adapter's
		// 0.
		return list.getAdapter() == null ? -1 : list.getAdapter().getCount();
	}

	static String started(Activity a) {
		// peekNextStartedActivity leaves the intent queued, while getNextStartedActivity removes
		// it.
		return shadowOf(a).peekNextStartedActivity().getComponent().getClassName();
	}

	@Test
	public void tabsHighlightTheCurrentOneAndCallCustomerService() {
		OrderActivity orders = Robolectric.buildActivity(OrderActivity.class).setup().get();
		TabHost host = orders.getTabHost();
		assertEquals(3, host.getTabWidget().getTabCount());
		String[] titles = { "接单", "未完成", "已完成" };
		// Tabs are selected from last to first and end on tab 0, so the current activity checked
		// below belongs to the first tab.
		for (int current = 2; current >= 0; current--) {
			host.setCurrentTab(current);
			for (int i = 0; i < 3; i++) {
				View tab = host.getTabWidget().getChildAt(i);
				assertEquals(titles[i], text(tab, R.id.tv_tab_title));
				// Only the selected tab has the ic_backgreen background, and every other tab has
				// back_color_white.
				assertEquals(i == current ? R.drawable.ic_backgreen : R.drawable.back_color_white,
						shadowOf(tab.getBackground()).getCreatedFromResId());
			}
		}
		Activity tab = orders.getLocalActivityManager().getCurrentActivity();
		assertEquals(AffirmOrderActivity.class, tab.getClass());
		waitFor(() -> count(tab, R.id.lv_rece_order) == 2);
		orders.findViewById(R.id.iv_phone).performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("拨打公司客服电话", shadowOf(dialog).getTitle().toString());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// The positive button's handler starts the call, and idling runs anything it posted before
		// the intent is read.
		shadowOf(Looper.getMainLooper()).idle();
		Intent call = shadowOf((Activity) orders).getNextStartedActivity();
		assertEquals("android.intent.action.CALL", call.getAction());
		assertEquals("tel:0000-00000000", call.getDataString());
		orders.findViewById(R.id.orderback).performClick();
		assertTrue(orders.isFinishing());
	}

	@Test
	public void newOrdersAreAcceptedRefusedAndShown() {
		AffirmOrderActivity affirm = Robolectric.buildActivity(AffirmOrderActivity.class).setup().get();
		ListView list = affirm.findViewById(R.id.lv_rece_order);
		waitFor(() -> count(affirm, R.id.lv_rece_order) == 2);
		// Rows are built before any click, so first and second stay bound to their own orders even
		// after the list changes below.
		View first = row(list, 0);
		assertEquals("SN20261201001", text(first, R.id.pe_order_sn));
		assertEquals("日常保洁", text(first, R.id.pe_name));

		View second = row(list, 1);
		// Clicking a row's my_qq view opens that order's details.
		second.findViewById(R.id.my_qq).performClick();
		Intent detail = shadowOf(affirm).getNextStartedActivity();
		assertEquals(XiangqingActivity.class.getName(), detail.getComponent().getClassName());
		XiangqingActivity xq = Robolectric.buildActivity(XiangqingActivity.class, detail).setup().get();
		// A non-empty total shows that the detail reply has been applied to the screen.
		waitFor(() -> text(xq, R.id.xq_allprice).length() > 0);
		assertEquals("赵先生", text(xq, R.id.xq_username));
		assertEquals("待支付(需线下支付)", text(xq, R.id.xq_orderstate));
		assertEquals("45.00", text(xq, R.id.xq_allprice));
		View goods = row(xq.findViewById(R.id.xq_listview), 0);
		assertEquals("消毒液", text(goods, R.id.ordername));
		assertEquals("2", text(goods, R.id.ordernum));
		assertEquals("45.00", text(goods, R.id.orderprice));

		// Accepting the first order removes it from the list, which leaves the second order at
		// position 0.
		first.findViewById(R.id.pe_sureorder).performClick();
		waitFor(() -> "成功接单，请去未完成界面完善订单".equals(ShadowToast.getTextOfLatestToast()));
		waitFor(() -> count(affirm, R.id.lv_rece_order) == 1);
		assertEquals("SN20261201002", text(row(list, 0), R.id.pe_order_sn));
		row(list, 0).findViewById(R.id.pe_cancelorder).performClick();
		waitFor(() -> "拒绝接单成功".equals(ShadowToast.getTextOfLatestToast()));
		// With no orders left the empty view appears and the adapter count drops to 0.
		waitFor(() -> affirm.findViewById(R.id.tv_empty).getVisibility() == View.VISIBLE);
		assertEquals(0, count(affirm, R.id.lv_rece_order));
	}

	@Test
	public void failedAnswerKeepsTheNewOrders() {
		AffirmOrderActivity affirm = Robolectric.buildActivity(AffirmOrderActivity.class).setup().get();
		waitFor(() -> count(affirm, R.id.lv_rece_order) == 2);
		// Stopping the server after the list has loaded makes only the accept request fail.
		server.stop();
		row(affirm.findViewById(R.id.lv_rece_order), 0).findViewById(R.id.pe_sureorder).performClick();
		waitFor(() -> "接单失败".equals(ShadowToast.getTextOfLatestToast()));
		// A failed accept leaves both orders in the list.
		assertEquals(2, count(affirm, R.id.lv_rece_order));
	}

	@Test
	public void unknownOrderLeavesTheDetailScreensEmpty() {
		// Each detail screen takes the order id under its own extra key: order_id, orderid or oid.
		XiangqingActivity xq = Robolectric.buildActivity(XiangqingActivity.class,
				new Intent().putExtra("order_id", "9999")).setup().get();
		FinalDetailActivity fd = Robolectric.buildActivity(FinalDetailActivity.class,
				new Intent().putExtra("orderid", "9999")).setup().get();
		PerfectOrderActivity perfect = Robolectric.buildActivity(PerfectOrderActivity.class,
				new Intent().putExtra("oid", "9999")).setup().get();
		// There is no visible change to wait for, so the looper simply runs for half a second.
		settle();
		// An order id the server does not know leaves every id field blank.
		assertEquals("", text(xq, R.id.xq_orderid));
		assertEquals("", text(fd, R.id.de_orderid));
		assertEquals("", text(perfect, R.id.pre_orderid));
	}

	@Test
	public void acceptedOrdersOpenTheirWorkAndReloadOnItsResult() {
		ActivityController<ReceiverOrderActivity> screen = Robolectric.buildActivity(ReceiverOrderActivity.class).setup();
		ReceiverOrderActivity rece = screen.get();
		ListView list = rece.findViewById(R.id.rece_list);
		waitFor(() -> count(rece, R.id.rece_list) == 2);
		View first = row(list, 0);
		assertEquals("SN20261201003", text(first, R.id.ce_order_sn));
		assertEquals("100.00", text(first, R.id.ce_pricenum));
		// Clicking ll_my starts PerfectOrderActivity for a result, passing 1003 as oid.
		first.findViewById(R.id.ll_my).performClick();
		// Pausing the list screen matches it moving to the background while the work screen is
		// open.
		screen.pause();
		Intent work = shadowOf(rece).getNextStartedActivityForResult().intent;
		assertEquals(PerfectOrderActivity.class.getName(), work.getComponent().getClassName());
		assertEquals("1003", work.getStringExtra("oid"));

		PerfectOrderActivity perfect = Robolectric.buildActivity(PerfectOrderActivity.class, work).setup().get();
		waitFor(() -> text(perfect, R.id.pre_orderid).length() > 0);
		perfect.findViewById(R.id.pre_yes).performClick();
		// The neutral button of the confirmation dialog is the one pressed to complete the work.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
		// Waits until the work screen has set RESULT_REF as its result code.
		waitFor(() -> shadowOf(perfect).getResultCode() == ReceiverOrderActivity.RESULT_REF);
		// The two activities are built separately, so the result is delivered to the list screen
		// by hand.
		shadowOf(rece).receiveResult(work, ReceiverOrderActivity.RESULT_REF, null);
		// Resuming after the result should reload the list without the completed order.
		screen.resume();
		waitFor(() -> count(rece, R.id.rece_list) == 1);
		// Half a second more would catch any later reload that changes the count again.
		settle();
		assertEquals(1, count(rece, R.id.rece_list));
		assertEquals("SN20261201004", text(row(list, 0), R.id.ce_order_sn));
	}

	@Test
	public void finishedOrdersAreDeletedAndShowTheirRating() {
		FinishOrderActivity finish = Robolectric.buildActivity(FinishOrderActivity.class).setup().get();
		ListView list = finish.findViewById(R.id.finishlist);
		waitFor(() -> count(finish, R.id.finishlist) == 2);
		assertEquals(View.GONE, finish.findViewById(R.id.tv_empty).getVisibility());
		// Row 0 is an order with a rating and a comment, and row 1 has neither.
		View rated = row(list, 0);
		assertEquals("深度保洁", text(rated, R.id.finish_name));
		rated.findViewById(R.id.ll_finish).performClick();
		Intent detail = shadowOf(finish).getNextStartedActivity();
		assertEquals(FinalDetailActivity.class.getName(), detail.getComponent().getClassName());
		FinalDetailActivity fd = Robolectric.buildActivity(FinalDetailActivity.class, detail).setup().get();
		waitFor(() -> text(fd, R.id.de_orderid).length() > 0);
		assertEquals("孙女士", text(fd, R.id.de_username));
		assertEquals("45.00", text(fd, R.id.de_allprice));
		assertEquals("余额已进行支付", text(fd, R.id.de_orderstate));
		assertEquals(5, ((RatingBar) fd.findViewById(R.id.de_evaluation_good_star)).getProgress());
		assertEquals("很满意", text(fd, R.id.de_evaluation_good_star_tv));
		assertEquals("服务很好，准时到达", text(fd, R.id.de_order_comment));

		View unrated = row(list, 1);
		unrated.findViewById(R.id.ll_finish).performClick();
		FinalDetailActivity fd2 = Robolectric.buildActivity(FinalDetailActivity.class,
				shadowOf(finish).getNextStartedActivity()).setup().get();
		waitFor(() -> text(fd2, R.id.de_orderid).length() > 0);
		// An order without a comment shows the fallback text instead.
		assertEquals("客户没有进行评价～", text(fd2, R.id.de_order_comment));

		// A row laid out by the list itself is used here, because a long press needs real touch
		// handling.
		View pressed = list.getChildAt(0).findViewById(R.id.ll_finish);
		long down = SystemClock.uptimeMillis();
		// Holding the press for one second of looper time before releasing makes it a long press,
		// which asks to delete the order instead of opening its details.
		pressed.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 1, 1, 0));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		pressed.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 1, 1, 0));
		shadowOf(Looper.getMainLooper()).idle();
		// No activity starts, which shows that the release did not also count as a click.
		assertNull(shadowOf(finish).getNextStartedActivity());
		AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("你确定要删除这个订单吗", shadowOf(ask).getTitle().toString());
		// The neutral button confirms the deletion.
		ask.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
		waitFor(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
		waitFor(() -> count(finish, R.id.finishlist) == 1);
		// The remaining order moves up to position 0.
		assertEquals("擦玻璃", text(row(list, 0), R.id.finish_name));
	}

	@Test
	public void noFinishedOrdersShowTheToastAndEmptyView() {
		// Member 2 has no finished orders, and this login replaces the one from @Before.
		loginAs("2");
		FinishOrderActivity finish = Robolectric.buildActivity(FinishOrderActivity.class).setup().get();
		waitFor(() -> "您现在还没有订单".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(View.VISIBLE, finish.findViewById(R.id.tv_empty).getVisibility());
		// The adapter is still set when there are no orders, so the count is 0 and not -1.
		assertEquals(0, count(finish, R.id.finishlist));
	}
}
