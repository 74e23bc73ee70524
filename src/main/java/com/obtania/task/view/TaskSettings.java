/*
 * Builds the settings screen for one scheduled task, whose state lives in the "SHARE_PRE_TITLE"
 * preferences: task type, display name, parameter list, start time and repeat cycle. onCreate
 * reads the task type, picks a layout and wires click listeners that open pickers or editors. Each
 * picker returns through onActivityResult, whose request code selects which update*View method
 * rereads the stored parameters and redraws the header and content text. Parameter lists are
 * stored as ArrayList.toString() text such as "[true]" and read back through IdListParser.parse
 * into the shared parameters field. A separate points counter in its own preferences file is
 * refreshed on create and resume, and decides whether the app-offer flipper is shown.
 */
package com.obtania.task.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.ToggleButton;
import android.widget.ViewFlipper;

import com.appconfig.online.ConfigHelper;
import com.obtania.datetime.DateFormatter;
import com.obtania.points.PointsManager;
import com.obtania.R;
import com.obtania.task.util.IdListParser;
import com.obtania.task.scheduler.TaskScheduler;
import com.obtania.task.view.menu.CommonMenu;
import com.obtania.util.ContactNameLookup;
import com.obtania.util.RootCommandExecutor;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 * Every layout chosen in onCreate must contain the views looked up after the type switch (flipper,
 * points texts, title, date and time buttons, save and cancel buttons), because those lookups run
 * for all task types and their results are used without null checks.
 */
public class TaskSettings extends CommonMenu {

    /**
     * Scheduler singleton opened with this activity in onCreate; it is not otherwise used in the
     * code shown here.
     */
    TaskScheduler taskRegistry;
    /**
     * Shared handle to the "SHARE_PRE_TITLE" file; loadParameters relies on it being set, so
     * onCreate assigns it before the first loadParameters call, and many methods reassign it to
     * the same file before use.
     */
    SharedPreferences preferences;
    TextView titleView;
    private TextView circleTextView;
    Button dateButton;
    Button timeButton;

    /**
     * Raw list of parameter strings for the current task, refilled by loadParameters; null when no
     * "SHARE_PRE_PARAMETERS" entry is stored, which the view updaters treat as "nothing chosen
     * yet".
     */
    ArrayList parameters;

    /**
     * Saves the last seen points value to preference.
     *
     * @param pointsToSave point value to save
     */
    final void saveOldPoints(int pointsToSave) {
        // Mode 0 is Context.MODE_PRIVATE; commit writes synchronously, so refreshPoints can read
        // the new value right after this returns.
        SharedPreferences pointPreferences = this.getSharedPreferences("POINTS_PREFERENCE_FILE_NAME", 0);
        SharedPreferences.Editor editor = pointPreferences.edit();
        editor.putInt("POINTS_YOUMI_OLD_POINTS", pointsToSave);
        editor.commit();

    }

    /**
     * Returns true only when the remote config value is exactly "on"; an empty string or any other
     * text turns the offer features off.
     */
    final boolean isAppOfferEnabled() {
        String appOfferEnabled = ConfigHelper.getValue(this, "appoffer");
        if ("".equals(appOfferEnabled)) {
            return false;
        } else if (appOfferEnabled.equals("on")) {
            return true;
        }

        return false;
    }

