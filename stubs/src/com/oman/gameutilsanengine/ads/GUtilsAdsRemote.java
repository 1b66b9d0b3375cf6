// Stand-in for GameUtils' ad service (not rebuilt): puts a blank banner of the ad's size into the
// screen's layout.
package com.oman.gameutilsanengine.ads;

import android.app.Activity;
import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdSize;

public class GUtilsAdsRemote {

	public GUtilsAdsRemote(Context context, String packageName) {
	}

	public void checkPubli(Activity activity, FrameLayout layout, String idAd, String idAdInterstitial, AdSize size) {
		View banner = new View(activity);
		layout.addView(banner, new FrameLayout.LayoutParams(toPixels(activity, size.getWidth()), toPixels(activity, size.getHeight()),
				Gravity.TOP | Gravity.CENTER_HORIZONTAL));
	}

	private static int toPixels(Activity activity, int dp) {
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, activity.getResources().getDisplayMetrics());
	}
}
