/*
 * Clear-all button handler that unchecks every row of the owning picker through selectAll(false).
 * Nothing is stored until confirm.
 */
package com.obtania.task.view.circledetails;

import android.view.View;

final class ClearAllListener implements View.OnClickListener {
    private ICycle owner = null;

    ClearAllListener(final ICycle owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(final View v) {
        owner.selectAll(false);
    }
}
