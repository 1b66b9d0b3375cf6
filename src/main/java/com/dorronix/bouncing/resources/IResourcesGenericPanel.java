package com.dorronix.bouncing.resources;

/**
 * A panel that can be animated onto and off the screen.
 */
public interface IResourcesGenericPanel {

	/**
	 * Hace entrar el panel.
	 */
	public void doEntrar();
	
	
	/**
	 * Hace salir el panel.
	 */
	public void doSalir();
}
