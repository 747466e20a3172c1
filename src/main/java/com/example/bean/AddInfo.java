/*
 * Serializable data holder pairing a name in gc_name with a list of ClassInfo entries in gc_class,
 * through plain getters and setters.
 */
package com.example.bean;

import java.io.Serializable;
import java.util.List;

public class AddInfo implements Serializable{

	private String gc_name;
	private List<ClassInfo> gc_class;
	
	
	public String getGc_name() {
		return gc_name;
	}
	public void setGc_name(String gc_name) {
		this.gc_name = gc_name;
	}
	public List<ClassInfo> getGc_class() {
		return gc_class;
	}
	public void setGc_class(List<ClassInfo> gc_class) {
		this.gc_class = gc_class;
	}

	
	
	
}
