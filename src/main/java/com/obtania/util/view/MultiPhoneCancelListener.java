/*
 * Closes the picker with RESULT_CANCELED and leaves the saved preference as it was.
 */
package com.obtania.util.view;

import android.app.Activity;
import android.view.View;

/**
 * 取消按钮响应
 */
final class MultiPhoneCancelListener implements View.OnClickListener {

  private MutiPhoneNumber outer;


  MultiPhoneCancelListener(MutiPhoneNumber outer) {
    this.outer = outer;
  }


  @Override
  public final void onClick(View v) {
    outer.setResult(Activity.RESULT_CANCELED);
    outer.finish();
  }
}
