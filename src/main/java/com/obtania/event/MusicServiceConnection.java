/*
 * Fills in or clears the owning MusicEvent's musicService field as the service binds and unbinds;
 * the binder must be a MusicBinder or the cast throws.
 */
package com.obtania.event;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.obtania.service.MusicBinder;

final class MusicServiceConnection implements ServiceConnection{
	private MusicEvent owner;
	
	MusicServiceConnection(MusicEvent owner){
		this.owner=owner;
	}
	
	@Override
	public final void onServiceConnected(ComponentName name, IBinder service) {
		owner.musicService = ((MusicBinder) service).getService();
	}
	
	@Override
	public final void onServiceDisconnected(ComponentName name) {
		owner.musicService = null;
	}
}
