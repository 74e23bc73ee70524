package com.obtania.task.view;

import android.content.DialogInterface;

/**
 * Cancel button of the import dialog; closing the dialog is its only effect.
 */
final class ImportCancelClickListener implements DialogInterface.OnClickListener {
	
	private ImportDatabaseClickListener parent;
	
	ImportCancelClickListener(ImportDatabaseClickListener parent){
		this.parent=parent;
	}
	
	@Override
	public final void onClick(DialogInterface arg, int arg2) {

	}

}
