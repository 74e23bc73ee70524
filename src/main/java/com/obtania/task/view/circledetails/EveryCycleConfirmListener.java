/*
 * Confirm handler for the interval editor. It commits the interval first, then sets RESULT_OK with
 * the starting intent and finishes. The preferences are therefore written before the result is
 * delivered.
 */
package com.obtania.task.view.circledetails;

import android.app.Activity;
import android.view.View;

final class EveryCycleConfirmListener implements View.OnClickListener {
    private EveryCycle owner = null;

    EveryCycleConfirmListener(final EveryCycle owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(final View v) {
        owner.saveInterval();
        owner.setResult(Activity.RESULT_OK, owner.getIntent());
        owner.finish();
    }
}
