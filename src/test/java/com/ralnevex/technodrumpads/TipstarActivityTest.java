/*
 * Starts TipstarActivity under Robolectric and checks its window, tabs and banner. It reads ad and
 * tracker calls back from ShadowLog under the tags "InterstitialAd" and "ActivityTracker". It
 * checks the intents that the share, rate and more-apps menu items queue on the activity's shadow.
 * Each test builds a fresh activity; setup() takes it through create, start and resume before any
 * assertion.
 */
package com.ralnevex.technodrumpads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.media.AudioManager;
import android.net.Uri;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TabHost;

import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class TipstarActivityTest {

	/**
	 * The web store page that rating must open when no store app can handle the market link.
	 */
	private static final String STORE_PAGE = "http://play.google.com/store/apps/details?id=com.ralnevex.technodrumpads";

	/** The README's start command: TipstarActivity started as the launcher starts it. */
	@Test
	public void startSetsUpWindowTabsAndBanner() {
		TipstarActivity activity = Robolectric.buildActivity(TipstarActivity.class).setup().get();

		// Masks out the fullscreen bit, since other window flags may also be set.
		assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
		assertEquals(AudioManager.STREAM_MUSIC, activity.getVolumeControlStream());

		TabHost tabHost = activity.getTabHost();
		String[] labels = { "Techno", "Acid", "Glitch" };
		Class<?>[] tabs = { tab1Activity.class, tab2Activity.class, tab3Activity.class };
		// Tab i+1 has tag "tabN", label labels[i], and an intent aimed at tabs[i].
		for (int i = 0; i < 3; i++) {
			TabHost.TabSpec spec = shadowOf(tabHost).getSpecByTag("tab" + (i + 1));
			assertEquals(labels[i], shadowOf(spec).getIndicatorLabel());
			assertEquals(tabs[i].getName(), shadowOf(spec).getContentAsIntent().getComponent().getClassName());
		}
		assertEquals("tab1", tabHost.getCurrentTabTag());

		LinearLayout bannerLayout = activity.findViewById(R.id.linearLayout);
		// The banner must be the first child of linearLayout, not just somewhere in it.
		assertTrue(bannerLayout.getChildAt(0) instanceof AdView);
	}

	@Test
	public void interstitialShowsOnStartAndBackAndTrackerHearsStartAndStop() {
		ActivityController<TipstarActivity> controller = Robolectric.buildActivity(TipstarActivity.class).setup();
		// One interstitial log line after setup means it was shown once on start; a second must
		// follow from the back press, which also finishes the activity.
		assertEquals(1, ShadowLog.getLogsForTag("InterstitialAd").size());
		assertEquals(List.of("start TipstarActivity"), trackerLog());

		controller.get().onBackPressed();
		assertEquals(2, ShadowLog.getLogsForTag("InterstitialAd").size());
		assertTrue(controller.get().isFinishing());

		// The tracker only logs stop once the activity is paused and then stopped.
		controller.pause().stop();
		assertEquals(List.of("start TipstarActivity", "stop TipstarActivity"), trackerLog());
	}

	@Test
	public void shareSendsSubjectAndTextThroughChooser() {
		TipstarActivity activity = Robolectric.buildActivity(TipstarActivity.class).setup().get();
		shadowOf(activity).clickMenuItem(R.id.menu_share);

		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// The chooser carries the real SEND intent inside EXTRA_INTENT, so the type and extras are
		// checked on that inner intent.
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("text/plain", send.getType());
		assertEquals(activity.getString(R.string.share_subject), send.getStringExtra(Intent.EXTRA_SUBJECT));
		assertEquals(activity.getString(R.string.share_text), send.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void rateOpensStoreAppOrElseWebPage() {
		TipstarActivity activity = Robolectric.buildActivity(TipstarActivity.class).setup().get();
		shadowOf(activity).clickMenuItem(R.id.menu_rateapp);
		// Activity resolution is not checked yet, so the market link is recorded as started even
		// though nothing handles it.
		assertView("market://details?id=com.ralnevex.technodrumpads", shadowOf(activity).getNextStartedActivity());

		// No store app: only the web page resolves.
		shadowOf(activity.getApplication()).checkActivities(true);
		Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse(STORE_PAGE));
		// Only the web intent is made resolvable, so the market intent now fails to resolve and
		// the menu action must fall back to STORE_PAGE.
		shadowOf(activity.getPackageManager()).addResolveInfoForIntent(web, new ResolveInfo());
		shadowOf(activity).clickMenuItem(R.id.menu_rateapp);
		assertView(STORE_PAGE, shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void moreAppsOpensItsUri() {
		TipstarActivity activity = Robolectric.buildActivity(TipstarActivity.class).setup().get();
		shadowOf(activity).clickMenuItem(R.id.menu_moreapp);
		assertView(activity.getString(R.string.play_more_apps), shadowOf(activity).getNextStartedActivity());
	}

	private static void assertView(String uri, Intent intent) {
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals(uri, intent.getDataString());
	}

	/**
	 * Returns only the message texts of the tracker's log lines, in logged order, so they can be
	 * compared to a plain list.
	 */
	private static List<String> trackerLog() {
		List<String> messages = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("ActivityTracker")) {
			messages.add(item.msg);
		}
		return messages;
	}
}
