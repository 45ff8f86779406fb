/*
 * Sets up the app's main screen as a tab host with three tabs, each running its own pad activity
 * from an Intent, and adds a banner ad and an interstitial ad. onCreate builds the tabs and both
 * ads. showInterstitialAd is then reached from onStart and from onBackPressed, so it depends on
 * onCreate having assigned interstitialAd first. The banner follows the activity through onPause,
 * onResume and onDestroy, and an options menu sends share, rate and more-apps requests out as
 * Intents.
 */
package com.ralnevex.technodrumpads;

import android.app.TabActivity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TabHost;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.b.a.a.p;

/*
 * テクノドラムパッドメイン
 * TIPSTAR作成タブ
 * 広告の呼び出し処理
 */

@SuppressWarnings("deprecation")
public class TipstarActivity extends TabActivity {

	// 広告用
	private AdView adView;
	private InterstitialAd interstitialAd;

	// インタースティシャル広告表示
	public void showInterstitialAd() {
		if (interstitialAd.a()) {
			interstitialAd.b();
		}
	}

	//バックキー押下時にインタースティシャル広告表示
	@Override
	public void onBackPressed() {
		// super runs first, so the interstitial call comes after the default back handling instead
		// of replacing it.
		super.onBackPressed();
		showInterstitialAd();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {

		// 全画面表示にする
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

		// 画面を縦向きに固定する
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

		// 音量をデフォルトでメディア音量にする(コントロールスティックでの音量調節)
		setVolumeControlStream(AudioManager.STREAM_MUSIC);

		// Window flags, orientation and volume stream are set before super.onCreate and
		// setContentView. The volume stream setting makes the hardware volume keys adjust media
		// volume even while no pad is sounding.
		super.onCreate(savedInstanceState);

		setContentView(R.layout.main);

		// TabHost取得
		TabHost tabHost = getTabHost();

		// Tab1　Tab2 Tab3を追加
		{
			// Each tab has a unique tag and hosts its own child activity, and the first tab added
			// is the one shown at start. Each pad activity builds its own SoundPool, so the tabs
			// share no sound state.
			TabHost.TabSpec tab1 = tabHost.newTabSpec("tab1");
			tab1.setIndicator("Techno");
			tab1.setContent(new Intent(this, tab1Activity.class));
			tabHost.addTab(tab1);

			TabHost.TabSpec tab2 = tabHost.newTabSpec("tab2");
			tab2.setIndicator("Acid");
			tab2.setContent(new Intent(this, tab2Activity.class));
			tabHost.addTab(tab2);

			TabHost.TabSpec tab3 = tabHost.newTabSpec("tab3");
			tab3.setIndicator("Glitch");
			tab3.setContent(new Intent(this, tab3Activity.class));
			tabHost.addTab(tab3);
		}

		// バナー広告追加
		// Create the adView
		adView = new AdView(this);
		// The banner is built in code and appended as the last child of the layout's LinearLayout,
		// after anything that layout already holds.
		adView.setAdSize(AdSize.g);
		adView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
		//layout取得
		LinearLayout layout = findViewById(R.id.linearLayout);
		// R.layout.main must hold a LinearLayout with id linearLayout, or the assignment above fails.
		layout.addView(adView);

		//リクエストの構築
		AdRequest adRequest = new AdRequest.Builder()
				.b(AdRequest.a)
				// デバイスIDを追加する
				.b("INSERT_YOUR_HASHED_DEVICE_ID_HERE").a();
		// 広告読み込み
		adView.loadAd(adRequest);

		// インタースティシャル広告追加
		// Create the interstitial
		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
		// Create ad request.
		AdRequest adRequestInter = new AdRequest.Builder().a();
		// Begin loading your interstitial.
		interstitialAd.loadAd(adRequestInter);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	@Override
	public void onDestroy() {
		// Destroy the adView
		if (adView != null) {
			adView.a();
		}
		super.onDestroy();
	}

	//メニューアクションの実装
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean result = true;

		// Each handled item leaves result true to mark the selection as consumed. Any other id
		// goes to the superclass, and its answer is returned.
		switch (item.getItemId()) {
		// 共有
		case R.id.menu_share: {
			String string_share_subject = getString(R.string.share_subject);
			String string_share_text    = getString(R.string.share_text);
			Intent intent = new Intent(Intent.ACTION_SEND);
			intent.setType("text/plain");
			intent.putExtra(Intent.EXTRA_SUBJECT, string_share_subject);
			intent.putExtra(Intent.EXTRA_TEXT, string_share_text);
			// createChooser makes the system show the app picker each time instead of reusing a
			// default share target.
			startActivity(Intent.createChooser(intent, "Share"));
			break;
		}
		// レビュー
		case R.id.menu_rateapp: {
			String package_name = getPackageName();
			try {
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id="
						+ package_name)));
			} catch (ActivityNotFoundException e) {
				//ストアアプリケーションが開けない場合はWeb版ストアを開く
				startActivity(new Intent(Intent.ACTION_VIEW, Uri
						.parse("http://play.google.com/store/apps/details?id=" + package_name)));
			}
			break;
		}
		//他アプリ検索
		case R.id.menu_moreapp: {
			String string_uri = getString(R.string.play_more_apps);

			Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(string_uri));
			startActivity(intent);
			break;
		}

		default:
			result = super.onOptionsItemSelected(item);
			break;
		}

		return result;
	}

	@Override
	public void onPause() {
		// In onPause the banner is handled before super.onPause, and in onResume after
		// super.onResume, so its calls fall inside the span in which the activity is resumed.
		if (adView != null) {
			adView.b();
		}
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		if (adView != null) {
			adView.c();
		}
	}

	@Override
	public void onStart() {
		super.onStart();
		showInterstitialAd();
		// アクティビティ開始を通知
		p.a((Context) this).a(this);
	}

	@Override
	public void onStop() {
		super.onStop();
		// アクティビティ停止を通知
		p.a((Context) this).b(this);
	}
}
