// Stand-in for AndEngine's Entity: position, scale, rotation, alpha, visibility, z-order, children,
// entity modifiers and update handlers, updated once a frame.
package org.andengine.entity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.modifier.EntityModifier;

public class Entity implements IEntity {
	protected float mX, mY;
	protected float mRotation = 0;
	protected float mScaleX = 1, mScaleY = 1;
	protected float mScaleCenterX = 0, mScaleCenterY = 0;
	protected float mRotationCenterX = 0, mRotationCenterY = 0;
	protected float mAlpha = 1;
	protected boolean mVisible = true;
	protected boolean mIgnoreUpdate = false;
	protected int mZIndex = 0;
	protected Entity mParent;
	protected final ArrayList<Entity> mChildren = new ArrayList<Entity>();
	private final ArrayList<EntityModifier> mEntityModifiers = new ArrayList<EntityModifier>();
	private final ArrayList<IUpdateHandler> mUpdateHandlers = new ArrayList<IUpdateHandler>();

	public Entity() {
	}

	public Entity(final float pX, final float pY) {
		mX = pX;
		mY = pY;
	}

	public float getX() {
		return mX;
	}

	public float getY() {
		return mY;
	}

	public void setPosition(final float pX, final float pY) {
		mX = pX;
		mY = pY;
	}

	public float getRotation() {
		return mRotation;
	}

	public void setRotation(final float pRotation) {
		mRotation = pRotation;
	}

	public void setScale(final float pScale) {
		mScaleX = pScale;
		mScaleY = pScale;
	}

	public void setScale(final float pScaleX, final float pScaleY) {
		mScaleX = pScaleX;
		mScaleY = pScaleY;
	}

	public void setScaleCenter(final float pX, final float pY) {
		mScaleCenterX = pX;
		mScaleCenterY = pY;
	}

	public float getAlpha() {
		return mAlpha;
	}

	public void setAlpha(final float pAlpha) {
		mAlpha = pAlpha;
	}

	/**
	 * Empty body: the colour is dropped in this stub, while AndEngine stores it on the entity for
	 * drawing.
	 */
	public void setColor(final float pRed, final float pGreen, final float pBlue) {
	}

	public boolean isVisible() {
		return mVisible;
	}

	public void setVisible(final boolean pVisible) {
		mVisible = pVisible;
	}

	public void setIgnoreUpdate(final boolean pIgnoreUpdate) {
		mIgnoreUpdate = pIgnoreUpdate;
	}

	public int getZIndex() {
		return mZIndex;
	}

	public void setZIndex(final int pZIndex) {
		mZIndex = pZIndex;
	}

	public Entity getParent() {
		return mParent;
	}

	public List<Entity> getChildren() {
		return Collections.unmodifiableList(mChildren);
	}

	public void attachChild(final Entity pEntity) {
		// Here a child that already has a parent is moved from it, unlike AndEngine, which throws
		// an IllegalStateException for such a child.
		if (pEntity.mParent != null) {
			pEntity.mParent.detachChild(pEntity);
		}
		pEntity.mParent = this;
		mChildren.add(pEntity);
	}

	public boolean detachChild(final Entity pEntity) {
		if (mChildren.remove(pEntity)) {
			pEntity.mParent = null;
			return true;
		}
		return false;
	}

	public void sortChildren() {
		Collections.sort(mChildren, (a, b) -> Integer.compare(a.mZIndex, b.mZIndex));
	}

	public void registerEntityModifier(final EntityModifier pEntityModifier) {
		mEntityModifiers.add(pEntityModifier);
	}

	public void clearEntityModifiers() {
		mEntityModifiers.clear();
	}

	public void registerUpdateHandler(final IUpdateHandler pUpdateHandler) {
		mUpdateHandlers.add(pUpdateHandler);
	}

	public final void onUpdate(final float pSecondsElapsed) {
		if (!mIgnoreUpdate) {
			onManagedUpdate(pSecondsElapsed);
		}
	}

	protected void onManagedUpdate(final float pSecondsElapsed) {
		for (int i = 0; i < mEntityModifiers.size(); i++) {
			final EntityModifier modifier = mEntityModifiers.get(i);
			modifier.onUpdate(pSecondsElapsed, this);
			if (modifier.isFinished()) {
				final int index = mEntityModifiers.indexOf(modifier);
				if (index >= 0) {
					mEntityModifiers.remove(index);
					if (index <= i) {
						i--;
					}
				}
			}
		}
		for (int i = 0; i < mUpdateHandlers.size(); i++) {
			final IUpdateHandler handler = mUpdateHandlers.get(i);
			handler.onUpdate(pSecondsElapsed);
			if (i < mUpdateHandlers.size() && mUpdateHandlers.get(i) != handler) {
				i--;
			}
		}
		for (int i = 0; i < mChildren.size(); i++) {
			final Entity child = mChildren.get(i);
			child.onUpdate(pSecondsElapsed);
			if (i < mChildren.size() && mChildren.get(i) != child) {
				i--;
			}
		}
	}

	/**
	 * Scale about the scale centre, rotation about the rotation centre, then the position, for this
	 * entity and each of its parents.
	 */
	public float[] convertLocalToSceneCoordinates(final float pX, final float pY) {
		float x = (pX - mScaleCenterX) * mScaleX + mScaleCenterX;
		float y = (pY - mScaleCenterY) * mScaleY + mScaleCenterY;
		if (mRotation != 0) {
			final double angle = Math.toRadians(mRotation);
			final float dx = x - mRotationCenterX, dy = y - mRotationCenterY;
			x = (float) (mRotationCenterX + dx * Math.cos(angle) - dy * Math.sin(angle));
			y = (float) (mRotationCenterY + dx * Math.sin(angle) + dy * Math.cos(angle));
		}
		x += mX;
		y += mY;
		return mParent == null ? new float[] { x, y } : mParent.convertLocalToSceneCoordinates(x, y);
	}

	public float[] convertSceneToLocalCoordinates(final float pX, final float pY) {
		final float[] parent = mParent == null ? new float[] { pX, pY } : mParent.convertSceneToLocalCoordinates(pX, pY);
		float x = parent[0] - mX;
		float y = parent[1] - mY;
		if (mRotation != 0) {
			final double angle = Math.toRadians(-mRotation);
			final float dx = x - mRotationCenterX, dy = y - mRotationCenterY;
			x = (float) (mRotationCenterX + dx * Math.cos(angle) - dy * Math.sin(angle));
			y = (float) (mRotationCenterY + dx * Math.sin(angle) + dy * Math.cos(angle));
		}
		x = (x - mScaleCenterX) / mScaleX + mScaleCenterX;
		y = (y - mScaleCenterY) / mScaleY + mScaleCenterY;
		return new float[] { x, y };
	}

	public float[] getSceneCenterCoordinates() {
		return convertLocalToSceneCoordinates(0, 0);
	}
}
