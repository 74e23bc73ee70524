/*
 * Background loop of SendSMSService. For each number it stores the 1-based position in sentCount,
 * posts an empty message so SmsProgressHandler redraws, sends the SMS and writes a copy to the
 * sent SMS provider. It waits 800 ms between numbers and stops the service after the last one.
 */
package com.obtania.service;

import android.content.ContentValues;
import android.net.Uri;
import android.os.Message;

final class SmsSendingRunnable implements Runnable {
    private SendSMSService service;

    SmsSendingRunnable(SendSMSService _service) {
        service = _service;
    }


    @Override
    public final void run() {
        String number;
        service.sentCount = 0;
        for (int idx = 0; idx < service.phoneNumbers.size(); idx++) {
            service.sentCount = idx + 1;
            Message msg = new Message();
            // Posted before sending, so the notification names the recipient about to receive the
            // message.
            service.handler.sendMessage(msg);
            number = service.phoneNumbers.get(idx);
            // Empty numbers, or an empty message, skip the send and the provider insert but still
            // count toward progress and the pause.
            if (number.length() > 0 && service.messageText.length() > 0) {
                // Send SMS
                service.sendSms(number, service.messageText);
                ContentValues values = new ContentValues();
                values.put("address", number);
                values.put("body", service.messageText);
                service.getContentResolver().insert(Uri.parse("content://sms/sent"), values);
            }
            try {
                Thread.sleep(800L);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        service.stopSelf();
    }
}
