/*
 * Shows a single-choice checked list of eight cycle-type labels titled "test", and hands item
 * clicks to a DayCycleItemClickListener.
 */
package com.obtania.task.view;

import android.app.ListActivity;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

public class test extends ListActivity {
  /**
   * In order: one-time, weekly, monthly, daily, hourly, then every given number of days, hours or
   * minutes. The click listener receives the position in this order.
   */
  private static final String[] items = {
  "一次性", "周循环", "月循环", "天循环", "小时循环", "每隔指定天数", "每隔指定小时", "每隔指定分钟"
  };

  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setTitle("test");

    ArrayAdapter adapter = new ArrayAdapter(this, 
      android.R.layout.simple_list_item_checked, items);
    setListAdapter(adapter);

    ListView lv = getListView();

    lv.setItemsCanFocus(false);
    lv.setChoiceMode(ListView.CHOICE_MODE_SINGLE);

    lv.setOnItemClickListener(new DayCycleItemClickListener(this));
  }
}
