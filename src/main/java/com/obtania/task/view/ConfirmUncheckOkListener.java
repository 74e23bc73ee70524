/*
 * Positive-button listener that only holds the ConfirmUncheckListener that built it; the dialog
 * closes by itself after the click, and nothing else changes.
 */
package com.obtania.task.view;

import android.content.DialogInterface;

/**
 * OK button of the screen warning; it only closes the dialog, and the toggle stays off.
 */
final class ConfirmUncheckOkListener implements DialogInterface.OnClickListener {

	private ConfirmUncheckListener parent;
	
	ConfirmUncheckOkListener(ConfirmUncheckListener parent){
		this.parent=parent;
	}
	
	@Override
	public final void onClick(DialogInterface arg0, int arg1) {
		
	}

}
