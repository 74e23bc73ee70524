/*
 * Opens the Main activity from MusicService's floating menu buttons. FLAG_ACTIVITY_NEW_TASK is
 * needed because the start comes from a service context, not an activity.
 */
package com.obtania.service;

import android.content.Intent;
import android.view.View;

import com.obtania.Main;

final class OpenMainClickListener implements View.OnClickListener {
    private MusicService service;


    OpenMainClickListener(MusicService _service) {
        service = _service;
    }

    @Override
    public final void onClick(View _v) {
        Intent i = new Intent();
        i.setClass(service, Main.class);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        service.startActivity(i);
    }
}
