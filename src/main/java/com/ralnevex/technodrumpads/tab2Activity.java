/*
 * Plays the second tab's twelve drum samples as momentary pads: pressing any pad starts its sample
 * and lifting the finger stops it, the same for all twelve. onCreate points every ImageButton,
 * imageView21 to imageView32, at this one touch listener and loads sound21.ogg to sound32.ogg from
 * assets into one SoundPool, keeping the returned sound ids in numbered fields. onTouch finds the
 * pad by view id, plays on ACTION_DOWN and stores the stream id, then stops that stream on
 * ACTION_UP. onDestroy releases the pool.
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

/*
 * テクノドラムパッドメイン
 * 第2タブ
 * サウンド処理
 */

public class tab2Activity extends Activity implements OnTouchListener
{
	/**
	 * Created in onCreate with room for 20 simultaneous streams and released in onDestroy. When a
	 * new play would go past 20 active streams, the pool stops an existing one to make room.
	 */
	private SoundPool	soundPool;
	/**
	 * soundIdN belongs to pad N, whose view id is imageView2N for N up to 9 and imageView30 to
	 * imageView32 for pads 10 to 12. For example, pad 11 uses imageView31 and sound31.ogg.
	 */
	private int			soundId1;
	private int			soundId2;
	private int			soundId3;
	private int			soundId4;
	private int			soundId5;
	private int			soundId6;
	private int			soundId7;
	private int			soundId8;
	private int			soundId9;
	private int			soundId10;
	private int			soundId11;
	private int			soundId12		  = -1;

	//ストリーム識別
	private int			streamId1;
	private int			streamId2;
	private int			streamId3;
	private int			streamId4;
	private int			streamId5;
	private int			streamId6;
	private int			streamId7;
	private int			streamId8;
	private int			streamId9;
	private int			streamId10;
	private int			streamId11;
	private int			streamId12;

	//パッド
	private ImageButton	padButton1;
	private ImageButton	padButton2;
	private ImageButton	padButton3;
	private ImageButton	padButton4;
	private ImageButton	padButton5;
	private ImageButton	padButton6;
	private ImageButton	padButton7;
	private ImageButton	padButton8;
	private ImageButton	padButton9;
	private ImageButton	padButton10;
	private ImageButton	padButton11;
	private ImageButton	padButton12;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// setContentView has to come before the lookups. tab2layout must contain imageView21
		// through imageView32, because every result gets setOnTouchListener straight away and a
		// missing view would throw.
		setContentView(R.layout.tab2layout);

		//パッドImageButton取得
		padButton1 = findViewById(R.id.imageView21);
		padButton2 = findViewById(R.id.imageView22);
		padButton3 = findViewById(R.id.imageView23);
		padButton4 = findViewById(R.id.imageView24);
		padButton5 = findViewById(R.id.imageView25);
		padButton6 = findViewById(R.id.imageView26);
		padButton7 = findViewById(R.id.imageView27);
		padButton8 = findViewById(R.id.imageView28);
		padButton9 = findViewById(R.id.imageView29);
		padButton10 = findViewById(R.id.imageView30);
		padButton11 = findViewById(R.id.imageView31);
		padButton12 = findViewById(R.id.imageView32);

		//パッドタッチイベント設定
		padButton1.setOnTouchListener(this);
		padButton2.setOnTouchListener(this);
		padButton3.setOnTouchListener(this);
		padButton4.setOnTouchListener(this);
		padButton5.setOnTouchListener(this);
		padButton6.setOnTouchListener(this);
		padButton7.setOnTouchListener(this);
		padButton8.setOnTouchListener(this);
		padButton9.setOnTouchListener(this);
		padButton10.setOnTouchListener(this);
		padButton11.setOnTouchListener(this);
		padButton12.setOnTouchListener(this);

		//音量をデフォルトでメディア音量にする(コントロールスティックでの音量調節)
		setVolumeControlStream(AudioManager.STREAM_MUSIC);

