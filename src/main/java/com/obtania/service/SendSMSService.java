/*
 * Sends one message text to a list of phone numbers in the background while showing a progress
 * notification. onStart reads the phoneNumbers and messageText extras, builds a RemoteViews
 * notification with a progress bar, enters the foreground and starts a thread running
 * SmsSendingRunnable. That thread sends one SMS per number, posts a message to SmsProgressHandler
 * for each, and stops the service at the end. startForeground and stopForeground are looked up by
 * reflection, with setForeground as the fallback when they are missing.
 */
package com.obtania.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.telephony.SmsManager;
import android.util.Log;
import android.widget.RemoteViews;

import com.obtania.Main;
import com.obtania.R;
import com.obtania.util.ContactNameLookup;
import com.obtania.util.WakeLockUtil;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SendSMSService extends Service {
    /**
     * Parameter types of startForeground(int, Notification), used for the reflective lookup in
     * onCreate.
     */
    private static final Class[] START_FOREGROUND_SIGNATURE = new Class[]{
            int.class, Notification.class};
    private static final Class[] STOP_FOREGROUND_SIGNATURE = new Class[]{boolean.class};

    private NotificationManager notificationManager;
    private Method startForegroundMethod;
    private Method stopForegroundMethod;
    /**
     * Reused argument arrays for the reflective calls; startArgs is refilled with id 1 and the
     * notification on each call.
     */
    private Object[] startArgs = new Object[2];
    private Object[] stopArgs = new Object[1];

    /**
     * The package-private fields are shared: SmsSendingRunnable writes sentCount, and
     * SmsProgressHandler reads these fields to redraw the notification.
     */
    List<String> phoneNumbers;
    String messageText;
    int totalCount = 0;
    int sentCount = 0;
    RemoteViews contentView;
    /**
     * One Notification object is updated in place at every progress step and re-posted with id 1.
     */
    Notification notification = new Notification();
    private Runnable runnable = new SmsSendingRunnable(this);
    PendingIntent contentIntent;


    /**
     * Created with the service object, so it binds to that thread's looper and handleMessage runs
     * there, not on the sending thread.
     */
    Handler handler = new SmsProgressHandler(this);

    /**
     * Called once from onStart and again by SmsProgressHandler at every step; with the same id 1,
     * each call replaces the visible notification. Reflection errors are only printed.
     */
    final void startForegroundCompat(Notification notification) {
        // If we have the new startForeground API, then use it.
        if (startForegroundMethod != null) {
            startArgs[0] = Integer.valueOf(1);
            startArgs[1] = notification;
            try {
                startForegroundMethod.invoke(this, startArgs);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
            return;
        }

        // Fall back on the old API.
        setForeground(true);
        // The fallback posts the same id 1 that onDestroy cancels.
        notificationManager.notify(1, notification);
    }

    protected final void sendSms(String _phoneNumber, String _smsBody) {
        String SENT = "com.obtania.intent.action.SEND_SMS";
        SmsManager smsManager = SmsManager.getDefault();
        Intent sentIntent = new Intent();
        sentIntent.putExtra("phoneNumber", _phoneNumber);
        sentIntent.setAction(SENT);
        // The request code is the number's hashCode, so each recipient gets its own PendingIntent
        // carrying its own phoneNumber extra. FLAG_ONE_SHOT lets it be sent once.
        PendingIntent sentPendingIntent = PendingIntent.getBroadcast(this, _phoneNumber.hashCode(),
                sentIntent, PendingIntent.FLAG_ONE_SHOT);
        // Bodies over 70 characters are split with divideMessage and sent as one multipart
        // message; shorter ones go out as a single text.
        if (_smsBody.length() > 70) {
            ArrayList<String> messages = smsManager.divideMessage(_smsBody);
            // nCopies gives one list entry per part, all the same PendingIntent; three parts give
            // three entries.
            smsManager.sendMultipartTextMessage(_phoneNumber, null, messages,
                    new ArrayList<PendingIntent>(Collections.nCopies(messages.size(), sentPendingIntent)), null);
        } else {
            smsManager.sendTextMessage(_phoneNumber, null, _smsBody, sentPendingIntent, null);
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Keeps the device awake and unlocked for the sending run; onDestroy releases the locks.
        WakeLockUtil.acquireAndUnlock(this);

        notificationManager = (NotificationManager) getSystemService(Service.NOTIFICATION_SERVICE);
        try {
            // getMethod throws NoSuchMethodException when either method is absent; both fields are
            // then set to null, which selects the fallback path.
            startForegroundMethod =
                    SendSMSService.class.getMethod("startForeground", START_FOREGROUND_SIGNATURE);
            stopForegroundMethod =
                    SendSMSService.class.getMethod("stopForeground", STOP_FOREGROUND_SIGNATURE);
        } catch (NoSuchMethodException e) {
            // Running on an older platform.
            startForegroundMethod = stopForegroundMethod = null;
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        WakeLockUtil.releaseLocks();
        // If we have the new stopForeground API, then use it.
        if (stopForegroundMethod != null) {
            // true also removes the foreground notification.
            stopArgs[0] = Boolean.TRUE;
            try {
                stopForegroundMethod.invoke(this, stopArgs);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        } else {
            // Fall back on the old API.  Note to cancel BEFORE changing the
            // foreground state, since we could be killed at that point.
            notificationManager.cancel(1);
            setForeground(false);
        }
    }

    @Override
    public void onRebind(Intent intent) {
        super.onRebind(intent);
    }

    @Override
    public void onStart(Intent intent, int startId) {
        Log.e("service", "start");
        super.onStart(intent, startId);
        // Both extras are required: a missing list throws on size, and an empty one throws when
        // the first number is read below.
        phoneNumbers = intent.getStringArrayListExtra("phoneNumbers");
        messageText = intent.getStringExtra("messageText");
        totalCount = phoneNumbers.size();
        // Set up the notification to display to the user
        contentView = new RemoteViews(getPackageName(), R.layout.view_notification_progressbar);
        contentIntent = PendingIntent.getActivity(SendSMSService.this, 0, new Intent(SendSMSService.this, Main.class), 0);
        notification.icon = R.drawable.imagebutton_set;
        contentView.setImageViewResource(R.id.progressbar_imageset, R.drawable.imagebutton_set);
        // Progress starts at 0 of totalCount.
        contentView.setProgressBar(R.id.progressbar_progressbar, totalCount, 0, false);
        // Shows the contact name for the first number when ContactNameLookup finds one, otherwise
        // the raw number; a successful lookup runs twice.
        String contactName = ContactNameLookup.lookupContactName(phoneNumbers.get(0), SendSMSService.this) == null ? phoneNumbers.get(0) : ContactNameLookup.lookupContactName(phoneNumbers.get(0), SendSMSService.this);
        contentView.setTextViewText(R.id.progressbar_info, new StringBuilder().append(SendSMSService.this.getResources().getString(R.string.sms_sending_message_sending)).append(contactName).append(SendSMSService.this.getResources().getString(R.string.sms_sending_message_flag)).toString());
        notification.contentView = contentView;
        notification.contentIntent = contentIntent;
        startForegroundCompat(notification);
        // start a new thread to send the messages and update the progress bar
        Thread thread = new Thread(runnable);
        // Sending runs on its own thread because it pauses between messages, so onStart returns at
        // once.
        thread.start();
    }

    @Override
    public boolean onUnbind(Intent intent) {
        return super.onUnbind(intent);
    }
}
