/*
 * Sets up Box2D collision categories, masks and fixture definitions for walls, players and
 * objects, along with the two-letter piece codes and the predicates that classify a code. Some
 * predicates compare the code directly against single constants. Others upper-case it and
 * binary-search the code arrays, and those arrays are sorted in place on every call first.
 * getDespl turns a ground or spike code plus its sprite size into an {x, y} placement offset.
 * getDesplByModifier turns a movement modifier into a fixed displacement.
 */
package com.dorronix.bouncing.constants;

import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.oman.gameutilsanengine.GUtilsGraphicsSpriteAndEngine;

import java.util.Arrays;

import org.andengine.extension.physics.box2d.PhysicsFactory;

public class ConstantsElements  {
	//Categorías y máscaras de colisión
	public static final short CATEGORYBIT_MURO_NORMAL = 1; // 1
	public static final short CATEGORYBIT_MURO_BORDE = 2; //2
	public static final short CATEGORYBIT_PLAYER_NORMAL = 4; //4
	public static final short CATEGORYBIT_PLAYER_GLOBO = 8; //8
	public static final short CATEGORYBIT_OBJETO = 16; //16

	/**
	 * Each category is a distinct power of two, so adding them equals a bitwise OR. Box2D lets two
	 * fixtures collide only when each one's category bit is in the other's mask (group index 0
	 * adds no override). This mask is 1+2+4+16 = 23 and leaves out PLAYER_GLOBO (8).
	 */
	public static final short MASKBITS_MURO_NORMAL =CATEGORYBIT_MURO_NORMAL + CATEGORYBIT_MURO_BORDE + CATEGORYBIT_PLAYER_NORMAL+CATEGORYBIT_OBJETO;
	public static final short MASKBITS_MURO_BORDE =CATEGORYBIT_MURO_NORMAL + CATEGORYBIT_MURO_BORDE + CATEGORYBIT_PLAYER_NORMAL+CATEGORYBIT_PLAYER_GLOBO+CATEGORYBIT_OBJETO;

	/**
	 * Value 23, which omits bit 8, so normal players and globo players never collide with each
	 * other.
	 */
	public static final short MASKBITS_PLAYER_NORMAL = CATEGORYBIT_MURO_NORMAL + CATEGORYBIT_MURO_BORDE+CATEGORYBIT_PLAYER_NORMAL + CATEGORYBIT_OBJETO;
	/**
	 * Value 2+16 = 18, so a globo fixture only meets border walls and object-category fixtures and
	 * passes through normal walls and normal players.
	 */
	public static final short MASKBITS_PLAYER_GLOBO =  CATEGORYBIT_MURO_BORDE+CATEGORYBIT_OBJETO;

	/**
	 * Value 31, covering all five categories.
	 */
	public static final short MASKBITS_OBJETO = CATEGORYBIT_MURO_NORMAL +CATEGORYBIT_MURO_BORDE + CATEGORYBIT_PLAYER_NORMAL+CATEGORYBIT_PLAYER_GLOBO+CATEGORYBIT_OBJETO;

	/**
	 * Arguments are density, elasticity, friction, sensor, category bits, mask bits and group
	 * index.
	 */
	public static final FixtureDef MURO_NORMAL_FIXTURE_DEF = PhysicsFactory.createFixtureDef(1.0f, 0, 0.6f,false,CATEGORYBIT_MURO_NORMAL,MASKBITS_MURO_NORMAL,(short)0);
	public static final FixtureDef MURO_BORDE_FIXTURE_DEF = PhysicsFactory.createFixtureDef(0.6f, 0, 0.6f,false,CATEGORYBIT_MURO_BORDE,MASKBITS_MURO_BORDE,(short)0);
	/**
	 * The four player defs differ only in density, elasticity and friction. Their order matches
	 * the rows of FIXTURES_PLAYERS and DATOS_PLAYER.
	 */
	public static final FixtureDef PLAYER_0_FIXTURE_DEF = PhysicsFactory.createFixtureDef(1.0f, 0.5f, 0.4f,false,CATEGORYBIT_PLAYER_NORMAL,MASKBITS_PLAYER_NORMAL,(short)0);
	public static final FixtureDef PLAYER_1_FIXTURE_DEF = PhysicsFactory.createFixtureDef(0.5f, 0.5f, 0.4f,false,CATEGORYBIT_PLAYER_NORMAL,MASKBITS_PLAYER_NORMAL,(short)0);
	public static final FixtureDef PLAYER_2_FIXTURE_DEF = PhysicsFactory.createFixtureDef(0.7f, 0.2f, 0.3f,false,CATEGORYBIT_PLAYER_NORMAL,MASKBITS_PLAYER_NORMAL,(short)0);

