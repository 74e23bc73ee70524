/*
 * Click listener that does nothing, so a control wired to it stays inert.
 */
package com.obtania.service;

import android.view.View;

final class NoOpClickListener implements View.OnClickListener {
    private MusicService service;


    NoOpClickListener(MusicService service) {
        this.service = service;
    }

    @Override
    public final void onClick(View _v) {
        // NO-OP

    }
}
