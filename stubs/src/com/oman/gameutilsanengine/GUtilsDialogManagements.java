// Stand-in for GameUtils' version and dialog service (the maker's, not rebuilt): only what
// ActivityGameBasic.checkVersiones compiles against; its checks find nothing to show.
package com.oman.gameutilsanengine;

import android.app.Activity;
import android.content.Context;

public class GUtilsDialogManagements {

	public GUtilsDialogManagements(Context context, String appName, Activity activity) {
	}

	public void doChecks() {
	}
}
