/*
 * Receives the entered name, shows it in the settings title view, then saves the display name
 * through TaskSettings.saveDisplayName.
 */
package com.obtania.task.view;

import com.obtania.util.TextCallback;

final class ValueChangeListener implements TextCallback {

	private NameEditClickListener host;

	ValueChangeListener(NameEditClickListener host) {
		this.host = host;
	}

	@Override
	public final void onTextEntered(String text) {
		host.settings.titleView.setText(text);
		TaskSettings.saveDisplayName(host.settings);
	}

}
