/*
 * Gives each game test a Robolectric-run Phone on an 800 by 480 landscape mdpi screen, the list of
 * lines it has said, and the game's cauldron preferences. Tests start a screen by name, then look
 * up entities on the current top screen by type and predicate.
 */
package com.dorronix.bouncing;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import org.andengine.entity.Entity;
import org.andengine.entity.shape.RectangularShape;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import device.Phone;

/**
 * The game on the phone stand-in, as the device runs it, with what the phone said and the game's
 * stored variables.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public abstract class GameTest {
	protected final List<String> said = new ArrayList<>();
	protected final Phone phone = new Phone(said::add);
	protected final SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("cauldron", Context.MODE_PRIVATE);

	/**
	 * Fails with IndexOutOfBoundsException while nothing has been said.
	 */
	protected String lastSaid() {
		return said.get(said.size() - 1);
	}

	/**
	 * Extras alternate name and value and are kept in order; an odd count throws
	 * ArrayIndexOutOfBoundsException.
	 */
	protected void start(String activity, Object... extras) throws Exception {
		Map<String, Object> map = new LinkedHashMap<>();
		for (int i = 0; i < extras.length; i += 2) {
			map.put((String) extras[i], extras[i + 1]);
		}
		phone.start(activity, map);
	}

	/**
	 * The first match in phone.entities order wins; if none matches, the test fails with a message
	 * naming the type and the top screen.
	 */
	protected <T extends Entity> T find(Class<T> type, Predicate<T> which) {
		for (T entity : phone.entities(type)) {
			if (which.test(entity)) {
				return entity;
			}
		}
		throw new AssertionError("no such " + type.getSimpleName() + " on " + phone.top().getClass().getSimpleName());
	}

	protected Text text(String text) {
		return find(Text.class, t -> t.getText().toString().replace('\n', ' ').equals(text));
	}

	protected Sprite sprite(String texture) {
		return find(Sprite.class, s -> s.getTextureRegion().toString().equals(texture));
	}

	/**
	 * rect is left, top, right, bottom; any overlap with the WIDTH by HEIGHT area counts.
	 */
	protected boolean onScreen(RectangularShape shape) {
		float[] rect = phone.screenRect(shape);
		return shown(shape) && rect[2] > 0 && rect[0] < Phone.WIDTH && rect[3] > 0 && rect[1] < Phone.HEIGHT;
	}

	/**
	 * Any invisible ancestor hides the entity.
	 */
	protected boolean shown(Entity entity) {
		for (Entity e = entity; e != null; e = e.getParent()) {
			if (!e.isVisible()) {
				return false;
			}
		}
		return true;
	}
}
