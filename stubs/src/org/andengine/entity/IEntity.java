// Stand-in for AndEngine's IEntity: what modifiers, cameras and physics ask of any entity.
package org.andengine.entity;

public interface IEntity {

	public float getX();

	public float getY();

	public void setPosition(float pX, float pY);

	public void setRotation(float pRotation);

	public void setScale(float pScale);

	public void setAlpha(float pAlpha);

	public float[] getSceneCenterCoordinates();
}
