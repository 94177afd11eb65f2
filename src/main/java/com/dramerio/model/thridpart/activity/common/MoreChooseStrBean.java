/*
 * Serializable option bean holding a display name, an id used to match earlier selections, an
 * isChoose flag and an optional value_type, so lists of it can pass through intent extras.
 */
package com.dramerio.model.thridpart.activity.common;

import java.io.Serializable;

/**
 * 多选选择
 */
public class MoreChooseStrBean implements Serializable{

	@Override
	public String toString() {
		return "SingleChooseStrBean{" +
				"name='" + name + '\'' +
				", isChoose=" + isChoose +
				", id='" + id + '\'' +
				'}';
	}

	public MoreChooseStrBean(String name, String id) {
		this.name = name;
		this.id = id;
	}

	public MoreChooseStrBean(String name,String id,String value_type) {
		this.name = name;
		this.id = id;
		this.value_type = value_type;
	}

	public MoreChooseStrBean(String name) {
		this.name = name;
	}

	public String name;
	/**
	 * Set by the selection screens and read when they build their results.
	 */
	public boolean isChoose;
	public String id;
	public String value_type;
}