		//サウンド設定
		soundPool = new SoundPool(
				20, // 最大同時発生ストリーム数
				AudioManager.STREAM_MUSIC, // ストリームタイプ
				0);  // 品質

		//assetsフォルダ内の音声ファイルを読み込む
		try {
			AssetManager assetManager = getAssets();
			// Every openFd runs before the first load, so if any one of them throws, no sample is
			// loaded at all. The ids keep their starting values, play on them fails with 0, and
			// the whole tab stays silent.
			AssetFileDescriptor fd1 = assetManager.openFd("sound21.ogg");
			AssetFileDescriptor fd2 = assetManager.openFd("sound22.ogg");
			AssetFileDescriptor fd3 = assetManager.openFd("sound23.ogg");
			AssetFileDescriptor fd4 = assetManager.openFd("sound24.ogg");
			AssetFileDescriptor fd5 = assetManager.openFd("sound25.ogg");
			AssetFileDescriptor fd6 = assetManager.openFd("sound26.ogg");
			AssetFileDescriptor fd7 = assetManager.openFd("sound27.ogg");
			AssetFileDescriptor fd8 = assetManager.openFd("sound28.ogg");
			AssetFileDescriptor fd9 = assetManager.openFd("sound29.ogg");
			AssetFileDescriptor fd10 = assetManager.openFd("sound30.ogg");
			AssetFileDescriptor fd11 = assetManager.openFd("sound31.ogg");
			AssetFileDescriptor fd12 = assetManager.openFd("sound32.ogg");
			// load returns the id immediately and decodes in the background, so a tap that lands
			// before decoding ends produces no sound.
			soundId1 = soundPool.load(fd1, 1);
			soundId2 = soundPool.load(fd2, 1);
			soundId3 = soundPool.load(fd3, 1);
			soundId4 = soundPool.load(fd4, 1);
			soundId5 = soundPool.load(fd5, 1);
			soundId6 = soundPool.load(fd6, 1);
			soundId7 = soundPool.load(fd7, 1);
			soundId8 = soundPool.load(fd8, 1);
			soundId9 = soundPool.load(fd9, 1);
			soundId10 = soundPool.load(fd10, 1);
			soundId11 = soundPool.load(fd11, 1);
			soundId12 = soundPool.load(fd12, 1);
		} catch (IOException e) {
		}
	}

	@Override
	protected void onDestroy() {
		// Once released, the pool cannot be played or stopped again, so this must stay the last
		// use of soundPool. The superclass is destroyed after it.
		soundPool.release();
		super.onDestroy();
	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {

		// One listener serves all twelve pads, which are told apart by view id. Only ACTION_DOWN
		// and ACTION_UP act; ACTION_CANCEL and every other action fall through untouched. Because
		// getAction is compared whole, actions tagged with a pointer index never match.
		switch( event.getAction() ){
		case MotionEvent.ACTION_DOWN:
			switch(view.getId()){
			case R.id.imageView21:
				// play gives back a new stream id, or 0 on failure. Keeping it lets ACTION_UP on
				// the same pad stop this exact playback, and stopping 0 later does nothing.
				streamId1 = soundPool.play(
						soundId1, // 利用するリソース
						1.0f, // 左の音量
						1.0f, // 右の音量
						0, // 優先度
						0, // サウンドREPEAT
						1.0f); // 再生速度
				break;

			case R.id.imageView22:
				streamId2 = soundPool.play(
						soundId2, // 利用するリソース
						1.0f, // 左の音量
						1.0f, // 右の音量
						0, // 優先度
						0, // サウンドREPEAT
						1.0f); // 再生速度
				break;

			case R.id.imageView23:
				streamId3 = soundPool.play(
						soundId3, // 利用するリソース
						1.0f, // 左の音量
						1.0f, // 右の音量
						0, // 優先度
						0, // サウンドREPEAT
						1.0f); // 再生速度
				break;

			case R.id.imageView24:
				streamId4 = soundPool.play(
						soundId4, // 利用するリソース
						1.0f, // 左の音量
						1.0f, // 右の音量
						0, // 優先度
						0, // サウンドREPEAT
						1.0f); // 再生速度
				break;

			case R.id.imageView25:
				streamId5 = soundPool.play(
						soundId5, // 利用するリソース
						1.0f, // 左の音量
						1.0f, // 右の音量
						0, // 優先度
						0, // サウンドREPEAT
						1.0f); // 再生速度
				break;

			case R.id.imageView26:
				streamId6 = soundPool.play(
						soundId6, // 利用するリソース
						1.0f, // 左の音量
						1.0f, // 右の音量
						0, // 優先度
						0, // サウンドREPEAT
						1.0f); // 再生速度
				break;

			case R.id.imageView27:
				streamId7 = soundPool.play(
						soundId7, // 利用するリソース
						1.0f, // 左の音量
						1.0f, // 右の音量
						0, // 優先度
						0, // サウンドREPEAT
						1.0f); // 再生速度
				break;

			case R.id.imageView28:
				streamId8 = soundPool.play(
						soundId8, // 利用するリソース
						1.0f, // 左の音量
						1.0f, // 右の音量
						0, // 優先度
						0, // サウンドREPEAT
						1.0f); // 再生速度
				break;

			case R.id.imageView29:
				streamId9 = soundPool.play(
						soundId9, // 利用するリソース
						1.0f, // 左の音量
						1.0f, // 右の音量
						0, // 優先度
						0, // サウンドREPEAT
						1.0f); // 再生速度
				break;

			case R.id.imageView30:
				streamId10 = soundPool.play(
						soundId10, // 利用するリソース
						1.0f, // 左の音量
						1.0f, // 右の音量
						0, // 優先度
						0, // サウンドREPEAT
						1.0f); // 再生速度
				break;

			case R.id.imageView31:
				streamId11 = soundPool.play(
						soundId11, // 利用するリソース
						1.0f, // 左の音量
						1.0f, // 右の音量
						0, // 優先度
						0, // サウンドREPEAT
						1.0f); // 再生速度
				break;

			case R.id.imageView32:
				streamId12 = soundPool.play(
						soundId12, // 利用するリソース
						1.0f, // 左の音量
						1.0f, // 右の音量
						0, // 優先度
						0, // サウンドREPEAT
						1.0f); // 再生速度
				break;
			}
		break;

		// タッチ離した
		case MotionEvent.ACTION_UP:
			switch(view.getId()){
			case R.id.imageView21:
				// Unlike the first tab, every pad here has a stop case, so releasing any pad cuts
				// its sample short if it is still sounding. A stream that already finished is left
				// alone.
				soundPool.stop(streamId1);
				break;

			case R.id.imageView22:
				soundPool.stop(streamId2);
				break;

			case R.id.imageView23:
				soundPool.stop(streamId3);
				break;

			case R.id.imageView24:
				soundPool.stop(streamId4);
				break;

			case R.id.imageView25:
				soundPool.stop(streamId5);
				break;

			case R.id.imageView26:
				soundPool.stop(streamId6);
				break;

			case R.id.imageView27:
				soundPool.stop(streamId7);
				break;

			case R.id.imageView28:
				soundPool.stop(streamId8);
				break;

			case R.id.imageView29:
				soundPool.stop(streamId9);
				break;

			case R.id.imageView30:
				soundPool.stop(streamId10);
				break;

			case R.id.imageView31:
				soundPool.stop(streamId11);
				break;

			case R.id.imageView32:
				soundPool.stop(streamId12);
				break;
			}
		break;

		// ドラグ動作（移動を伴う）
		case MotionEvent.ACTION_MOVE:
			// Dragging has no effect, even off the pad. ACTION_UP is still delivered to the pad
			// that got ACTION_DOWN, so the stop still hits the right stream.
			break;
		}

		// false lets the ImageButton's own touch handling run too. This listener sees ACTION_UP
		// only when that handling claims the gesture on ACTION_DOWN.
		return false;
	}

}