	/**
	 * The only player def that takes the globo category and mask; it pairs with row 3 of
	 * DATOS_PLAYER, whose gravity is negative.
	 */
	public static final FixtureDef PLAYER_3_FIXTURE_DEF = PhysicsFactory.createFixtureDef(0.2f, 0.2f, 0.3f,false,CATEGORYBIT_PLAYER_GLOBO,MASKBITS_PLAYER_GLOBO,(short)0);
	/**
	 * This def and the three below are built without category or mask arguments, so the bit
	 * constants above do not apply to them.
	 */
	public static final FixtureDef OBJETO_FIXTURE_DEF = PhysicsFactory.createFixtureDef(1.0f, 0, 1.0f,false);

	public static final FixtureDef OBJETO_BOX_FIXTURE_DEF = PhysicsFactory.createFixtureDef(0.2f, 0, 0.1f);
	public static final FixtureDef OBJETO_ROCK_FIXTURE_DEF = PhysicsFactory.createFixtureDef(0.8f, 0, 0.04f);
	public static final FixtureDef OBJETO_REDONDO_FIXTURE_DEF = PhysicsFactory.createFixtureDef(0.5f, 0.5f, 0.4f);




	final static public String  OBJETO_GOAL = "GO";
	final static public String  OBJETO_PLAYER = "PL";

	//Suelos en lugares estáticos
	final static public String  OBJETO_GROUND_FU = "FU";
	final static public String  OBJETO_GROUND_M1 = "M1";
	final static public String  OBJETO_GROUND_M2 = "M2";
	final static public String  OBJETO_GROUND_M3 = "M3";
	final static public String  OBJETO_GROUND_M4 = "M4";
	final static public String  OBJETO_GROUND_EE = "EE";
	final static public String  OBJETO_GROUND_EW = "EW";
	final static public String  OBJETO_GROUND_NW = "NW";
	final static public String  OBJETO_GROUND_NE = "NE";
	final static public String  OBJETO_GROUND_SS = "SS";
	final static public String  OBJETO_GROUND_SE = "SE";
	final static public String  OBJETO_GROUND_SW = "SW";
	final static public String  OBJETO_PUENTE_PW = "PW"; //Puente, posición W
	final static public String  OBJETO_PUENTE_PE = "PE";
	final static public String  OBJETO_GROUND_IE = "IE"; //Interior,posición E
	final static public String  OBJETO_GROUND_IW = "IW";
	final static public String  OBJETO_PUENTE_PC = "PC";
	final static public String  OBJETO_GROUND_CA = "CA";
	final static public String  OBJETO_GROUND_AR = "AR";
	final static public String  OBJETO_GROUND_MU = "MU";
	final static public String  OBJETO_GROUND_CO = "CO";

	final static public String  OBJETO_ROCK_1 = "R1";


	//Objetos movibles
	final static public String  OBJETO_BOX = "BX";
	final static public String  OBJETO_BOX_1 = "B1";
	final static public String  OBJETO_TOTEM_1 = "T1";
	final static public String  OBJETO_TOTEM_2 = "T2";
	final static public String  OBJETO_TOTEM_3 = "T3";
	final static public String  OBJETO_TOTEM_4 = "T4";
	final static public String  OBJETO_TOTEM_5 = "T5";
	final static public String  OBJETO_REDONDO_1 = "MA";
	final static public String  OBJETO_PINCHOS_1 = "PI"; //PINCHOS
	final static public String  OBJETO_PINCHOS_2 = "P2"; //PINCHOS

	//Objetos estáticos
	final static public String OBJETO_ANIMADO_FUEGO = "FU";
	final static public String OBJETO_FUEGO = "F1";
	final static public String OBJETO_ESPADAS = "ES";



	/**
	 * This code is in none of the arrays and matches no predicate, so every is* method returns
	 * false for it.
	 */
	final static public String  OBJETO_NADA = "00";
	/**
	 * Rows are indexed like FIXTURES_PLAYERS. The third value is standard gravity in m/s², with
	 * only its sign changing between rows.
	 */
	public static final float[][] DATOS_PLAYER ={
			{50,22,9.80665f}, //0
			{89,16,9.80665f}, //1
			{15,0,9.80665f}, //2
			{2,-20,-9.80665f} //3 - Cae hacia arriba
	};

	/**
	 * Index i holds the fixture for player type i, for four types in all.
	 */
	final static public  FixtureDef [] FIXTURES_PLAYERS ={	ConstantsElements.PLAYER_0_FIXTURE_DEF,		ConstantsElements.PLAYER_1_FIXTURE_DEF,
		ConstantsElements.PLAYER_2_FIXTURE_DEF,		ConstantsElements.PLAYER_3_FIXTURE_DEF	};


