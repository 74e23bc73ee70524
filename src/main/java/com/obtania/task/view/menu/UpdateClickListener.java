/*
 * Dialog button handler that starts an ACTION_VIEW intent for the app's market details page, using
 * CommonMenu as the Context that starts it.
 */
package com.obtania.task.view.menu;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * Positive button of the update dialog when a market app can open the details link: opens it.
 */
final class UpdateClickListener implements DialogInterface.OnClickListener {
	UpdateClickListener(final CommonMenu menu) {
		this.menu = menu;
	}

	@Override
	public final void onClick(final DialogInterface dialog, final int which) {
		menu.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.obtania")));
	}

	private CommonMenu menu;
}
