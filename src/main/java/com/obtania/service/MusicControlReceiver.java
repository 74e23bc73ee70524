/*
 * Handles the stopservice broadcast that MusicService registers it for. Only cmd 2 acts; a missing
 * extra reads as -1 and is ignored.
 */
package com.obtania.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class MusicControlReceiver extends BroadcastReceiver {
    private MusicService service;

    MusicControlReceiver(MusicService _service) {
        service = _service;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        int cmd = intent.getIntExtra("cmd", -1);
        switch (cmd) {
            // Stop Music Service
            case 2:
                // Volume goes back to the level saved in onCreate before the service stops,
                // because onCreate overrode it with the saved music volume.
                service.restoreVolume(); // Restore to original volume
                service.stopPlayback(); // Stop music
                // remove windows manager
            	service.floatingWindow.detachView();
                service.stopSelf();

                service.notifier.cancelNotification(service, 1);

                break;
        }
    }
}
