/*
 * Unchecks every row through the activity's checkAll, which clears both the list state and each
 * contact's "checked" entry.
 */
package com.obtania.util.view;

import android.view.View;

final class MultiPhoneDeselectAllListener implements View.OnClickListener {

  private MutiPhoneNumber outer;


  MultiPhoneDeselectAllListener(MutiPhoneNumber outer) {
    this.outer = outer;
  }


  @Override
  public final void onClick(View v) {
    outer.checkAll(false);
  }
}
