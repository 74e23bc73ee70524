/*
 * Posts and cancels the app's status-bar notifications through NotificationManager, using three
 * fixed ids: 0 for one-off ticker messages that open Main and clear when tapped, 1 for an ongoing
 * notice whose tap broadcasts a stop-service action, and 2 for an ongoing notice of the next timed
 * task that opens Main. Posting again with the same id replaces the earlier notice, and
 * cancelNotification takes the id to remove. Every call reassigns all the fields, so each method
 * stands alone.
 */
package com.obtania.notification;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.obtania.Main;
import com.obtania.R;

/**
 * 消息提示
 */
public final class Notifier {

	private Notification notification;
	private NotificationManager manager;
	private Intent intent;
	private PendingIntent pendingIntent;

	/**
	 * Removes whichever notification was posted with this id; TaskNotifier calls it with id 2.
	 */
	public final void cancelNotification(Context context, int notificationId){
		manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		manager.cancel(notificationId);
	}
	
	
	// 生成一个状态栏通知(在通知栏发布了一个通知后其中心右上角会出现一个小图标)
	public final void showTickerNotification(Context context, String tickerText, Boolean showVoice) {
		
		manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

		// 点击通知时打开主界面
		intent = new Intent(context, Main.class);
		// CLEAR_TOP reuses an existing Main and drops the activities above it instead of stacking
		// another copy.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		
				
		// 获取PendingIntent(pending：悬而未决的意思),为通知指定被触发事件，这样当用户触发通知后，可以通过它启动应用程序
		pendingIntent = PendingIntent.getActivity(context, 0, intent, 0);

		// 实例化Notification类
		notification = new Notification();
		
		// 设置ico
		notification.icon = R.drawable.icon;
		
		// 设置滚动提示文字
		notification.tickerText = tickerText;
		
		// if true,将播放系统默认声音
		if(showVoice){
			notification.defaults = Notification.DEFAULT_SOUND;
		}
		
		// 指定用户“选中”该通知使其自动消除
		notification.flags = Notification.FLAG_AUTO_CANCEL;
	
		// 设置通知显示内容
		notification.setLatestEventInfo(context,
										tickerText, 
										context.getResources().getString(R.string.app_name) + " " + context.getResources().getString(R.string.running), 
										pendingIntent);

		// 把Notification传递给NotificationManager
		manager.notify(0, notification);

	}

	// 常驻通知栏，点击时发送停止服务的广播
	public final void showStopServiceNotification(Context context, String title, String content, Boolean showVoice){
		manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

		intent = new Intent();
		intent.setAction("com.obtania.action.stopservice");
		intent.putExtra("cmd", 2);
		// Request code 0 with no flags means a later call with an equal intent gets the same
		// PendingIntent back.
		pendingIntent = PendingIntent.getBroadcast(context, 0, intent, 0); 
   		
		notification = new Notification();
		
		// 设置图标
		notification.icon = R.drawable.icon2;
		
		// 设置滚动提示文字
		notification.tickerText =  context.getResources().getString(R.string.app_name);
		
		// 是否发出声音
		if(showVoice){
			notification.defaults=Notification.DEFAULT_SOUND;
		}
		
		// 自定义ongoing,使其一直显示在通知栏中
		notification.flags = Notification.FLAG_ONGOING_EVENT;
	
		// 设置自定义显示内容
		notification.setLatestEventInfo(context, title, content, pendingIntent);

		// 推送更新通知
		manager.notify(1, notification);

	}
	
	// 常驻通知栏显示下次定时任务，点击时打开主界面
	public final void showTimedNotification(Context context, String title, String content, Boolean showVoice, long nexttime) {
		manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

		intent = new Intent(context, Main.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		// The request code and intent match the ticker notice, so both notices share one
		// PendingIntent.
		pendingIntent = PendingIntent.getActivity(context, 0, intent, 0);
   		
		// The notice's timestamp is then set to nexttime, so the shade shows the task's run time
		// instead of the posting time.
		notification = new Notification();
		
		// 设置图标
		notification.icon = R.drawable.dingshi;
		
		// 设置滚动提示文字
		notification.tickerText =  content;
		
		// 通知时间设为下次执行时间
		notification.when = nexttime;
		
		// 是否发出声音
		if(showVoice){
			notification.defaults=Notification.DEFAULT_SOUND;
		}
		
		// 自定义ongoing,使其一直显示在通知栏中
		notification.flags = Notification.FLAG_ONGOING_EVENT;
	
		// 设置自定义显示内容
		notification.setLatestEventInfo(context, title, content, pendingIntent);

		// 推送更新通知
		manager.notify(2, notification);

	}
}
