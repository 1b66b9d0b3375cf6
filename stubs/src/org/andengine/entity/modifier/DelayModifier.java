// Stand-in for AndEngine's DelayModifier: lets its duration pass and changes nothing.
package org.andengine.entity.modifier;

public class DelayModifier extends EntityModifier {

	public DelayModifier(final float pDuration) {
		super(pDuration, null);
	}
}
