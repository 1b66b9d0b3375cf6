/*
 * Holds shared constants: camera and tile sizes, zoom limits, gravity and pool sizes, piece-type
 * bit masks, storage key names, font asset paths and sizes, body user-data tags, and display
 * counts. ConstantsElements reads TILE_WIDTH and the piece displacements from here.
 * ConstantsEnumElementsNoFunciona reads the type masks and STATIC.
 */
package com.dorronix.bouncing.constants;

public class ConstantsGeneric {
    /*
	Constantes de pantalla
	 */
    public static final int CAMERA_WIDTH = 800;
    public static final int CAMERA_HEIGHT = 480;

    /**
     * Tiles at creation time are twice the 32-unit TILE_WIDTH that ConstantsElements.getDespl uses
     * for its offsets.
     */
    public static final int TILE_WIDTH_ON_CREATION = 64;//64
    public static final int TILE_HEIGHT_ON_CREATION = 64;//64
    public static final int TILE_WIDTH = 32;//32
    public static final int TILE_HEIGHT = 32;//32

    /**
     * ZOOM_FACTOR of 1.2 lies inside the range 0.82 to 3 set by these bounds.
     */
    public static final float MIN_ZOOM_FACTOR = 0.82f;
    public static final float MAX_ZOOM_FACTOR = 3f;
    public static final float ZOOM_FACTOR = 1.2f;

    public static final float SIZE_FONT_TECLADO = 50f;


    public static final int POS_CONTROLS_X = 20;
    public static final int POS_CONTROLS_Y = 370;

	/*
	Valores del Box2DWorld
	 */
    public static final float GRAVITY_GAME = 60; //10*6
    public static final int POOL_INITIAL_BALLS = 10;

    /**
     * Each mask is a distinct power of two, so piece types can combine them and test them with
     * bitwise AND.
     */
    public static final int MASK_GROUND =1;
    public static final int MASK_STATIC_ANIMATED =2;

    public static final int MASK_STATIC_NO_ANIMATED =4;
    public static final int MASK_DINAMIC =8;
    public static final int MASK_GOAL =16;



	
	/*
	Opciones de juego

	Probabilidad de hierba/arbusto
	 */
    public static final int PROBABILIDAD_HIERBA = 8;


    public static final int TOTAL_FILAS_H = 18;
    public static final int TOTAL_FILAS_V = 100;
    /**
     * 5 equals MASK_GROUND | MASK_STATIC_NO_ANIMATED (1 + 4). It is not a single bit, so a nonzero
     * AND against it matches entries carrying either bit.
     */
    public static final int STATIC =5;

    public static final String SHARED_NAME_USER_MAP = "mapaUsuario_";

    public static final String SHARED_NAME_USER_MAPS = "mapasUsuario";

    public static final String PARAM_LEVEL = "nivel";
    public static final String PARAM_LEVEL_BASICO = "nivelBasico";

    public static final String PARAM_MAX_LEVEL = "maxLevel";
    public static final String PREFIJO_LEVEL = "level_";

    public static final String PARAM_CUSTOM_USER= "userCustom";



    /**
     * ConstantsElements.getDesplByModifier returns this for modifier "1", and
     * DESPL_VERTICAL_PIEZAS for modifier "3".
     */
    public static final int DESPL_HORIZONTAL_PIEZAS = 10;

    public static final int DESPL_VERTICAL_PIEZAS = 20;

    public static final int NUM_WHEELS = 4;

    public static final int NUM_BACKGROUNDS = 6;

	/*
	FONTS
	*/

    public static final String FONT_POINTS="grf/fonts/kids.ttf";

    public static final String FONT_TECLADO="grf/fonts/joe.ttf";


    public static final String FONT_LEVEL= "grf/fonts/grunge.ttf";

    /**
     * An alias, so any change to FONT_LEVEL also changes the menu font.
     */
    public static final String FONT_MENU= FONT_LEVEL;

    public static final float FONT_SMALL_SIZE= 20;

    public static final float FONT_ALERTAS_SIZE= 25;
    public static final float FONT_MENU_SIZE= 40;

    public static final float FONT_LEVEL_SIZE= 40;

    public static final float FONT_BIG_SIZE= 50;
    public static final float FONT_H1_SIZE= 74;

    public static final float FONT_RECORDS= 35;
    public static final float FONT_PUNTOS_ENTREFASES= 90;

    public static final float MARGEN_PUNTOS = 25;

    public static final float SCALE_CUSTOM_PLAYER= 4F;







    /**
     * 53 characters: the 26 lowercase letters, the 26 uppercase letters and '!'.
     */
    public static final String CARACTERES ="abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ!";
	/*
	INDICADORES DELOS OBJETOS EN body.setUserData("")
	 */
    public static final String DATA_NAME_MURO = "objeto_muro";
    public static final String DATA_NAME_DINAMICO = "objeto_dinamico";
    public static final String DATA_NAME_PLAYER = "player";


    public static final String DATA_NAME_OBJETO_MOVIL = "objeto_movil";
    public static final String DATA_NAME_OBJETO_BOX = "objeto_box";

    public static final String DATA_NAME_OBJETO_ROCK = "objeto_rock";
    public static final String DATA_NAME_OBJETO_REDONDO = "objeto_redondo";
    public static final String DATA_NAME_STAR = "objeto_star";
    public static final String DATA_NAME_GOAL = "objeto_goal";

    public static final String DATA_NAME_CAE = "objeto_cae";

    public static final String DATA_NAME_DEAD = "objeto_dead";

    public static final String DATA_NAME_TYPE_GAME = "type_game";

    public static final int ENERGY_NUM_BARS = 7;

    public static final int FPS = 60;


    /**** APP ID **************/
    public static final int ID_APP_SCORES = 11;

    //Anuncios
    public static final String MY_AD_UNIT_ID="ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";

}
