/*
 * Handles a dialog button press by doing nothing, so the AlertDialog simply closes as it does by
 * default.
 */
package com.obtania;

import android.content.DialogInterface;

final class DismissDialogListener
  implements DialogInterface.OnClickListener
{
	private Main mainActivity;

DismissDialogListener(Main mainActivity){
	this.mainActivity=mainActivity;
}
  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
  }
}
