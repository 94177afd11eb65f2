/*
 * Lets the user pick devices, grouped under their stores, from a searchable tree and sends the
 * choice back to the caller. onCreate reads the preselected device ids and the multi-select flag
 * from the intent, marks the matching device entities as selected, and builds the tree. Each
 * search edit discards the tree and rebuilds it from the full store list, filtered by store name.
 * The tree's click callback writes every choice onto the entities and into the selection lists,
 * which is how choices survive a rebuild. The confirm button turns the selected devices into
 * comma-separated store and device id strings and finishes with RESULT_OK.
 */
package com.dramerio.view.module.aivideo;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.dramerio.model.inspect.R;
import com.dramerio.model.thridpart.activity.BaseTitleBarActivity;
import com.dramerio.model.thridpart.http.manager.aiintelligentalarm.entity.VsDeviceListEntity;
import com.dramerio.model.thridpart.http.manager.aiintelligentalarm.entity.VsStoreListEntity;
import com.dramerio.model.thridpart.utils.AppMgrUtils;
import com.dramerio.model.thridpart.view.ClearEditText;
import com.dramerio.model.util.ChooseStoreUtils;
import com.dramerio.model.view.treeview.TreeNode;
import com.dramerio.model.view.treeview.TreeView;
import com.dramerio.model.view.treeview.view.MyNodeViewFactory;

import java.util.ArrayList;
import java.util.HashMap;

