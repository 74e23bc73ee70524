/*
 * Select-all button handler that checks every row of the owning picker through selectAll(true).
 * Saving waits for confirm.
 */
package com.obtania.task.view.circledetails;

import android.view.View;

final class SelectAllListener implements View.OnClickListener {
    private ICycle owner;

    SelectAllListener(final ICycle owner){
        this.owner = owner;
    }

    @Override
    public final void onClick(final View v) {
        owner.selectAll(true);
    }
}
