/*
 * The completion listener MusicService actually keeps. When a track ends it sends the completion
 * broadcast through a new CompletionBroadcastListener and shows the play icon. It then restores
 * the saved volume, stops the service, and removes the floating panel and notification 1.
 */
package com.obtania.service;

import android.media.MediaPlayer;

import com.obtania.R;

final class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
    private MusicService service;


    PlaybackCompletionListener(MusicService _service) {
        service = _service;
    }

    @Override
    public final void onCompletion(MediaPlayer _arg0) {
        new CompletionBroadcastListener(service).onCompletion(_arg0);
        service.playIcon.setImageResource(R.drawable.music_play);
        service.restoreVolume(); // Restore to original volume
        service.stopSelf();
        // remove windows manager
        service.floatingWindow.detachView();
        service.notifier.cancelNotification(service, 1);
    }
}
