/*
 * Positive button of the about dialog in CommonMenu. Its onClick does no work, so pressing it only
 * closes the dialog.
 */
package com.obtania.task.view.menu;

import android.content.DialogInterface;

final	class OkClickListener implements DialogInterface.OnClickListener {
		OkClickListener(final CommonMenu menu) {
			super();
			this.menu = menu;
		}

		@Override
		public final void onClick(final DialogInterface dialog,
				final int which) {
		}

		private CommonMenu menu;
	}
