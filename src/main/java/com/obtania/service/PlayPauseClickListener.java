/*
 * Toggles MusicService playback from the floating play button and swaps its icon. Pausing hands
 * the system screen-off timeout to Scheduler.scheduleDelayed; resuming cancels the Scheduler's
 * messages before starting again.
 */
package com.obtania.service;

import android.provider.Settings;
import android.view.View;

import com.obtania.R;
import com.obtania.timer.Scheduler;

final class PlayPauseClickListener implements View.OnClickListener {
    private MusicService service;


    PlayPauseClickListener(MusicService _service) {
        service = _service;
    }

    @Override
    /** Pause or Start Music. */
    public final void onClick(View _v) {
        if (service.mediaPlayer.isPlaying()) {
            service.playIcon.setImageResource(R.drawable.music_play);
            service.mediaPlayer.pause();
            long screenOffTimeout;
            try {
                // The timeout is read in milliseconds. If the setting is absent, the stack trace
                // is printed and nothing is scheduled, but the player stays paused.
                screenOffTimeout = Settings.System.getLong(service.getContentResolver(), Settings.System.SCREEN_OFF_TIMEOUT);
                Scheduler.scheduleDelayed(screenOffTimeout);
            } catch (Settings.SettingNotFoundException e) {
                e.printStackTrace();
            }

        } else {
            Scheduler.cancelMessages();
            service.playIcon.setImageResource(R.drawable.music_pause);
            service.mediaPlayer.pause();
            // start resumes from the position where the player was paused.
            service.mediaPlayer.start();
        }
    }
}
