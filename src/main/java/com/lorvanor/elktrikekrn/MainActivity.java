/*
 * Shows a fullscreen touch effect: while a finger is down the device vibrates, a sound plays and a
 * looping three-frame animation covers the layout, and lifting the finger clears it. onCreate
 * makes the window fullscreen, requests an interstitial ad, reads the screen size and builds the
 * shared animation. dispatchTouchEvent drives each press through create, which adds an overlay
 * view, and stopPlaying, which releases the current player before a new one is made and again in
 * onDestroy.
 */
package com.lorvanor.elktrikekrn;

import android.annotation.SuppressLint;
import android.app.ActionBar;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Vibrator;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class MainActivity extends Activity {
	/**
	 * Built once in onCreate and used as the background of every overlay that create adds.
	 */
	AnimationDrawable anim;
	/**
	 * Holds the overlay currently in the layout, so the move and up branches can remove it.
	 */
	ImageView myimage;
	public RelativeLayout rl;
	MediaPlayer mediaPlayer;
	/**
	 * Screen size in pixels, read once in onCreate and used as the overlay's layout size.
	 */
	int width, height;

	private InterstitialAd interstitialAd;
	@SuppressLint("NewApi")
	private static final String AD_UNIT_ID = "YOUR_AD_UNIT_ID";

	@Override
	@SuppressLint("NewApi")
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_main);

		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(AD_UNIT_ID);

		AdRequest adRequest = new AdRequest.Builder()
		.addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
				.addTestDevice("INSERT_YOUR_HASHED_DEVICE_ID_HERE").build();

		interstitialAd.loadAd(adRequest);
		// The listener shows the ad as soon as it finishes loading.
		interstitialAd.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				Log.d("", "onAdLoaded");
				if (interstitialAd.isLoaded()) {
					interstitialAd.show();
				} else {
					Log.d("burdayım", "Interstitial ad was not ready to be shown.");

				}
			}
		});

		// On the first press, stopPlaying releases this player before another is created.
		mediaPlayer = MediaPlayer.create(MainActivity.this, R.raw.sesss11);
		rl = findViewById(R.id.rela);

		DisplayMetrics displaymetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
		width = displaymetrics.widthPixels;
		height = displaymetrics.heightPixels;
		try {
			BitmapDrawable bt1 = (BitmapDrawable) getResources().getDrawable(
					R.drawable.abc);
			BitmapDrawable bt2 = (BitmapDrawable) getResources().getDrawable(
					R.drawable.abc1);
			BitmapDrawable bt3 = (BitmapDrawable) getResources().getDrawable(
					R.drawable.abc2);

			anim = new AnimationDrawable();
			// Frames play as abc1, abc, abc2 at 50 ms each, so one cycle takes 150 ms and then
			// repeats.
			anim.addFrame(bt2, 50);
			anim.addFrame(bt1, 50);
			anim.addFrame(bt3, 50);

			anim.setOneShot(false);
		} catch (Exception e) {

		}

	}

	@SuppressLint("NewApi")
	void create(AnimationDrawable resim) {
		// A new view is made on every call, so the caller must remove the previous one first or
		// overlays pile up.
		myimage = new ImageView(MainActivity.this);
		rl = findViewById(R.id.rela);
		myimage.setId(1);
		myimage.setScaleType(ScaleType.FIT_XY);
		// The background is taken from the anim field, not from the argument.
		myimage.setBackgroundDrawable(anim);

		// With width and height of, say, 1080 and 1920, the overlay spans the whole display.
		ActionBar.LayoutParams lp = new ActionBar.LayoutParams(
				width, height);
		rl.addView(myimage, lp);

	}

	@Override
	@SuppressLint("NewApi")
	public boolean dispatchTouchEvent(MotionEvent event) {

		if (event.getAction() == MotionEvent.ACTION_DOWN) {

			Vibrator vib = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);

			// Vibrates for 500000 ms; the ACTION_UP or ACTION_CANCEL branch cancels it, so the buzz
			// lasts only while the finger is down.
			vib.vibrate(500000);
			// release the previous player before creating a new one
			stopPlaying();
			// A fresh player is needed because stopPlaying has just set mediaPlayer to null.
			mediaPlayer = MediaPlayer.create(MainActivity.this,
					R.raw.sesss11);
			mediaPlayer.start();
		}
		if (event.getAction() == MotionEvent.ACTION_UP
				|| event.getAction() == MotionEvent.ACTION_CANCEL) {
			Vibrator vib = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
			vib.cancel();

		}
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			create(anim);
			anim.start();
			mediaPlayer.start();
		}

		// Each move event swaps in a new overlay and restarts the animation.
		if (event.getAction() == MotionEvent.ACTION_MOVE) {
			rl.removeView(myimage);
			create(anim);
			anim.start();
			mediaPlayer.start();
		}
		if (event.getAction() == MotionEvent.ACTION_UP
				|| event.getAction() == MotionEvent.ACTION_CANCEL) {

			rl.removeView(myimage);
			// The paused player is replaced on the next press.
			mediaPlayer.pause();
		}

		// Returning false without calling super keeps the event from reaching the window's views.
		return false;
	}

	/**
	 * Leaves mediaPlayer null, so a new player must be created before any further start() call.
	 */
	private void stopPlaying() {
		if (mediaPlayer != null) {
			mediaPlayer.stop();
			mediaPlayer.release();
			mediaPlayer = null;
		}
	}

	@Override
	protected void onDestroy() {
		stopPlaying();
		super.onDestroy();
	}

}
