/*
 * Enumerates piece codes, each with an int type that the query methods test against the
 * ConstantsGeneric masks. Every constructor overload stores only the code and the type. The
 * movement and X/Y displacement arguments are accepted but never kept, so they have no effect.
 */
package com.dorronix.bouncing.constants;

public enum ConstantsEnumElementsNoFunciona {
    OBJETO_GROUND_M1("M1",1,0,0,ConstantsGeneric.TILE_WIDTH),
    OBJETO_GROUND_M2("M2",1,0,0,ConstantsGeneric.TILE_WIDTH),
    OBJETO_GROUND_M3("M3",1),
    OBJETO_GROUND_M4("M4",1),
    OBJETO_GROUND_NW("NW",1),
    OBJETO_GROUND_NE("NE",1),
    OBJETO_GROUND_SS("SS",1),
    OBJETO_GROUND_SE("SE",1),
    OBJETO_GROUND_SW("SW",1),
    OBJETO_GROUND_EE("EE",1),
    OBJETO_GROUND_EW("EW",1),
    OBJETO_GROUND_IW("IW",1),
    OBJETO_GROUND_IE("IE",1),
    OBJETO_GROUND_P0("P0",1),
    OBJETO_GROUND_P1("P1",1),

    OBJETO_TOTEM_1("T1",ConstantsGeneric.MASK_STATIC_NO_ANIMATED),
    OBJETO_TOTEM_2("T2",ConstantsGeneric.MASK_STATIC_NO_ANIMATED),
    OBJETO_TOTEM_3("T3",ConstantsGeneric.MASK_STATIC_NO_ANIMATED),
    OBJETO_TOTEM_4("T4",ConstantsGeneric.MASK_STATIC_NO_ANIMATED),
    OBJETO_TOTEM_5("T5",ConstantsGeneric.MASK_STATIC_NO_ANIMATED),

    OBJETO_PINCHOS("PI",ConstantsGeneric.MASK_STATIC_NO_ANIMATED),

    OBJETO_PUENTE_PW("PW", 1,0,0,ConstantsGeneric.TILE_WIDTH),
    OBJETO_PUENTE_PE("PE",  1, 0,0,ConstantsGeneric.TILE_WIDTH),
    OBJETO_PUENTE_PC("PC",  1, 0,0,ConstantsGeneric.TILE_WIDTH),

    OBJETO_PLAYER("BALL",2),

    OBJETO_NADA("00",0),

    OBJETO_ANIMADO_FUEGO("FU",2),
    OBJETO_GOAL("GO",16)

    ;


    private String value;

    private int type;

    /**
     * movement is not stored, and the five-argument overload drops desplX and desplY as well.
     */
    ConstantsEnumElementsNoFunciona (String value, int type, int movement){
        this.value=value;
        this.type =type;
    }

    ConstantsEnumElementsNoFunciona (String value, int type, int movement,float desplX, float desplY){
        this(value,type,movement);

    }

    ConstantsEnumElementsNoFunciona (String value, int type){
        this(value,type, 0);
    }

    public boolean isGround(){
       // Uses equality, not a bit test, so only entries whose type is exactly 1 count as ground.
       return type== ConstantsGeneric.MASK_GROUND;
    }
    public boolean isAnimated(){
        return (type & ConstantsGeneric.MASK_STATIC_ANIMATED)!=0;

    }
    public boolean isPlayer(){
        return value.equals(OBJETO_PLAYER.value);
    }
    /**
     * The pieza parameter is ignored. Only this constant's type is tested against 16, so only
     * OBJETO_GOAL returns true.
     */
    public boolean isGoal(String pieza){
        return  (type & ConstantsGeneric.MASK_GOAL)!=0;

    }
    public boolean isStatic(){
        // STATIC is 5, so both ground (1) and no-animated (4) entries pass. FU and BALL have type
        // 2, so isAnimated is true and isStatic false for both.
        return (type & ConstantsGeneric.STATIC)!=0;
    }


}