public class AIVideoSelectStoreDeviceActivity extends BaseTitleBarActivity{
	private TreeView treeView;
	private ViewGroup viewGroup;
	private ClearEditText et_device_search;
	private LinearLayout mNoAvailableView;
	private TreeNode root;
	/**
	 * Handed to MyNodeViewFactory on every build. It defaults to true when the caller sends no
	 * "issupportmorestore" extra.
	 */
	private boolean isMoreSelect = true;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		isMoreSelect = getIntent().getBooleanExtra("issupportmorestore", true);
		// Comma-separated device ids, read under the same "extra_device_list" key that
		// onTitleBarClickRight writes. A returned value can therefore be passed back in to reopen
		// the screen with the same choice.
		defaultSelectDevices = getIntent().getStringExtra("extra_device_list");
		setContentView(R.layout.activity_inspect_add_store);
		initView();
		// A fresh root must exist before buildTree runs, because buildTree attaches the store
		// nodes to it.
		root = TreeNode.root();
		// The cast needs the shared list to be an ArrayList at runtime. The isSelect flags set
		// below are written onto the entities in that list.
		allGroupList = (ArrayList<VsStoreListEntity.VsStoreListItem>) ChooseStoreUtils.getInstance().getAIVideoStoreList();
		ArrayList<String> deviceids = getDeviceIdsFromStr(defaultSelectDevices);
		// mark the devices passed in by the caller as already selected
		for(VsStoreListEntity.VsStoreListItem item:allGroupList){
			// Stores always start unselected when the screen opens; only devices carry the
			// preselection from the intent.
			item.isSelect = false;
			if(item.devices!=null && item.devices.size()>0) {
				for (VsDeviceListEntity.VsDeviceListItem items : item.devices) {
					// The match uses String.equals on the raw split pieces. An id with stray
					// spaces, such as " d2", will not match "d2".
					items.isSelect = deviceids.contains(items.device_auto_id);
				}
			}
		}
		setTreeData();
	}

	/**
	 * Splits on commas without trimming. "d1,d2" gives [d1, d2], a null or empty string gives an
	 * empty list, and a trailing comma adds nothing because split drops trailing empty pieces.
	 */
	public static ArrayList<String> getDeviceIdsFromStr(String deviceStr) {
		ArrayList<String> deviceids = new ArrayList<>();
		if(!TextUtils.isEmpty(deviceStr)){
			String[] ids = deviceStr.split(",");
			for(String deviceid:ids){
				deviceids.add(deviceid);
			}
		}
		return deviceids;
	}

	private void initView() {
		viewGroup = (RelativeLayout) this.findViewById(R.id.container);
		et_device_search = (ClearEditText) findViewById(R.id.et_device_search);
		et_device_search.addTextChangedListener(new MyTextWatcher());
		mNoAvailableView = (LinearLayout) this.findViewById(R.id.nav_noavailableview);
		ImageView iv_none = (ImageView) this.findViewById(R.id.iv_none);
		iv_none.setImageResource(AppMgrUtils.getInstance().getNoneLogoID());
	}

	@Override
	protected void onChangedTitleBarStyle(TextView textView, TextView textView2, TextView textView3) {
		super.onChangedTitleBarStyle(textView, textView2, textView3);
		textView.setText(R.string.choose_position);
		if (getIntent().getBooleanExtra("issupportmorestore", true)) {
			textView3.setVisibility(View.VISIBLE);
			textView3.setText(R.string.sure_thridpart);
			textView3.setTextColor(ContextCompat.getColor(this, R.color.ulu30_default_btn_orange_bgcolor));
			textView3.setVisibility(getIntent().getIntExtra("extra_dj_if_add_task", 0)==1?View.GONE:View.VISIBLE);
		}
	}

	@Override
	public void onTitleBarClickRight(View view) {
		super.onTitleBarClickRight(view);
		// Only selected devices count here; a screen with only stores ticked still shows this
		// toast and stays open.
		if (allselectdevices.isEmpty()) {
			Toast.makeText(this, R.string.select_store, Toast.LENGTH_SHORT).show();
			return;
		}
		String selectstoreids = "";
		String selectdeviceids = "";
		StringBuilder groupsBuilder = new StringBuilder();
		StringBuilder devicBuilder = new StringBuilder();
		ArrayList<String> groups = new ArrayList<>();
		if(allselectdevices!=null && !allselectdevices.isEmpty()) {
			for (VsDeviceListEntity.VsDeviceListItem device : allselectdevices) {
				// Store ids come from the selected devices, not from allselectstores. They are
				// deduplicated in first-seen order. Devices d1 (store s1), d2 (s2) and d3 (s1)
				// give stores "s1,s2" and devices "d1,d2,d3".
				if (!groups.contains(device.store_id)) {
					groups.add(device.store_id);
				}
				devicBuilder.append(device.device_auto_id).append(",");
			}
		}
		for (String groupid:groups) {
			groupsBuilder.append(groupid).append(",");
		}
		// Drops the trailing comma. With nothing appended, the string stays "".
		if (groupsBuilder.length() > 0) {
			groupsBuilder.deleteCharAt(groupsBuilder.length() - 1);
			selectstoreids = groupsBuilder.toString();
		}
		if (devicBuilder.length() > 0) {
			devicBuilder.deleteCharAt(devicBuilder.length() - 1);
			selectdeviceids = devicBuilder.toString();
		}
		Intent intent = new Intent();
		intent.putExtra("extra_store_list", selectstoreids);
		intent.putExtra("extra_device_list", selectdeviceids);
		setResult(RESULT_OK, intent);
		finish();
	}

	private void setTreeData() {
		buildTree("");
	}

	public class MyTextWatcher implements TextWatcher {

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
			// The clear icon shows only while the field holds text.
			if (et_device_search.isFocusable()) {
				et_device_search.setClearIconVisible(s.length() > 0);
			}
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		}

		@Override
		public void afterTextChanged(Editable s) {
			if (s != null) {
				// The old tree view is removed and a new root is made first. buildTree adds
				// children to root, so reusing the old root would list every store twice.
				viewGroup.removeAllViews();
				root = null;
				treeView = null;
				root = TreeNode.root();
				String str = s.toString();
				// The trimmed text filters by store name. An empty string matches every store,
				// because contains("") is true.
				buildTree(str.trim());
			}
		}
	}

	/**
	 * Builds store nodes at level 0 with their devices at level 1 under root for the stores whose
	 * names contain the given text. It then attaches a new TreeView to the container and replays
	 * the saved selections.
	 */
	private void buildTree(String deviceName){
		ArrayList<TreeNode>  storenodes = new ArrayList<>();
		if(allGroupList!=null && !allGroupList.isEmpty()) {
			mNoAvailableView.setVisibility(View.GONE);
			allGroupListCopy.clear();
			for (VsStoreListEntity.VsStoreListItem storeitem : allGroupList) {
				// String.contains is case-sensitive, so the search "Shop" does not match "shop 1".
				if (storeitem.store_name.contains(deviceName)) {
					allGroupListCopy.add(storeitem);
				}
			}
			// The empty view shows when stores exist but none match the search.
			mNoAvailableView.setVisibility(allGroupListCopy.size() <= 0 ? View.VISIBLE : View.GONE);
			for(VsStoreListEntity.VsStoreListItem parent:allGroupListCopy){
				TreeNode parentNode = new TreeNode(parent);
				parentNode.setLevel(0);
				// A store is only reselected when an earlier click set its flag, since onCreate
				// clears every store flag.
				if(parent.isSelect){
					storenodes.add(parentNode);
				}
				if(parent.devices!=null && parent.devices.size()>0) {
					for (VsDeviceListEntity.VsDeviceListItem device : parent.devices) {
						TreeNode deviceNode = new TreeNode(device);
						deviceNode.setLevel(parentNode.getLevel() + 1);
						if (device.isSelect) {
							storenodes.add(deviceNode);
						}
						parentNode.addChild(deviceNode);
					}
				}
				root.addChild(parentNode);
			}
		}else{
			mNoAvailableView.setVisibility(View.VISIBLE);
		}
		// A new TreeView is made on every build, bound to the current root and to the shared
		// callback.
		treeView = new TreeView(root, this, new MyNodeViewFactory(isMoreSelect));
		treeView.setCallBack(callback);
		View treeview = treeView.getView();
		ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		treeview.setLayoutParams(layoutParams);
		viewGroup.addView(treeview);
		treeView.expandAll();
		// Nodes whose entities are flagged as selected are selected only after the view is added
		// and expanded.
		for(TreeNode n:storenodes){
			treeView.selectNode(n);
		}

	}

	/**
	 * Writes the choice back to the entity, so it survives the tree being rebuilt. A rebuild
	 * reselects the saved nodes, so an entry already listed is not added twice.
	 */
	private TreeView.OnItemClickCallBack callback = (isSelect, node) -> {
		if(node.getValue()!=null && node.getValue() instanceof VsStoreListEntity.VsStoreListItem){
			VsStoreListEntity.VsStoreListItem value = (VsStoreListEntity.VsStoreListItem) node.getValue();
			value.isSelect = isSelect;
			if(isSelect){
				if(!this.allselectstores.contains(value)) this.allselectstores.add(value);
			}else{
				this.allselectstores.remove(value);
			}
		}else if(node.getValue()!=null && node.getValue() instanceof VsDeviceListEntity.VsDeviceListItem){
			VsDeviceListEntity.VsDeviceListItem value = (VsDeviceListEntity.VsDeviceListItem) node.getValue();
			value.isSelect = isSelect;
			if(isSelect){
				if(!this.allselectdevices.contains(value)) this.allselectdevices.add(value);
			}else{
				this.allselectdevices.remove(value);
			}
		}
	};

	/**
	 * Replaced in onCreate by the shared store list. Every rebuild filters this full list, never
	 * the filtered copy.
	 */
	private ArrayList<VsStoreListEntity.VsStoreListItem> allGroupList = new ArrayList<>();
	/**
	 * The stores that match the current search, refilled on every build.
	 */
	private ArrayList<VsStoreListEntity.VsStoreListItem> allGroupListCopy = new ArrayList<>();
	/**
	 * Filled and emptied by the tree callback. The same entity instances are held here as in
	 * allGroupList.
	 */
	ArrayList<VsStoreListEntity.VsStoreListItem> allselectstores = new ArrayList<>();
	ArrayList<VsDeviceListEntity.VsDeviceListItem> allselectdevices = new ArrayList<>();
	VsStoreListEntity entitys;
	HashMap<String, ArrayList<VsDeviceListEntity.VsDeviceListItem>> allStoreDeviceHashMap = new HashMap<>();
	public static final String EXTRA_LIST = "EXTRA_LIST";
	String defaultSelectDevices;
}
