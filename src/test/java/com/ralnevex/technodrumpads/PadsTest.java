/*
 * Drives each pad tab by touch events and reads the results back from the static lists of
 * RecordingSoundPool. Each pad must play the asset sample that shares its two-digit number, and
 * lifting the finger must stop that stream unless the pad is one-shot. Destroying the tab must
 * release its pool. Tabs are started from the intents in the main activity's tab specs, so they
 * get the same intent the tab host would give them. Within a test the lists only grow, and the
 * index arithmetic below relies on that.
 */
package com.ralnevex.technodrumpads;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.io.InputStream;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * Each pad plays the sample of its own number, and releasing it stops that stream unless it is one-shot.
 * Destroying a tab releases its pool.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = RecordingSoundPool.class)
public class PadsTest {

	@Test
	public void technoPadsPlayTheirOwnSamplesAndPads2And6KeepPlaying() throws Exception {
		assertPads("tab1", 1, 2, 6);
	}

	@Test
	public void acidPadsPlayTheirOwnSamplesWhileHeld() throws Exception {
		assertPads("tab2", 21);
	}

	@Test
	public void glitchPadsPlayTheirOwnSamplesWhileHeld() throws Exception {
		assertPads("tab3", 41);
	}

	/**
	 * Checks twelve consecutive pads starting at firstPad, so firstPad 21 covers pads 21 to 32;
	 * oneShotPads lists the pad numbers whose release must not stop the stream.
	 */
	private static void assertPads(String tag, int firstPad, Integer... oneShotPads) throws Exception {
		ActivityController<? extends Activity> controller = startTab(tag);
		Activity tab = controller.get();
		List<Integer> oneShot = Arrays.asList(oneShotPads);
		for (int number = firstPad; number < firstPad + 12; number++) {
			// Zero-padded to two digits, so pad 1 becomes "01" and matches both imageView01 and
			// sound01.ogg.
			String pad = String.format("%02d", number);
			View view = tab.findViewById(tab.getResources().getIdentifier("imageView" + pad, "id", tab.getPackageName()));

			touch(view, MotionEvent.ACTION_DOWN);
			// Stream ids count plays from 1, so after the down-touch the list size is the id of
			// the stream just started. For the third play, streamId is 3 and soundId is
			// played.get(2).
			int streamId = RecordingSoundPool.played.size();
			int soundId = RecordingSoundPool.played.get(streamId - 1);
			try (InputStream sample = tab.getAssets().open("sound" + pad + ".ogg")) {
				// Sound id N is loaded entry N-1, so matching bytes proves the pad played its own
				// file and not just some loaded sound.
				assertArrayEquals("pad " + pad, sample.readAllBytes(), RecordingSoundPool.loaded.get(soundId - 1));
			}

			touch(view, MotionEvent.ACTION_UP);
			// Held pads must be stopped on release; for pads 2 and 6 on the techno tab the stream
			// id must not appear in stopped.
			assertEquals("pad " + pad, !oneShot.contains(number), RecordingSoundPool.stopped.contains(streamId));
		}
		// Taken before destroy, since last is the pool that loaded most recently, which is this
		// tab's.
		RecordingSoundPool pool = RecordingSoundPool.last;
		controller.destroy();
		assertTrue(pool.released);
	}

	/** Starts the tab's activity from its TabSpec's intent, as the tab host would. */
	private static ActivityController<? extends Activity> startTab(String tag) throws ClassNotFoundException {
		TipstarActivity main = Robolectric.buildActivity(TipstarActivity.class).setup().get();
		Intent intent = shadowOf(shadowOf(main.getTabHost()).getSpecByTag(tag)).getContentAsIntent();
		// The tab activity class is found by name from the intent's component, so the test follows
		// whatever class the tab spec names.
		Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		return Robolectric.buildActivity(cls, intent).setup();
	}

	private static void touch(View view, int action) {
		long now = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 1, 1, 0));
	}
}
