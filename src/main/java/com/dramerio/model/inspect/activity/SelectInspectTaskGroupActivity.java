/*
 * Lets the user pick inspection items, grouped by category, from a plan list fetched from the
 * server, and returns the picked items to the caller. onCreate reads the caller's earlier picks,
 * then requestData asks for plans with type "0" and marks each item as selected if it matches one
 * of those picks. It then builds a two-level tree of categories and items. The ItemBean objects in
 * allList hold the selection state: tree clicks, the select-all toggle and the search box all read
 * or write item.isSelect, and every rebuild of the tree re-selects nodes from those flags. The
 * right title button gathers the selected items into TreeBean results.
 */
package com.dramerio.model.inspect.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dramerio.model.inspect.R;
import com.dramerio.model.thridpart.activity.BaseTitleBarActivity;
import com.dramerio.model.thridpart.http.base.NameValueUtils;
import com.dramerio.model.thridpart.http.manager.inspect.InspectManager;
import com.dramerio.model.thridpart.http.manager.inspect.entity.InspectDjsjSearchRenwuListEntity;
import com.dramerio.model.thridpart.view.ClearEditText;
import com.dramerio.model.thridpart.volley.BaseIF;
import com.dramerio.model.thridpart.volley.VolleyEntity;
import com.dramerio.model.view.treeview.TreeNode;
import com.dramerio.model.view.treeview.TreeView;
import com.dramerio.model.view.treeview.bean.TreeBean;
import com.dramerio.model.view.treeview.view.MyNodeViewFactory;

import java.util.ArrayList;

public class SelectInspectTaskGroupActivity extends BaseTitleBarActivity implements View.OnClickListener {

	public static final String EXTRA_LIST = "EXTRA_LIST";

	private TreeView treeView;

	private ClearEditText et_device_search;

	private TextView tv_select_all;

	private ViewGroup viewGroup;

	private TreeNode root;

	/**
	 * Full unfiltered plan list from the server. Its ItemBean.isSelect flags are the selection
	 * state that survives filtering and tree rebuilds.
	 */
	public ArrayList<InspectDjsjSearchRenwuListEntity.PlanData> allList;

