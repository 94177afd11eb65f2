/*
 * Serializable data holder whose toString prints each field, listing the images array element by
 * element and printing the nested Relation and Target through their own toString.
 */
package com.dramerio.model.thridpart.common;

import java.io.Serializable;
import java.util.Arrays;

public class FigureAlarmBean implements Serializable {
	public String sub_type;
	public String widget_id;
	public String[] images;//图片数组
	public Relation relation;
	public String type;
	public Target target;
	public String summary;

	@Override
	public String toString() {
		return "FigureAlarmBean{" +
				"sub_type='" + sub_type + '\'' +
				", widget_id='" + widget_id + '\'' +
				", images=" + Arrays.toString(images) +
				", relation=" + relation +
				", type='" + type + '\'' +
				", target=" + target +
				", summary='" + summary + '\'' +
				'}';
	}
}
