/*
 * Holds the string names of five sound effects: object collected, points, game over, slide and
 * crash.
 */
package com.dorronix.bouncing.constants;

public class ConstantsSounds {

    public static final String SONIDO_OBJETOCOGIDO = "sound_good";

    public static final String SONIDO_PUNTOS = "sound_star";

    public static final String SONIDO_GAMEOVER = "sound_slide_1";


    public static final String SONIDO_SLIDE = "sound_slide";

    public static final String SONIDO_CHOQUE = "sound_crash";
    

}
