/*
 * Local binder returned by MusicService.onBind. Clients in the same process call getService and
 * then use the service object directly.
 */
package com.obtania.service;

import android.os.Binder;

public final class MusicBinder extends Binder {
    private MusicService musicService;

    /**
     * Creates a binder for the given music service.
     */
    public MusicBinder(MusicService _musicService) {
        musicService = _musicService;
    }

    /**
     * @return The music service.
     */
    public final MusicService getService() {
        return musicService;
    }

}
