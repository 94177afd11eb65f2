/*
 * Shows a fixed list of options for the requested type and returns the ones the user picks under
 * EXTRA_SELECT_ITEMS. onCreate reads the single/multi flag and the type, then requestData builds
 * the options locally, marks those whose ids appear in the selection passed in, and hands them to
 * the adapter. In single mode a tap returns that item at once; in multi mode taps toggle items and
 * the title bar's right button returns them.
 */
package com.dramerio.model.thridpart.activity.common;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.dramerio.library.model.thridpart.R;
import com.dramerio.model.thridpart.activity.BaseTitleBarActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 选择活动， 统一，
 * 传int 标识
 */
public class MoreChooseStrActivity extends BaseTitleBarActivity implements View.OnClickListener,AdapterView.OnItemClickListener{

	public static final String KEY_IS_SINGLE = "key_is_sigle";
	public static final String EXTRA_SELECT_ITEMS = "extra_select_items";

	public static final String EXTRA_TYPE = "extra_type";
	/**
	 * The only type that requestData builds options for; it also chooses the title.
	 */
	public static final int EXTRA_SELECT_QYZH_BAOBEI_STATE = 1;  // 状态

	private MoreChoseStrAdapter adapter;

	private ListView create_list;

	private boolean single_choose = false;  // 是否单选, 默认为false  多选

	private int mType; // 类型

	/**
	 * The options built by requestData; getChooseList reads the isChoose flags from these beans.
	 */
	List<MoreChooseStrBean> alllist = new ArrayList<>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Read before the views and adapter are set up, since fillAdapter passes the single-choice
		// flag on and requestData uses the type; a missing type gives -1.
		single_choose = getIntent().getBooleanExtra(KEY_IS_SINGLE, false);
		mType = getIntent().getIntExtra(EXTRA_TYPE, -1);
		setContentView(R.layout.activity_comm_more_choose_str);
		setTitleBarBackgroudColor(Color.WHITE);
		initViews();
		fillAdapter();
		requestData();
	}

	private void initViews() {
		create_list = findViewById(R.id.create_list);
	}

	@Override
	protected void onChangedTitleBarStyle(TextView top_title, TextView top_left, TextView top_right) {
		super.onChangedTitleBarStyle(top_title, top_left, top_right);
		if(mType == EXTRA_SELECT_QYZH_BAOBEI_STATE){
			top_title.setText(R.string.comm_qiyezhushou_baobei1);
		}else{
			top_title.setText(R.string.comm_module_tip3);

		}
		top_right.setText(R.string.sure_thridpart);
		// The confirm button shows only in multi mode, since single mode returns on the first tap.
		top_right.setVisibility( single_choose ? View.GONE:View.VISIBLE);

		Typeface fontFace = Typeface.defaultFromStyle(Typeface.BOLD);
		top_title.setTypeface(fontFace);
	}

	@Override
	public void onTitleBarClickRight(View v) {
		super.onTitleBarClickRight(v);
		handleResultFunc();
	}

	private void handleResultFunc(){
		// An empty choice shows a toast and keeps the screen open.
		if (getChooseList().size() == 0) {
			Toast.makeText(this, R.string.comm_module_tip2 , Toast.LENGTH_SHORT).show();
			return;
		}
		Intent intent = new Intent();
		intent.putExtra(EXTRA_SELECT_ITEMS, (Serializable) getChooseList());
		setResult(RESULT_OK, intent);
		finish();
	}

	private void fillAdapter() {
		adapter = new MoreChoseStrAdapter(this,single_choose);
		create_list.setAdapter(adapter);
		create_list.setOnItemClickListener(this);
	}

	private void requestData() {
		// For type 1 the caller is expected to pass a list here, since the loops below iterate it
		// directly.
		ArrayList<MoreChooseStrBean> preHasSelectItems = (ArrayList<MoreChooseStrBean>) getIntent().getSerializableExtra(EXTRA_SELECT_ITEMS);
		alllist.clear();
		// Any other type leaves the list empty and the adapter unchanged.
		if(mType == EXTRA_SELECT_QYZH_BAOBEI_STATE) {
			alllist.clear();
			// Three fixed options with ids 1, 2 and 3 are added in that order; each one is marked
			// chosen when an incoming item has the same id.
			MoreChooseStrBean chooseBean = new MoreChooseStrBean(getString(R.string.comm_qiyezhushou_baobei2),"1");
			for (MoreChooseStrBean bean : preHasSelectItems) {
				if (chooseBean.id.equals(bean.id)) {
					chooseBean.isChoose = true;
					break;
				}
			}
			alllist.add(chooseBean);
			chooseBean = new MoreChooseStrBean(getString(R.string.comm_qiyezhushou_baobei3),"2");
			for (MoreChooseStrBean bean : preHasSelectItems) {
				if (chooseBean.id.equals(bean.id)) {
					chooseBean.isChoose = true;
					break;
				}
			}
			alllist.add(chooseBean);
			chooseBean = new MoreChooseStrBean(getString(R.string.comm_qiyezhushou_baobei4),"3");
			for (MoreChooseStrBean bean : preHasSelectItems) {
				if (chooseBean.id.equals(bean.id)) {
					chooseBean.isChoose = true;
					break;
				}
			}
			alllist.add(chooseBean);
			adapter.updateAdapter(alllist);
		}
	}


	public List<MoreChooseStrBean> getChooseList(){
		List<MoreChooseStrBean> chooseItems = new ArrayList<MoreChooseStrBean>();
		for (MoreChooseStrBean item : alllist) {
			if (item.isChoose) {
				chooseItems.add(item);
			}
		}
		return chooseItems;
	}

	@Override
	public void onClick(View v) {

	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Single mode clears every flag, marks the tapped row and returns at once; multi mode only
		// toggles the tapped row and leaves returning to the title bar's right button.
		if (single_choose) {
			for (MoreChooseStrBean item : alllist) {
				item.isChoose = false;
			}
			for (MoreChooseStrBean itemadp : adapter.getAdapterList()) {
				itemadp.isChoose = false;
			}
			adapter.getItem(position).isChoose = true;
			adapter.notifyDataSetChanged();
			handleResultFunc();
		} else {
			adapter.getItem(position).isChoose = !adapter.getItem(position).isChoose;
			adapter.notifyDataSetChanged();
		}
	}

}
