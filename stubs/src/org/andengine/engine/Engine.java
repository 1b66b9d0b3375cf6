// Stand-in for AndEngine's Engine: while running, a frame about 60 times a second on the main
// looper runs the queued work, the engine's update handlers, the scene, and the camera with its
// HUD; a touch goes to the HUD first, then to the scene.
package org.andengine.engine;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import java.util.ArrayList;

import org.andengine.audio.music.MusicManager;
import org.andengine.audio.sound.SoundManager;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;
import org.andengine.input.touch.controller.MultiTouchController;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Unlike AndEngine's Engine, which updates on its own update thread and draws on the GL thread,
 * this stub runs each update as a Handler task on the main looper and never draws, so frame timing
 * follows the looper's clock.
 */
public class Engine {
	private static final long FRAME_MILLIS = 16;

	private final EngineOptions mEngineOptions;
	private final SoundManager mSoundManager = new SoundManager();
	private final MusicManager mMusicManager = new MusicManager();
	private final VertexBufferObjectManager mVertexBufferObjectManager = new VertexBufferObjectManager();
	private final ArrayList<IUpdateHandler> mUpdateHandlers = new ArrayList<IUpdateHandler>();
	private final ArrayList<Runnable> mUpdateThreadRunnables = new ArrayList<Runnable>();
	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private Scene mScene;
	private boolean mRunning;
	private long mLastTick;

	private final Runnable mFrame = new Runnable() {
		@Override
		public void run() {
			final long now = SystemClock.uptimeMillis();
			final float seconds = (now - mLastTick) / 1000f;
			mLastTick = now;
			onUpdate(seconds);
			if (mRunning) {
				mHandler.postDelayed(this, FRAME_MILLIS);
			}
		}
	};

	public Engine(final EngineOptions pEngineOptions) {
		mEngineOptions = pEngineOptions;
	}

	public EngineOptions getEngineOptions() {
		return mEngineOptions;
	}

	public Camera getCamera() {
		return mEngineOptions.getCamera();
	}

	public Scene getScene() {
		return mScene;
	}

	public void setScene(final Scene pScene) {
		mScene = pScene;
	}

	public SoundManager getSoundManager() {
		return mSoundManager;
	}

	public MusicManager getMusicManager() {
		return mMusicManager;
	}

	public VertexBufferObjectManager getVertexBufferObjectManager() {
		return mVertexBufferObjectManager;
	}

	/**
	 * The controller is ignored, where AndEngine's Engine keeps it; touches reach the HUD and
	 * scene only through onTouch.
	 */
	public void setTouchController(final MultiTouchController pTouchController) {
	}

	public void registerUpdateHandler(final IUpdateHandler pUpdateHandler) {
		mUpdateHandlers.add(pUpdateHandler);
	}

	public void unregisterUpdateHandler(final IUpdateHandler pUpdateHandler) {
		mUpdateHandlers.remove(pUpdateHandler);
	}

	public void runOnUpdateThread(final Runnable pRunnable) {
		mUpdateThreadRunnables.add(pRunnable);
	}

	public void start() {
		if (!mRunning) {
			mRunning = true;
			mLastTick = SystemClock.uptimeMillis();
			mHandler.postDelayed(mFrame, FRAME_MILLIS);
		}
	}

	public void stop() {
		mRunning = false;
		mHandler.removeCallbacks(mFrame);
	}

	public void onUpdate(final float pSecondsElapsed) {
		final ArrayList<Runnable> runnables = new ArrayList<Runnable>(mUpdateThreadRunnables);
		mUpdateThreadRunnables.clear();
		for (final Runnable runnable : runnables) {
			runnable.run();
		}
		for (int i = 0; i < mUpdateHandlers.size(); i++) {
			final IUpdateHandler handler = mUpdateHandlers.get(i);
			handler.onUpdate(pSecondsElapsed);
			if (i < mUpdateHandlers.size() && mUpdateHandlers.get(i) != handler) {
				i--;
			}
		}
		if (mScene != null) {
			mScene.onUpdate(pSecondsElapsed);
		}
		getCamera().onUpdate(pSecondsElapsed);
	}

	/**
	 * A point of a view of the given size becomes a point of the HUD (the camera's size) and of the
	 * scene (the part of it in view).
	 */
	public void onTouch(final MotionEvent pMotionEvent, final float pViewWidth, final float pViewHeight) {
		final Camera camera = getCamera();
		final int index = pMotionEvent.getActionIndex();
		final float relativeX = pMotionEvent.getX(index) / (pViewWidth > 0 ? pViewWidth : camera.getSurfaceWidth());
		final float relativeY = pMotionEvent.getY(index) / (pViewHeight > 0 ? pViewHeight : camera.getSurfaceHeight());
		int action = pMotionEvent.getActionMasked();
		if (action == MotionEvent.ACTION_POINTER_DOWN) {
			action = TouchEvent.ACTION_DOWN;
		} else if (action == MotionEvent.ACTION_POINTER_UP) {
			action = TouchEvent.ACTION_UP;
		}
		final int pointer = pMotionEvent.getPointerId(index);
		if (camera.getHUD() != null && camera.getHUD().onSceneTouchEvent(new TouchEvent(action, relativeX * camera.getSurfaceWidth(),
				relativeY * camera.getSurfaceHeight(), pointer, pMotionEvent))) {
			return;
		}
		if (mScene != null) {
			mScene.onSceneTouchEvent(new TouchEvent(action, camera.getXMin() + relativeX * camera.getWidth(),
					camera.getYMin() + relativeY * camera.getHeight(), pointer, pMotionEvent));
		}
	}
}
