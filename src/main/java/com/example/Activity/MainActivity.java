/*
 * Home screen for a logged-in staff member: it shows an advert carousel, an on/off-duty toggle, a
 * badge with the count of assigned orders, and links to orders, profile and log-off. Every server
 * call goes through finalHttp.postMap with the employee's member_id and a Handler; each handler
 * reads msg.obj as a map and acts only when what is 0. The duty state read by post() and the state
 * set by onClick drive the same pair of icons and clickable flags, so the two must stay in step.
 * Assigned orders are polled on a timer and on every resume, and a static last count keeps repeat
 * notifications down.
 */
package com.example.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import com.example.bean.ImageInfo;
import com.example.homejob.TApplication;
import com.example.util.ChangePageManager;
import com.example.util.NotificationUtil;
import com.example.util.StrUtil;
import com.example.view.CircleFlowIndicator;
import com.example.view.ViewFlow;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gartalix.zjbs.emp.R;
import com.jauker.widget.BadgeView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.zhufeng.FinalBitmap;
import com.zhufeng.FinalHttp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

public class MainActivity extends BaseActivity implements View.OnClickListener {

	private ImageView iv_work, iv_leave, mymessage, myorder;

	/**
	 * 红点图标
	 */
	private BadgeView badgeView;

	private ViewFlow viewFlow;

	private CircleFlowIndicator indicator;

	private ChangePageManager manager;

	private Button btn_outlogin;

	// / 图片轮播
	private ArrayList<HashMap<String, String>> list_img = new ArrayList<HashMap<String, String>>();

	/**
	 * Backing list shared by reference with imgAdapter; imgHandler clears and refills it in place,
	 * so the adapter always sees the current adverts without being handed a new list.
	 */
	private ArrayList<ImageInfo> images = new ArrayList<ImageInfo>();

	private Adapter_ViewFlow_Img imgAdapter;

	private FinalHttp finalHttp;

	private FinalBitmap finalBitmap;

	public static boolean isForeground = false;

