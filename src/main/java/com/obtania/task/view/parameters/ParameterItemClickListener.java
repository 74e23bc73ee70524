/*
 * Handles a tap on a list row by saving the row's text as the extra parameters preference, then
 * closing the owning screen with a success result.
 */
package com.obtania.task.view.parameters;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

final class ParameterItemClickListener implements AdapterView.OnItemClickListener {
    private MessageContent owner;

    ParameterItemClickListener(final MessageContent owner) {
        this.owner = owner;
    }

    @Override
    public final void onItemClick(final AdapterView parent, final View view, final int position, final long id) {
        // commit() writes synchronously, so the saved value is stored before setResult and finish
        // return control to the previous screen.
        final SharedPreferences.Editor editor = this.owner.getSharedPreferences("SHARE_PRE_TITLE", Context.MODE_PRIVATE).edit();
        final TextView text = (TextView) view.findViewById(android.R.id.text1);
        editor.putString("SHARE_PRE_EXTRA_PARAMETERS", text.getText().toString());
        editor.commit();
        this.owner.setResult(Activity.RESULT_OK);
        this.owner.finish();
    }
}
