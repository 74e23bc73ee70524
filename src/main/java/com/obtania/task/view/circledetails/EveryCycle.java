/*
 * Interval editor for the EVERYDAY, EVERYHOUR, EVERYMINUTE and EVERYSECOND cycle types. onCreate
 * chooses the summary text for the incoming cycleType, prefills the interval field from the saved
 * preferences when the saved type matches, and wires the confirm and cancel listeners. Confirm
 * calls saveInterval, which writes the type and the raw interval text under the same preference
 * keys the list pickers use. Saving here therefore replaces any stored hour or weekday selection.
 */
package com.obtania.task.view.circledetails;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.obtania.R;
import com.obtania.task.util.IdListParser;
import com.obtania.task.view.menu.CommonMenu;

public class EveryCycle extends CommonMenu {
    private EditText intervalInput;

    private TextView summaryText;

    private Button confirmButton;

    private Button cancelButton;

    /**
     * Looks the field up again, because onCreate assigns intervalInput only when it prefills it.
     * An empty field stores 10 as the interval.
     */
    protected final void saveInterval() {
        String type = getIntent().getStringExtra("cycleType");
        intervalInput = (EditText) findViewById(R.id.Interval);
        SharedPreferences title = getSharedPreferences("SHARE_PRE_TITLE", MODE_PRIVATE);
        SharedPreferences.Editor editor = title.edit();
        editor.putString("SHARE_PRE_CIRCLETYPE", type);
        if (intervalInput.getText().length() == 0) {
            editor.putString("SHARE_PRE_CIRCLEDETAILS", Integer.toString(10));
        } else {
            editor.putString("SHARE_PRE_CIRCLEDETAILS", intervalInput.getText()
                    .toString());
        }
        editor.commit();
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.every_cycle);
        summaryText = ((TextView) findViewById(R.id.summary_intervaltext));
        confirmButton = ((Button) findViewById(R.id.confirm));
        cancelButton = ((Button) findViewById(R.id.cancel));

        String type = getIntent().getStringExtra("cycleType");
        // Any other type leaves the layout's default summary text.
        if (type.equals("EVERYDAY")) {
            summaryText.setText(R.string.everyday_intervaltext);
        } else if (type.equals("EVERYHOUR")) {
            summaryText.setText(R.string.everyhour_intervaltext);
        } else if (type.equals("EVERYMINUTE")) {
            summaryText.setText(R.string.everyminute_intervaltext);
        } else if (type.equals("EVERYSECOND")) {
            summaryText.setText(R.string.everysecond_intervaltext);
        }

        SharedPreferences title = getSharedPreferences("SHARE_PRE_TITLE", MODE_PRIVATE);
        String savedCircleType = title.getString("SHARE_PRE_CIRCLETYPE", null);
        String savedCircleDetails = title.getString("SHARE_PRE_CIRCLEDETAILS",
                null);
        // A different stored type means another picker saved last, so the field keeps its layout
        // default.
        if ((savedCircleType != null)
                && (savedCircleType.equals(type))) {
            if (savedCircleDetails != null) {
                intervalInput = (EditText) findViewById(R.id.Interval);
                // The first element of the parsed saved details becomes the field's text.
                String id = ((String) (IdListParser.parse(savedCircleDetails)).get(0));
                intervalInput.setText(id);
            }
        }

        confirmButton.setOnClickListener(new EveryCycleConfirmListener(this));
        cancelButton.setOnClickListener(new EveryCycleCancelListener(this));
    }
}
