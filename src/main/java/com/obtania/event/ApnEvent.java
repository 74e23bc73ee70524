/*
 * Turns mobile data on or off from the task's first argument. On SDK 9 and later it delegates to
 * MobileDataUtil. On older systems it rewrites every row of the telephony carriers table instead:
 * to disable data it appends a suffix to each APN's name and type, and to enable it it stores the
 * PrefixResolver-resolved values back. queryApns reads the rows that both legacy paths then update
 * by _id.
 */
package com.obtania.event;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;

import com.obtania.task.model.Task;
import com.obtania.util.MobileDataUtil;
import com.obtania.util.PrefixResolver;

import java.util.ArrayList;
import java.util.List;

public final class ApnEvent extends BaseEvent {

	/**
	 * Carriers content URI, set once in the constructor and used both for the query and for the
	 * per-row updates.
	 */
	private Uri apnUri;
	private int sdkVersion;

	public ApnEvent(Task task, Context context, Intent intent) {
		super(task, context, intent);
		apnUri = Uri.parse("content://telephony/carriers");
	}

	// 在apn和type后追加后缀使APN失效，从而关闭数据连接
	private void updateApnsLegacy() {
		List<ApnRecord> apns = queryApns();

		for (ApnRecord apn : apns) {
			ContentValues values = new ContentValues();

			values.put("apn", PrefixResolver.resolvePrefix(apn.apn) + "hiapn");
			values.put("type", PrefixResolver.resolvePrefix(apn.type) + "hiapn");

			ContentResolver cr = context.getContentResolver();
			cr.update(apnUri, values, "_id=?", new String[] { apn.id });
		}
	}

	private List queryApns() {
		String[] projection = { "_id,apn,type,current" };
		Uri uri = apnUri;
		ContentResolver cr = context.getContentResolver();
		// A null cursor yields an empty list, so both legacy paths then update nothing.
		Cursor cursor = cr.query(uri, projection, null, null, null);
		List list = new ArrayList();
		while (cursor != null && cursor.moveToNext()) {
			ApnRecord apn = new ApnRecord();
			apn.id = cursor.getString(cursor.getColumnIndex("_id"));
			apn.apn = cursor.getString(cursor.getColumnIndex("apn"));
			apn.type = cursor.getString(cursor.getColumnIndex("type"));
			list.add(apn);
		}
		if (cursor != null)
			cursor.close();
		return list;
	}

	@Override
	public final boolean execute() {

		String offOn = ((String) (task.getArguments().get(0)));

		// 读取sdk版本
		try {
			// Build.VERSION.SDK is a string; if it fails to parse, the code assumes level 8 and
			// takes the legacy APN path.
			sdkVersion = Integer.valueOf(Build.VERSION.SDK);
		} catch (NumberFormatException e) {
			sdkVersion = 8;
		}

		// sdk版本9及以上，使用系统api
		if (sdkVersion >= 9) {
			if (offOn.equals("true")) {
				MobileDataUtil.setMobileDataEnabled(context, true);
			} else {
				MobileDataUtil.setMobileDataEnabled(context, false);
			}
		} else {
			if (offOn.equals("true")) {
				// 开启数据连接：恢复原有的apn和type
				List<ApnRecord> apns = queryApns();
				for (ApnRecord apn : apns) {
					ContentValues values = new ContentValues();

					values.put("apn", PrefixResolver.resolvePrefix(apn.apn));
					values.put("type",
							PrefixResolver.resolvePrefix(apn.type));

					ContentResolver cr = context.getContentResolver();
					// Each row is matched by the _id read in queryApns, one update per row.
					cr.update(apnUri, values, "_id=?", new String[] { apn.id });
				}

			} else {
				// 关闭数据连接
				updateApnsLegacy();
			}

		}

		return true;
	}

}
