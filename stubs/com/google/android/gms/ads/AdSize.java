// Stand-in for the ad service's banner size (the ad service is not rebuilt here).
package com.google.android.gms.ads;

public final class AdSize {

	/** A 320 x 50 dp banner. */
	public static final AdSize g = new AdSize(320, 50);

	final int widthDp;
	final int heightDp;

	AdSize(int widthDp, int heightDp) {
		this.widthDp = widthDp;
		this.heightDp = heightDp;
	}
}