	/**
	 * isGround sorts this array in place, so after the first call its element order is
	 * alphabetical, not the order written here. OBJETO_GROUND_FU is not listed, and its code "FU"
	 * equals OBJETO_ANIMADO_FUEGO, so "FU" counts as animated, static and deadly but not as
	 * ground.
	 */
	final static public String [] SUELOS = {

			OBJETO_GROUND_M1,	OBJETO_GROUND_M2,	OBJETO_GROUND_M3,	OBJETO_GROUND_M4,		OBJETO_GROUND_EE,
			OBJETO_GROUND_EW,	OBJETO_GROUND_NW,	OBJETO_GROUND_NE,	OBJETO_GROUND_SS,		OBJETO_GROUND_SE,
			OBJETO_GROUND_SW,	OBJETO_PUENTE_PW,	OBJETO_PUENTE_PE,	OBJETO_GROUND_IE,		OBJETO_GROUND_IW,
			OBJETO_PUENTE_PC,	OBJETO_GROUND_CA,	OBJETO_GROUND_AR,	OBJETO_GROUND_MU,		OBJETO_GROUND_CO
};

	final static public String [] OBJETOS_MOVIBLES = {
		OBJETO_BOX, OBJETO_BOX_1,
		OBJETO_ROCK_1,
		OBJETO_TOTEM_1,OBJETO_TOTEM_2, OBJETO_TOTEM_3,OBJETO_TOTEM_4,OBJETO_TOTEM_5,
		OBJETO_REDONDO_1
	};

	final static public String [] ESTATICOS_ANIMADOS = {OBJETO_ANIMADO_FUEGO};

	final static public String [] ESTATICOS_NO_ANIMADOS = {OBJETO_PINCHOS_1, OBJETO_PINCHOS_2,  OBJETO_ESPADAS, OBJETO_FUEGO};
	/**
	 * Holds both fire codes, so isDead is true for "FU" and "F1" alike.
	 */
	final static public String [] ESTATICOS_MUERTE = {OBJETO_PINCHOS_1, OBJETO_PINCHOS_2,  OBJETO_ESPADAS, OBJETO_ANIMADO_FUEGO, OBJETO_FUEGO};






	/**
	 * Upper-cases first, so "fu" also matches. A null argument throws NullPointerException here
	 * and in every predicate below.
	 */
	public static final boolean isAnimated(final String pieza){
		return pieza.toUpperCase().equals(OBJETO_ANIMADO_FUEGO);
	}
	/**
	 * Case-insensitive membership test in SUELOS. For example, "m1" becomes "M1", is found at a
	 * non-negative index and returns true, while "T1" returns false.
	 */
	public static final boolean isGround(final String pieza){

		String p = pieza.toUpperCase();
		// Arrays.binarySearch gives undefined results on an unsorted array, so the sort has to run
		// before the search.
		Arrays.sort(SUELOS);
		if (Arrays.binarySearch(SUELOS, p)>=0){
			return true;
		}

		return false;

	}

	/**
	 * Unlike isGround, this and the next four tests are case-sensitive exact matches, so "pl"
	 * returns false.
	 */
	public static final boolean isPlayer(final String pieza){
		return pieza.equals(OBJETO_PLAYER);
	}
	public static final boolean isGoal(final String pieza){
		return pieza.equals(OBJETO_GOAL);
	}
	public static final boolean isBox(final String pieza){
		return pieza.equals(OBJETO_BOX) || pieza.equals(OBJETO_BOX_1);
	}
	public static final boolean isRock(final String pieza){
		return pieza.equals(OBJETO_ROCK_1);
	}
	public static final boolean isRound(final String pieza){
		return pieza.equals(OBJETO_REDONDO_1);
	}
	/**
	 * Uses the same sort-then-search pattern over ESTATICOS_MUERTE. For example, "pi" becomes "PI"
	 * and returns true.
	 */
	public static final boolean isDead(final String pieza){
		String p = pieza.toUpperCase();
		Arrays.sort(ESTATICOS_MUERTE);
		if (Arrays.binarySearch(ESTATICOS_MUERTE, p)>=0){
			return true;
		}
		return false;
	}

	/**
	 * True for ground codes, non-animated statics and animated statics. For example, "es" becomes
	 * "ES", is found in ESTATICOS_NO_ANIMADOS and returns true, while a totem "T1" returns false.
	 */
	public static final boolean isStatic(final String pieza){
		String p = pieza.toUpperCase();
		Arrays.sort(ESTATICOS_ANIMADOS);
		Arrays.sort(ESTATICOS_NO_ANIMADOS);
		if (isGround(p) || Arrays.binarySearch(ESTATICOS_NO_ANIMADOS, p)>=0 || Arrays.binarySearch(ESTATICOS_ANIMADOS, p)>=0){
			return true;
		}
		return false;
	}




