/*
 * Holds public static int constants named after the game's text entries; all the values are
 * distinct.
 */
package com.dorronix.bouncing.util;

public class UtilR {
	
	/**
	 * Each is a compile-time constant, so Java copies its value into every class that reads it,
	 * and those classes must be rebuilt to see a change.
	 */
	public final static int accept=2131099650;
	public final static int help_ini_0=2131099699;
	public final static int help_ini_1=2131099700;
	public final static int help_ini_2=2131099701;
	public final static int help_ini_3=2131099702;
	public final static int help_ini_4=2131099703;	
	public final static int help_menu=2131099704;
	public final static int share_yes=2131099705;
	public final static int share_no=2131099706;
	public final static int share=2131099707;
	public final static int points=2131099708;
	public final static int hiscore=2131099709;
	public final static int menu_start=2131099710;
	public final static int menu_hiscores=2131099711;
	public final static int menu_create=2131099712;
	public final static int menu_start_created=2131099713;
	public final static int menu_custom=2131099714;
	public final static int menu_tutorial=2131099715;
	public final static int menu_votar=2131099716;
	public final static int titulo_0=2131099717;
	public final static int titulo_1=2131099718;
	public final static int alert_cabecera=2131099719;
	public final static int level=2131099720;
	public final static int level_up=2131099721;
	public final static int game_over=2131099722;
	public final static int escribe_nombre=2131099723;
	public final static int nivel_existe=2131099724;
	public final static int error=2131099725;
	public final static int nivel_completado=2131099726;
	/**
	 * Lookups by value, such as a switch over these constants, rely on every value staying
	 * distinct.
	 */
	public final static int need_player=2131099697;
	public final static int need_goal=2131099698;
}
