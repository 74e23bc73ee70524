/*
 * Toggles the tapped row. It reads the contact's current "checked" entry and passes the inverse to
 * checkItem, which updates the list view and redraws.
 */
package com.obtania.util.view;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import java.util.Map;

/**
 * 点击listView行事件处理,选定或取消本行
 */
final class MultiPhoneItemClickListener implements AdapterView.OnItemClickListener {

  private MutiPhoneNumber outer;


  MultiPhoneItemClickListener(MutiPhoneNumber outer) {
    this.outer = outer;
  }


  @Override
  public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
    Log.e("clicked", "clicked");
    // The position indexes contacts directly, because the adapter shows the rows in the same
    // order.
    Boolean checked = (Boolean) ((Map) outer.contacts.get(position)).get("checked");
    outer.checkItem(position, !checked);
  }
}
