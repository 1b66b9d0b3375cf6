/*
 * Holds app settings such as the app name, ad unit id, banner size and whether ads show. Both
 * constructors call initialize, which sets premium to false, so showAd stays true and the banner
 * stays the standard size. The activity constructor also reads display metrics through the
 * activity's window manager.
 */
package com.dorronix.bouncing.util;

import android.content.Context;
import android.util.DisplayMetrics;

import com.google.android.gms.ads.AdSize;

import org.andengine.ui.activity.BaseGameActivity;

public class UtilPackage {
	private Context context;
	private BaseGameActivity activity;
	private String appName;
	
	private String rutaImagenes;
	/**
	 * These are boxed Booleans that the getters unbox, so none may be set to null.
	 */
	private Boolean premium = false;
	private Boolean showAd = true;
	private Boolean isClassic = false;
	private Boolean unlockedAllLevels = false;
	private String idAd;
	private AdSize banner_size = AdSize.BANNER;
	
	private String idAdInterstitial;

	private int naveY;
	private int numLevels;

	public UtilPackage(BaseGameActivity activity) {
		this.activity=activity;
		this.context=activity.getApplicationContext();
		
		initializeComplet();
	}
	
	/**
	 * Context-only variant for callers without a game activity; it skips the display read.
	 */
	public UtilPackage(Context context) {
		this.context=context;

		initialize();
		
		if (isPremium()) {
			showAd=false;
		}
	}
	
	private void initializeComplet() {
		initialize();
		
		DisplayMetrics dm = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay().getMetrics(dm);

		if (!isPremium()) {
			banner_size = AdSize.BANNER;
		} else {
			showAd=false;
		}
	}

	/**
	 * Runs first in both constructors, so the premium checks that follow see the value set here.
	 */
	private void initialize() {
		appName="cauldron";
		idAd = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
		premium = false;	
	}

	public String getIdAd() {
		return idAd;
	}
	
	public String getIdAdInterstitial() {
		return idAdInterstitial;
	}
	
	public String getRutaImagenes() {
		return rutaImagenes;
	}

	public String getAppName() {
		return appName;
	}

	public boolean isPremium() {
		return premium;
	}

	public int getNumLevels() {
		return numLevels;
	}

	public int getNaveY() {
		return naveY;
	}

	public AdSize getBannerSize() {
		return banner_size;
	}

	public boolean getShowAd() {
		return showAd;
	}

	public boolean isClassic() {
		return isClassic;
	}

	public boolean isUnlockedAllLevels() {
		return unlockedAllLevels;
	}

}
