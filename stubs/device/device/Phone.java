// Stand-in for the phone the game runs on: Robolectric on an 800x480 landscape screen with
// multitouch and an accelerometer. It opens the game's screens as Android would, passes one
// finger's touches and the tilt, lets time pass frame by frame, and says what the game starts or
// closes.
package device;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.function.Consumer;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.Entity;
import org.andengine.entity.shape.RectangularShape;
import org.andengine.ui.activity.BaseGameActivity;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

/**
 * Keeps the game's activities as a stack of Robolectric controllers: opening one pauses and stops
 * the top one, and settle() idles the main looper, opens or closes what the game started or
 * finished, then passes each queued line to the listener in order.
 */
public class Phone {
	public static final int WIDTH = 800, HEIGHT = 480;
	private static final long FRAME_MILLIS = 16;

	private final Application application = RuntimeEnvironment.getApplication();
	private final ArrayList<ActivityController<? extends Activity>> screens = new ArrayList<>();
	private final ConcurrentLinkedQueue<String> said = new ConcurrentLinkedQueue<>();
	private final Consumer<String> listener;
	private final Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
	private boolean realTime;
	private float tilt;
	private long downTime;

	public Phone(final Consumer<String> pListener) {
		listener = pListener;
		shadowOf(application.getPackageManager()).setSystemFeature(PackageManager.FEATURE_TOUCHSCREEN_MULTITOUCH, true);
		shadowOf(application.getPackageManager()).setSystemFeature(PackageManager.FEATURE_TOUCHSCREEN_MULTITOUCH_DISTINCT, true);
		shadowOf((SensorManager) application.getSystemService(Context.SENSOR_SERVICE)).addSensor(accelerometer);
	}

	/** With real time on, each frame also waits for the wall clock, as a player's phone would. */
	public void setRealTime(final boolean pRealTime) {
		realTime = pRealTime;
	}

	public void say(final String pLine) {
		said.add(pLine);
	}

	public Activity top() {
		return screens.isEmpty() ? null : screens.get(screens.size() - 1).get();
	}

	public void launch() {
		open(application.getPackageManager().getLaunchIntentForPackage(application.getPackageName()));
	}

	public void start(final String pActivity, final Map<String, Object> pExtras) {
		final Intent intent = new Intent().setClassName(application, application.getPackageName() + ".activities." + pActivity);
		for (final Map.Entry<String, Object> extra : pExtras.entrySet()) {
			if (extra.getValue() instanceof Boolean) {
				intent.putExtra(extra.getKey(), (Boolean) extra.getValue());
			} else {
				intent.putExtra(extra.getKey(), extra.getValue().toString());
			}
		}
		open(intent);
		settle();
	}

