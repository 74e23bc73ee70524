/*
 * Confirm-button handler for the list pickers. An empty selection shows a toast and keeps the
 * screen open. Otherwise the owner's saveSelection runs first, then the OK result is set with the
 * starting intent and the activity finishes.
 */
package com.obtania.task.view.circledetails;

import android.app.Activity;
import android.view.View;
import android.widget.Toast;

import com.obtania.R;

final class ConfirmListener implements View.OnClickListener {
    private ICycle owner;

    ConfirmListener(final ICycle owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(final View v) {
        if (!owner.hasSelection()) {
            Toast.makeText(owner, R.string.select_circle_detail, Toast.LENGTH_SHORT).show();
        } else {
            owner.saveSelection();
            owner.setResult(Activity.RESULT_OK, owner.getIntent());
            owner.finish();
        }
    }
}
