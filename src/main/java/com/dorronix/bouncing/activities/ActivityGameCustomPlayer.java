/*
 * Player customizer screen. creaBuildableTextures counts the images in each asset folder through
 * UtilScreen.getCustom and packs paths numbered from 0 up to that count into atlases.
 * onCreateResources creates one ResourcesCustomGeneric for each of the first five
 * ConstantsEnumCustoms values, a button set for all of them, and the save and exit icons. The save
 * icon serializes the current face and mouth choice, plus the mouth offset, into the shared
 * "userCustom_0"; the exit icon finishes the activity.
 */
package com.dorronix.bouncing.activities;

import android.graphics.Color;

import com.dorronix.bouncing.constants.ConstantsEnumCustoms;
import com.dorronix.bouncing.constants.ConstantsGeneric;
import com.dorronix.bouncing.resources.custom.ResourcesCustomButtons;
import com.dorronix.bouncing.resources.custom.ResourcesCustomGeneric;
import com.dorronix.bouncing.util.UtilDataBeanUser;
import com.dorronix.bouncing.util.UtilScreen;
import com.oman.gameutilsanengine.GUtilsGraphicsSpriteAndEngine;
import com.oman.gameutilsanengine.GUtilsGraphicsTrueType;

import org.andengine.input.touch.TouchEvent;

public class ActivityGameCustomPlayer extends ActivityGameBasic {

	// ---------------------------------------------
	// PROPIEDADES
	// ---------------------------------------------

	private GUtilsGraphicsSpriteAndEngine background;
	protected UtilScreen screen;
	private GUtilsGraphicsTrueType fuente;

	// BOTONES
	private ResourcesCustomGeneric caras;
	private ResourcesCustomGeneric bocas;
	private ResourcesCustomGeneric ojos;
	private ResourcesCustomGeneric narices;
	private ResourcesCustomGeneric accesorios;
	private ResourcesCustomButtons botones;

	// GRABAR Y SALIR
	private GUtilsGraphicsSpriteAndEngine boton_grabar;
	private GUtilsGraphicsSpriteAndEngine boton_salir;

	// ##########################################################
	// ONCREATERESOURCES
	// ##########################################################

	@Override
	public void onCreateResources(
			OnCreateResourcesCallback pOnCreateResourcesCallback)
			throws Exception {
		super.onCreateResources(pOnCreateResourcesCallback);

		fuente = new GUtilsGraphicsTrueType(this, "grf/fonts/grunge.ttf", 40f,
				Color.rgb(250, 250, 250), 256, 128);


		// CARGAMOS RECURSOS
		caras = new ResourcesCustomGeneric(this,
				ConstantsEnumCustoms.values()[0].getNombreBoton(),
				ConstantsEnumCustoms.values()[0].getNombreImagen());
		bocas = new ResourcesCustomGeneric(this,
				ConstantsEnumCustoms.values()[1].getNombreBoton(),
				ConstantsEnumCustoms.values()[1].getNombreImagen());
		ojos = new ResourcesCustomGeneric(this,
				ConstantsEnumCustoms.values()[2].getNombreBoton(),
				ConstantsEnumCustoms.values()[2].getNombreImagen());
		narices = new ResourcesCustomGeneric(this,
				ConstantsEnumCustoms.values()[3].getNombreBoton(),
				ConstantsEnumCustoms.values()[3].getNombreImagen());
		accesorios = new ResourcesCustomGeneric(this,
				ConstantsEnumCustoms.values()[4].getNombreBoton(),
				ConstantsEnumCustoms.values()[4].getNombreImagen());
		botones = new ResourcesCustomButtons(this, ConstantsEnumCustoms.values());


		background = new GUtilsGraphicsSpriteAndEngine(this,
				getTexture("background_1"));

		boton_grabar = new GUtilsGraphicsSpriteAndEngine(this,
				getTexture("icon_grabar")) {
			@Override
			public boolean onAreaTouched(TouchEvent e, float pX, float pY) {
				if (e.isActionDown()) {
					// Only the face index and the mouth index and offset go into the bean, and
					// each save overwrites the same "userCustom_0" key.
					UtilDataBeanUser beanUser = new UtilDataBeanUser(caras.getActual(),
							bocas.getActual(), bocas.getRelativeX(), bocas.getRelativeY());
					shared.setVariable("userCustom_0", beanUser.getSerialized());
				}
				// Returning true consumes every touch on the icon, not only the action-down event
				// that saves.
				return true;
			}
		};
		// Places the save icon 50 pixels from the right edge and 40 pixels from the bottom.
		boton_grabar.setPosition(
				ConstantsGeneric.CAMERA_WIDTH - boton_grabar.getWidth() - 50,
				ConstantsGeneric.CAMERA_HEIGHT - boton_grabar.getHeight() - 40);

		boton_salir = new GUtilsGraphicsSpriteAndEngine(this,
				getTexture("icon_salir")) {
			@Override
			public boolean onAreaTouched(TouchEvent e, float pX, float pY) {
				if (e.isActionDown()) {
					ActivityGameCustomPlayer.this.finish();
				}
				return true;
			}
		};
		// Subtracts the width and the 50-pixel gap twice, so with two 100-wide icons on an
		// 800-wide camera, exit sits at x 500 and save at x 650.
		boton_salir.setPosition(ConstantsGeneric.CAMERA_WIDTH - boton_salir.getWidth() - 50
				- boton_salir.getWidth() - 50, ConstantsGeneric.CAMERA_HEIGHT - boton_salir.getHeight()
				- 40);

		pOnCreateResourcesCallback.onCreateResourcesFinished();
	}

