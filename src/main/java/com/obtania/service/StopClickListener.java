/*
 * Handles the floating stop button. While music plays, a click hides the panel and changes the
 * notification status to a waiting message. Once playback has stopped, a click restores the saved
 * volume, stops the service, removes the panel and cancels notification 1.
 */
package com.obtania.service;

import android.view.View;

import com.obtania.R;

final class StopClickListener implements View.OnClickListener {
    private MusicService service;


    StopClickListener(MusicService _service) {
        service = _service;
    }

    @Override
    /** Stop Music Service. */
    public final void onClick(View _v) {
        if (service.mediaPlayer.isPlaying()) {
            // Hide touch view
            service.floatingWindow.detachView();

            // Update notification
            service.statusText = service.getResources().getString(R.string.notificationbar_waitingclosemusic);
            service.notifier.showStopServiceNotification(service, service.nowPlayingText,	service.statusText, true);

        } else {
            service.restoreVolume(); // Restore to original volume
            service.stopSelf();
            // remove windows manager
            service.floatingWindow.detachView();
            service.notifier.cancelNotification(service, 1);

        }
    }
}
