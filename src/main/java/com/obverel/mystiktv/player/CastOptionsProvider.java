/*
 * Supplies Cast framework options. Notification options that target MainActivity are wrapped in
 * media options naming the framework's media intent receiver. These feed cast options with a fixed
 * receiver application ID, empty namespace and session-provider lists, and a 0.05 value.
 */
package com.obverel.mystiktv.player;

import android.content.Context;

import com.obverel.mystiktv.MainActivity;

import java.util.ArrayList;
import java.util.List;

import y4.c_2;
import y4.f_2;

import z4.a_2;
import z4.g_2;

public final class CastOptionsProvider implements f_2 {
	@Override
	public c_2 getCastOptions(Context context) {
		z4.f_2 notificationBuilder = new z4.f_2();
		notificationBuilder.a = MainActivity.class.getName();
		g_2 notificationOptions = notificationBuilder.a();
		new z4.f_2().a();
		a_2 mediaOptions = new a_2(
			"com.google.android.gms.cast.framework.media.MediaIntentReceiver",
			(String)null,
			(String)null,
			notificationOptions,
			false, 
			true
		);
		ArrayList<String> namespaces = new ArrayList<>();
		x4.i launchOptions = new x4.i();
		ArrayList sessionProviders = new ArrayList<>();
		// c_2.s must already be set; otherwise construction stops here with a
		// NullPointerException.
		if (c_2.s == null) {
			throw new NullPointerException("use Optional.orNull() instead of Optional.or(null)");
		}
		return new c_2(
			"CC1AD845",
			namespaces,
			true,
			launchOptions,
			true,
			mediaOptions,
			true,
			0.05000000074505806,
			false,
			false,
			false,
			sessionProviders,
			true,
			false, 
			c_2.q, 
			c_2.r 
		); 
	} 
	@Override
	public List<com.google.android.gms.internal.cast.f_2> getAdditionalSessionProviders(Context context) {
		// Returns null rather than a list, so no extra providers are supplied.
		return null;
	}
}
