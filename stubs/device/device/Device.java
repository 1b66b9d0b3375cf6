// Stand-in for a player holding the phone: the README's start command runs this. It opens the
// game's launcher on the Phone and reads one command a line from standard input (tap, down, move,
// up, wait, tilt, show, prefs, back, start, quit; '#' starts a comment).
package device;

import android.content.Context;
import android.view.MotionEvent;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.Entity;
import org.andengine.entity.primitive.Line;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.shape.RectangularShape;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.ui.activity.BaseGameActivity;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class Device {

	public static void main(final String[] pArguments) {
		final Result result = new JUnitCore().run(Device.class);
		for (final Failure failure : result.getFailures()) {
			System.err.println(failure.getTrace());
		}
		System.exit(result.wasSuccessful() ? 0 : 1);
	}

	@Test
	public void play() throws Exception {
		final Phone phone = new Phone(line -> System.out.println(line));
		phone.setRealTime(true);
		LevelsServer server = null;
		try {
			server = new LevelsServer(80, name -> phone.say("levels server stored " + name));
		} catch (final Exception e) {
			System.err.println("levels server not started: " + e.getMessage());
		}
		phone.launch();
		phone.settle();
		final BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		String line;
		while ((line = in.readLine()) != null) {
			final int comment = line.indexOf('#');
			final String[] words = (comment >= 0 ? line.substring(0, comment) : line).trim().split("\\s+");
			if (words[0].isEmpty()) {
				continue;
			}
			try {
				if (words[0].equals("quit")) {
					break;
				}
				run(phone, words);
			} catch (final RuntimeException e) {
				System.out.println("error " + e);
			}
			System.out.flush();
			if (phone.top() == null) {
				break;
			}
		}
		if (server != null) {
			server.stop();
		}
	}

	private static void run(final Phone pPhone, final String[] pWords) throws InterruptedException {
		switch (pWords[0]) {
			case "tap":
				pPhone.tap(Float.parseFloat(pWords[1]), Float.parseFloat(pWords[2]));
				break;
			case "down":
				pPhone.touch(MotionEvent.ACTION_DOWN, Float.parseFloat(pWords[1]), Float.parseFloat(pWords[2]));
				break;
			case "move":
				pPhone.touch(MotionEvent.ACTION_MOVE, Float.parseFloat(pWords[1]), Float.parseFloat(pWords[2]));
				break;
			case "up":
				pPhone.touch(MotionEvent.ACTION_UP, Float.parseFloat(pWords[1]), Float.parseFloat(pWords[2]));
				break;
			case "wait":
				pPhone.waitSeconds(Float.parseFloat(pWords[1]));
				break;
			case "tilt":
				pPhone.tilt(Float.parseFloat(pWords[1]));
				break;
			case "show":
				show(pPhone);
				break;
			case "prefs":
				final Map<String, ?> prefs = RuntimeEnvironment.getApplication().getSharedPreferences("cauldron", Context.MODE_PRIVATE).getAll();
				new TreeMap<String, Object>(prefs).forEach((key, value) -> System.out.println(key + " = " + value));
				break;
			case "back":
				pPhone.back();
				break;
			case "home":
				pPhone.home();
				break;
			case "start":
				final Map<String, Object> extras = new LinkedHashMap<>();
				for (int i = 2; i < pWords.length; i++) {
					final String[] pair = pWords[i].split("=", 2);
					extras.put(pair[0], pair[1].equals("true") || pair[1].equals("false") ? (Object) Boolean.valueOf(pair[1]) : pair[1]);
				}
				pPhone.start(pWords[1], extras);
				break;
			default:
				System.out.println("unknown command " + pWords[0]);
		}
	}

	private static void show(final Phone pPhone) {
		final BaseGameActivity activity = (BaseGameActivity) pPhone.top();
		final Camera camera = activity.getEngine().getCamera();
		System.out.printf("screen %s camera %d,%d %dx%d%n", activity.getClass().getSimpleName(), Math.round(camera.getXMin()), Math.round(camera.getYMin()),
				Math.round(camera.getWidth()), Math.round(camera.getHeight()));
		show(pPhone, "scene", activity.getEngine().getScene());
		show(pPhone, "hud", camera.getHUD());
	}

	private static void show(final Phone pPhone, final String pLayer, final Entity pEntity) {
		if (pEntity == null || !pEntity.isVisible()) {
			return;
		}
		if (pEntity instanceof RectangularShape && pEntity.getAlpha() > 0) {
			final RectangularShape shape = (RectangularShape) pEntity;
			final float[] rect = pPhone.screenRect(shape);
			final String kind = shape instanceof Sprite ? "sprite " + ((Sprite) shape).getTextureRegion()
					: shape instanceof Text ? "text \"" + ((Text) shape).getText().toString().replace('\n', ' ') + "\""
					: shape instanceof Line ? "line" : shape instanceof Rectangle ? "rect" : null;
			if (kind != null && rect[2] > 0 && rect[0] < Phone.WIDTH && rect[3] > 0 && rect[1] < Phone.HEIGHT) {
				System.out.printf("%s %s %d,%d %dx%d%n", pLayer, kind, Math.round(rect[0]), Math.round(rect[1]), Math.round(rect[2] - rect[0]), Math.round(rect[3] - rect[1]));
			}
		}
		for (final Entity child : pEntity.getChildren()) {
			show(pPhone, pLayer, child);
		}
	}
}
