/*
 * Plays the track stored in shared preferences with a floating on-screen control panel. onCreate
 * does all the work in one pass: it wakes and unlocks the device, registers the stop receiver and
 * saves the current music volume. It then sets up the MediaPlayer, randomly places five controls
 * in five layout slots and attaches the panel through FloatingWindow. Finally it starts playback
 * with the saved loop and volume settings, posts the stop-service notification and wires the click
 * listeners. The helper listener classes share state through the package-private fields, and
 * restoreVolume puts back the level captured at creation.
 */
package com.obtania.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;
import android.media.MediaPlayer.OnPreparedListener;
import android.net.Uri;
import android.os.IBinder;
import android.os.PowerManager;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.obtania.R;
import com.obtania.notification.Notifier;
import com.obtania.util.FloatingWindow;
import com.obtania.util.WakeLockUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

public class MusicService extends Service {
    // MediaPlayer
    MediaPlayer mediaPlayer = null;

    //Notification
    String nowPlayingText;
    /**
     * Second line of the stop-service notification; StopClickListener replaces it with a
     * waiting-to-close message while music still plays.
     */
    String statusText;
    /**
     * Created in onCreate; the listeners and receiver use it to update the notification or cancel
     * notification 1.
     */
    Notifier notifier;

    //Original Volume
    private int savedVolume;

    //View
    private ImageButton menuButton, stopButton, menuButton2, menuButton3,playButton;
    /**
     * Assigned by the random slot loop in onCreate; until then all of these are null.
     */
    private ImageView menuIcon, stopIcon, menuIcon2, menuIcon3;
    /**
     * Package-private so PlayPauseClickListener and PlaybackCompletionListener can switch between
     * the play and pause images.
     */
    ImageView playIcon;

    //Control Receiver
    private MusicControlReceiver controlReceiver;

    // Touch Helper
    FloatingWindow floatingWindow;

    /**
     * A field initializer, so onBind always returns the same MusicBinder for this service.
     */
    private final IBinder binder = new MusicBinder(this);

    /**
     * Returns the local binder that gives clients access to this service.
     */
    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Runs first, so the device is awake and unlocked before the panel appears and playback
        // starts; onDestroy releases the locks.
        WakeLockUtil.acquireAndUnlock(this);
        // Control Receiver
        controlReceiver = new MusicControlReceiver(this);
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.obtania.action.stopservice");
        // Registered here and unregistered in onDestroy, so another component can stop the session
        // by broadcast while the service lives.
        registerReceiver(controlReceiver, filter);


        AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        // Captured before the saved volume below is applied, so restoreVolume can return the
        // user's own level.
        savedVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);

        // Set up receivers for broadcasting events to activity
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setScreenOnWhilePlaying(true);
        mediaPlayer.setWakeMode(this,PowerManager.FULL_WAKE_LOCK);
        // The listener fields are initialized along with the object, before onCreate runs, so they
        // are non-null here.
        mediaPlayer.setOnPreparedListener(preparedListener);
        mediaPlayer.setOnCompletionListener(completionBroadcastListener);
        // A MediaPlayer keeps one completion listener, so this call replaces the previous one.
        // PlaybackCompletionListener sends the completion broadcast itself, so both effects still
        // happen.
        mediaPlayer.setOnCompletionListener(playbackCompleteListener);

        // ////////////////////////////////////////////////////////
        View view = LayoutInflater.from(this).inflate(
                R.layout.view_music_showcontrol, null);
        // These lists hold the still-unassigned fields, so their entries are null; the slot loop
        // uses only their size, five.
        List<ImageButton> imageButtonList = new ArrayList<ImageButton>(
                Arrays.asList(menuButton, stopButton, playButton, menuButton2, menuButton3));
        List<ImageView> imageViewList = new ArrayList<ImageView>(Arrays
                .asList(menuIcon, stopIcon, playIcon, menuIcon2, menuIcon3));

        List<Integer> imageButtonId = new ArrayList<Integer>(
                Arrays.asList(R.id.musicshowcontrol_button1,
                        R.id.musicshowcontrol_button2,
                        R.id.musicshowcontrol_button3,
                        R.id.musicshowcontrol_button4,
                        R.id.musicshowcontrol_button5));
        List<Integer> imageViewId = new ArrayList<Integer>(
                Arrays.asList(R.id.musicshowcontrol_image1,
                        R.id.musicshowcontrol_image2,
                        R.id.musicshowcontrol_image3,
                        R.id.musicshowcontrol_image4,
                        R.id.musicshowcontrol_image5));

        // place the controls in random slots of the layout
        Random rand = new Random();
        List<Integer> rands = new ArrayList<Integer>();
        // a counts assigned controls and rises only when r is a slot not used yet, so the loop
        // ends after five distinct slots and repeats are simply redrawn. Example: draws 3, 3, 0
        // give slot 3 to the first control, skip the repeat, then give slot 0 to the second.
        for (int a = 0; a < imageButtonList.size();) {
            int r = rand.nextInt(imageButtonList.size());
            if (rands.contains(r)) {
                continue;
            } else {
                rands.add(r);
                // ++a picks the control: 1 is menu, 2 stop, 3 play, 4 and 5 the extra menu
                // buttons. Each button and its icon use the same index r, so they come from the
                // same layout position.
                switch (++a) {
                    case 1:
                        menuButton = (ImageButton) view.findViewById(imageButtonId
                                .get(r));
                        menuIcon = (ImageView) view.findViewById(imageViewId.get(r));
                        break;
                    case 2:
                        stopButton = (ImageButton) view.findViewById(imageButtonId
                                .get(r));
                        stopIcon = (ImageView) view.findViewById(imageViewId.get(r));
                        break;
                    case 3:
                        playButton = (ImageButton) view.findViewById(imageButtonId
                                .get(r));
                        playIcon = (ImageView) view.findViewById(imageViewId.get(r));
                        break;
                    case 4:
                        menuButton2 = (ImageButton) view.findViewById(imageButtonId
                                .get(r));
                        menuIcon2 = (ImageView) view.findViewById(imageViewId.get(r));
                    break;
                    case 5:
                        menuButton3 = (ImageButton) view.findViewById(imageButtonId
                                .get(r));
                        menuIcon3 = (ImageView) view.findViewById(imageViewId.get(r));
                        break;
                }
            }
        }
        floatingWindow = new FloatingWindow(this);
        // All five buttons share the touch listener returned by attachView, so touches on any of
        // them are handled by the floating window the same way.
        OnTouchListener listener = floatingWindow.attachView(view);
        menuButton.setOnTouchListener(listener);
        stopButton.setOnTouchListener(listener);
        playButton.setOnTouchListener(listener);
        menuButton2.setOnTouchListener(listener);
        menuButton3.setOnTouchListener(listener);

        // ///////////////////////////////////////////////////////
        // get current music
        SharedPreferences share_preference_current_music = getSharedPreferences(
                "SHARE_PRE_CURRENT_MUSIC_NAME", MODE_PRIVATE);
        // The value is a URI string; when the key is missing, the literal "null" is parsed
        // instead.
        String music = share_preference_current_music.getString(
                "CURRENT_MUSIC_NAME", "null");
        Uri uri = Uri.parse(music);
        try {
            // reset returns the player to the idle state before the data source is set. prepare is
            // synchronous, so start can follow directly.
            mediaPlayer.reset();
            mediaPlayer.setDataSource(this, uri);
            mediaPlayer.prepare();
        } catch (IllegalArgumentException e) {
        } catch (IOException e) {
        }


        // start playing
        mediaPlayer.start();

        SharedPreferences share_preference = getSharedPreferences(
                "SHARE_PRE_CONFIG_TITLE", MODE_PRIVATE);
        // set loop of music
        boolean isLooping = share_preference.getBoolean(
                "SHARE_PRE_CONFIG_CURRENT_MUSIC_LOOP", true);
        // Looping defaults to true. Unless the preference is false the track repeats, and the
        // completion listener does not fire.
        mediaPlayer.setLooping(isLooping);
        // reload volume
        SharedPreferences share_preference2 = getSharedPreferences(
                "SHARE_PRE_CURRENT_MUSIC_NAME", MODE_PRIVATE);
        String tempVolume = share_preference2.getString(
                "CURRENT_MUSIC_VOLUME", null);
        AudioManager amanager = (AudioManager) getSystemService(AUDIO_SERVICE);
        int maxVolume = amanager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        // A missing or out-of-range saved volume falls back to the maximum. With a maximum of 15,
        // "20" or "-1" plays at 15 and "7" plays at 7. A non-numeric string makes parseInt throw.
        if (tempVolume == null
                || (Integer.parseInt(tempVolume) < 0 || Integer
                .parseInt(tempVolume) > maxVolume)) {

            amanager.setStreamVolume(AudioManager.STREAM_MUSIC, maxVolume, 0);
        } else {
            amanager.setStreamVolume(AudioManager.STREAM_MUSIC,
                    Integer.parseInt(tempVolume), 0);
        }

        // Title
        nowPlayingText = new String();
        statusText = this.getResources().getString(
                R.string.notificationbar_timemachine);

        // Reads the track title from the media URI; if the cursor is null or empty, nowPlayingText
        // stays an empty string.
        Cursor cursor = getContentResolver().query(uri, null, null, null, null);
        if (cursor != null) {
            int titleColumn = cursor.getColumnIndex(MediaStore.Audio.AudioColumns.TITLE);
            if (cursor.getCount() != 0) {
                cursor.moveToFirst();
                nowPlayingText = this.getResources().getString(
                        R.string.notificationbar_nowplaying)
                        + "" + cursor.getString(titleColumn);
            }
            cursor.close();
        }
        // Stop Service Notification
        notifier=new Notifier();
        // The stop paths later cancel notification 1 through this same Notifier instance.
        notifier.showStopServiceNotification(MusicService.this, nowPlayingText, statusText, false);
        // control event
        /* Play Control Listener. */
        playIcon.setImageResource(R.drawable.music_pause);
        // Playback has already started, so the play control starts with the pause image.
        playButton.setOnClickListener(playPauseListener);
        /* Stop Control Listener. */
        stopIcon.setImageResource(R.drawable.music_shutdown);
        stopButton.setOnClickListener(stopListener);
        /* Open Main Listener */
        menuIcon.setImageResource(R.drawable.imagebutton_set);
        // All three menu buttons share one listener that opens the main activity.
        menuButton.setOnClickListener(openMainListener);
        menuIcon2.setImageResource(R.drawable.imagebutton_set);
        menuButton2.setOnClickListener(openMainListener);
        menuIcon3.setImageResource(R.drawable.imagebutton_set);
        menuButton3.setOnClickListener(openMainListener);


    }

    /////////////////////////////////////////////////////////////////////////

    @Override
    public void onDestroy() {
        // Undoes onCreate: receiver, player, floating panel, then the wake locks.
        unregisterReceiver(controlReceiver);
        mediaPlayer.release();
        floatingWindow.detachView();
        super.onDestroy();
        WakeLockUtil.releaseLocks();
    }

    /**
     * These listeners are built in field initializers and receive this before onCreate; they only
     * store the reference and use it when events arrive.
     */
    private OnCompletionListener completionBroadcastListener = new CompletionBroadcastListener(this);

    private OnPreparedListener preparedListener = new PreparedBroadcastListener(this);

    private OnCompletionListener playbackCompleteListener = new PlaybackCompletionListener(this);

    /////////////////////////////////////////////////////////////////////////

    // Media Control Listener
    private OnClickListener playPauseListener = new PlayPauseClickListener(this);

    private OnClickListener openMainListener = new OpenMainClickListener(this);

    private OnClickListener stopListener = new StopClickListener(this);
    private OnClickListener noOpListener = new NoOpClickListener(this);

    // utilities
    public final void restoreVolume() {
        // Sets the music stream back to savedVolume with no flags; every stop path calls it before
        // the service ends.
        AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC,
                savedVolume, 0);
    }

    /**
     * Stops the player without releasing it; release happens in onDestroy.
     */
    public final void stopPlayback() {
        mediaPlayer.stop();
    }

}