	// ##########################################################
	// MISCELANEOS
	// ##########################################################

	@Override
	public void onCreateScene(OnCreateSceneCallback pOnCreateSceneCallback)
			throws Exception {
		// The base call creates mGameScene, which the attaches below need.
		super.onCreateScene(pOnCreateSceneCallback);

		// Fondo
		mGameScene.attachChild(background);

		// Cargo botones de cosas
		caras.doAttachs();
		bocas.doAttachs();
		ojos.doAttachs();
		narices.doAttachs();
		accesorios.doAttachs();
		botones.doAttachs();

		// Botones de grabar y salir
		mGameScene.attachChild(boton_grabar);
		mGameScene.attachChild(boton_salir);

		// The icons only get onAreaTouched once they are registered as touch areas; attaching them
		// only draws them.
		mGameScene.registerTouchArea(boton_grabar);
		mGameScene.registerTouchArea(boton_salir);

		mGameScene.sortChildren();

		pOnCreateSceneCallback.onCreateSceneFinished(this.mGameScene);
	}

	@Override
	protected void creaBuildableTextures() {
		// Created here because this class keeps the base onCreateEngineOptions, and
		// creaBuildableTextures is the first point that needs UtilScreen.
		this.screen = new UtilScreen();

		setSize(1024, 1024);
		texturePaths = new String[] { "grf/game/custom/fondo_trozos.png",
				"grf/backgrounds/background_1.jpg" };

		super.creaBuildableTextures();

		// The number of entries getCustom finds for "bocas" sets the file count; for 3 entries the
		// paths are boca_0.png, boca_1.png and boca_2.png, all packed into one 1024 by 1024 atlas.
		String[] texturas = new String[screen.getCustom("bocas", getAssets()).length];
		for (int i = 0; i < texturas.length; i++) {
			texturas[i] = "grf/game/custom/bocas/boca_" + i + ".png";

		}
		this.listaBuildable.addTexture(this, texturas, 1024, 1024);

		texturas = new String[screen.getCustom("caras", getAssets()).length];
		for (int i = 0; i < texturas.length; i++) {
			texturas[i] = "grf/game/custom/caras/cara_" + i + ".png";

		}
		this.listaBuildable.addTexture(this, texturas, 1024, 1024);

		// RECORREMOS AL OPCIONES Y AÑADIMOS TEXTURAS

		ConstantsEnumCustoms[] botones = ConstantsEnumCustoms.values();
		// This local botones array hides the field of the same name. Each constant adds one button
		// path to texturas and gets its own atlas, with paths of the form
		// grf/game/custom/<button>/<image>_<j>.png.
		texturas = new String[botones.length];
		for (int i = 0; i < texturas.length; i++) {
			texturas[i] = "grf/game/custom/boton_"
					+ botones[i].getNombreBoton() + ".png";

			// Añadimos texturas de sprites
			String[] texturasSprites = new String[screen.getCustom(
					botones[i].getNombreBoton(), getAssets()).length];
			for (int j = 0; j < texturasSprites.length; j++) {
				texturasSprites[j] = "grf/game/custom/"
						+ botones[i].getNombreBoton() + "/"
						+ botones[i].getNombreImagen() + "_" + j + ".png";
			}
			this.listaBuildable.addTexture(this, texturasSprites, 1024, 1024);
		}
		// The button images, one per enum constant, are packed together into one 256 by 256 atlas
		// after the loop.
		this.listaBuildable.addTexture(this, texturas, 256, 256);
		this.listaBuildable.addTexture(this, new String[] {
				"grf/game/creation/icon_grabar.png",
				"grf/game/creation/icon_salir.png" }, 256, 128);

	}

	public ResourcesCustomGeneric getResourceCustomCaras() {
		return caras;
	}
	
	public ResourcesCustomGeneric getResourceCustomBocas() {
		return bocas;
	}
	
	public ResourcesCustomGeneric getResourceCustomOjos() {
		return ojos;
	}
	
	public ResourcesCustomGeneric getResourceCustomNarices() {
		return narices;
	}
	
	public ResourcesCustomGeneric getResourceCustomAccesorios() {
		return accesorios;
	}
	
	public UtilScreen getUtilScreen() {
		return this.screen;
	}

	public GUtilsGraphicsTrueType getFuente() {
		return this.fuente;
	}
}
