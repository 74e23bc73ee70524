/*
 * Cancel-button handler for the list pickers. It returns RESULT_CANCELED with the picker's own
 * starting intent and closes the screen, and it saves nothing.
 */
package com.obtania.task.view.circledetails;

import android.app.Activity;
import android.view.View;

final class CancelListener implements View.OnClickListener {
    private ICycle owner = null;

    CancelListener(final ICycle owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(final View v) {
        owner.setResult(Activity.RESULT_CANCELED, owner.getIntent());
        owner.finish();
    }
}
