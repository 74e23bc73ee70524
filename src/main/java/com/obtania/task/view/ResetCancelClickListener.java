/*
 * Cancel handler for the database reset dialog; it does nothing itself, and the dialog closes when
 * the button is pressed.
 */
package com.obtania.task.view;

import android.content.DialogInterface;

final class ResetCancelClickListener implements DialogInterface.OnClickListener {

	private ResetDatabaseClickListener parent;
	
	ResetCancelClickListener(ResetDatabaseClickListener parent){
		this.parent=parent;
	}
	
	@Override
	public final void onClick(DialogInterface arg0, int arg1) {
		

	}

}
