/*
 * Shows an alert dialog with an EditText filled with initial text, and passes the edited text to a
 * TextCallback when the set button is pressed. The cancel button has no listener and only closes
 * the dialog. The current text is kept across state save and restore under the key "text".
 */
package com.obtania.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import com.obtania.R;

/**
 * An input dialog to get a string
 */
public final class InputDialog extends AlertDialog implements DialogInterface.OnClickListener, View.OnKeyListener {
    private final TextCallback listener;
    private final EditText input;

    private String text;

    public InputDialog(final Context ctx, final TextCallback cb, final String initialText) {
        super(ctx);
        this.listener = cb;
        this.text = initialText;
        final CharSequence okLabel = ctx.getText(R.string.util_string_set);
        this.setButton(okLabel, this);
        this.setButton2(ctx.getText(R.string.util_cancel), (DialogInterface.OnClickListener) null);
        final LayoutInflater inflater = (LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View view = inflater.inflate(R.layout.util_string_picker_dialog, null);
        this.setView(view);

        this.input = (EditText) view.findViewById(R.id.stringPicker);
        this.input.setText(this.text);
        this.input.setOnKeyListener(this);
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        // With no callback, the set button only closes the dialog.
        if (this.listener != null) {
            this.input.clearFocus();
            this.listener.onTextEntered(this.input.getText().toString());
        }
    }

    @Override
    public final boolean onKey(final View v, final int keyCode, final KeyEvent event) {
        // Returning false leaves every key to the EditText's normal handling.
        return false;
    }

    @Override
    public final void onRestoreInstanceState(final Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Puts the saved text back into the field and also uses it as the dialog title.
        final String title = savedInstanceState.getString("text");
        this.input.setText(title);
        this.setTitle(title);
    }

    @Override
    public final Bundle onSaveInstanceState() {
        final Bundle state = super.onSaveInstanceState();
        // Saves what is in the field now, not the initial text, so edits survive recreation.
        state.putString("text", this.input.getText().toString());
        return state;
    }
}
