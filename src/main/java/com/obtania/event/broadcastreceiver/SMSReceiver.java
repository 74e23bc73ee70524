/*
 * Receives the sent-status broadcast for an outgoing SMS. Only when the result code is RESULT_OK
 * does it log the phoneNumber extra, which SendSMSService.sendSms puts on its sent intent; other
 * results are ignored.
 */
package com.obtania.event.broadcastreceiver;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class SMSReceiver extends BroadcastReceiver 
{ 
    @Override 
    public void onReceive(Context _context, Intent _intent) { 
        switch (getResultCode())
        { 
        case Activity.RESULT_OK:
        	Log.e("su","SMS sent success actions "+_intent.getStringExtra("phoneNumber"));
            break; 
        } 
     } 

}