	/**
	 * Decides whether the next tap on the select-all label deselects (true) or selects (false). It
	 * is not recomputed when the search text changes.
	 */
	private boolean all_choose_flag = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must be read before requestData so that isExitInPrepageList can match against it. It is
		// null if the caller passed no extra, which isExitInPrepageList allows.
		prePageSelectList = (ArrayList<TreeBean>) getIntent().getSerializableExtra(EXTRA_LIST);
		setContentView(R.layout.actvity_select_inspect_task_group);
		initView();
		root = TreeNode.root();
		requestData();
	}

	private void requestData() {
		showViewStubLoading();
		NameValueUtils nameValueUtils = new NameValueUtils();
		nameValueUtils.put("type", "0");
		InspectManager.getInstance().requestInspectdjsjPlanListUrl(nameValueUtils, new BaseIF<InspectDjsjSearchRenwuListEntity>() {
			@Override
			public void onSuccess(InspectDjsjSearchRenwuListEntity obj) {
				hideViewStubLoading();
				if (obj != null && obj.data != null && !obj.data.isEmpty()) {
					// Starts true and any unmatched item clears it, so it stays true only if every
					// item in every plan was among the earlier picks.
					all_choose_flag = true;
					for (InspectDjsjSearchRenwuListEntity.PlanData planData : obj.data) {
						if (planData.items != null) {
							for (InspectDjsjSearchRenwuListEntity.ItemBean item : planData.items) {
								item.isSelect = isExitInPrepageList(planData, item);
								// Copies the category id onto each item.
								item.cat_id = planData.cat_id;
								if (!item.isSelect) {
									all_choose_flag = false;
								}
							}
						}
					}
					allList = obj.data;
					setTreeData();
				}
				// If the response was empty or null, the flag keeps its earlier value, which is
				// false on first load.
				if (all_choose_flag) {
					setSelect();
				} else {
					setUnSelect();
				}
			}

			@Override
			public void onFailed(VolleyEntity volleyEntity) {
				hideViewStubLoading();
			}
		});

	}

	private void initView() {

		viewGroup = (RelativeLayout) findViewById(R.id.container);

		et_device_search = (ClearEditText) findViewById(R.id.et_device_search);

		et_device_search.addTextChangedListener(new MyTextWatcher());

		tv_select_all = (TextView) findViewById(R.id.tv_select_all);
		tv_select_all.setOnClickListener(this);

	}

	@Override
	protected void onChangedTitleBarStyle(TextView tv_left, TextView tv_mid, TextView tv_right) {
		super.onChangedTitleBarStyle(tv_left, tv_mid, tv_right);
		tv_left.setText(R.string.inspect_strstr4);
		tv_right.setText(R.string.inspect_task27);
		tv_right.setVisibility(View.VISIBLE);
	}

	@Override
	public void onTitleBarClickRight(View view) {
		super.onTitleBarClickRight(view);
		ArrayList<TreeBean> treeBeans = new ArrayList<TreeBean>();
		if (allList != null) {
			for (InspectDjsjSearchRenwuListEntity.PlanData planData : allList) {
				if (planData.items != null) {
					for (InspectDjsjSearchRenwuListEntity.ItemBean item : planData.items) {
						if (item.isSelect) {
							// Each result carries the item id, name and category id. A later call
							// can send this list back as EXTRA_LIST, and isExitInPrepageList
							// matches on the ids.
							treeBeans.add(new TreeBean(item.item_id, item.item_name, planData.cat_id));
						}
					}
				}
			}
		}

		// With nothing selected, a toast is shown and the screen stays open.
		if (treeBeans.isEmpty()) {
			Toast.makeText(getApplication(), R.string.inspect_strstr15, Toast.LENGTH_SHORT).show();
		} else {
			Intent intent = new Intent();
			intent.putExtra(EXTRA_LIST, treeBeans);
			setResult(Activity.RESULT_OK, intent);
			finish();
		}
	}

	private void setTreeData() {
		// The container is cleared and a fresh root made so the tree reflects the current search
		// text.
		viewGroup.removeAllViews();
		root = TreeNode.root();
		buildTree(et_device_search.getText().toString().trim());
	}

	public ArrayList<InspectDjsjSearchRenwuListEntity.PlanData> allSeachList = new ArrayList<InspectDjsjSearchRenwuListEntity.PlanData>();

	private void buildTree(String keyword) {
		// Builds filtered copies of each plan that keep only items whose name contains the
		// keyword, and drops plans with no match. For example, keyword "pump" keeps "pump 1" from
		// a plan holding "pump 1" and "valve", and drops a plan holding only "fan". An empty
		// keyword keeps every item with a non-empty name. Items with an empty name are never
		// shown.
		allSeachList.clear();
		if (allList != null && !allList.isEmpty()) {
			for (InspectDjsjSearchRenwuListEntity.PlanData plan : allList) {
				// The copy holds the same ItemBean objects as allList, not clones.
				InspectDjsjSearchRenwuListEntity.PlanData planData = new InspectDjsjSearchRenwuListEntity.PlanData();
				planData.cat_id = plan.cat_id;
				planData.cat_title = plan.cat_title;
				planData.items = new ArrayList<InspectDjsjSearchRenwuListEntity.ItemBean>();
				if (plan.items != null) {
					for (InspectDjsjSearchRenwuListEntity.ItemBean item : plan.items) {
						if (!TextUtils.isEmpty(item.item_name) && item.item_name.contains(keyword)) {
							planData.items.add(item);
						}
					}
				}
				if (!planData.items.isEmpty())
					allSeachList.add(planData);
			}
		}

		ArrayList<TreeNode> selectItems = new ArrayList<TreeNode>();

		for (InspectDjsjSearchRenwuListEntity.PlanData planData : allSeachList) {
			if (planData.items != null && !planData.items.isEmpty()) {
				TreeNode treeNode = new TreeNode(new TreeBean(planData.cat_id, planData.cat_title));
				treeNode.setLevel(0);

				for (InspectDjsjSearchRenwuListEntity.ItemBean item : planData.items) {
					TreeNode itemNode = new TreeNode(new TreeBean(item.item_id, item.item_name, planData.cat_id));
					itemNode.setLevel(1);
					// Leaf nodes whose item is flagged get collected so they can be selected once
					// the tree view exists.
					if (item.isSelect) {
						selectItems.add(itemNode);
					}
					treeNode.addChild(itemNode);
				}

				root.addChild(treeNode);
			}
		}

		// A new TreeView is made on every build, and the previous one is discarded along with its
		// view.
		treeView = new TreeView(root, this, new MyNodeViewFactory());
		treeView.setCallBack(callback);
		View view = treeView.getView();
		view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		viewGroup.addView(view);
		treeView.expandAll();
		for (TreeNode node : selectItems) {
			treeView.selectNode(node);
		}
	}

	ArrayList<TreeBean> prePageSelectList = new ArrayList<TreeBean>();

	/**
	 * A match needs both the item id and the category id to be equal, so the same item id under
	 * two categories counts separately.
	 */
	private boolean isExitInPrepageList(InspectDjsjSearchRenwuListEntity.PlanData planData, InspectDjsjSearchRenwuListEntity.ItemBean item) {
		if (prePageSelectList != null && !prePageSelectList.isEmpty()) {
			for (TreeBean bean : prePageSelectList) {
				if (bean.itemId.equals(item.item_id) && bean.parentId.equals(planData.cat_id)) {
					return true;
				}
			}
		}
		return false;
	}

	private TreeView.OnItemClickCallBack callback = new TreeView.OnItemClickCallBack() {
		@Override
		public void callback(boolean isChecked,final TreeNode node) {
			// Acts only on leaf (item) nodes. Category nodes have children and are ignored here.
			if (node != null && (node.getChildren() == null || node.getChildren().isEmpty())) {
				if (node.getValue() instanceof TreeBean) {
					if (allList != null) {
						for (InspectDjsjSearchRenwuListEntity.PlanData planData : allList) {
							if (planData.items != null) {
								for (InspectDjsjSearchRenwuListEntity.ItemBean item : planData.items) {
									// Finds the ItemBean with the node's item and category ids and
									// stores the checked state on it. The break leaves only the
									// inner loop, so the remaining plans are still scanned.
									if (item.item_id.equals(((TreeBean) node.getValue()).itemId) && planData.cat_id.equals(((TreeBean) node.getValue()).parentId)) {
										item.isSelect = isChecked;
										break;
									}
								}
							}
						}
					}
				}

			}
		}
	};

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.tv_select_all) {
			// Returns when no tree has been built yet.
			if (treeView == null) {
				return;
			}
			// Toggles based on all_choose_flag. The data loop touches only items whose names
			// contain the current search text, so hidden items keep their state.
			if (all_choose_flag) {
				setUnSelect();
				treeView.deselectAll();
				String currKey = et_device_search.getText().toString().trim();
				if (allList != null) {
					for (InspectDjsjSearchRenwuListEntity.PlanData planData : allList) {
						if (planData.items != null) {
							for (InspectDjsjSearchRenwuListEntity.ItemBean item : planData.items) {
								if (!TextUtils.isEmpty(item.item_name) && item.item_name.contains(currKey)) {
									item.isSelect = false;
								}
							}
						}
					}
				}
			} else {
				setSelect();
				treeView.selectAll();
				String currKey = et_device_search.getText().toString().trim();
				if (allList != null) {
					for (InspectDjsjSearchRenwuListEntity.PlanData planData : allList) {
						if (planData.items != null) {
							for (InspectDjsjSearchRenwuListEntity.ItemBean item : planData.items) {
								if (!TextUtils.isEmpty(item.item_name) && item.item_name.contains(currKey)) {
									item.isSelect = true;
								}
							}
						}
					}
				}
			}
		}
	}

	/**
	 * Puts the toggle in its "not all chosen" state and updates the label.
	 */
	private void setUnSelect() {
		all_choose_flag = false;
		tv_select_all.setText(getString(R.string.comm_select_week2));
	}

	/**
	 * Puts the toggle in its "all chosen" state and updates the label.
	 */
	private void setSelect() {
		all_choose_flag = true;
		tv_select_all.setText(getString(R.string.comm_select_week3));
	}

	public class MyTextWatcher implements TextWatcher {
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
			if (et_device_search.isFocusable()) {
				// The clear icon is visible only while there is text.
				et_device_search.setClearIconVisible(s.length() > 0);
			}
		}

		@Override
		public void afterTextChanged(Editable s) {
			// Each edit discards the tree and rebuilds it from allList with the new keyword.
			// Selections persist because they live in the ItemBean flags.
			if (s != null) {
				viewGroup.removeAllViews();
				root = null;
				treeView = null;
				allSeachList.clear();
				root = TreeNode.root();
				buildTree(s.toString().trim());
			}
		}
	}
}
