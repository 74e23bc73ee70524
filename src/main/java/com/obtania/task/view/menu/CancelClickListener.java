/*
 * Negative button of the update dialog that CommonMenu shows when a market app exists. Its onClick
 * does no work, so pressing it only closes the dialog.
 */
package com.obtania.task.view.menu;

import android.content.DialogInterface;

final	class CancelClickListener implements DialogInterface.OnClickListener {
		CancelClickListener(final CommonMenu menu) {
			super();
			this.menu = menu;
		}

		@Override
		public final void onClick( final DialogInterface dialog,
				final int which) {
		}

		private CommonMenu menu;
	}
