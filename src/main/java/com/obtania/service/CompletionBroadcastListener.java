/*
 * Passes MediaPlayer completion on to the rest of the app by sending the playcompleted broadcast
 * through the owning MusicService. PlaybackCompletionListener calls it directly.
 */
package com.obtania.service;

import android.content.Intent;
import android.media.MediaPlayer;

final class CompletionBroadcastListener implements MediaPlayer.OnCompletionListener {
    private MusicService service;


    CompletionBroadcastListener(MusicService _service) {
        service = _service;
    }

    @Override
    public final void onCompletion(MediaPlayer _arg0) {
        service.sendBroadcast(new Intent("com.obtania.musicservice.playcompleted"));
    }
}
