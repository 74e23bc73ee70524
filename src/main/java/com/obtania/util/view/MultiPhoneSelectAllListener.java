/*
 * Checks every row by calling the activity's checkAll with true. That marks the list view and each
 * contact map, then redraws.
 */
package com.obtania.util.view;

import android.view.View;

/**
 * 全选按钮响应,选定当期所有项目,但不在这里设置,而是委托给个MutiPhoneNumber的checkAll方法.
 */
final class MultiPhoneSelectAllListener implements View.OnClickListener {

  private MutiPhoneNumber outer;

  MultiPhoneSelectAllListener(MutiPhoneNumber outer) {
    this.outer = outer;
  }


  @Override
  public final void onClick(View v) {
    outer.checkAll(true);
  }
}