	@SuppressWarnings("unchecked")
	private void open(final Intent pIntent) {
		final Class<? extends Activity> activity;
		try {
			activity = (Class<? extends Activity>) Class.forName(pIntent.getComponent().getClassName());
		} catch (final ClassNotFoundException e) {
			throw new IllegalArgumentException("No screen " + pIntent.getComponent().getClassName());
		}
		if (!screens.isEmpty()) {
			screens.get(screens.size() - 1).pause().stop();
		}
		screens.add(Robolectric.buildActivity(activity, pIntent).setup());
		say("opened " + activity.getSimpleName() + extras(pIntent));
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static String extras(final Intent pIntent) {
		final StringBuilder text = new StringBuilder();
		if (pIntent.getExtras() != null) {
			final TreeMap<String, Object> sorted = new TreeMap<>();
			for (final String key : pIntent.getExtras().keySet()) {
				sorted.put(key, pIntent.getExtras().get(key));
			}
			sorted.forEach((key, value) -> text.append(' ').append(key).append('=').append(value));
		}
		return text.toString();
	}

	/** Opens what the game started and closes what it finished. */
	private void follow() {
		Intent started;
		while ((started = shadowOf(application).getNextStartedActivity()) != null) {
			if (started.getComponent() != null && started.getComponent().getPackageName().equals(application.getPackageName())) {
				open(started);
			} else {
				say("outside " + started.getAction() + " " + started.getDataString());
			}
		}
		for (int i = screens.size() - 1; i >= 0; i--) {
			final ActivityController<? extends Activity> screen = screens.get(i);
			if (screen.get().isFinishing()) {
				final boolean wasTop = i == screens.size() - 1;
				screens.remove(i);
				if (wasTop) {
					screen.pause().stop();
				}
				screen.destroy();
				say("closed " + screen.get().getClass().getSimpleName());
				if (wasTop && !screens.isEmpty()) {
					screens.get(screens.size() - 1).restart().resume();
				}
			}
		}
	}

	/** Runs what is due now, then says what happened. */
	public void settle() {
		shadowOf(Looper.getMainLooper()).idle();
		follow();
		String line;
		while ((line = said.poll()) != null) {
			listener.accept(line);
		}
	}

	public void waitSeconds(final float pSeconds) throws InterruptedException {
		final long start = System.currentTimeMillis();
		// Time moves here in 16 ms frames of the looper's clock rather than continuously as on a
		// phone: 1 second gives round(1000 / 16) = round(62.5) = 63 frames.
		final long frames = Math.round(pSeconds * 1000 / FRAME_MILLIS);
		for (long frame = 1; frame <= frames; frame++) {
			// A phone's accelerometer keeps reporting all three axes, gravity included; here a
			// reading with only X set goes out once per frame, and none at all while the tilt is
			// zero.
			if (tilt != 0) {
				shadowOf((SensorManager) application.getSystemService(Context.SENSOR_SERVICE))
						.sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[] { tilt, 0, 0 }).setTimestamp(SystemClock.elapsedRealtimeNanos()).build());
			}
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(FRAME_MILLIS));
			settle();
			final long behind = start + frame * FRAME_MILLIS - System.currentTimeMillis();
			if (realTime && behind > 0) {
				Thread.sleep(behind);
			}
		}
	}

	public void tilt(final float pX) {
		tilt = pX;
	}

	public void touch(final int pAction, final float pX, final float pY) {
		if (top() == null) {
			return;
		}
		final long now = SystemClock.uptimeMillis();
		if (pAction == MotionEvent.ACTION_DOWN) {
			downTime = now;
		}
		// Only one pointer, though multitouch is declared: each event carries a single finger,
		// timed from the last ACTION_DOWN.
		final MotionEvent event = MotionEvent.obtain(downTime, now, pAction, pX, pY, 0);
		top().dispatchTouchEvent(event);
		event.recycle();
		settle();
	}

	public void tap(final float pX, final float pY) {
		touch(MotionEvent.ACTION_DOWN, pX, pY);
		touch(MotionEvent.ACTION_UP, pX, pY);
	}

	/** Each entity of the given type in the scene and the HUD, shown or not. */
	public <T extends Entity> List<T> entities(final Class<T> pType) {
		final List<T> found = new ArrayList<>();
		final Camera camera = ((BaseGameActivity) top()).getEngine().getCamera();
		collect(((BaseGameActivity) top()).getEngine().getScene(), pType, found);
		collect(camera.getHUD(), pType, found);
		return found;
	}

	private static <T extends Entity> void collect(final Entity pEntity, final Class<T> pType, final List<T> pFound) {
		if (pEntity != null) {
			if (pType.isInstance(pEntity)) {
				pFound.add(pType.cast(pEntity));
			}
			for (final Entity child : pEntity.getChildren()) {
				collect(child, pType, pFound);
			}
		}
	}

	/** The shape's rectangle on the screen: left, top, right, bottom. */
	public float[] screenRect(final RectangularShape pShape) {
		final Camera camera = ((BaseGameActivity) top()).getEngine().getCamera();
		Entity root = pShape;
		while (root.getParent() != null) {
			root = root.getParent();
		}
		final boolean hud = root == camera.getHUD();
		final float xMin = hud ? 0 : camera.getXMin(), yMin = hud ? 0 : camera.getYMin();
		final float scaleX = WIDTH / (hud ? camera.getSurfaceWidth() : camera.getWidth());
		final float scaleY = HEIGHT / (hud ? camera.getSurfaceHeight() : camera.getHeight());
		final float[] rect = { Float.MAX_VALUE, Float.MAX_VALUE, -Float.MAX_VALUE, -Float.MAX_VALUE };
		for (final float[] corner : new float[][] { { 0, 0 }, { pShape.getWidth(), 0 }, { 0, pShape.getHeight() }, { pShape.getWidth(), pShape.getHeight() } }) {
			final float[] point = pShape.convertLocalToSceneCoordinates(corner[0], corner[1]);
			rect[0] = Math.min(rect[0], (point[0] - xMin) * scaleX);
			rect[1] = Math.min(rect[1], (point[1] - yMin) * scaleY);
			rect[2] = Math.max(rect[2], (point[0] - xMin) * scaleX);
			rect[3] = Math.max(rect[3], (point[1] - yMin) * scaleY);
		}
		return rect;
	}

	public void tap(final RectangularShape pShape) {
		final float[] rect = screenRect(pShape);
		tap((rect[0] + rect[2]) / 2, (rect[1] + rect[3]) / 2);
	}

	/** The home key, then the game's icon again: the top screen pauses and stops, then comes back. */
	public void home() {
		screens.get(screens.size() - 1).pause().stop().restart().resume();
		settle();
	}

	public void back() {
		top().onBackPressed();
		settle();
	}
}
