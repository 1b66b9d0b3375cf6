/*
 * Holds a named record with two integer values and a deleted flag that starts false, so a record
 * can be marked removed and still kept.
 */
package com.dorronix.bouncing.util;

public class UtilDatosObjetos {
	private String name;
	private int data1;
	private int data2;
	private boolean deleted;
	
	public UtilDatosObjetos(String name, int data1, int data2) {
		this.name=name;
		this.data1=data1;
		this.data2=data2;
		deleted=false;
	}

	public int getData1() {
		return data1;
	}

	public int getData2() {
		return data2;
	}

	public String getName() {
		return name;
	}

	public void setDeleted(boolean deleted) {
		this.deleted = deleted;
	}

	public boolean isDeleted() {
		return deleted;
	}
}
