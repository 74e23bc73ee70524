/*
 * Cancel handler for the interval editor. It sets RESULT_CANCELED with the editor's starting
 * intent and finishes without calling saveInterval, so the stored preferences stay as they were.
 */
package com.obtania.task.view.circledetails;

import android.app.Activity;
import android.view.View;

final class EveryCycleCancelListener implements View.OnClickListener {
    private EveryCycle owner;

    EveryCycleCancelListener(final EveryCycle owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(final View v) {
        owner.setResult(Activity.RESULT_CANCELED, owner.getIntent());
        owner.finish();
    }
}
