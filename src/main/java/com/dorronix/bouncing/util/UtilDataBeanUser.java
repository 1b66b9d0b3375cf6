/*
 * Holds cara and boca values and the boca's x and y position, and turns them to and from one
 * dash-separated string.
 */
package com.dorronix.bouncing.util;

import android.util.Log;

public class UtilDataBeanUser {
	private int cara;
	private int boca;
	private float pXBoca;
	private float pYBoca;
	
	public UtilDataBeanUser(int cara, int boca, float pXBoca, float pYBoca) {
		this.cara=cara;
		this.boca=boca;
		this.pXBoca=pXBoca;
		this.pYBoca=pYBoca;
	}
	
	//Unserialize
	public UtilDataBeanUser(String cad) {
		Log.d("BEAN", "Es "+cad);
		// An empty string leaves every field at zero.
		if (!cad.equals("")) {
			String[] a_cad = cad.split("-");
			cara=Integer.parseInt(a_cad[0]);
			boca=Integer.parseInt(a_cad[1]);
			pXBoca=Float.parseFloat(a_cad[2]);
			pYBoca=Float.parseFloat(a_cad[3]);
		}
	}

	//Serialize
	public String getSerialized() {
		// For cara 2, boca 5 at 10.5, 20.0 this gives 2-5-10.5-20.0, the layout the string
		// constructor reads back.
		String serialized = ""+cara+"-"+boca+"-"+pXBoca+"-"+pYBoca;
		Log.d("BEAN", "Es "+serialized+" xxx "+boca+" "+pXBoca);
		return serialized;
	}

	public int getCara() {
		return cara;
	}

	public int getBoca() {
		return boca;
	}
	public float getpXBoca() {
		return pXBoca;
	}

	public float getpYBoca() {
		return pYBoca;
	}
}
