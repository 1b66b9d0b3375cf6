// Stand-in for GameUtils' scores service (not rebuilt): keeps per level the best (lowest) time
// sent, in the shared variables; nothing leaves the device.
package com.oman.gameutilsanengine.hiscores;

import android.app.Activity;

import com.oman.gameutilsanengine.GUtilsSharedVariables;

public class GUtilsHiscoresManagement {
	private final GUtilsSharedVariables shared;

	public GUtilsHiscoresManagement(Activity activity, GUtilsSharedVariables shared, int idApp) {
		this.shared = shared;
	}

	public void saveHiscore(int points, String script, int level, boolean lowerIsBetter) {
		int best = shared.getVariableInt("hiscore_" + level);
		if (best == 0 || (lowerIsBetter ? points < best : points > best)) {
			shared.setVariableInt("hiscore_" + level, points);
		}
	}
}
