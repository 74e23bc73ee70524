/*
 * Holds the name, number and checkbox views of one multi-select row, so getView can refill a
 * reused row without looking the views up again.
 */
package com.obtania.util.view;

import android.widget.CheckBox;
import android.widget.TextView;

/**
 * 缓存视图
 */
public final class MultiPhoneViewHolder {
  public TextView nameView;
  public TextView numberView;
  public CheckBox checkBox;
  private MultiPhoneAdapter adapter;


  public MultiPhoneViewHolder(MultiPhoneAdapter adapter) {
    this.adapter = adapter;
  }
}
