/*
 * Runs the main screen: on creation it may add an ad banner, shows a one-time welcome dialog or,
 * after a version change, a change-log dialog, recomputes task run times, starts InitialService
 * and fills the task ListView. loadTasks reads every task from TaskScheduler between open and
 * close and turns each into a map of display strings for TaskListAdapter. The list, adapter and
 * selection fields are package-private, and each listener class is constructed with this activity.
 * highlightSelectedView moves the yellow highlight from the previously selected row to the new
 * one. On back key release the status bar notification may be cleared.
 */
package com.obtania;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.feedback.e;
import com.obtania.notification.TaskNotifier;
import com.obtania.points.PointsManager;
import com.obtania.service.InitialService;
import com.obtania.task.model.TaskRecord;
import com.obtania.task.scheduler.TaskScheduler;
import com.obtania.task.view.menu.CommonMenu;
import com.obtania.task.view.tasklist.TaskListAdapter;
import com.obtania.util.AdChecker;
import com.obtania.datetime.DateFormatter;
import com.tapjoy.TapjoyConnect;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import net.youmi.android.AdView;
import net.youmi.android.ab;
import net.youmi.android.appoffers.AppOffersManager;

/**
 * 主界面Activity
 */
public class Main extends CommonMenu {
	/**
	 * Raw list holding one HashMap per task, in the order getAllTasks returns them; the same list
	 * is handed to TaskListAdapter and replaced by a new one on each loadTasks call.
	 */
	ArrayList taskList;
	/**
	 * Adapter over taskList, replaced together with the list each time loadTasks runs.
	 */
	TaskListAdapter taskAdapter;
	int selectedPosition;
	String selectedTaskId;
	/**
	 * Row currently painted yellow by highlightSelectedView; null when no row is highlighted, so
	 * the next call knows which background to clear.
	 */
	View selectedView;

	/**
	 * Built once per activity instance with a reference back to it; attached to the ListView in
	 * onCreate.
	 */
	private AdapterView.OnItemClickListener itemClickListener = new MainItemClickListener(this);
	private AdapterView.OnItemLongClickListener itemLongClickListener = new MainItemLongClickListener(this);

	// 初始化sdk
	static {

		// Static initializer: runs once when the class is loaded, before any instance's onCreate.
		ab.a("YOUR_YOUMI_APP_ID", "YOUR_YOUMI_APP_SECRET");
	}

