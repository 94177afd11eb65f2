package com.dramerio.model.thridpart.activity.common;

import java.util.ArrayList;
import java.util.List;

/**
 * Choice among the free evaluation templates the caller put in ALL_LOCAL_LIST (with their value
 * type); otherwise as MoreChooseHttpStrActivity with type 4.
 */
public class MoreChooseHttpGroupKpActivity extends MoreChooseHttpStrActivity {

	public static ArrayList<MoreChooseHttpStrBean> ALL_LOCAL_LIST = new ArrayList<>();

	@Override
	protected void onCreate(android.os.Bundle savedInstanceState) {
		getIntent().putExtra(EXTRA_TYPE, TYPE_LOCAL);
		super.onCreate(savedInstanceState);
	}

	@Override
	protected List<MoreChooseHttpStrBean> getLocalList() {
		return ALL_LOCAL_LIST;
	}
}