	/* Modificadores de movimiento de las piezas */
	public static final String MODIFICADOR_NADA = "0";
	public static final String MODIFICADOR_MOV_HORIZONTAL = "1";
	public static final String MODIFICADOR_CAE = "2";
	public static final String MODIFICADOR_MOV_VERTICAL = "3";


	/**
	 * Returns its argument unchanged on every path. The == test compares references, and even when
	 * it matches it returns the same constant.
	 */
	public static final String getTipoMovimiento (final String modificador){
		if (modificador == MODIFICADOR_NADA) return MODIFICADOR_NADA;
		return modificador;

	}



	/* Suelos que se sitúan más arriba */


	public static final boolean isGroundUp(final String pieza){
		// A case-sensitive test for M1, M2, NW and NE. These are the ground codes that getDespl
		// gives a nonzero Y offset, leaving out the bridge codes.
		return pieza.equals(OBJETO_GROUND_M1) || pieza.equals(OBJETO_GROUND_M2) ||pieza.equals(OBJETO_GROUND_NW) ||pieza.equals(OBJETO_GROUND_NE);
	}

	/* Fijamos el desplazamiento en X o en Y de los cuadrados

	 */
	public static final float [] getDespl(final GUtilsGraphicsSpriteAndEngine  oPieza, final String pieza){

		// Both offsets start at zero, so SE, SS and any unlisted code return {0, 0}. The other
		// ground branches use the tile's leftover size against the 32-unit TILE_WIDTH (also used
		// for Y). For example, an M1 sprite 12 high gives desplY = 32 − 12 = 20, and an M3 sprite
		// 10 wide gives desplX = −(32 − 10) = −22. NE and NW get the same Y offset but X offsets
		// of opposite sign.
		float desplX = 0;
		float desplY = 0;
		if (pieza.equals(OBJETO_GROUND_M1) || pieza.equals(OBJETO_GROUND_M2)|| pieza.equals(OBJETO_PUENTE_PC)
				|| pieza.equals(OBJETO_PUENTE_PW) || pieza.equals(OBJETO_PUENTE_PE) ){
			desplY = ConstantsGeneric.TILE_WIDTH-oPieza.getHeight();

		}else if (pieza.equals(OBJETO_GROUND_M3) || pieza.equals(OBJETO_GROUND_M4)){
			desplX = -(ConstantsGeneric.TILE_WIDTH-oPieza.getWidth());

		}else if (pieza.equals(OBJETO_GROUND_NE)){
			desplX = -(ConstantsGeneric.TILE_WIDTH-oPieza.getWidth());
			desplY = ConstantsGeneric.TILE_WIDTH-oPieza.getHeight();
		}else if (pieza.equals(OBJETO_GROUND_NW)){
			desplX = ConstantsGeneric.TILE_WIDTH-oPieza.getWidth();
			desplY = ConstantsGeneric.TILE_WIDTH-oPieza.getHeight();
		}else if (pieza.equals(OBJETO_GROUND_SE) ||  pieza.equals(OBJETO_GROUND_SS)){

		}else if (pieza.equals(OBJETO_GROUND_SW) ||   pieza.equals(OBJETO_GROUND_EE)){
			desplX = ConstantsGeneric.TILE_WIDTH-oPieza.getWidth();
		}
		else if (pieza.equals(OBJETO_PINCHOS_1)){
			// The spike offsets are fixed values that do not depend on the sprite size, unlike the
			// ground cases.
			desplY = -4f;
		}
		else if (pieza.equals(OBJETO_PINCHOS_2)){
			desplY = -7f;
		}

		return new float[]{desplX, desplY};
	}

	public static final float [] getDesplByModifier(String modifier){
		// A new float[2] starts as {0, 0}, so "0", "2" and any unknown modifier return no
		// displacement. "1" gives {10, 0} and "3" gives {0, 20}.
		float [] despl= new float[2];
		if (modifier.equals(MODIFICADOR_MOV_HORIZONTAL)){
			despl[0]= ConstantsGeneric.DESPL_HORIZONTAL_PIEZAS;
			despl[1]= 0;
		}
		else if (modifier.equals(MODIFICADOR_MOV_VERTICAL)){
			despl[0]= 0;
			despl[1]=ConstantsGeneric.DESPL_VERTICAL_PIEZAS;
		}
		return despl;
	}




}
