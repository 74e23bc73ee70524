/*
 * Ends the single-select picker on a row tap. It looks the contact up again by id, saves its
 * number in the shared preference and returns RESULT_OK.
 */
package com.obtania.util.view;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

import java.util.Map;

// 点击listView行事件处理,选中相应条目
final class SinglePhoneItemClickListener implements AdapterView.OnItemClickListener {


  private SinglePhoneNumber outer;


  SinglePhoneItemClickListener(SinglePhoneNumber outer) {
    this.outer = outer;
  }


  @Override
  public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
    SharedPreferences sp = outer.getSharedPreferences("SHARE_PRE_TITLE", Context.MODE_PRIVATE);
    SharedPreferences.Editor editor = sp.edit();
    // Appends the row id to the content URI so the query is aimed at that one contact.
    Cursor cursor = outer.resolver.query(Uri.withAppendedPath(outer.contentUri, "/"+((Map) (outer.contacts.get(position))).get("id")), null, null, null, null);
    cursor.moveToFirst();
    if (cursor.getCount() != 0) {
      String number = cursor.getString(cursor.getColumnIndex(outer.numberColumn));
      // Saved as a plain string, not the bracketed list form the multi-select picker writes.
      editor.putString("SHARE_PRE_PARAMETERS", number);//选择相应的 联系号码
    }
    // Committed even when no row was found. Nothing was put in that case, so an earlier saved
    // value stays.
    editor.commit();
    cursor.close();
    outer.setResult(Activity.RESULT_OK);
    outer.finish();
  }
}
