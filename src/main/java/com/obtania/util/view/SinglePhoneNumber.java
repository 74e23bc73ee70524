/*
 * Lists phone contacts for picking one number; a tap on a row saves that number and closes the
 * screen. onCreate picks the provider URI and column names by SDK version, loads all rows into a
 * list of maps, and sets the adapter in single choice mode. It then wires up the search watcher
 * and the row click listener. Unlike the multi-select screen, it keeps no "checked" state and its
 * query has no sort order.
 */
package com.obtania.util.view;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Contacts;
import android.text.TextWatcher;
import android.util.Log;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.obtania.R;
import com.obtania.task.view.menu.CommonMenu;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 单选
 */
public class SinglePhoneNumber extends CommonMenu {
  /**
   * Static, so it is shared by every instance of this activity, and the search watcher reaches it
   * through the class.
   */
  protected static ListView listView;
  protected EditText searchInput;// 查询輸入框
  private SinglePhoneAdapter adapter;
  ContentResolver resolver;
  Uri contentUri;
  String numberColumn;// 号码列的列名
  /**
   * One map per contact with "id", "name" and "number". The adapter is handed this same list
   * object.
   */
  List contacts;
  private TextWatcher searchWatcher = new SinglePhoneSearchWatcher(this);
  private String idColumn;// id列的列名
  private String nameColumn;// 姓名列的列名
  private int sdkVersion;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.single_phone_number);
    setTitle(R.string.single_phone_number_title);
    searchInput = (EditText) findViewById(R.id.mutiphonenumber_search_area);
    resolver = getContentResolver();
    // 根据版本设置各列的列名
    try {
      // If the SDK string does not parse, 8 is assumed, which selects the reflection branch.
      sdkVersion = Integer.valueOf(Build.VERSION.SDK);
    } catch (NumberFormatException e) {
      sdkVersion = 8;
    }
    if (sdkVersion <= 4) {
      // 1.6版本
      contentUri = Contacts.People.CONTENT_URI;
      idColumn = Contacts.People._ID;
      nameColumn = Contacts.People.NAME;
      numberColumn = Contacts.People.NUMBER;
    } else {
      try {
        // Resolved by reflection at run time. On failure the URI and column names stay unset and
        // the error is only logged.
        Class clz = Class.forName("android.provider.ContactsContract$CommonDataKinds$Phone");
        contentUri = (Uri) clz.getField("CONTENT_URI").get(clz);
        idColumn = (String) clz.getField("_ID").get(clz);
        nameColumn = (String) clz.getField("DISPLAY_NAME").get(clz);
        numberColumn = (String) clz.getField("NUMBER").get(clz);
        Log.e("columnName", idColumn + " " + nameColumn + " " + numberColumn);
      } catch (Throwable e) {
        Log.e("reflection", "Exception when determining CONTENT_URI", e);
      }
    }
    // No sort order, so rows come in the provider's default order.
    Cursor cursor = resolver.query(contentUri, null, null, null, null);
    contacts = new ArrayList();
    if (cursor != null) {
      int idIndex = cursor.getColumnIndex(idColumn);
      int numberIndex = cursor.getColumnIndex(numberColumn);
      int nameIndex = cursor.getColumnIndex(nameColumn);
      // On an empty cursor, moveToFirst leaves it after the last row, so no maps are added.
      cursor.moveToFirst();
      while (!cursor.isAfterLast()) {
        Map map = new HashMap();
        map.put("id", cursor.getString(idIndex));
        map.put("name", cursor.getString(nameIndex));
        map.put("number", cursor.getString(numberIndex));
        contacts.add(map);
        cursor.moveToNext();
      }
      cursor.close();
    }
    adapter = new SinglePhoneAdapter(this, contacts);
    listView = (ListView) findViewById(R.id.single_phone_number_list);
    TextView emptyNotice = (TextView) findViewById(R.id.voidtext);
    emptyNotice.setText(R.string.muti_phone_number_void_text);
    listView.setEmptyView(emptyNotice);
    listView.setAdapter(adapter);
    listView.setItemsCanFocus(false);
    listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
    searchInput.addTextChangedListener(searchWatcher);
    listView.setOnItemClickListener(new SinglePhoneItemClickListener(this));
  }
}
