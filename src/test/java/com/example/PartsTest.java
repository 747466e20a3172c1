/*
 * Tests helper classes one at a time, without starting any screen: the local cart store, the
 * selection adapter, the date conversions and the order text lookups. Each test builds its object
 * directly on the Robolectric application context and checks return values, so a failure points at
 * that helper alone.
 */
package com.example;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.database.DataSetObserver;
import android.widget.ListView;
import android.widget.TextView;

import com.example.adapter.SmartListAdapter;
import com.example.bean.ShopInfo;
import com.example.db.DBHelp;
import com.example.service.OrderService;
import com.example.util.DateUtil;
import com.gartalix.zjbs.emp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class PartsTest {

	@Test
	public void cartStoreKeepsTheLastRow() {
		DBHelp db = new DBHelp(RuntimeEnvironment.getApplication());
		// An empty store answers null; insert then returns the new row ids 1 and 2, and query
		// gives back the second row.
		assertNull(db.query());
		assertEquals(1, db.insert(new ShopInfo("玻璃水", "瓶", "2", "15.00", "元")));
		assertEquals(2, db.insert(new ShopInfo("灯泡", "个", "3", "12.00", "元/个")));
		ShopInfo last = db.query();
		assertEquals(Arrays.asList("灯泡", "个", "3", "12.00", "元/个"),
				Arrays.asList(last.getName(), last.getNuit(), last.getNum(), last.getRecenum(), last.getRecenuit()));
	}

	@Test
	public void selectionStaysWithinTheList() throws Exception {
		SmartListAdapter adapter = new SmartListAdapter(RuntimeEnvironment.getApplication(),
				Arrays.asList("上午", "下午"), R.drawable.ic_backgreen, R.drawable.back_color_white);
		int[] changes = { 0 };
		adapter.registerDataSetObserver(new DataSetObserver() {
			@Override
			public void onChanged() {
				changes[0]++;
			}
		});
		// The selected text is private, so it is read through reflection; renaming that field
		// breaks this test.
		Field selected = SmartListAdapter.class.getDeclaredField("selectedText");
		selected.setAccessible(true);
		adapter.setSelectedPosition(1);
		assertEquals("下午", selected.get(adapter));
		// Index 2 is past the two-item list: the selection stays on the second item and no change
		// is announced, which is why the observer counts only one change.
		adapter.setSelectedPosition(2);
		assertEquals("下午", selected.get(adapter));
		assertEquals(1, changes[0]);
		ListView list = new ListView(RuntimeEnvironment.getApplication());
		list.setAdapter(adapter);
		assertEquals("下午", ((TextView) OrdersTest.row(list, 1)).getText().toString());
	}

	@Test
	public void datesConvertBetweenTextAndUnixSeconds() {
		assertEquals("1797730200", DateUtil.getStringToDate2("2026-12-20 09:30:00"));
		assertEquals("1797730200", DateUtil.getStringToDate("2026年12月20日09时30分00秒"));
		// A time without seconds does not match the expected pattern, and the conversion answers
		// null rather than throwing.
		assertNull(DateUtil.getStringToDate2("2026-12-20 09:30"));
		assertEquals("2026-12-20 09:30:00", DateUtil.getDateTimeByPHP("1797730200"));
		assertEquals("2026年12月20日", DateUtil.getDateTimeByPHP("1797730200", "yyyy年MM月dd日"));
		// Text that is not a number gives an empty string.
		assertEquals("", DateUtil.getDateTimeByPHP("abc"));
	}

	@Test
	public void paymentTexts() {
		TextView tv = new TextView(RuntimeEnvironment.getApplication());
		assertEquals("待支付(需线下支付)", OrderService.getPayStr(101, "offline", "", tv));
		assertEquals("已经支付", OrderService.getPayStr(101, "alipay", "offline", tv));
		assertEquals("支付宝已进行支付", OrderService.getPayStr(102, "alipay", "", tv));
		assertEquals("余额已进行支付", OrderService.getPayStr(102, "predeposit", "", tv));
		assertEquals("微信已进行支付", OrderService.getPayStr(102, "wxpay", "", tv));
		int plain = tv.getCurrentTextColor();
		// Only this case recolors the passed view: the color is read before it, shown to differ
		// from red, and is red after it.
		assertEquals("请确认第一次收款", OrderService.getPayStr(102, "offline", "", tv));
		int red = RuntimeEnvironment.getApplication().getResources().getColor(R.color.red);
		assertEquals(red, tv.getCurrentTextColor());
		assertEquals(false, plain == red);
		assertEquals("请确认第二次收款", OrderService.getPayStr(102, "alipay", "offline", tv));
		assertEquals("第二次线上付款", OrderService.getPayStr(102, "offline", "online", tv));
	}

	@Test
	public void ratingTexts() {
		String[] words = { "", "不合我意", "不是很满意", "较满意", "满意", "很满意", "" };
		for (int grade = 0; grade <= 6; grade++) {
			// Grades 1 to 5 map to rising praise; 0 and 6 fall outside and give an empty string.
			assertEquals(words[grade], OrderService.getOrderEvaluationStr(grade));
		}
	}
}
