// Stand-in for AndEngine's BaseGameActivity: onCreate makes the engine from the game's options and
// sets the content view; the first onResume posts the game's creation (resources, scene,
// population, each through its callback) to the main looper, where a phone's GL surface would
// start it, and then starts the frames; pause stops them and resume restarts them.
package org.andengine.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.FrameLayout;

import org.andengine.audio.music.MusicManager;
import org.andengine.engine.Engine;
import org.andengine.entity.scene.Scene;
import org.andengine.input.sensor.acceleration.AccelerationData;
import org.andengine.input.sensor.acceleration.IAccelerationListener;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.opengl.view.RenderSurfaceView;
import org.andengine.ui.IGameInterface;

public abstract class BaseGameActivity extends Activity implements IGameInterface {
	protected Engine mEngine;
	protected RenderSurfaceView mRenderSurfaceView;
	private boolean mGameCreationPosted;
	private boolean mGameCreated;
	private boolean mResumed;
	private SensorEventListener mSensorEventListener;

	@Override
	protected void onCreate(final Bundle pSavedInstanceState) {
		super.onCreate(pSavedInstanceState);
		// The engine is built directly here; AndEngine calls an overridable onCreateEngine with
		// these options, so a subclass can supply its own engine.
		mEngine = new Engine(onCreateEngineOptions());
		onSetContentView();
	}

	protected void onSetContentView() {
		mRenderSurfaceView = new RenderSurfaceView(this);
		mRenderSurfaceView.setRenderer(mEngine, this);
		setContentView(mRenderSurfaceView, createSurfaceViewLayoutParams());
	}

	public static FrameLayout.LayoutParams createSurfaceViewLayoutParams() {
		return new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER);
	}

	@Override
	protected void onResume() {
		super.onResume();
		mResumed = true;
		if (mGameCreated) {
			mEngine.start();
		} else if (!mGameCreationPosted) {
			mGameCreationPosted = true;
			new Handler(Looper.getMainLooper()).post(new Runnable() {
				@Override
				public void run() {
					onCreateGame();
				}
			});
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		mResumed = false;
		mEngine.stop();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		mEngine.stop();
		if (mSensorEventListener != null) {
			((SensorManager) getSystemService(Context.SENSOR_SERVICE)).unregisterListener(mSensorEventListener);
		}
	}

	private void onCreateGame() {
		try {
			onCreateResources(new OnCreateResourcesCallback() {
				@Override
				public void onCreateResourcesFinished() {
					try {
						onCreateScene(new OnCreateSceneCallback() {
							@Override
							public void onCreateSceneFinished(final Scene pScene) {
								mEngine.setScene(pScene);
								try {
									onPopulateScene(pScene, new OnPopulateSceneCallback() {
										@Override
										public void onPopulateSceneFinished() {
											mGameCreated = true;
											if (mResumed) {
												mEngine.start();
											}
										}
									});
								} catch (final Exception e) {
									throw new RuntimeException(e);
								}
							}
						});
					} catch (final Exception e) {
						throw new RuntimeException(e);
					}
				}
			});
		} catch (final Exception e) {
			throw new RuntimeException(e);
		}
	}

	public Engine getEngine() {
		return mEngine;
	}

	public VertexBufferObjectManager getVertexBufferObjectManager() {
		return mEngine.getVertexBufferObjectManager();
	}

	public MusicManager getMusicManager() {
		return mEngine.getMusicManager();
	}

	public void runOnUpdateThread(final Runnable pRunnable) {
		mEngine.runOnUpdateThread(pRunnable);
	}

	public boolean enableAccelerationSensor(final IAccelerationListener pAccelerationListener) {
		final SensorManager sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
		final Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		if (sensor == null) {
			return false;
		}
		mSensorEventListener = new SensorEventListener() {
			@Override
			public void onSensorChanged(final SensorEvent pEvent) {
				pAccelerationListener.onAccelerationChanged(new AccelerationData(pEvent.values));
			}

			@Override
			public void onAccuracyChanged(final Sensor pSensor, final int pAccuracy) {
				// Accuracy changes pass all-zero readings and drop the accuracy value, whereas
				// AndEngine's engine passes its last reading with the new accuracy set.
				pAccelerationListener.onAccelerationAccuracyChanged(new AccelerationData(new float[3]));
			}
		};
		return sensorManager.registerListener(mSensorEventListener, sensor, SensorManager.SENSOR_DELAY_GAME);
	}
}
