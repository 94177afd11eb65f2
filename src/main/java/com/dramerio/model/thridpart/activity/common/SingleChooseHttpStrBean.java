package com.dramerio.model.thridpart.activity.common;

import com.dramerio.model.thridpart.http.manager.inspect.entity.InspectDjsjSearchRenwuListEntity;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One option loaded from the server for SingleChooseHttpStrActivity (a plan or task): its label
 * and id, and whether it is the chosen one.
 */
public class SingleChooseHttpStrBean implements Serializable {

	public String name;
	public String id;
	public boolean isChoose;
	/** The check items of a plan. */
	public ArrayList<InspectDjsjSearchRenwuListEntity.ItemBean> items = new ArrayList<>();

	public SingleChooseHttpStrBean(String name, String id) {
		this.name = name;
		this.id = id;
	}

	@Override
	public String toString() {
		return "SingleChooseHttpStrBean{" +
				"name='" + name + '\'' +
				", isChoose=" + isChoose +
				", id='" + id + '\'' +
				'}';
	}
}