	public static final String MESSAGE_RECEIVER_ACTION = "com.example.jpushdemo.MESSAGE_RECEIVED_ACTION";
	public static final String KEY_TITLE = "title";
	public static final String KEY_MESSAGE = "message";
	public static final String KEY_EXTRAS = "extras";

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_index_home);
		finalBitmap = TApplication.application.getFinalBitmap();
		finalHttp = TApplication.application.getFinalHttp();
		badgeView = new BadgeView(this);
		badgeView.setTextSize(12f);
		// 设置Gravity居右显示
		badgeView.setBadgeGravity(Gravity.RIGHT
				| Gravity.CENTER_VERTICAL);
		manager = new ChangePageManager();
		// The badge must exist before findView, which attaches it to myorder, and findView must
		// run before initView, which sets listeners on the views it looked up.
		findView();
		initView();
		post();
		timePost();
	}

	private Timer timer;

	/**
	 * The task runs on the Timer's own thread, but orderCountHandler was built on the main thread
	 * when the activity was constructed, so its replies are handled there; onDestroy cancels the
	 * timer.
	 */
	private void timePost() {
		timer = new Timer();
		TimerTask task = new TimerTask() {
			@Override
			public void run() {
				HashMap<String, String> params = new HashMap<String, String>();
				params.put("member_id", TApplication.application.getEmployeeInfo().get("member_id"));
				finalHttp.postMap("http://203.0.113.10/jjfw/app/index.php?act=staff&op=assigned_order", params, orderCountHandler);
			}
		};
		timer.schedule(task, 0, 300000); // 立即执行，之后每5分钟执行一次
	}

	/**
	 * Polls the order count each time the screen returns, so the badge is fresh without waiting
	 * for the timer, and restarts the carousel paging that onPause stops.
	 */
	protected void onResume() {
		super.onResume();
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("member_id",
				TApplication.application.getEmployeeInfo().get("member_id"));
		finalHttp.postMap("http://203.0.113.10/jjfw/app/index.php?act=staff&op=assigned_order", params, orderCountHandler);
		manager.changePage2();
	}

	@Override
	protected void onPause() {
		super.onPause();
		manager.stop();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		timer.cancel();
	}

	/**
	 * Reply to the off-duty request from onClick. On failure it calls post() to read the server's
	 * real state back, because onClick has already switched the icons before the request was sent.
	 */
	Handler leaveHandler = new Handler() {
		public void handleMessage(Message msg) {
			if (msg.what == 0) {
				HashMap<String, Object> info = (HashMap) msg.obj;
				if (info.get("msg").equals("SUCCESS")) {
					Toast.makeText(MainActivity.this, "你现在的状态是下班", 1000)
							.show();
				} else {
					Toast.makeText(MainActivity.this, "失败了", 1000).show();
					MainActivity.this.post();
				}
			}
		}
	};

	/**
	 * Reply to the on-duty request; it only reports success or failure with a toast.
	 */
	Handler workHandler = new Handler() {
		public void handleMessage(Message msg) {
			if (msg.what == 0) {
				HashMap<String, Object> info = (HashMap<String, Object>) msg.obj;
				if (info.get("msg").equals("SUCCESS")) {
					Toast.makeText(MainActivity.this, "你现在的状态是上班", 1000)
							.show();
				} else {
					Toast.makeText(MainActivity.this, "失败了111", 1000).show();
				}
			}
		}
	};

	/**
	 * Last count seen by orderCountHandler; being static, it outlives this instance, so a
	 * recreated activity does not notify again for an unchanged count.
	 */
	public static int badgeCountTemp = 0;

	/**
	 * Notifies only when the count is non-zero and differs from the last one. Example: replies 3,
	 * 3, 5, 0, 3 give badge 3 with a notification, nothing, badge 5 with a notification, badge
	 * cleared, then badge 3 with a notification again, because the 0 reset badgeCountTemp.
	 */
	Handler orderCountHandler = new Handler() {
		public void handleMessage(Message msg) {
			if (msg.what == 0) {
				HashMap<String, Object> info = (HashMap<String, Object>) msg.obj;
				int count = StrUtil.nullToInt(info.get("data"));
				if (count == 0) {
					badgeView.setBadgeCount(0);
				} else if (badgeCountTemp != count) {
					badgeView.setBadgeCount(count);
					NotificationUtil.Notify(MainActivity.this);
				}
				badgeCountTemp = count;
			}
		}
	};

	/**
	 * Maps the server's duty code to the toggle: "2" is off duty with work clickable, "1" and "3"
	 * are on duty with leave clickable, and "3" also tells the user an order is in progress. "0"
	 * leaves the icons as they are, and any other value is reported as a network problem.
	 */
	Handler workStatusHandler = new Handler() {
		public void handleMessage(Message msg) {
			if (msg.what == 0) {
				HashMap<String, Object> info = (HashMap<String, Object>) msg.obj;
				String status = StrUtil.nullToStr(info.get("data"));
				if (status.equals("2")) {
					iv_leave.setImageResource(R.drawable.ic_leaveing);
					iv_work.setClickable(true);
					iv_leave.setClickable(false);
					iv_work.setImageResource(R.drawable.ic_worked);
				} else if (status.equals("1")) {
					iv_leave.setClickable(true);
					iv_work.setClickable(false);
					iv_work.setImageResource(R.drawable.ic_working);
					iv_leave.setImageResource(R.drawable.lv_leave);
				} else if (status.equals("3")) {
					iv_leave.setClickable(true);
					iv_work.setClickable(false);
					iv_work.setImageResource(R.drawable.ic_working);
					iv_leave.setImageResource(R.drawable.lv_leave);
					Toast.makeText(MainActivity.this, "您现在在进行订单业务中", 1000).show();
				} else if (!status.equals("0")) {
					Toast.makeText(MainActivity.this, "请检查你的网络", 1000).show();
				}
			}
		}
	};

	/**
	 * Reads the current duty status; called once at start and again by leaveHandler after a failed
	 * change.
	 */
	private void post() {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("member_id",
				TApplication.application.getEmployeeInfo().get(
						"member_id"));
		finalHttp.postMap("http://203.0.113.10/jjfw/app/index.php?act=staff&op=loginworkstatus", params, workStatusHandler);
	}

	@Override
	public void initView() {
		iv_leave.setOnClickListener(this);
		iv_work.setOnClickListener(this);
		mymessage.setOnClickListener(this);
		myorder.setOnClickListener(this);
		btn_outlogin.setOnClickListener(this);
		// The adapter starts on the empty images list; imgHandler fills it later.
		imgAdapter = new Adapter_ViewFlow_Img(images, MainActivity.this);
		viewFlow.setFlowIndicator(indicator);
		viewFlow.setAdapter(imgAdapter);
		viewFlow.setTimeSpan(2000);
		// Requests the carousel adverts with pid fixed at "9"; the reply goes to imgHandler.
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("pid", "9");
		finalHttp.postMap("http://203.0.113.10/jjfw/app/index.php?act=adv&op=getAdvByP&pid=", params, imgHandler);
	}

	@Override
	public void findView() {
		viewFlow = (ViewFlow) findViewById(R.id.viewflow);
		indicator = (CircleFlowIndicator) findViewById(R.id.viewflowindic);
		btn_outlogin = (Button) findViewById(R.id.btn_outlogin);
		iv_leave = (ImageView) findViewById(R.id.iv_leave);
		iv_work = (ImageView) findViewById(R.id.iv_work);
		mymessage = (ImageView) findViewById(R.id.mymessage);
		myorder = (ImageView) findViewById(R.id.myorder);
		badgeView.setTargetView(myorder);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Icons change before the request, with the same look workStatusHandler gives status "2",
		// and "2" is also the code sent below, so a later post() reads back the same state.
		case R.id.iv_leave:
			iv_leave.setImageResource(R.drawable.ic_leaveing);
			iv_work.setClickable(true);
			iv_leave.setClickable(false);
			iv_work.setImageResource(R.drawable.ic_worked);
			HashMap<String, String> leaveParams = new HashMap<String, String>();
			leaveParams.put("member_id",
					TApplication.application.getEmployeeInfo().get(
							"member_id"));
			leaveParams.put("member_workstatus", "2");
			finalHttp.postMap("http://203.0.113.10/jjfw/app/index.php?act=staff&op=workstatus", leaveParams, leaveHandler);
			break;
		// Mirrors workStatusHandler's "1" branch, and "1" is the status sent below.
		case R.id.iv_work:
			iv_leave.setClickable(true);
			iv_work.setClickable(false);
			iv_work.setImageResource(R.drawable.ic_working);
			iv_leave.setImageResource(R.drawable.lv_leave);
			HashMap<String, String> workParams = new HashMap<String, String>();
			workParams.put("member_id",
					TApplication.application.getEmployeeInfo().get(
							"member_id"));
			workParams.put("member_workstatus", "1");
			finalHttp.postMap("http://203.0.113.10/jjfw/app/index.php?act=staff&op=workstatus", workParams, workHandler);
			break;
		case R.id.myorder:
			startActivity(new Intent(MainActivity.this, OrderActivity.class));
			break;
		case R.id.mymessage:
			startActivity(new Intent(MainActivity.this, MessageActivity.class));
			break;
		// Nothing ends here; logoffHandler clears the session and exits once the server replies.
		case R.id.btn_outlogin:
			HashMap<String, String> logoffParams = new HashMap<String, String>();
			logoffParams.put("member_id",
					TApplication.application.getEmployeeInfo().get(
							"member_id"));
			finalHttp.postMap("http://203.0.113.10/jjfw/app/index.php?act=staff&op=logoff", logoffParams, logoffHandler);
			break;
		default:
			break;
		}
	}

	@Override
	public void handleMsg(Message msg) {

	}

	/**
	 * Set by the first back press and cleared by resetExitHandler after 2000 ms; a second press
	 * while it is true exits.
	 */
	private static boolean isExit = false;

	/**
	 * data is compared with the Integer 1, so only a boxed Integer equal to 1 counts as success.
	 * If the request itself did not succeed (what not 0) the employee info is cleared and the
	 * process exits anyway; only an explicit reply other than 1 keeps the user logged in.
	 */
	Handler logoffHandler = new Handler() {
		public void handleMessage(Message msg) {
			if (msg.what == 0) {
				HashMap<String, Object> result = (HashMap<String, Object>) msg.obj;
				if (result.get("data").equals(1)) {
					TApplication.application.clearEmployeeInfo();
					TApplication.application.removeActivity();
					System.exit(0);
				} else {
					Toast.makeText(MainActivity.this, "退出失败，请稍候再试", 1000).show();
				}
			} else {
				TApplication.application.clearEmployeeInfo();
				TApplication.application.removeActivity();
				System.exit(0);
			}
		}
	};

	Handler resetExitHandler = new Handler() {
		public void handleMessage(Message msg) {
			isExit = false;
		}
	};

	ArrayList<ImageInfo> parsedImages;

	/**
	 * data arrives as an already parsed object, so Gson writes it back to JSON and reads it again
	 * as a list of ImageInfo. images is cleared before parsing, so an empty or missing reply
	 * leaves the carousel empty and shows the server's msg text instead. On success the manager is
	 * reset with the new image count and paging restarts.
	 */
	private Handler imgHandler = new Handler() {
		public void handleMessage(Message msg) {
			if (msg.what == 0) {
				HashMap<String, Object> map = (HashMap<String, Object>) msg.obj;
				String allMessage = "" + map.get("msg");
				images.clear();
				// 解析JSON
				Gson gson = new Gson();
				String json = gson.toJson(map.get("data"));
				parsedImages = gson.fromJson(json,
						new TypeToken<ArrayList<ImageInfo>>() {
						}.getType());
				// 判断解析结果
				if (parsedImages == null || parsedImages.isEmpty()) {
					Toast.makeText(MainActivity.this, allMessage,
							Toast.LENGTH_SHORT).show();
				} else {
					images.addAll(parsedImages);
					// 更新界面
					imgAdapter.notifyDataSetChanged();
					viewFlow.setFlowIndicator(indicator);
					manager.init(images.size(), viewFlow, 2000);
					manager.changePage2();
				}
			}
		}
	};

	/**
	 * Carousel adapter that reads straight from the list it was given, here the activity's images
	 * list. Each page loads the advert picture through finalBitmap and, on tap, opens NewsActivity
	 * with the advert's link.
	 */
	class Adapter_ViewFlow_Img extends BaseAdapter {

		private boolean isInfiniteLoop;
		private ArrayList<ImageInfo> list;
		private int size;
		private Context context;
		private DisplayImageOptions options;
		private LayoutInflater inflater;
		private ImageLoader imageLoader;

		public Adapter_ViewFlow_Img(ArrayList<ImageInfo> list, Context context) {
			this.context = context;
			this.list = list;
			inflater = LayoutInflater.from(context);
			imageLoader = ImageLoader.getInstance();
			imageLoader.init(ImageLoaderConfiguration
					.createDefault(MainActivity.this.getApplicationContext()));
			options = new DisplayImageOptions.Builder()
					.cacheInMemory()
					.cacheOnDisc()
					.showImageForEmptyUri(R.drawable.ic_launcher)
					.showStubImage(R.drawable.lv_leave)
					.showImageOnFail(R.drawable.ic_myorder).build();
		}

		@Override
		public int getCount() {
			// isInfiniteLoop stays false unless setInfiniteLoop(true) is called, so the count is
			// normally the list size.
			return isInfiniteLoop ? Integer.MAX_VALUE : list.size();
		}

		@Override
		public Object getItem(int position) {
			// Returns the position itself, not the ImageInfo at that position.
			return position;
		}

		public int getposition(int position) {
			return isInfiniteLoop ? position % size : position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(final int position, View convertView,
				ViewGroup parent) {
			ImageView imageView;
			// The ImageView is stored as the view's tag so a recycled view skips findViewById.
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.viewflow_item, null);
				imageView = (ImageView) convertView.findViewById(R.id.img);
				convertView.setTag(imageView);
			} else {
				imageView = (ImageView) convertView.getTag();
			}
			finalBitmap.display(imageView, list.get(position).getAdv_pic());
			// The listener is set on every bind because a recycled view may now stand for another
			// position.
			imageView.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					Intent intent = new Intent(context, NewsActivity.class);
					intent.putExtra("url", list.get(position).getAdv_pic_url());
					startActivity(intent);
				}
			});
			return convertView;
		}

		public boolean isInfiniteLoop() {
			return isInfiniteLoop;
		}

		public Adapter_ViewFlow_Img setInfiniteLoop(boolean isInfiniteLoop) {
			this.isInfiniteLoop = isInfiniteLoop;
			return this;
		}
	}

	// 返回键退出
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back needs two presses within 2000 ms to exit: the first sets isExit and schedules
		// resetExitHandler to clear it. Other keys go to the superclass, while back always returns
		// false from here.
		boolean isInfo = false;
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (!isExit) {
				isExit = true;
				Toast.makeText(MainActivity.this, "退出就不能工作了噢，如果要退出请再按一次",
						Toast.LENGTH_SHORT).show();
				resetExitHandler.sendEmptyMessageDelayed(0, 2000);
			} else {
				finish();
				System.exit(0);
			}
		} else {
			isInfo = super.onKeyDown(keyCode, event);
		}
		return isInfo;
	}


}
