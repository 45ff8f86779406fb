/*
 * Shows one tab of twelve drum pads and plays a sound from the app's assets for as long as a pad
 * is held down. onCreate binds the pads to this activity as their touch listener, builds one
 * SoundPool and loads sound41.ogg to sound52.ogg into it. onTouch maps the touched view's id to
 * that pad's pair of fields: it plays the pad's loaded sound on a press and stops the stream it
 * started on release. onDestroy releases the pool, so onCreate has to run before any touch and
 * nothing may use the pool after onDestroy.
 */
package com.ralnevex.technodrumpads;

import android.app.Activity;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.widget.ImageButton;

import java.io.IOException;

//This is the Layout for Tab 3 (onCreate)
public class tab3Activity extends Activity implements OnTouchListener {
    /**
     * One pool shared by all twelve pads. It is created in onCreate, played and stopped in
     * onTouch, and released in onDestroy.
     */
    private SoundPool soundPool;

    /**
     * Each pad N has a pair of fields. soundIdN is the id SoundPool.load returned in onCreate.
     * streamIdN is the stream the latest press started, kept so the matching release can stop
     * exactly that stream. Ids that were never loaded keep their initial value, which is 0 here.
     */
    private int soundId41, streamId41;
    private int soundId42, streamId42;
    private int soundId43, streamId43;
    private int soundId44, streamId44;
    private int soundId45, streamId45;
    private int soundId46, streamId46;
    private int soundId47, streamId47;
    private int soundId48, streamId48;
    private int soundId49, streamId49;
    private int soundId50, streamId50;
    private int soundId51, streamId51;
    /**
     * Only soundId52 starts at -1 rather than 0, so it holds -1 if its load call never runs.
     */
    private int soundId52 = -1, streamId52;

