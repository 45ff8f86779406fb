// Stand-in for the ad service's banner view (the ad service is not rebuilt here): once loaded
// it shows a plain grey strip of the banner's size where the banner goes; nothing is fetched.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.View;

public class AdView extends View {

	private static final String TAG = "AdView";

	private AdSize adSize;
	private String adUnitId;
	private boolean loaded;

	public AdView(Context context) {
		super(context);
	}

	public void setAdSize(AdSize adSize) {
		this.adSize = adSize;
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void loadAd(AdRequest request) {
		loaded = true;
		setBackgroundColor(Color.LTGRAY);
		requestLayout();
		Log.i(TAG, "banner loaded: " + adUnitId);
	}

	/** Destroys the banner. */
	public void a() {
		loaded = false;
		setBackground(null);
		Log.i(TAG, "destroyed");
	}

	/** Pauses the banner. */
	public void b() {
		Log.i(TAG, "paused");
	}

	/** Resumes the banner. */
	public void c() {
		Log.i(TAG, "resumed");
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		float density = getResources().getDisplayMetrics().density;
		int width = loaded ? Math.round(adSize.widthDp * density) : 0;
		int height = loaded ? Math.round(adSize.heightDp * density) : 0;
		setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
	}
}
