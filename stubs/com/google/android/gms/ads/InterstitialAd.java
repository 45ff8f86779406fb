// Stand-in for the ad service's interstitial (the ad service is not rebuilt here): loading
// succeeds at once, and showing writes a log line instead of opening a screen.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class InterstitialAd {

	private static final String TAG = "InterstitialAd";

	private String adUnitId;
	private boolean loaded;

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void loadAd(AdRequest request) {
		loaded = true;
	}

	/** True once an ad has been loaded. */
	public boolean a() {
		return loaded;
	}

	/** Shows the ad. */
	public void b() {
		Log.i(TAG, "shown: " + adUnitId);
	}
}
