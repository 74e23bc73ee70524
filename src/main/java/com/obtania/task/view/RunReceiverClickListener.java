/*
 * Launches ParametersRunReceiverDetails with request code 3, so its result comes back to
 * TaskSettings under that code.
 */
package com.obtania.task.view;

import android.content.Intent;
import android.view.View;

import com.obtania.task.view.parameters.ParametersRunReceiverDetails;

final class RunReceiverClickListener implements android.view.View.OnClickListener {
  private TaskSettings settings;

  RunReceiverClickListener(TaskSettings settings)
  {
    this.settings = settings;
  }

  public final void onClick(View view)
  {
    Intent intent = new Intent();
    intent.setClass(settings, ParametersRunReceiverDetails.class);
    settings.startActivityForResult(intent, 3);
  }
}
