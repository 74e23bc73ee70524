/*
 * Gathers the numbers of the checked rows, saves them in the shared preference and closes the
 * picker with RESULT_OK.
 */
package com.obtania.util.view;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.content.SharedPreferences;
import android.net.Uri;
import android.util.SparseBooleanArray;
import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 确定按钮响应
 */
final class MultiPhoneConfirmListener implements View.OnClickListener {

  private MutiPhoneNumber outer;


  MultiPhoneConfirmListener(MutiPhoneNumber outer) {
    this.outer = outer;
  }


  @Override
  public final void onClick(View v) {
    SharedPreferences sp = outer.getSharedPreferences("SHARE_PRE_TITLE", Context.MODE_PRIVATE);
    // Comes from the list view's checked state, which checkItem and checkAll keep in step with
    // each map's "checked" entry.
    SparseBooleanArray checkedItemPositions = outer.listView.getCheckedItemPositions();
    List numbers = new ArrayList();
    for (int i = 0; i < outer.contacts.size(); i++) {
      if (checkedItemPositions.get(i)) {
        // Each number is read again from the provider by appending the row id to the content URI.
        // A row that returns nothing is skipped.
        Cursor cursor = outer.resolver.query(Uri.withAppendedPath(outer.contentUri, "/" +((Map) (outer.contacts.get(i))).get("id")), null, null, null, null);
        cursor.moveToFirst();
        if (cursor.getCount() != 0) {
          String number = cursor.getString(cursor.getColumnIndex(outer.numberColumn));
          numbers.add(number);//添加 联系号码
        }
        cursor.close();
      }
    }
    SharedPreferences.Editor editor = sp.edit();
    // Stored in the list's toString form: numbers 123 and 456 give "[123, 456]", and no checked
    // rows give "[]".
    editor.putString("SHARE_PRE_PARAMETERS",numbers.toString());
    editor.commit();
    outer.setResult(Activity.RESULT_OK);
    outer.finish();
  }
}
