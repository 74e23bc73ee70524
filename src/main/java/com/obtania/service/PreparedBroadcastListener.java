/*
 * Sends the prepared broadcast through MusicService when the MediaPlayer reports it is prepared,
 * so other components can react.
 */
package com.obtania.service;

import android.content.Intent;
import android.media.MediaPlayer;

final class PreparedBroadcastListener implements MediaPlayer.OnPreparedListener {
    private MusicService service;


    PreparedBroadcastListener(MusicService _service) {
        service = _service;
    }

    @Override
    public final void onPrepared(MediaPlayer _arg0) {
        service.sendBroadcast(new Intent("com.obtania.musicservice.prepared"));
    }
}