    /**
     * Adds newly earned points to a running total kept apart from the current balance, so spending
     * points does not lower the total. Example: old=10, current=30, total=50 gives total 70 and
     * old 30. If the balance did not grow but the total is still below it (e.g. first run with
     * total 0 and current 40), the total is raised to the balance.
     */
    private void refreshPoints() {
        int curPoints = PointsManager.getPoints(this);

        SharedPreferences pointPreferences = this.getSharedPreferences("POINTS_PREFERENCE_FILE_NAME", 0);
        int totalPoints = pointPreferences.getInt("POINTS_YOUMI_TOTAL_POINTS", 0);

        int oldPoints = this.getSharedPreferences("POINTS_PREFERENCE_FILE_NAME", 0)
                .getInt("POINTS_YOUMI_OLD_POINTS", 0);

        // Only growth since the last recorded balance is added; a drop from spending leaves the
        // total unchanged and keeps the old mark.
        if (oldPoints < curPoints) {
            SharedPreferences.Editor editor = pointPreferences.edit();
            editor.putInt("POINTS_YOUMI_TOTAL_POINTS", totalPoints + (curPoints - oldPoints));
            editor.commit();
            saveOldPoints(curPoints);
        } else if (totalPoints < curPoints) {
            SharedPreferences.Editor editor = pointPreferences.edit();
            editor.putInt("POINTS_YOUMI_TOTAL_POINTS", curPoints);
            editor.commit();
            saveOldPoints(curPoints);
        }

        TextView header = (TextView) findViewById(R.id.pointsheader);

        TextView pointstext = (TextView) findViewById(R.id.pointstext);
        TextView totalPointstext = (TextView) findViewById(R.id.totalpoints);
        // The balance is fetched again instead of reusing curPoints, so the label shows whatever
        // PointsManager reports at this moment.
        pointstext.setText(String.valueOf("" + PointsManager.getPoints(this)));
        totalPointstext.setText(String.valueOf("" + getTotalPoints()));

        header.setText(R.string.points_label);

        ViewFlipper flipper = (ViewFlipper) findViewById(R.id.flipper);

        // The flipper only animates when offers are enabled; otherwise it is hidden but keeps its
        // layout space, since INVISIBLE is used rather than GONE.
        if (isAppOfferEnabled()) {
            flipper.startFlipping();
            flipper.setInAnimation(AnimationUtils.loadAnimation(this, R.anim.in_animation));
            flipper.setOutAnimation(AnimationUtils.loadAnimation(this, R.anim.out_animation));
        } else {
            flipper.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Reads the accumulated total written by refreshPoints; 0 until anything has been recorded.
     */
    final int getTotalPoints() {
        int totalPoints = this.getSharedPreferences("POINTS_PREFERENCE_FILE_NAME", 0)
                .getInt("POINTS_YOUMI_TOTAL_POINTS", 0);
        return totalPoints;
    }

    /**
     * Stores the date and time shown on the buttons as the task time.
     */
    static void saveDateTime(TaskSettings settings) {
        // Builds the start time from the date button text ("yyyy-MM-dd") and the time button text
        // ("HH:mm"), zeroing seconds, and stores it as a millisecond string under
        // "SHARE_PRE_TIME".
        settings.preferences = settings.getSharedPreferences("SHARE_PRE_TITLE", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.preferences.edit();
        Calendar calendar = Calendar.getInstance();
        try {
            // Parsing the date alone gives midnight of that day, so the hour and minute set next
            // fully determine the time of day.
            calendar.setTime(new SimpleDateFormat("yyyy-MM-dd").parse(settings.dateButton.getText().toString()));
            calendar.set(Calendar.HOUR_OF_DAY,
                    new SimpleDateFormat("HH:mm").parse(settings.timeButton.getText().toString()).getHours());
            calendar.set(Calendar.MINUTE,
                    new SimpleDateFormat("HH:mm").parse(settings.timeButton.getText().toString()).getMinutes());
            calendar.set(Calendar.SECOND, 0);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        editor.putString("SHARE_PRE_TIME", Long.toString(calendar.getTimeInMillis()));
        editor.commit();
    }

    /**
     * Shows the stored start time on the date and time buttons. When none is stored, the current
     * time is saved first, so later reads of "SHARE_PRE_TIME" (such as the ONCE branch of
     * updateCircleText) find a value.
     */
    private void initDateTime() {
        Date date = new Date();

        preferences = this.getSharedPreferences("SHARE_PRE_TITLE", Context.MODE_PRIVATE);
        String time = preferences.getString("SHARE_PRE_TIME", null);
        if (time != null) {
            // The stored value is a decimal millisecond string as written by saveDateTime or by
            // this method.
            date.setTime(Long.parseLong(time));
        } else {
            SharedPreferences.Editor editor = preferences.edit();
            editor.putString("SHARE_PRE_TIME", Long.toString(date.getTime()));
            editor.commit();
        }

        SimpleDateFormat dateFormatter = new SimpleDateFormat("yyyy-MM-dd");
        String datePart = dateFormatter.format(date);
        dateButton.setText(datePart);
        SimpleDateFormat timeFormatter = new SimpleDateFormat("HH:mm");
        String timePart = timeFormatter.format(date);
        timeButton.setText(timePart);
    }

    /**
     * Builds a readable description of the repeat cycle from "SHARE_PRE_CIRCLETYPE" and
     * "SHARE_PRE_CIRCLEDETAILS"; nothing changes if either is missing. The result starts from a
     * per-type string resource, and for some types details from the parsed list are appended.
     */
    final void updateCircleText() {
        preferences = this.getSharedPreferences("SHARE_PRE_TITLE", Context.MODE_PRIVATE);
        String circleType = preferences.getString("SHARE_PRE_CIRCLETYPE", null);
        String circleDetails = preferences.getString("SHARE_PRE_CIRCLEDETAILS",
                null);

        if (circleType != null && circleDetails != null) {

            String result = "";
            ArrayList details = IdListParser.parse(circleDetails);

            // WEEK details are day numbers 1 to 7, mapped in order to the strings zero through
            // six; any other number is skipped silently. Example: details "[1, 3]" appends " " +
            // zero and " " + two.
            if (circleType.equals("WEEK")) {
                result += this.getResources().getString(R.string.weekqmid);
                for (int i = 0; i < details.size(); i++) {
                    int data = Integer.parseInt((String) details.get(i));
                    switch (data) {
                        case 1:
                            result += " "
                                    + this.getResources().getString(R.string.zero);
                            break;
                        case 2:
                            result += " "
                                    + this.getResources().getString(R.string.one);
                            break;
                        case 3:
                            result += " "
                                    + this.getResources().getString(R.string.two);
                            break;
                        case 4:
                            result += " "
                                    + this.getResources().getString(R.string.three);
                            break;
                        case 5:
                            result += " "
                                    + this.getResources().getString(R.string.four);
                            break;
                        case 6:
                            result += " "
                                    + this.getResources().getString(R.string.five);
                            break;
                        case 7:
                            result += " "
                                    + this.getResources().getString(R.string.six);
                            break;
                    }
                }
            } else if (circleType.equals("ONCE")) {
                // A one-time task runs at the stored date and time
                this.initDateTime();

                preferences = this.getSharedPreferences("SHARE_PRE_TITLE", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = preferences.edit();
                // The ONCE details are replaced with the start time, so they always follow the
                // date and time buttons and not any earlier value.
                editor.putString("SHARE_PRE_CIRCLEDETAILS", preferences.getString("SHARE_PRE_TIME", null));
                editor.commit();
                circleDetails = preferences
                        .getString("SHARE_PRE_CIRCLEDETAILS", null);
                // Brackets and spaces are stripped in case the details hold list text such as
                // "[1700000000000]", leaving a bare number for Long.parseLong.
                circleDetails = circleDetails.replace("[", "");
                circleDetails = circleDetails.replace("]", "");
                circleDetails = circleDetails.replace(" ", "");
                Date date = new Date(Long.parseLong(circleDetails));

                result += this.getResources().getString(R.string.oncemid);
                result += " "
                        + DateFormatter.formatDateTimeMinutes(this, date);
            } else if (circleType.equals("MONTH")) {
                result += this.getResources().getString(R.string.monthmid);
            } else if (circleType.equals("HOUR")) {
                result += this.getResources().getString(R.string.hourmid);
            } else if (circleType.equals("DAY")) {
                result += this.getResources().getString(R.string.daymid);
            } else if (circleType.equals("EVERYDAY")) {
                // EVERY* types store the interval as the first list element; the text is head +
                // interval + unit, e.g. "[15]" with EVERYMINUTE gives everybodyhead + "15" +
                // eachminute.
                result += this.getResources().getString(R.string.everybodyhead);
                result += (String) IdListParser.parse(circleDetails).get(0);
                result += this.getResources().getString(R.string.eachday);
            } else if (circleType.equals("EVERYHOUR")) {
                result += this.getResources().getString(R.string.everybodyhead);
                result += (String) IdListParser.parse(circleDetails).get(0);
                result += this.getResources().getString(R.string.eachhour);
            } else if (circleType.equals("EVERYMINUTE")) {
                result += this.getResources().getString(R.string.everybodyhead);
                result += (String) IdListParser.parse(circleDetails).get(0);
                result += this.getResources().getString(R.string.eachminute);
            } else if (circleType.equals("EVERYSECOND")) {
                result += this.getResources().getString(R.string.everybodyhead);
                result += (String) IdListParser.parse(circleDetails).get(0);
                result += this.getResources().getString(R.string.eachsecond);
            }

            // The view is fetched lazily in case this runs while the field is still unset.
            if (circleTextView == null) {
                circleTextView = (TextView) findViewById(R.id.circletype);
            }
            circleTextView.setText(result);
        }
    }

    /**
     * Depends on preferences already pointing at "SHARE_PRE_TITLE"; the result is null when no
     * parameters are stored.
     */
    private void loadParameters() {
        String paras = preferences.getString("SHARE_PRE_PARAMETERS", null);
        parameters = IdListParser.parse(paras);
    }

    /**
     * Shows the label of the package named by the first parameter; if the package is not installed
     * the raw package name is shown instead.
     */
    private void updateRunAppView() {

        loadParameters();

        TextView header = (TextView) findViewById(R.id.header);
        TextView content = (TextView) findViewById(R.id.content);

        if (parameters != null) {
            try {
                content.setText(this.getResources().getString(
                        R.string.tasksettings_name)
                        + ":"
                        + this.getPackageManager().getApplicationLabel(
                        this.getPackageManager().getApplicationInfo(
                                (String) parameters.get(0),
                                PackageManager.GET_META_DATA)));

            } catch (PackageManager.NameNotFoundException e) {
                content.setText((String) parameters.get(0));
                e.printStackTrace();
            }
            header.setText(R.string.runapp);
        } else {
            header.setText(R.string.unknownapp);
            content.setText("");
        }

    }

    /**
     * Stores the text of the title view as the task display name.
     */
    static void saveDisplayName(TaskSettings settings) {
        // Persists the title text as the display name, including any "(on)" or "(off)" suffix that
        // onCreate appended.
        settings.preferences = settings.getSharedPreferences("SHARE_PRE_TITLE", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.preferences.edit();
        editor.putString("SHARE_PRE_NAME_DISPLAY", settings.titleView.getText().toString());
        editor.commit();
    }

    /**
     * Same as updateRunAppView but with the advanced-run header strings.
     */
    private void updateRunAppAdvanceView() {

        loadParameters();

        TextView header = (TextView) findViewById(R.id.header);
        TextView content = (TextView) findViewById(R.id.content);

        if (parameters != null) {
            try {
                content.setText(this.getResources().getString(
                        R.string.tasksettings_name)
                        + ":"
                        + this.getPackageManager().getApplicationLabel(
                        this.getPackageManager().getApplicationInfo(
                                (String) parameters.get(0),
                                PackageManager.GET_META_DATA)));

            } catch (PackageManager.NameNotFoundException e) {
                content.setText((String) parameters.get(0));
                e.printStackTrace();
            }
            header.setText(R.string.runappadvance);
        } else {
            header.setText(R.string.unknownappadvance);
            content.setText("");
        }

    }

    /**
     * True when offers are off, the lifetime total is at least 500, or the current balance is at
     * least 20. Example: offers on, total 300, balance 25 passes; total 300, balance 10 fails.
     */
    static boolean hasEnoughPoints(TaskSettings settings) {
        return !settings.isAppOfferEnabled() || settings.getTotalPoints() >= 500
                || PointsManager.getPoints(settings) >= 20;
    }

    /**
     * Three states: a non-empty list means a ringtone URI to look up, an empty list means none
     * picked yet (shows the setring prompt), and null means nothing stored.
     */
    private void updateChangeRingView() {

        loadParameters();

        TextView header = (TextView) findViewById(R.id.header);
        TextView content = (TextView) findViewById(R.id.content);

        if (parameters != null && parameters.size() > 0) {
            // The first parameter is a content URI; its TITLE column gives the name shown. If the
            // query returns no rows, the content text is left as it was.
            Cursor cursor = this.getContentResolver().query(
                    Uri.parse((String) parameters.get(0)), null, null, null, null);

            if (null != cursor) {
                int index = cursor
                        .getColumnIndex(MediaStore.Audio.AudioColumns.TITLE);
                if (cursor.getCount() != 0) {
                    cursor.moveToFirst();
                    content.setText(this.getResources().getString(
                            R.string.tasksettings_name)
                            + ": " + cursor.getString(index));
                }
                // The cursor is closed whether or not a row was read, once the query returned a
                // cursor.
                cursor.close();
            }
            header.setText(R.string.changering);

        } else if (parameters != null && parameters.size() == 0) {
            content.setText(this.getResources().getString(
                    R.string.tasksettings_name)
                    + ": " + this.getResources().getString(R.string.setring));
            header.setText(R.string.changering);
        } else {
            header.setText(R.string.unknownchagingring);
            content.setText("");
        }

    }

    /**
     * With offers on and a total below 500, the result is whatever PointsManager.spendPoints
     * returns; in every other case it is true and nothing is spent.
     */
    static boolean confirmPoints(TaskSettings settings) {
        return settings.isAppOfferEnabled() && settings.getTotalPoints() < 500
                ? PointsManager.spendPoints(settings) : true;
    }

    /**
     * Same lookup as updateRunAppView, with the service header strings.
     */
    private void updateRunServiceView() {

        loadParameters();

        TextView header = (TextView) findViewById(R.id.header);
        TextView content = (TextView) findViewById(R.id.content);

        if (parameters != null) {
            try {
                content.setText(this.getResources().getString(
                        R.string.tasksettings_name)
                        + ":"
                        + this.getPackageManager().getApplicationLabel(
                        this.getPackageManager().getApplicationInfo(
                                (String) parameters.get(0),
                                PackageManager.GET_META_DATA)));
            } catch (PackageManager.NameNotFoundException e) {
                content.setText((String) parameters.get(0));
                e.printStackTrace();
            }
            header.setText(R.string.runservice);
        } else {
            header.setText(R.string.unknownservice);
            content.setText("");
        }

    }

    /**
     * Puts the temporary volume value in the second slot of the parameters.
     */
    static void saveMusicVolumeParameter(TaskSettings settings) {
        settings.preferences = settings.getSharedPreferences("SHARE_PRE_TITLE", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.preferences.edit();
        String volume = settings.preferences.getString("SHARE_PRE_PARAMETERS_2_TEMP", null);
        settings.parameters = IdListParser.parse(settings.preferences.getString("SHARE_PRE_PARAMETERS", null));
        // Any size other than two takes the append branch, so the volume is added after the
        // existing entries.
        if (settings.parameters != null && settings.parameters.size() == 2) {
            settings.parameters.set(1, volume);
        } else {
            settings.parameters.add(volume);
        }
        // Stored back in ArrayList.toString() form, the same form that IdListParser.parse reads.
        editor.putString("SHARE_PRE_PARAMETERS", settings.parameters.toString());
        editor.commit();
    }

    /**
     * The first parameter is shown as is, without any lookup.
     */
    private void updateRunReceiverView() {

        loadParameters();

        TextView header = (TextView) findViewById(R.id.header);
        TextView content = (TextView) findViewById(R.id.content);

        if (parameters != null) {
            content.setText((String) parameters.get(0));
            header.setText(R.string.runbroadcast);
        } else {
            header.setText(R.string.unknownbroadcast);
            content.setText("");
        }

    }

    /**
     * Only the first stored number is shown, prefixed by the phone number label.
     */
    private void updatePhoneView() {

        loadParameters();

        TextView header = (TextView) findViewById(R.id.header);
        TextView phoneNumberContent = (TextView) findViewById(R.id.content);

        if (parameters != null) {
            header.setText(R.string.hasphonenumber);
            phoneNumberContent
                    .setText(this.getResources().getString(R.string.phonenumber)
                            + ":" + (String) parameters.get(0));
        } else {
            header.setText(R.string.unknownphonenumber);
            phoneNumberContent.setText(this.getResources().getString(
                    R.string.phonenumber)
                    + ":"
                    + this.getResources().getString(R.string.unknowntext));
        }

    }

    /**
     * Each stored number is replaced by its contact name when the lookup finds one, otherwise the
     * number itself is kept.
     */
    private void updateSmsView() {

        loadParameters();

        TextView header = (TextView) findViewById(R.id.header);
        TextView phoneNumberContent = (TextView) findViewById(R.id.content);

        if (parameters != null) {

            header.setText(R.string.hassms);
            for (int i = 0; i < parameters.size(); ++i) {

                String contactName = ContactNameLookup
                        .lookupContactName((String) parameters.get(i), this);
                if (contactName == null) {
                    contactName = (String) parameters.get(i);
                } else {
                    contactName = ContactNameLookup.lookupContactName(
                            (String) parameters.get(i), this);
                }

                // This changes only the in-memory list used for display; the stored parameters
                // keep the raw numbers.
                parameters.set(i, contactName);

            }

            // The whole list is shown in ArrayList.toString() form, e.g. "[Alice, 5551234]".
            phoneNumberContent
                    .setText(this.getResources().getString(R.string.phonenumber)
                            + ":" + parameters.toString());
        } else {
            header.setText(R.string.unknownsms);
            phoneNumberContent.setText(this.getResources().getString(R.string.phonenumber)
                            + ":"
                            + this.getResources().getString(R.string.unknowntext));
        }

    }

    /**
     * Looks up the TITLE column of the first parameter's content URI to name the chosen media.
     */
    private void updateMusicView() {

        loadParameters();

        TextView header = (TextView) findViewById(R.id.header);
        TextView content = (TextView) findViewById(R.id.content);

        if (parameters != null) {
            Cursor cursor = this.getContentResolver().query(
                    Uri.parse((String) parameters.get(0)), null, null, null, null);
            if (null != cursor) {
                int index = cursor
                        .getColumnIndex(MediaStore.Audio.AudioColumns.TITLE);
                if (cursor.getCount() != 0) {
                    cursor.moveToFirst();
                    content.setText(this.getResources().getString(
                            R.string.tasksettings_name)
                            + ":" + cursor.getString(index));
                }
                cursor.close();
            }
            header.setText(R.string.music);
        } else {
            header.setText(R.string.unknownmusic);
            content.setText("");
        }

    }

    /**
     * Uses the same TITLE column lookup as the music view for the chosen video URI.
     */
    private void updateVideoView() {

        loadParameters();

        TextView header = (TextView) findViewById(R.id.header);
        TextView content = (TextView) findViewById(R.id.content);

        if (parameters != null) {
            Cursor cursor = this.getContentResolver().query(
                    Uri.parse((String) parameters.get(0)), null, null, null, null);
            if (null != cursor) {
                int index = cursor
                        .getColumnIndex(MediaStore.Audio.AudioColumns.TITLE);
                if (cursor.getCount() != 0) {
                    cursor.moveToFirst();
                    content.setText(this.getResources().getString(
                            R.string.tasksettings_name)
                            + ":" + cursor.getString(index));
                }
                cursor.close();
            }
            header.setText(R.string.video);
        } else {
            header.setText(R.string.unknownvideo);
            content.setText("");
        }

    }

    /**
     * Uses the same TITLE column lookup for the chosen picture URI.
     */
    private void updateWallpaperView() {

        loadParameters();

        TextView header = (TextView) findViewById(R.id.header);
        TextView content = (TextView) findViewById(R.id.content);

        if (parameters != null) {
            Cursor cursor = this.getContentResolver().query(
                    Uri.parse((String) parameters.get(0)), null, null, null, null);
            if (null != cursor) {
                int index = cursor
                        .getColumnIndex(MediaStore.Audio.AudioColumns.TITLE);
                if (cursor.getCount() != 0) {
                    cursor.moveToFirst();
                    content.setText(this.getResources().getString(
                            R.string.tasksettings_name)
                            + ":" + cursor.getString(index));
                }
                cursor.close();
            }
            header.setText(R.string.wallpaper);
        } else {
            header.setText(R.string.unknownpicture);
            content.setText("");
        }

    }

    /**
     * Only RESULT_OK results refresh anything; cancelled pickers leave the screen as it was.
     * Request codes 1 to 10 pick the view matching the task type's editor, and 100 comes from the
     * cycle editor.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (resultCode == Activity.RESULT_OK) {

            // These codes must match the ones the click listeners use when they start their
            // pickers, or the wrong view or no view is refreshed.
            if (requestCode == 1) {

                updateRunAppView();

            } else if (requestCode == 2) {

                updateRunAppAdvanceView();

            } else if (requestCode == 3) {

                updateRunReceiverView();

            } else if (requestCode == 4) {

                updateRunServiceView();

            } else if (requestCode == 5) {

                updatePhoneView();

            } else if (requestCode == 6) {

                updateSmsView();

            } else if (requestCode == 7) {

                updateMusicView();

            } else if (requestCode == 8) {

                updateVideoView();

            } else if (requestCode == 9) {

                updateWallpaperView();

            } else if (requestCode == 10) {

                updateChangeRingView();

            } else if (requestCode == 100
                    && resultCode == Activity.RESULT_OK) {

                updateCircleText();

            }
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // The scheduler is opened before any task settings are read or changed on this screen.
        taskRegistry = TaskScheduler.getInstance();
        taskRegistry.open(this);

        preferences = this.getSharedPreferences("SHARE_PRE_TITLE", Context.MODE_PRIVATE);

        // The task type must already be stored before this activity starts, because it is compared
        // with equals right away.
        String taskType = preferences.getString("SHARE_PRE_NAME", null);

        // Parameters are loaded once here so that every type branch below can see stored values.
        loadParameters();

        // On/off task types share the toggle layout and store a single "true" or "false"
        // parameter.
        if (taskType.equals("FLIGHTMODE")
                || taskType.equals("MUTE")
                || taskType.equals("VIBRATE")
                || taskType.equals("WIFI")
                || taskType.equals("TASK_NAME_BLUETOOTH")
                || taskType.equals("TASK_NAME_APN")
                || taskType.equals("TASK_NAME_AUTOSYNC")) {
            this.setContentView(R.layout.tasksettingstoggle);
            ToggleButton toggleButton = (ToggleButton) this.findViewById(R.id.toggle);

            if (parameters != null) {

                // Any first value other than "true" leaves the toggle off.
                if (((String) parameters.get(0)).equals("true")) {
                    toggleButton.setChecked(true);
                } else {
                    toggleButton.setChecked(false);
                }
            } else {
                // A new task defaults to on, and the "[true]" default is saved at once so the
                // stored state matches the toggle.
                toggleButton.setChecked(true);
                ArrayList array = new ArrayList();
                array.add("true");

                preferences = this.getSharedPreferences("SHARE_PRE_TITLE", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = preferences.edit();
                editor.putString("SHARE_PRE_PARAMETERS", array.toString());

                editor.commit();
            }

            // The handler gets this activity so it can reach the shared fields and preferences.
            toggleButton.setOnCheckedChangeListener(new CheckedChangeHandler(this));

        } else if (taskType.equals("PHONE")) {

            this.setContentView(R.layout.tasksettingscommon);
            LinearLayout parameter = (LinearLayout) this.findViewById(R.id.parameter);
            this.updatePhoneView();
            parameter
                    .setOnClickListener(new PhoneParametersClickListener(this));

        } else if (taskType.equals("SMS")) {

            this.setContentView(R.layout.tasksettingscommon);
            LinearLayout parameter = (LinearLayout) this.findViewById(R.id.parameter);
            this.updateSmsView();
            parameter.setOnClickListener(new ParametersSmsClickListener(this));

        } else if (taskType.equals("MUSIC")) {

            // MUSIC uses the common layout plus an inflated seek bar for the playback volume.
            this.setContentView(R.layout.tasksettingscommon);
            LinearLayout parameter = (LinearLayout) this.findViewById(R.id.parameter);

            LayoutInflater inflater = LayoutInflater.from(this);

            View seekBarStatusBarParameter = inflater.inflate(
                    R.layout.tasksettingseekbarstatus, null);

            LinearLayout menu = (LinearLayout) this.findViewById(R.id.taskSettingsMenu);

            // The seek bar must be added to the menu before it is looked up by id below.
            menu.addView(seekBarStatusBarParameter);

            this.updateMusicView();

            SeekBar seekBar = (SeekBar) this.findViewById(R.id.seekBarStatusBar);
            AudioManager am = (AudioManager) this
                    .getSystemService(Context.AUDIO_SERVICE);
            // The bar's range follows the device's music stream, e.g. 0 to 15 on many devices,
            // starting at the current level.
            int max = am.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            int cur = am.getStreamVolume(AudioManager.STREAM_MUSIC);
            seekBar.setMax(max);
            seekBar.setProgress(cur);

            preferences = this.getSharedPreferences("SHARE_PRE_TITLE", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = preferences.edit();
            // A stored second parameter overrides the device volume; either way the value shown is
            // copied to "SHARE_PRE_PARAMETERS_2_TEMP", which saveMusicVolumeParameter later merges
            // into the list.
            if (null != parameters && parameters.size() >= 2
                    && parameters.get(1) != null) {
                seekBar.setProgress(Integer.parseInt((String) parameters.get(1)));
                editor.putString("SHARE_PRE_PARAMETERS_2_TEMP", (String) parameters.get(1));
            } else {
                editor.putString("SHARE_PRE_PARAMETERS_2_TEMP", Integer.toString(seekBar.getProgress()));
            }
            editor.commit();

            seekBar.setOnSeekBarChangeListener(new SeekBarProgressListener(this));

            // Tapping the parameter row opens the media picker for this task.
            parameter.setOnClickListener(new StatusBarRingtoneListener(this));

        } else if (taskType.equals("VIDEO")) {

            this.setContentView(R.layout.tasksettingscommon);
            this.updateVideoView();
            ((LinearLayout) this.findViewById(R.id.parameter))
                    .setOnClickListener(new ParametersVideoClickListener(this));

        } else if (taskType.equals("WALLPAPER")) {

            this.setContentView(R.layout.tasksettingscommon);
            this.updateWallpaperView();
            ((LinearLayout) this.findViewById(R.id.parameter))
                    .setOnClickListener(new WallPaperClickListener(this));

        } else if (taskType.equals("RUNAPP")
                || taskType.equals("TASK_NAME_KILLPROCESS")) {

            // Run-app and kill-process tasks share the app picker and its view.
            this.setContentView(R.layout.tasksettingscommon);
            LinearLayout parameter = (LinearLayout) this.findViewById(R.id.parameter);

            this.updateRunAppView();
            parameter.setOnClickListener(new RunAppClickListener(this));

            // Only the kill-process variant runs the root command here, when the screen opens.
            if (taskType.equals("TASK_NAME_KILLPROCESS")) {
                RootCommandExecutor.runSuCommand("", this);
            }
        } else if (taskType.equals("RUNAPPADVANCE")) {

            this.setContentView(R.layout.tasksettingscommon);
            LinearLayout parameter = (LinearLayout) this.findViewById(R.id.parameter);

            this.updateRunAppAdvanceView();
            parameter.setOnClickListener(new RunAppAdvanceClickListener(this));

        } else if (taskType.equals("TASK_NAME_CHANGERING")) {

            this.setContentView(R.layout.tasksettingscommon);
            LinearLayout parameter = (LinearLayout) this.findViewById(R.id.parameter);

            this.updateChangeRingView();

            parameter.setOnClickListener(new RingtonePickerClickListener(this));

        } else if (taskType.equals("RUNRECEIVER")) {

            this.setContentView(R.layout.tasksettingscommon);
            LinearLayout parameterChoose = (LinearLayout) findViewById(R.id.parameter);
            this.updateRunReceiverView();

            parameterChoose
                    .setOnClickListener(new RunReceiverClickListener(this));

        } else if (taskType.equals("RUNSERVICE")) {

            this.setContentView(R.layout.tasksettingscommon);
            LinearLayout parameterChoose = (LinearLayout) findViewById(R.id.parameter);
            this.updateRunServiceView();

            parameterChoose
                    .setOnClickListener(new RunServiceClickListener(this));
        } else if (taskType.equals("ALARMVOLUME")
                || taskType.equals("MUSICVOLUME")
                || taskType.equals("RINGVOLUME")
                || taskType.equals("SYSTEMVOLUME")
                || taskType.equals("VOICECALLVOLUME")
                || taskType.equals("SCREENBRIGHT")) {
            // Volume and brightness tasks use a single seek bar whose range depends on the type.
            this.setContentView(R.layout.tasksettingseekbar);

            SeekBar seekBar = (SeekBar) findViewById(R.id.seekbar);
            TextView textview = (TextView) findViewById(R.id.textview);

            AudioManager am = (AudioManager) this
                    .getSystemService(Context.AUDIO_SERVICE);

            // Brightness uses a fixed 0 to 100 scale with 25 as the start; volume types use the
            // matching audio stream's maximum and current level.
            if (taskType.equals("SCREENBRIGHT")) {
                seekBar.setMax(100);
                seekBar.setProgress(25);
            } else if (taskType.equals("ALARMVOLUME")) {
                int max = am.getStreamMaxVolume(AudioManager.STREAM_ALARM);
                int cur = am.getStreamVolume(AudioManager.STREAM_ALARM);

                seekBar.setMax(max);
                seekBar.setProgress(cur);
            } else if (taskType.equals("MUSICVOLUME")) {
                int max = am.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                int cur = am.getStreamVolume(AudioManager.STREAM_MUSIC);

                seekBar.setMax(max);
                seekBar.setProgress(cur);
            } else if (taskType.equals("RINGVOLUME")) {
                int max = am.getStreamMaxVolume(AudioManager.STREAM_RING);
                int cur = am.getStreamVolume(AudioManager.STREAM_RING);

                seekBar.setMax(max);
                seekBar.setProgress(cur);
            } else if (taskType.equals("SYSTEMVOLUME")) {
                int max = am.getStreamMaxVolume(AudioManager.STREAM_SYSTEM);
                int cur = am.getStreamVolume(AudioManager.STREAM_SYSTEM);

                seekBar.setMax(max);
                seekBar.setProgress(cur);
            } else if (taskType.equals("VOICECALLVOLUME")) {
                int max = am
                        .getStreamMaxVolume(AudioManager.STREAM_VOICE_CALL);
                int cur = am.getStreamVolume(AudioManager.STREAM_VOICE_CALL);

                seekBar.setMax(max);
                seekBar.setProgress(cur);

            } else {
                seekBar.setMax(7);
                seekBar.setProgress(3);
            }

            preferences = this.getSharedPreferences("SHARE_PRE_TITLE", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = preferences.edit();

            // A stored value replaces the default; its first element must parse as an integer.
            // With no stored value, the progress is saved as a bare number such as "7", without
            // list brackets.
            if (null != parameters) {
                seekBar.setProgress(Integer.parseInt((String) parameters.get(0)));
            } else {
                editor.putString("SHARE_PRE_PARAMETERS", Integer.toString(seekBar.getProgress()));
            }
            editor.commit();

            // Shows the level as progress over maximum, e.g. "5/15"; ProgressChangeListener gets
            // this text view so it can update it.
            textview.setText(seekBar.getProgress() + "/" + seekBar.getMax());

            seekBar.setOnSeekBarChangeListener(new ProgressChangeListener(this, textview));

        } else if (taskType.equals("TASK_NAME_KILLAPPS")
                || taskType.equals("SHUTDOWN")
                || taskType.equals("RESTART")) {
            // These types have no editable parameter; "[true]" is always written, replacing
            // anything stored before.
            this.setContentView(R.layout.tasksettingsbasic);

            ArrayList array = new ArrayList();
            array.add("true");
            preferences = this.getSharedPreferences("SHARE_PRE_TITLE", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = preferences.edit();
            editor.putString("SHARE_PRE_PARAMETERS", array.toString());

            editor.commit();

            // Shutdown and restart run the root command when the screen opens.
            if (taskType.equals("SHUTDOWN")
                    || taskType.equals("RESTART")) {
                RootCommandExecutor.runSuCommand("", this);
            }

        } else {
            this.setContentView(R.layout.tasksettingsbasic);
        }

        // Points are refreshed after the layout is set, since the point views come from whichever
        // layout was chosen.
        this.refreshPoints();

        LinearLayout monetizeTop = (LinearLayout) findViewById(R.id.monetize_top);
        monetizeTop.setOnClickListener(new SaveClickListener(this));

        titleView = (TextView) this.findViewById(R.id.tasksettingstitle);
        circleTextView = (TextView) this.findViewById(R.id.circletype);

        dateButton = (Button) this.findViewById(R.id.caldate);
        timeButton = (Button) this.findViewById(R.id.caltime);

        // The buttons must be assigned before initDateTime, which writes their text.
        this.initDateTime();

        dateButton.setOnClickListener(new DateEditClickListener(this));
        timeButton.setOnClickListener(new TimeEditClickListener(this));

        preferences = this.getSharedPreferences("SHARE_PRE_TITLE", Context.MODE_PRIVATE);
        String savedName = preferences.getString("SHARE_PRE_NAME", null);

        // The stored display name must exist; splitting on "(" drops any earlier "(on)" or "(off)"
        // suffix, e.g. "Wifi(on)" becomes "Wifi", so the suffix is not repeated.
        String[] words = preferences.getString("SHARE_PRE_NAME_DISPLAY", null).split("\\u0028");
        String displayName = words[0];

        // Toggle types get a fresh suffix from the toggle's current state, which was set from the
        // stored parameter above.
        if (savedName.equals("FLIGHTMODE")

                || savedName.equals("MUTE")
                || savedName.equals("VIBRATE")
                || savedName.equals("WIFI")
                || savedName.equals("TASK_NAME_BLUETOOTH")
                || savedName.equals("TASK_NAME_APN")
                || savedName.equals("TASK_NAME_AUTOSYNC")) {

            ToggleButton toggle = (ToggleButton) findViewById(R.id.toggle);
            if (toggle.isChecked()) {
                displayName = displayName
                        + "("
                        + this.getResources().getString(
                        R.string.tasksettings_on) + ")";
            } else {
                displayName = displayName
                        + "("
                        + this.getResources().getString(
                        R.string.tasksettings_off) + ")";
            }
        }

        if (displayName != null) {
            // The cleaned name is shown and saved back, so the stored display name and the title
            // agree.
            titleView.setText(displayName);
            SharedPreferences.Editor editor = this.getSharedPreferences("SHARE_PRE_TITLE", Context.MODE_PRIVATE).edit();
            editor.putString("SHARE_PRE_NAME_DISPLAY", displayName);
            editor.commit();
        }

        LinearLayout nameHead = (LinearLayout) this.findViewById(R.id.nameedtitle);
        nameHead.setOnClickListener(new NameEditClickListener(this));

        // The cycle text is built only after the date and time buttons exist, because the ONCE
        // branch calls initDateTime.
        this.updateCircleText();
        LinearLayout circleTypeLayout = (LinearLayout) this
                .findViewById(R.id.circletypetitle);
        circleTypeLayout.setClickable(true);
        circleTypeLayout.setOnClickListener(new CycleTypeClickListener(this));

        Button saveBtn = (Button) this.findViewById(R.id.savebutton);
        Button cancelBtn = (Button) this.findViewById(R.id.cancelbutton);
        // Save and cancel listeners get this activity so they can read the shared fields when
        // clicked.
        saveBtn.setOnClickListener(new SaveTaskClickListener(this));
        cancelBtn.setOnClickListener(new FinishClickListener(this));

    }

    @Override
    public void onResume() {
        // Points are refreshed on every return to the screen, so points earned elsewhere are added
        // to the total before the screen is shown again.
        refreshPoints();
        super.onResume();
    }

}
