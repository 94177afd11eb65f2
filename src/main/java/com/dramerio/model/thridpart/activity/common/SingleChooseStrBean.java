package com.dramerio.model.thridpart.activity.common;

import java.io.Serializable;

/**
 * One option of SingleChooseStrActivity: its label, its id sent to the server, and whether it is
 * the chosen one.
 */
public class SingleChooseStrBean implements Serializable {

	public String name;
	public boolean isChoose;
	public String id;

	public SingleChooseStrBean(String name, boolean isChoose, String id) {
		this.name = name;
		this.isChoose = isChoose;
		this.id = id;
	}

	@Override
	public String toString() {
		return "SingleChooseStrBean{" +
				"name='" + name + '\'' +
				", isChoose=" + isChoose +
				", id='" + id + '\'' +
				'}';
	}
}
