// Stand-in for AndEngine's RenderSurfaceView: a plain view (no GL surface) that hands its touches
// to the engine.
package org.andengine.opengl.view;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import org.andengine.engine.Engine;
import org.andengine.ui.activity.BaseGameActivity;

public class RenderSurfaceView extends View {
	private Engine mEngine;

	public RenderSurfaceView(final Context pContext) {
		super(pContext);
	}

	public void setRenderer(final Engine pEngine, final BaseGameActivity pRendererListener) {
		mEngine = pEngine;
	}

	@Override
	public boolean onTouchEvent(final MotionEvent pMotionEvent) {
		if (mEngine != null) {
			mEngine.onTouch(pMotionEvent, getWidth(), getHeight());
		}
		return true;
	}
}
