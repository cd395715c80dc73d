/*
 * Stand-in for the Flurry analytics library, which no package registry here serves. It keeps the
 * three calls the game makes and writes each session and event to the Android log instead of
 * sending them anywhere.
 */
package com.flurry.android;

import android.content.Context;
import android.util.Log;

public final class FlurryAgent {
	private static final String TAG = "FlurryAgent";
	private static String apiKey;

	private FlurryAgent() {
	}

	public static void onStartSession(Context context, String key) {
		apiKey = key;
		Log.i(TAG, "session started: " + context.getClass().getSimpleName());
	}

	public static void onEndSession(Context context) {
		Log.i(TAG, "session ended: " + context.getClass().getSimpleName());
		apiKey = null;
	}

	public static void onEvent(String eventId) {
		Log.i(TAG, (apiKey == null ? "event outside a session: " : "event: ") + eventId);
	}
}
