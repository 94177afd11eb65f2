package com.dramerio.model.thridpart.activity.common;

import java.io.Serializable;

/**
 * One option loaded from the server for the multiple choice screens (a template, mission or
 * user): its label, id, optional value type, and whether it is chosen. Callers match entries by
 * id.
 */
public class MoreChooseHttpStrBean implements Serializable {

	public String name;
	public boolean isChoose;
	public String id;
	public String value_type;

	public MoreChooseHttpStrBean(String name, String id) {
		this.name = name;
		this.id = id;
	}

	public MoreChooseHttpStrBean(String name, String id, String value_type) {
		this.name = name;
		this.id = id;
		this.value_type = value_type;
	}

	@Override
	public String toString() {
		return "MoreChooseHttpStrBean{" +
				"name='" + name + '\'' +
				", isChoose=" + isChoose +
				", id='" + id + '\'' +
				", value_type='" + value_type + '\'' +
				'}';
	}
}
