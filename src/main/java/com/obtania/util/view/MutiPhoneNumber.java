/*
 * Lists phone contacts with a checkbox each, lets the user search, select all or clear all, and
 * returns the chosen numbers through a shared preference. onCreate picks the provider URI and
 * column names by SDK version, loads every row into a list of maps, sets up the adapter, restores
 * an earlier selection, and then attaches the listeners. Selection is kept twice, in the list
 * view's checked positions and in each map's "checked" entry. checkItem and checkAll update both.
 */
package com.obtania.util.view;

import android.content.ContentResolver;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Contacts;
import android.text.TextWatcher;
import android.util.Log;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.obtania.R;
import com.obtania.task.util.IdListParser;
import com.obtania.task.view.menu.CommonMenu;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MutiPhoneNumber extends CommonMenu {
  /**
   * The search watcher and confirm listener reach it through their activity.
   */
  protected ListView listView;
  protected EditText searchInput;// 查询輸入框
  private Button confirmButton;// 确定按钮
  private Button cancelButton;// 取消按钮
  private Button selectAllButton;// 全选
  private Button deselectAllButton;// 全不选
  private MultiPhoneAdapter adapter;
  /**
   * Set in onCreate and used by the confirm listener to look each checked row up again.
   */
  ContentResolver resolver;
  Uri contentUri;
  String numberColumn;// 号码列的列名
  /**
   * One map per contact with "id", "name", "number" and "checked", in the query's name order. The
   * adapter is handed this same list object.
   */
  List contacts;
  private TextWatcher searchWatcher = new MultiPhoneSearchWatcher(this);

  /**
   * Checks the contacts whose numbers are already saved in the preferences.
   */
  private void restoreSelection() {
    SharedPreferences sp = getSharedPreferences("SHARE_PRE_TITLE", MODE_PRIVATE);
    // Null when nothing has been saved yet. Otherwise it holds what the confirm listener wrote,
    // the list's toString form.
    String receiversPhoneNumber = sp.getString("SHARE_PRE_PARAMETERS", null);
    ArrayList receiversPhoneNumbers = IdListParser.parse(receiversPhoneNumber);
    if (receiversPhoneNumbers == null || receiversPhoneNumbers.size() == 0) {
      return;
    }
    for (int i = 0; i < receiversPhoneNumbers.size(); i++) {
      for (int j = 0; j < contacts.size(); j++) {
        // Numbers are compared as exact strings, so dashes must match too. Every contact whose
        // number equals a saved one is checked.
        if (receiversPhoneNumbers.get(i).equals(((Map) contacts.get(j)).get("number"))) {
          checkItem(j, true);
        }
      }
    }
  }

  protected final void checkItem(int position, boolean checked) {
    listView.setItemChecked(position, checked);
    ((Map) contacts.get(position)).put("checked", checked);
    adapter.notifyDataSetChanged();
  }

  protected final void checkAll(boolean checked) {
    // Updates each row and redraws once at the end, instead of calling checkItem for each row.
    long size = listView.getCount();
    for (int i = 0; i < size; i++) {
      listView.setItemChecked(i, checked);
      ((Map) contacts.get(i)).put("checked", checked);
    }
    adapter.notifyDataSetChanged();
  }

  private String idColumn;// id列的列名
  private String nameColumn;// 姓名列的列名
  private int sdkVersion;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.mutiphonenumber);
    setTitle(R.string.muti_phone_number_title);
    confirmButton = (Button) findViewById(R.id.mutiphonenumber_buttonConfirm);
    cancelButton = (Button) findViewById(R.id.mutiphonenumber_buttonBack);
    selectAllButton = (Button) findViewById(R.id.mutiphonenumber_buttonSelectAll);
    deselectAllButton = (Button) findViewById(R.id.mutiphonenumber_buttonDisSelectAll);
    searchInput = (EditText) findViewById(R.id.mutiphonenumber_search_area);
    resolver = getContentResolver();
    // 根据版本设置各列的列名
    try {
      // Build.VERSION.SDK is a string. If it does not parse, 8 is assumed, which takes the
      // reflection branch below.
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
        // The class and its fields are resolved by reflection at run time. On any failure the URI
        // and column names stay unset and the error is only logged.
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
    // Sorted by name ascending, so the list and the search both follow name order.
    Cursor cursor = resolver.query(contentUri, null, null, null, this.nameColumn + " asc");
    contacts = new ArrayList();
    if (cursor != null) {
      int idIndex = cursor.getColumnIndex(idColumn);
      int numberIndex = cursor.getColumnIndex(numberColumn);
      int nameIndex = cursor.getColumnIndex(nameColumn);
      // On an empty cursor, moveToFirst leaves it after the last row, so the loop never runs and
      // the list stays empty.
      cursor.moveToFirst();
      while (!cursor.isAfterLast()) {
        Map map = new HashMap();
        map.put("id", cursor.getString(idIndex));
        map.put("name", cursor.getString(nameIndex));
        map.put("number", cursor.getString(numberIndex));
        // Every row starts unchecked. The adapter needs this entry to be non-null.
        map.put("checked", false);
        contacts.add(map);
        cursor.moveToNext();
      }
      cursor.close();
    }
    adapter = new MultiPhoneAdapter(this, contacts);
    listView = (ListView) findViewById(R.id.mutiphonenumber_list);
    TextView emptyNotice = (TextView) findViewById(R.id.voidtext);
    emptyNotice.setText(R.string.muti_phone_number_void_text);
    listView.setEmptyView(emptyNotice);
    listView.setAdapter(adapter);
    // Keeps focusable row children such as the checkbox from taking focus, so row taps reach the
    // item click listener.
    listView.setItemsCanFocus(false);
    listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
    // Runs after setAdapter and the choice mode are set, because checkItem updates both the list
    // view and the adapter.
    restoreSelection();
    searchInput.addTextChangedListener(searchWatcher);
    listView.setOnItemClickListener(new MultiPhoneItemClickListener(this));
    confirmButton.setOnClickListener(new MultiPhoneConfirmListener(this));
    cancelButton.setOnClickListener(new MultiPhoneCancelListener(this));
    selectAllButton.setOnClickListener(new MultiPhoneSelectAllListener(this));
    deselectAllButton.setOnClickListener(new MultiPhoneDeselectAllListener(this));
  }
}
