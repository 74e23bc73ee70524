/*
 * Opens the CycleType activity with request code 100, so its result comes back to TaskSettings
 * under that code.
 */
package com.obtania.task.view;

import android.content.Intent;
import android.view.View;

import com.obtania.task.view.circletype.CycleType;

final class CycleTypeClickListener implements android.view.View.OnClickListener {
  private TaskSettings settings;

  CycleTypeClickListener(TaskSettings settings) {
    this.settings = settings;
  }

  public final void onClick(View view)
  {
    Intent intent = new Intent(settings, CycleType.class);
    settings.startActivityForResult(intent, 100);
  }

}
