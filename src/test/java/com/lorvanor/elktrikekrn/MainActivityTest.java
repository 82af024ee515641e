/*
 * Robolectric tests that drive MainActivity with synthetic touch events and check its window
 * setup, ad display, vibration, sound and overlay views through Robolectric shadows. Each test
 * gets a freshly built activity from start, then uses touch to dispatch events and vibrating to
 * read the shadow vibrator's state.
 */
package com.lorvanor.elktrikekrn;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	MainActivity activity;

	@Before
	public void start() {
		// Gives every media source a 1000 ms duration and zero preparation delay, so a player can
		// prepare and play without a real file. It is set before the activity is built so any
		// player created during setup already uses it.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	boolean touch(int action) {
		long now = SystemClock.uptimeMillis();
		// Down time and event time are the same instant and the point is fixed at (10, 10); the
		// result is whatever dispatchTouchEvent reports for consumption.
		return activity.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 10, 10, 0));
	}

	boolean vibrating() {
		return shadowOf(activity.getSystemService(Vibrator.class)).isVibrating();
	}

	@Test
	public void startOpensFullScreenWithLoopingAnimation() {
		assertNotEquals(0, activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN);
		assertNull(activity.getActionBar());
		assertSame(activity.rl, activity.findViewById(R.id.rela));
		assertEquals(3, activity.anim.getNumberOfFrames());
		assertFalse(activity.anim.isOneShot());
	}

	@Test
	public void loadedAdIsShown() {
		// Idling runs the callback that loadAd posted to the main looper, which fires onAdLoaded
		// and then lets the activity's show call log.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(ShadowLog.getLogs().stream().anyMatch(log -> log.msg.equals("onAdLoaded")));
		assertTrue(ShadowLog.getLogsForTag("InterstitialAd").stream().anyMatch(log -> log.msg.startsWith("showing")));
	}

	@Test
	public void pressBuzzesPlaysAndCoversScreen() {
		// The press is expected to report as unconsumed even though it starts every effect checked
		// below.
		assertFalse(touch(MotionEvent.ACTION_DOWN));
		assertTrue(vibrating());
		assertTrue(activity.mediaPlayer.isPlaying());
		assertEquals(1, activity.rl.getChildCount());
		View overlay = activity.rl.getChildAt(0);
		assertEquals(1, overlay.getId());
		assertSame(activity.anim, overlay.getBackground());
		assertTrue(activity.anim.isRunning());
	}

	@Test
	public void dragKeepsOneFreshOverlay() {
		touch(MotionEvent.ACTION_DOWN);
		View first = activity.rl.getChildAt(0);
		touch(MotionEvent.ACTION_MOVE);
		touch(MotionEvent.ACTION_MOVE);
		assertEquals(1, activity.rl.getChildCount());
		assertNotSame(first, activity.rl.getChildAt(0));
		assertTrue(activity.mediaPlayer.isPlaying());
	}

	@Test
	public void releaseStopsEverything() {
		touch(MotionEvent.ACTION_DOWN);
		touch(MotionEvent.ACTION_UP);
		assertFalse(vibrating());
		assertEquals(0, activity.rl.getChildCount());
		assertFalse(activity.mediaPlayer.isPlaying());
	}

	@Test
	public void touchesOutOfOrderDoNoHarm() {
		touch(MotionEvent.ACTION_UP);
		touch(MotionEvent.ACTION_MOVE);
		touch(MotionEvent.ACTION_UP);
		Object before = activity.mediaPlayer;
		touch(MotionEvent.ACTION_DOWN);
		// A press after stray release and move events still yields a different, playing player
		// object.
		assertNotSame(before, activity.mediaPlayer);
		assertTrue(activity.mediaPlayer.isPlaying());
	}
}
