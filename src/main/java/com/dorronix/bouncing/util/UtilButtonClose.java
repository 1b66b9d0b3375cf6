/*
 * Close icon that sits at the top right of a given sprite and, on touch release, tells its panel
 * to run doSalir.
 */
package com.dorronix.bouncing.util;

import com.dorronix.bouncing.activities.ActivityGameBasic;
import com.dorronix.bouncing.resources.IResourcesGenericPanel;
import com.oman.gameutilsanengine.GUtilsGraphicsSpriteAndEngine;

import org.andengine.input.touch.TouchEvent;

public class UtilButtonClose extends GUtilsGraphicsSpriteAndEngine {
	private IResourcesGenericPanel panel;
	
	public UtilButtonClose(final ActivityGameBasic activity, IResourcesGenericPanel panel, GUtilsGraphicsSpriteAndEngine spriteAttach) {
		super(activity, activity.getTexture("icon_close"));

		this.panel = panel;
		setPosition(spriteAttach.getWidth()-this.getWidth(), 0);
	}

	@Override
	public boolean onAreaTouched(TouchEvent e, float pX, float pY) {
		if (e.isActionUp()) {
			panel.doSalir();
		}
		// Consumes every touch event, not only releases.
		return true;
	}

}
