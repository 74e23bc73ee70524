/*
 * Updates SendSMSService's progress notification on the handler's thread each time
 * SmsSendingRunnable posts. sentCount holds the 1-based position of the current recipient, so
 * index sentCount - 1 is used. With 3 numbers, posts at 1, 2 and 3 show progress 0, 1 and 2 of 3
 * and name each recipient in turn.
 */
package com.obtania.service;

import android.os.Handler;
import android.os.Message;

import com.obtania.R;
import com.obtania.util.ContactNameLookup;

final class SmsProgressHandler extends Handler {
    private SendSMSService service;

    SmsProgressHandler(SendSMSService _service) {
        service = _service;
    }

    @Override
    public final void handleMessage(Message msg) {
        service.contentView.setProgressBar(R.id.progressbar_progressbar, service.totalCount, service.sentCount - 1, false);
        String contactName = ContactNameLookup.lookupContactName(service.phoneNumbers.get(service.sentCount - 1), service) == null ? service.phoneNumbers.get(service.sentCount - 1) : ContactNameLookup.lookupContactName(service.phoneNumbers.get(service.sentCount - 1), service);
        service.contentView.setTextViewText(R.id.progressbar_info, new StringBuilder().append(service.getResources().getString(R.string.sms_sending_message_sending)).append(contactName).append(service.getResources().getString(R.string.sms_sending_message_flag)).toString());
        service.notification.contentView = service.contentView;
        service.notification.contentIntent = service.contentIntent;
        // Re-posting through startForegroundCompat replaces notification 1 with the updated view.
        service.startForegroundCompat(service.notification);
        super.handleMessage(msg);
    }
}