	// 在ListView中显示任务的列表（任务标题、提醒方式、提醒周期以及开启状态）
	private void loadTasks() {
		// getAllTasks is called only between this open and the close after the loop.
		TaskScheduler scheduler = TaskScheduler.getInstance();
		scheduler.open(Main.this);

		// A fresh list on each call, so reloading rebuilds all rows rather than appending to the
		// old ones.
		taskList = new ArrayList();

		Map map;

		// 一对key-value一对key-value设置到map
		ArrayList<TaskRecord> tasks = scheduler.getAllTasks();
		for (int j = 0; j < tasks.size(); j++) {
			TaskRecord task = tasks.get(j);
			map = new HashMap();
			map.put("ID", task.getId());
			map.put("title", task.getDisplayName());
			// Task start time; only its hour and minute reach the map, as the "time" entry.
			Date time = new Date(task.getTime());
			map.put("info", task.getCircleType());
			// Details whose meaning depends on circleType: day numbers for WEEK, a timestamp for
			// ONCE, an interval count for the EVERY types.
			ArrayList circleDetails = task.getCircleDetails();
			String circleType = task.getCircleType();

			// Each branch turns the raw cycle type and its details into a readable label, kept in
			// circleType and finally stored under "info".
			if (circleType.equals("WEEK")) {
				String circledetail = "";
				circledetail += getResources().getString(R.string.lb_every_day_week);
				for (int i = 0; i < circleDetails.size(); i++) {
					// Each detail is a day number as a string, 1 meaning Sunday through 7 meaning
					// Saturday; e.g. details "2","4" give the weekly prefix followed by the Monday
					// and Wednesday labels. Other numbers add nothing, and a non-numeric detail
					// makes parseInt throw.
					switch (Integer.parseInt((String) circleDetails.get(i))) {
					case 1:
						circledetail += getResources().getString(R.string.lb_sunday);
						break;
					case 2:
						circledetail += getResources().getString(R.string.lb_monday);
						break;
					case 3:
						circledetail += getResources().getString(R.string.lb_thesday);
						break;
					case 4:
						circledetail += getResources().getString(R.string.lb_wednesday);
						break;
					case 5:
						circledetail += getResources().getString(R.string.lb_thursday);
						break;
					case 6:
						circledetail += getResources().getString(R.string.lb_friday);
						break;
					case 7:
						circledetail += getResources().getString(R.string.lb_saturday);
						break;
					default:
						break;
					}
				}
				circleType = circledetail;
			} else if (circleType.equals("ONCE")) {
				String circledetail = getResources().getString(R.string.message_content_detail_text1);
				// The first detail holds the run moment as epoch milliseconds in a string,
				// formatted to the minute by DateFormatter.
				Date time2 = new Date(Long.parseLong(((String) (task.getCircleDetails().get(0)))));
				circledetail += " " + DateFormatter.formatDateTimeMinutes(this, time2);
				circleType = circledetail;
			} else if (circleType.equals("MONTH")) {
				// MONTH, HOUR and DAY show a fixed label only; their details are not used here.
				String circledetail = getResources().getString(R.string.message_content_detail_text4);
				circleType = circledetail;
			} else if (circleType.equals("HOUR")) {
				String circledetail = getResources().getString(R.string.message_content_detail_text6);
				circleType = circledetail;
			} else if (circleType.equals("DAY")) {
				String circledetail = getResources().getString(R.string.message_content_detail_text5);
				circleType = circledetail;
			} else if (circleType.equals("EVERYDAY")) {
				// The first detail is the interval count, placed between the shared prefix and a
				// unit-specific tail; the hour, minute and second branches below follow the same
				// shape.
				String circledetail = getResources().getString(R.string.dialog_task_scheduler_type_emphasize1);
				circledetail += (String) circleDetails.get(0);
				circledetail += getResources().getString(R.string.dialog_task_scheduler_type_everyday_taillingua);
				circleType = circledetail;
			} else if (circleType.equals("EVERYHOUR")) {
				String circledetail = getResources().getString(R.string.dialog_task_scheduler_type_emphasize1);
				circledetail += (String) circleDetails.get(0);
				circledetail += getResources().getString(R.string.dialog_task_scheduler_type_everyhour_taillingua);
				circleType = circledetail;
			} else if (circleType.equals("EVERYMINUTE")) {
				String circledetail = getResources().getString(R.string.dialog_task_scheduler_type_emphasize1);
				circledetail += (String) circleDetails.get(0);
				circledetail += getResources().getString(R.string.dialog_task_scheduler_type_everyminutes_taillingua);
				circleType = circledetail;
			} else if (circleType.equals("EVERYSECOND")) {
				String circledetail = getResources().getString(R.string.dialog_task_scheduler_type_emphasize1);
				circledetail += (String) circleDetails.get(0);
				circledetail += getResources().getString(R.string.dialog_task_scheduler_type_everyseconds_taillingua);
				circleType = circledetail;
			} else {
				// 未知的循环类型不显示说明
				circleType = "";
			}
			map.put("circledetail", circleType);
			// A new formatter per task, using the device's default locale and time zone; e.g. a
			// start at 8:05 gives 08:05.
			map.put("time", new SimpleDateFormat("HH:mm").format(time));
			map.put("isStart", task.isAvailable());
			// The map is added before the last three puts; the list holds the same map, so those
			// later entries still appear in the row.
			taskList.add(map);

			// Final state of each row: "info" holds the readable cycle label, "circledetail" the
			// raw cycle type such as WEEK, and "nexttime" the scheduler's next run value.
			map.put("info", circleType);
			map.put("circledetail", task.getCircleType());
			map.put("nexttime", task.getNextTime());
		}
		scheduler.close();

		// 将数据展示到ListView
		ListView listView = (ListView) findViewById(R.id.list);
		// Needs the layout set by setContentView, so loadTasks must run only after onCreate has
		// set the content.
		this.taskAdapter = new TaskListAdapter(this, taskList);
		listView.setAdapter(taskAdapter);
	}