    /**
     * These are pads 41 to 52. Their views are looked up by the ids imageView41 to imageView52.
     */
    private ImageButton pad41, pad42, pad43, pad44, pad45, pad46,
            pad47, pad48, pad49, pad50, pad51, pad52;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        //Am creating objects for the drumpad and attaching an onTouchListener to them
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tab3layout);
        // setContentView must run first or findViewById returns null, and each of these ids must
        // be an ImageButton in tab3layout or the assignment throws.
        pad41 = findViewById(R.id.imageView41);
        pad42 = findViewById(R.id.imageView42);
        pad43 = findViewById(R.id.imageView43);
        pad44 = findViewById(R.id.imageView44);
        pad45 = findViewById(R.id.imageView45);
        pad46 = findViewById(R.id.imageView46);
        pad47 = findViewById(R.id.imageView47);
        pad48 = findViewById(R.id.imageView48);
        pad49 = findViewById(R.id.imageView49);
        pad50 = findViewById(R.id.imageView50);
        pad51 = findViewById(R.id.imageView51);
        pad52 = findViewById(R.id.imageView52);

        // All twelve pads share this one listener, so onTouch tells them apart by view id.
        pad41.setOnTouchListener(this);
        pad42.setOnTouchListener(this);
        pad43.setOnTouchListener(this);
        pad44.setOnTouchListener(this);
        pad45.setOnTouchListener(this);
        pad46.setOnTouchListener(this);
        pad47.setOnTouchListener(this);
        pad48.setOnTouchListener(this);
        pad49.setOnTouchListener(this);
        pad50.setOnTouchListener(this);
        pad51.setOnTouchListener(this);
        pad52.setOnTouchListener(this);

        // Changes the Audio STREAM_ID only for the App
        setVolumeControlStream(AudioManager.STREAM_MUSIC);

        // A SoundPool object is built
        soundPool = new SoundPool(20, AudioManager.STREAM_MUSIC, 0);
        // Loads the Sounds
        try {
            //This is the Source where the file sound obtained from
            AssetManager am = getAssets();
            // All twelve files are opened before any sound is loaded. An IOException on any one
            // open therefore skips every load call. For example, a failing sound45.ogg leaves
            // soundId41 to soundId51 at 0 and soundId52 at -1.
            AssetFileDescriptor afd41 = am.openFd("sound41.ogg");
            AssetFileDescriptor afd42 = am.openFd("sound42.ogg");
            AssetFileDescriptor afd43 = am.openFd("sound43.ogg");
            AssetFileDescriptor afd44 = am.openFd("sound44.ogg");
            AssetFileDescriptor afd45 = am.openFd("sound45.ogg");
            AssetFileDescriptor afd46 = am.openFd("sound46.ogg");
            AssetFileDescriptor afd47 = am.openFd("sound47.ogg");
            AssetFileDescriptor afd48 = am.openFd("sound48.ogg");
            AssetFileDescriptor afd49 = am.openFd("sound49.ogg");
            AssetFileDescriptor afd50 = am.openFd("sound50.ogg");
            AssetFileDescriptor afd51 = am.openFd("sound51.ogg");
            AssetFileDescriptor afd52 = am.openFd("sound52.ogg");

            // "Register" the Sounds with SoundPool
            soundId41 = soundPool.load(afd41, 1);
            soundId42 = soundPool.load(afd42, 1);
            soundId43 = soundPool.load(afd43, 1);
            soundId44 = soundPool.load(afd44, 1);
            soundId45 = soundPool.load(afd45, 1);
            soundId46 = soundPool.load(afd46, 1);
            soundId47 = soundPool.load(afd47, 1);
            soundId48 = soundPool.load(afd48, 1);
            soundId49 = soundPool.load(afd49, 1);
            soundId50 = soundPool.load(afd50, 1);
            soundId51 = soundPool.load(afd51, 1);
            soundId52 = soundPool.load(afd52, 1);
        } catch (IOException e) {
            // A missing sound file is silently ignored
        }

    }

    @Override
    protected void onDestroy() {
        // This frees every sound loaded into the pool. Afterwards no soundId or streamId field can
        // be played or stopped through it.
        soundPool.release();
        super.onDestroy();
    }



    //This method was created implementing onTouchListener
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // getAction is compared as a whole value, so only ACTION_DOWN and ACTION_UP match. Moves
        // and every other action fall through and do nothing.
        switch (event.getAction()) {
            // If the screen is touched, the corresponding Sound
            // is played
            case MotionEvent.ACTION_DOWN:
                // A press starts the pad's sound. For imageView45, play(soundId45, ...) returns a
                // new stream id, which is stored in streamId45 so the release can stop it.
                switch (v.getId()) {

                    case R.id.imageView41:
                        // The arguments are left and right volume 1, priority 0, and loop 0, so
                        // the sample plays once. The last argument is rate 1, for normal speed.
                        // play returns 0 when no stream could be started.
                        streamId41 = soundPool.play(soundId41
                                , 1, 1, 0, 0, 1);
                        break;

                    case R.id.imageView42:
                        streamId42 = soundPool.play(soundId42
                                , 1, 1, 0, 0, 1);
                        break;

                    case R.id.imageView43:
                        streamId43 = soundPool.play(soundId43
                                , 1, 1, 0, 0, 1);
                        break;

                    case R.id.imageView44:
                        streamId44 = soundPool.play(soundId44
                                , 1, 1, 0, 0, 1);
                        break;

                    case R.id.imageView45:
                        streamId45 = soundPool.play(soundId45
                                , 1, 1, 0, 0, 1);
                        break;

                    case R.id.imageView46:
                        streamId46 = soundPool.play(soundId46
                                , 1, 1, 0, 0, 1);
                        break;

                    case R.id.imageView47:
                        streamId47 = soundPool.play(soundId47
                                , 1, 1, 0, 0, 1);
                        break;

                    case R.id.imageView48:
                        streamId48 = soundPool.play(soundId48
                                , 1, 1, 0, 0, 1);
                        break;

                    case R.id.imageView49:
                        streamId49 = soundPool.play(soundId49
                                , 1, 1, 0, 0, 1);
                        break;

                    case R.id.imageView50:
                        streamId50 = soundPool.play(soundId50
                                , 1, 1, 0, 0, 1);
                        break;

                    case R.id.imageView51:
                        streamId51 = soundPool.play(soundId51
                                , 1, 1, 0, 0, 1);
                        break;

                    case R.id.imageView52:
                        streamId52 = soundPool.play(soundId52
                                , 1, 1, 0, 0, 1);
                        break;

                    // Touches on any view without a pad id play nothing.
                    default:
                        break;
                }
                break;

            // If the Sounds are to be stopped
            case MotionEvent.ACTION_UP:
                // This ACTION_UP still reaches the listener even though onTouch returns false,
                // because the ImageButton is clickable and its own touch handling consumes the
                // press. A release stops only the stream its own press started. A sound therefore
                // lasts no longer than the finger stays on the pad, and pads held at the same time
                // don't cut each other off.
                switch (v.getId()) {

                    case R.id.imageView41:
                        soundPool.stop(streamId41);
                        break;

                    case R.id.imageView42:
                        soundPool.stop(streamId42);
                        break;

                    case R.id.imageView43:
                        soundPool.stop(streamId43);
                        break;

                    case R.id.imageView44:
                        soundPool.stop(streamId44);
                        break;

                    case R.id.imageView45:
                        soundPool.stop(streamId45);
                        break;

                    case R.id.imageView46:
                        soundPool.stop(streamId46);
                        break;

                    case R.id.imageView47:
                        soundPool.stop(streamId47);
                        break;

                    case R.id.imageView48:
                        soundPool.stop(streamId48);
                        break;

                    case R.id.imageView49:
                        soundPool.stop(streamId49);
                        break;

                    case R.id.imageView50:
                        soundPool.stop(streamId50);
                        break;

                    case R.id.imageView51:
                        soundPool.stop(streamId51);
                        break;

                    case R.id.imageView52:
                        // streamId52 holds the stream from pad 52's last press, or 0 if it has
                        // never been pressed.
                        soundPool.stop(streamId52);
                        break;

                    // Releases on views without a pad id stop nothing.
                    default:
                        break;
                }
                break;
        }

        //returning false because not willing to intercept the events.
        return false;
    }

}
