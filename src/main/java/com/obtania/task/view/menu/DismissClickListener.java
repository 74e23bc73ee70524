/*
 * Negative button of the update dialog shown when no market app was found. Its onClick does no
 * work, so pressing it only closes the dialog.
 */
package com.obtania.task.view.menu;

import android.content.DialogInterface;

final	class DismissClickListener implements DialogInterface.OnClickListener {
		DismissClickListener(final CommonMenu menu) {
			super();
			this.menu = menu;
		}

		@Override
		public final void onClick(final DialogInterface dialog,
				final int which) {
		}

		private CommonMenu menu;
	}
