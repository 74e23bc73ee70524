/*
 * Places a phone call to the number in the task's first argument when it is a global phone number
 * or contains # or *, and returns whether the call was started.
 */
package com.obtania.event;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.telephony.PhoneNumberUtils;

import com.obtania.task.model.Task;

public final class CallEvent extends BaseEvent {

	public CallEvent(Task task, Context context, Intent intent) {
		super(task, context, intent);
	}

	@Override
	public final boolean execute() {

		// 判断号码是否为正常电话号，或者是否包含特殊符号#或*
		boolean isCall = false;
		String phoneNumber = (String) task.getArguments().get(0);

		if (phoneNumber != null
				&& (PhoneNumberUtils.isGlobalPhoneNumber(phoneNumber)
						|| phoneNumber.contains("#") || phoneNumber.contains("*"))) {
			isCall = true;
		}

		// 打电话
		if (isCall) {

			// 转换电话号码格式，替换#的特殊符号的编码
			String fixedNumber = phoneNumber.replaceAll("#", "%23");
			
			Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:"
					+ fixedNumber));
			// 从非Activity的context启动Activity需要新任务标志
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(intent);
		}

		return isCall;
	}
}
