/*
 * Caches the name and number views of one single-select row, so getView can refill a reused row
 * without looking them up.
 */
package com.obtania.util.view;

import android.widget.TextView;

/**
 * 缓存视图
 */
public final class SinglePhoneViewHolder {
  public TextView nameView;
  public TextView numberView;
  private SinglePhoneAdapter adapter;


  public SinglePhoneViewHolder(SinglePhoneAdapter adapter) {
    this.adapter = adapter;
  }
}