	// 高亮新选中的列表项，并清除之前选中项的背景
	static void highlightSelectedView(Main main, View view) {
		// Nothing to do when both the old selection and the new view are null.
		if (main.selectedView != null || view != null) {
			// With no previous selection, the new view stands in as the old one so the clear step
			// below has a view to act on before the new view is highlighted.
			if (main.selectedView == null) {
				main.selectedView = view;
			}
			// Resource 0 removes the background of the previously selected row.
			main.selectedView.setBackgroundResource(0);
			main.selectedView = view;
			// Passing null only clears the old highlight and leaves selectedView null.
			if (view != null) {
				view.setBackgroundResource(R.color.yellow);
			}
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come first: every findViewById in this method and in loadTasks depends on this
		// layout.
		setContentView(R.layout.main);

		// 初始化Tapjoy
		TapjoyConnect.requestTapjoyConnect(this, "YOUR_TAPJOY_APP_ID", "YOUR_TAPJOY_SECRET_KEY");
		// 初始化积分墙
		// 优麦积分墙
		AppOffersManager.init(this, "YOUR_YOUMI_APP_ID", "YOUR_YOUMI_APP_SECRET", false);
		com.a.a.c.a();

		// 获得配置参数
		com.a.a.c.d(Main.this);
		com.a.a.c.f(Main.this);
		com.a.a.c.c(Main.this);
		e.a(Main.this,
				com.feedback.a_2.AlertDialog);
		// 开始广告
		boolean hasAdFlag = AdChecker.isAdAvailable(Main.this);
		// The banner is added only when AdChecker allows ads, the "ad_switcher" value is exactly
		// "on", and the stored points are under 100; e.g. 99 points show it, 100 hide it.
		if (hasAdFlag) {
			// 如果开启了就显示
			String property_value = com.a.a.c.a(Main.this, "ad_switcher");
			boolean show_flag = false;
			if (!"".equals(property_value)) {
				if (property_value.equals("on")) {
					show_flag = true;
				}
			}
			if (show_flag) {
				// 积分达到100就不显示广告
				// 检查积分
				int points = PointsManager.getPoints(Main.this);
				if (points < 100) {
					// 读取*.xml中定义的广告容器组件
					LinearLayout adLayout = (LinearLayout) findViewById(R.id.adLayout);
					// 创建广告View
					AdView adView = new AdView(Main.this);
					// 将广告View添加到容器
					adLayout.addView(adView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
							LinearLayout.LayoutParams.WRAP_CONTENT));
					adView.g();

					// 处理点击广告提示
					boolean ad_tip_show = false;
					// Reuses property_value for the "ad_tip" key; the tip dialog also needs
					// exactly "on".
					property_value = com.a.a.c.a(Main.this, "ad_tip");
					if (!"".equals(property_value)) {
						if (property_value.equals("on")) {
							ad_tip_show = true;
						}
					}
					if (ad_tip_show) {
						// 在第一次打开时提示用户点击广告
						String FIRST_TIME_PREFERENCE_FILE_NAME = "FIRST_TIME_PREFERENCE_FILE_NAME";
						SharedPreferences share_first_time = Main.this
								.getSharedPreferences(FIRST_TIME_PREFERENCE_FILE_NAME, Context.MODE_PRIVATE);
						// A missing key defaults to true, so the tip appears on the first launch
						// that reaches this point.
						Boolean first_time_tag = share_first_time.getBoolean("FIRST_TIME_YOUMI_AD_OPEN", true);
						if (first_time_tag) {
							new AlertDialog.Builder(this)
									.setIcon(R.drawable.image_small)
									.setTitle(R.string.alert_dialog_youmi_open_title)
									.setMessage(R.string.alert_dialog_youmi_open_helptext)
									.setPositiveButton(R.string.alert_dialog_youmi_open_button_yes,
											new MainDialogConfirmListener(Main.this))
									.setNegativeButton(R.string.button_confirm,
											new MainDialogEmptyListener(Main.this)).show();

							// show() does not block, so the flag is written false right away,
							// whatever button the user later presses, and the tip is not shown
							// again.
							SharedPreferences.Editor edit_first_time = share_first_time.edit();
							edit_first_time.putBoolean("FIRST_TIME_YOUMI_AD_OPEN", false);
							edit_first_time.commit();
						}
					}

				}
			}
		}

		PointsManager.getPoints(Main.this);

		// 欢迎信息的提示
		// 获得版本信息
		// 获得当前版本号
		int THIS_VERSION_CODE = 0;
		String THIS_VERSION_NAME = "0";
		// If the package lookup fails, the fixed fallback name below is used in the welcome dialog
		// title.
		try {
			THIS_VERSION_NAME = Main.this.getPackageManager().getPackageInfo(Main.this.getPackageName(),
					PackageManager.GET_INSTRUMENTATION).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			THIS_VERSION_NAME = "5.1.1";
			e.printStackTrace();
		}
		try {
			THIS_VERSION_CODE = Main.this.getPackageManager().getPackageInfo(Main.this.getPackageName(),
					PackageManager.GET_INSTRUMENTATION).versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			// Fallback code when the lookup fails; it is also the code stored in the preferences
			// below.
			THIS_VERSION_CODE = 17;
			e.printStackTrace();
		}
		String SHARE_PRE_WELCOME = "SHARE_PRE_WELCOME";
		String SHARE_PRE_FIRSTTIME_USE = "SHARE_PRE_FIRSTTIME_USE";
		String SHARE_PRE_VERSION_CODE = "SHARE_PRE_VERSION_CODE";

		// The welcome preferences hold two keys: whether this is the first use and the version
		// code last acknowledged.
		SharedPreferences sharePre = Main.this.getSharedPreferences(SHARE_PRE_WELCOME, Context.MODE_PRIVATE);
		Boolean firstUse = sharePre.getBoolean(SHARE_PRE_FIRSTTIME_USE, true);

		// 第一次使用的弹出窗口
		if (firstUse) {
			new AlertDialog.Builder(Main.this).setIcon(R.drawable.image_small)
					.setTitle(getText(R.string.alert_dialog_welcome_title) + THIS_VERSION_NAME)
					.setMessage(getText(R.string.alert_dialog_welcome_helptext))
					.setPositiveButton(R.string.button_confirm, new MainDialogCancelListener(Main.this)).show();

			SharedPreferences.Editor edit = sharePre.edit();
			edit.putBoolean(SHARE_PRE_FIRSTTIME_USE, false);
			edit.putInt(SHARE_PRE_VERSION_CODE, THIS_VERSION_CODE);
			edit.commit();
		}

		// 更新内容的提示，新版本的说明排在前面
		int old_version_code = sharePre.getInt(SHARE_PRE_VERSION_CODE, 0);
		// Runs after an upgrade, or whenever the stored code differs from the current one.
		if (old_version_code != THIS_VERSION_CODE) {
			String version_notice_str = "";
			// Codes 0 to 5 all start from the oldest notes and jump to 6. Each later block
			// prepends the next version's notes and increments the code, so control falls through
			// to the end and the newest notes come first; e.g. a stored 14 collects
			// change_log_115, then change_log_121 and change_log_123 in front, ending at 17. A
			// stored code above 16 adds no notes, leaving only the closing text.
			if (old_version_code == 0 || old_version_code == 1 || old_version_code == 2 || old_version_code == 3
					|| old_version_code == 4 || old_version_code == 5) {
				version_notice_str = "V2.1.0\u66f4\u65b0\u8bf4\u660e\n\u4e00\u3001\u4f18\u5316\u4e86\u7fa4\u53d1\u77ed\u4fe1\uff0c\u4f7f\u7fa4\u53d1\u77ed\u4fe1\u66f4\u7a33\u5b9a\uff0c\u5e76\u4e14\u5728\u7cfb\u7edf\u4e2d\u8bb0\u5f55\u4e0b\u53d1\u9001\u7684\u77ed\u4fe1\n\u4e8c\u3001\u4f18\u5316\u4e86\u77ed\u4fe1\u7f16\u5199\u754c\u9762\uff0c\u4e0d\u4f1a\u51fa\u73b0\u952e\u76d8\u6321\u4f4f\u8f93\u5165\u6846\u7684\u60c5\u51b5\n\u4e09\u3001\u589e\u52a0\u4e86\u5404\u79cd\u8282\u65e5\u7684\u5e38\u7528\u7684\u795d\u798f\u77ed\u4fe1\uff0c\u53ef\u4ee5\u76f4\u63a5\u9009\u62e9\u6dfb\u52a0\nV2.0.1\u66f4\u65b0\u8bf4\u660e\n\u4e00\u3001\u589e\u52a0\u4e86\u5154\u5e74\u5e38\u7528\u7684\u795d\u798f\u77ed\u4fe1\uff0c\u5e76\u53ef\u4ee5\u76f4\u63a5\u9009\u62e9\nV2.0.0\u66f4\u65b0\u8bf4\u660e\uff1a\n\u4e00\u3001\u589e\u52a0\u4e86\u7fa4\u53d1\u77ed\u4fe1\u529f\u80fd\n\u4e8c\u3001\u589e\u52a0\u4e86\u8fd0\u884c\u7a0b\u5e8f\u3001\u8fd0\u884c\u7a0b\u5e8f(\u9ad8\u7ea7)\u3001\u5f00\u542f\u670d\u52a1\u3001\u53d1\u9001\u5e7f\u64ad\u529f\u80fd\n\u4e09\u3001\u589e\u52a0\u4e86\u5b9a\u65f6\u7c7b\u578b\uff0c\u6bcf\u9694(\u5929\u3001\u5c0f\u65f6\u3001\u5206\u949f\u3001\u79d2)\u6267\u884c\n\u56db\u3001\u589e\u52a0\u4e86\u957f\u51fb\u4efb\u52a1\u5217\u8868\u663e\u793a\u4efb\u52a1\u8be6\u7ec6\u4fe1\u606f\n\u4e94\u3001\u589e\u52a0\u4e86\u8bbe\u7f6e\u63d0\u9192\u65b9\u5f0f\u7684\u529f\u80fd\n\u516d\u3001\u4f18\u5316\u4e86\u5220\u9664\u4efb\u52a1\u65f6\u7684\u6548\u679c\n\u4e03\u3001\u4f18\u5316\u4e86\u7f16\u8f91\u65f6\u7684\u4fe1\u606f\u7684\u4f20\u9012\n\u516b\u3001\u4fee\u6b63\u4e86\u9875\u9762\u6df7\u4e71\u7684\u95ee\u9898\n\u4e5d\u3001\u4fee\u6b63\u4e86\u53d1\u9001\u77ed\u4fe1\u7684\u4e00\u4e2abug\n\u5341\u3001\u4f18\u5316\u4e86n\u591a\u4e2a\u7ec6\u8282\n\u5341\u4e00\u3001\u4fee\u590d\u4e86n\u591a\u4e2abug\n";
				old_version_code = 6;
			}
			if (old_version_code == 6) {
				version_notice_str = "V2.2.0\u66f4\u65b0\u8bf4\u660e\n\u4e00\u3001\u7535\u8bdd\u77ed\u4fe1\u529f\u80fd\u7684\u901a\u8baf\u5f55\u6269\u5c55\u652f\u6301\u5230\u6240\u6709\u7248\u672c\u7684android\u7cfb\u7edf\n\u4e8c\u3001\u589e\u52a0\u4e86\u4efb\u52a1\u7acb\u5373\u6267\u884c\u7684\u529f\u80fd\uff08\u5728\u4efb\u52a1\u8be6\u7ec6\u4fe1\u606f\u4e2d\uff09\n\u4e09\u3001\u6539\u6b63\u4e86\u5728\u8bbe\u7f6e\u65f6\u95f4\u65f6\u5bb9\u6613\u5f15\u8d77\u9519\u8bef\u7684\u4e00\u4e2a\u5c0fbug\n\u56db\u3001\u5185\u7f6e\u77ed\u4fe1\u589e\u52a0\u5230\u6bcd\u4eb2\u8282\n\u4e94\u3001\u5c0f\u8303\u56f4\u4f18\u5316\u4e86\u4e00\u4e0bui\n"
						+ version_notice_str;
				old_version_code++;
			}
			if (old_version_code == 7) {
				version_notice_str = "V2.2.3\u66f4\u65b0\u8bf4\u660e\n\u4e00\u3001\u6dfb\u52a0\u4e86\u4e3b\u754c\u9762\u4efb\u52a1\u4e0b\u6b21\u6267\u884c\u65f6\u95f4\u7684\u63d0\u793a\n\u4e8c\u3001\u6dfb\u52a0\u641c\u7d22\u8054\u7cfb\u4eba\u7684\u529f\u80fd\n\u4e09\u3001\u4fee\u6b63\u4e86\u97f3\u91cf\u5927\u5c0f\u9009\u62e9\u95ee\u9898\n\u56db\u3001\u4fee\u6b63\u4e86\u5728\u6dfb\u52a0\u4efb\u52a1\u65f6\u6709\u53ef\u80fd\u4f1a\u4ea7\u751f\u7684\u9519\u8bef\n"
						+ version_notice_str;
				old_version_code++;
			}
			if (old_version_code == 8) {
				version_notice_str = "V2.2.4\u66f4\u65b0\u8bf4\u660e\n\u4e00\u3001\u4fee\u6b63\u4e86\u5faa\u73af\u7c7b\u578b\u8bbe\u7f6e\u65f6\u6709\u53ef\u80fd\u4f1a\u51fa\u73b0\u7684\u9519\u8bef\n\u4e8c\u3001\u6539\u5584\u4e86\u8f6f\u4ef6\u7684\u7a33\u5b9a\u6027\n"
						+ version_notice_str;
				old_version_code++;
			}
			if (old_version_code == 9) {
				version_notice_str = "V3.0.0\u66f4\u65b0\u8bf4\u660e\n\u4e00\u3001\u4fee\u590d\u4e86\u90e8\u5206android\u7cfb\u7edf\u53ef\u80fd\u4f1a\u51fa\u73b0\u7684\u201c\u5468\u5faa\u73af\u4e0d\u80fd\u9009\u62e9\u661f\u671f\u51e0\u201d\u7684\u9519\u8bef\n\u4e8c\u3001\u6539\u5584\u4e86\u8f6f\u4ef6\u7684\u7a33\u5b9a\u6027\n\u4e09\u3001\u4f18\u5316\u754c\u9762\u3001\u56fe\u6807\u3001\u53bb\u9664\u5e7f\u544a\n"
						+ version_notice_str;
				old_version_code++;
			}
			if (old_version_code == 10) {
				version_notice_str = "V3.1.0\u66f4\u65b0\u8bf4\u660e\n\u4e00\u3001\u589e\u52a0\u5b9a\u65f6\u5f00\u5173\u84dd\u7259\u529f\u80fd\n\u4e8c\u3001\u589e\u52a0\u5b9a\u65f6\u5f00\u5173\u6570\u636e\u8fde\u63a5APN\u529f\u80fd\n\u4e09\u3001\u589e\u52a0\u5b9a\u65f6\u91ca\u653e\u5185\u5b58\u529f\u80fd\n\u56db\u3001\u6539\u5584\u4e86\u8f6f\u4ef6\u7684\u7a33\u5b9a\u6027\uff0c\u4f18\u5316\u4ee3\u7801\n"
						+ version_notice_str;
				old_version_code++;
			}
			if (old_version_code == 11) {
				version_notice_str = "V3.2.0\u66f4\u65b0\u8bf4\u660e\n\u4e00\u3001\u65b0\u589e\u4e2a\u6027\u5316\u95f9\u949f\u63d0\u9192\u529f\u80fd\n\u4e8c\u3001\u4f18\u5316\u4e86\u91ca\u653e\u5185\u5b58\u529f\u80fd\n\u4e09\u3001\u6539\u5584\u4e86\u8f6f\u4ef6\u7684\u7a33\u5b9a\u6027\uff0c\u4f18\u5316\u4ee3\u7801\n"
						+ version_notice_str;
				old_version_code++;
			}
			if (old_version_code == 12) {
				version_notice_str = "V4.0.0\u66f4\u65b0\u8bf4\u660e\n\u4e00\u3001\u5bf9\u4efb\u52a1\u6267\u884c\u505a\u4e86\u4f18\u5316\uff0c\u786e\u4fdd\u6240\u6709\u673a\u578b\u90fd\u53ef\u4ee5\u51c6\u65f6\u6267\u884c\u4efb\u52a1\n\u4e8c\u3001\u6dfb\u52a0\u5173\u673a\u91cd\u542f\u529f\u80fd\uff0c\u9700\u8981root\u6743\u9650\n\u4e09\u3001\u4f18\u5316\u53d1\u9001\u77ed\u4fe1\uff0c\u63d0\u9ad8\u7a33\u5b9a\u6027\uff0c\u663e\u793a\u53d1\u9001\u8fdb\u5ea6\n\u56db\u3001\u4f18\u5316\u4e2a\u6027\u95f9\u949f\u529f\u80fd\uff0c\u4fee\u590dbug\n\u4e94\u3001\u6dfb\u52a0\u4fee\u6539\u4efb\u52a1\u540d\u79f0\u529f\u80fd\n\u516d\u3001\u53ef\u4ee5\u81ea\u884c\u8bbe\u7f6e\u4efb\u52a1\u5f00\u59cb\u65e5\u671f\u4e86\n\u4e03\u3001\u53bb\u6389\u53d1\u9001\u5e7f\u64ad\u529f\u80fd\n\u516b\u3001\u4fee\u590d\u521b\u5efa\u53d1\u9001\u77ed\u4fe1\u65f6\u6709\u53ef\u80fd\u51fa\u73b0\u7684\u4e00\u4e2abug\n\u4e5d\u3001\u4fee\u590d\u5faa\u73af\u7c7b\u578b\u4e3a\u6bcf\u9694\u6307\u5b9a\u5929\u6570\u65f6\u6709\u53ef\u80fd\u51fa\u73b0\u7684\u4e00\u4e2abug\n\u5341\u3001\u4f18\u5316\u754c\u9762\u5e03\u5c40\n\u5341\u4e00\u3001\u6dfb\u52a0\u53cc\u5411\u53cd\u9988\u529f\u80fd\n\u5341\u4e8c\u3001\u6dfb\u52a0\u4f18\u79c0\u8f6f\u4ef6\u63a8\u8350\u529f\u80fd\n"
						+ version_notice_str;
				old_version_code++;
			}
			if (old_version_code == 13) {
				version_notice_str = "V4.1.0\u66f4\u65b0\u8bf4\u660e\n\u4e00\u3001\u4f18\u5316\u4e86\u5173\u673a\u91cd\u542f\u529f\u80fd\uff0c\u517c\u5bb9\u66f4\u591a\u673a\u578b\uff0c\u66f4\u52a0\u7a33\u5b9a\n\u4e8c\u3001\u65b0\u589e\u652f\u6301\u82f1\u6587\u754c\u9762\n\u4e09\u3001\u4fee\u590dAndroid2.3\u4ee5\u4e0a\u7cfb\u7edf\u6570\u636e\u8fde\u63a5\u65e0\u6cd5\u6b63\u5e38\u4f7f\u7528\u7684bug\n\u56db\u3001\u4f18\u5316\u4e86\u90e8\u5206\u754c\u9762\u7684\u5e03\u5c40\uff0c\u652f\u6301\u6a2a\u5c4f\u64cd\u4f5c\n\u4e94\u3001\u4fee\u590d\u4e86\u90e8\u5206\u673a\u578b\u5f00\u542f\u84dd\u7259\u5f02\u5e38\n\u516d\u3001\u4fee\u590d\u7531\u66f4\u6539\u7cfb\u7edf\u65f6\u95f4\uff0c\u65f6\u533a\u53d1\u751f\u53d8\u5316\u800c\u5bfc\u81f4\u4efb\u52a1\u6267\u884c\u7684bug\n"
						+ version_notice_str;
				old_version_code++;
			}
			if (old_version_code == 14) {
				version_notice_str = getText(R.string.change_log_115) + version_notice_str;
				old_version_code++;
			}
			if (old_version_code == 15) {
				version_notice_str = getText(R.string.change_log_121) + version_notice_str;
				old_version_code++;
			}
			if (old_version_code == 16) {
				version_notice_str = getText(R.string.change_log_123) + version_notice_str;
				old_version_code++;
			}
			// The closing resource text is always appended after the collected notes.
			new AlertDialog.Builder(Main.this).setIcon(R.drawable.image_small).setTitle(R.string.alert_dialog_changed_log_title)
					.setMessage(version_notice_str + getResources().getString(R.string.change_log_end))
					.setPositiveButton(R.string.button_confirm, new DismissDialogListener(Main.this)).show();

			// Storing the current code makes the change log appear only once per version change.
			SharedPreferences.Editor edit = sharePre.edit();
			edit.putBoolean(SHARE_PRE_FIRSTTIME_USE, false);
			edit.putInt(SHARE_PRE_VERSION_CODE, THIS_VERSION_CODE);
			edit.commit();
		}

		// 开启定时器
		TaskScheduler scheduler = TaskScheduler.getInstance();
		scheduler.open(Main.this);
		// Runs before loadTasks, which reads each task's next run value into the rows.
		scheduler.refreshNextTimes();// 计算下一次执行的时刻

		// 启动初始化服务
		Intent intent = new Intent(this, InitialService.class);
		// InitialService is started on every creation of this activity.
		startService(intent);

		// 显示列表
		loadTasks();

		// 显示任务
		final ListView listView = (ListView) findViewById(R.id.list);
		// The view with id empty is shown in place of the list whenever the adapter has no rows.
		listView.setEmptyView(findViewById(R.id.empty));
		listView.setSelected(true);
		listView.setOnItemClickListener(itemClickListener);
		listView.setOnItemLongClickListener(itemLongClickListener);

		// 按钮添加事件
		Button buttonAdd = (Button) this.findViewById(R.id.button_add);
		Button buttonEdit = (Button) this.findViewById(R.id.button_edit);
		Button buttonDelete = (Button) this.findViewById(R.id.button_delete);
		// The add, edit and delete buttons each get a listener constructed with this activity.
		buttonAdd.setOnClickListener(new MainAddTaskListener(Main.this));
		buttonEdit.setOnClickListener(new MainEditTaskListener(Main.this));
		buttonDelete.setOnClickListener(new MainDeleteTaskListener(Main.this));
		// 广告容器的点击事件
		LinearLayout adArea = (LinearLayout) this.findViewById(R.id.adLayout);
		// A click anywhere in the banner container goes to MainSortListener.
		adArea.setOnClickListener(new MainSortListener(Main.this));
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		// Only the back key triggers the notification check; every key still goes to the
		// superclass at the end.
		if (keyCode == KeyEvent.KEYCODE_BACK) {

			String SHARE_PRE_CONFIG_TITLE = "SHARE_PRE_CONFIG_TITLE";
			String SHARE_PRE_CONFIG_NOTI_NEXT_TASK_ALWAYS_SHOW = "SHARE_PRE_CONFIG_NOTI_NEXT_TASK_ALWAYS_SHOW";
			SharedPreferences sharePre = getSharedPreferences(SHARE_PRE_CONFIG_TITLE, Context.MODE_PRIVATE);
			// Defaults to true, so the notification is kept when the setting was never saved.
			boolean noti_always_show = sharePre.getBoolean(SHARE_PRE_CONFIG_NOTI_NEXT_TASK_ALWAYS_SHOW, true);
			// 通知不常驻的情况,在退出应用的时候去除状态栏通知
			if (!noti_always_show) {
				// Cleared only when the always-show setting has been turned off.
				TaskNotifier.getInstance().cancelNotification(Main.this);
			}
		}
		return super.onKeyUp(keyCode, event);
	}

}
