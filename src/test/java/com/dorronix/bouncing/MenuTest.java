package com.dorronix.bouncing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.dorronix.bouncing.activities.ActivityGameMenu;
import com.dorronix.bouncing.menu.ResourceMenuMainButton;

import java.util.ArrayList;
import java.util.List;

import org.andengine.entity.Entity;
import org.andengine.entity.text.Text;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import device.Phone;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class MenuTest {
	private final List<String> said = new ArrayList<>();
	private final Phone phone = new Phone(said::add);

	private List<Entity> sceneEntities(Class<?> type) {
		List<Entity> found = new ArrayList<>();
		collect(((ActivityGameMenu) phone.top()).getScene(), type, found);
		return found;
	}

	private static void collect(Entity entity, Class<?> type, List<Entity> found) {
		if (type.isInstance(entity)) {
			found.add(entity);
		}
		for (Entity child : entity.getChildren()) {
			collect(child, type, found);
		}
	}

	private boolean createdLevelsShown() {
		String label = phone.top().getString(R.string.menu_start_created);
		boolean shown = false;
		for (Entity text : sceneEntities(Text.class)) {
			if (((Text) text).getText().toString().equals(label)) {
				shown |= text.isVisible();
			}
		}
		return shown;
	}

	@Test
	public void theMenuMakesItsFiveOptionsAndHidesCreatedLevelsUntilAMapIsStored() throws Exception {
		phone.launch();
		phone.settle();
		assertEquals("opened ActivityGameMenu", said.get(0));
		assertEquals(5, sceneEntities(ResourceMenuMainButton.class).size());
		assertTrue(!createdLevelsShown());

		RuntimeEnvironment.getApplication().getSharedPreferences("cauldron", Context.MODE_PRIVATE).edit()
				.putString("mapasUsuario", "#mapaUsuario_castle").commit();
		phone.start("ActivityGameTutorial", new java.util.HashMap<>());
		phone.back();
		assertTrue(createdLevelsShown());
	}

	@Test
	public void theStartOptionOpensTheBuiltInLevels() throws Exception {
		phone.launch();
		phone.settle();
		phone.waitSeconds(5);
		phone.tap(172 + 40, 165 + 20);
		phone.waitSeconds(1.5f);
		assertEquals("opened ActivityGameChooseLevelNormal nivelBasico=true", said.get(said.size() - 1));
	}
}
