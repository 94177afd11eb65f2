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
import com.dramerio.model.thridpart.http.base.NameValueUtils;
import com.dramerio.model.thridpart.http.manager.evaluation.EvaluationManager;
import com.dramerio.model.thridpart.http.manager.evaluation.entity.EvaluationFreeEntity;
import com.dramerio.model.thridpart.http.manager.evaluation.entity.EvaluationMissionEntity;
import com.dramerio.model.thridpart.volley.BaseIF;
import com.dramerio.model.thridpart.volley.VolleyEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Single ("key_is_sigle") or multiple choice among evaluation options ("extra_type"):
 * 1 the evaluation templates, 4 the list the caller put in ALL_LOCAL_LIST, 5 the missions of the
 * store "key_store_id". Options whose id is in "extra_select_items" start chosen; the choice goes
 * back under "extra_select_items" (multiple choice: after the confirm button).
 */
public class MoreChooseHttpStrActivity extends BaseTitleBarActivity implements AdapterView.OnItemClickListener {

	public static final String KEY_IS_SINGLE = "key_is_sigle";
	public static final String EXTRA_SELECT_ITEMS = "extra_select_items";
	public static final String KEY_STORE_ID = "key_store_id";
	public static final String EXTRA_TYPE = "extra_type";

	public static final int TYPE_TEMPLATE = 1;
	public static final int TYPE_LOCAL = 4;
	public static final int TYPE_STORE_MISSION = 5;

	/**
	 * The options of type 4, set by the caller before opening the screen.
	 */
	public static ArrayList<MoreChooseHttpStrBean> ALL_LOCAL_LIST = new ArrayList<>();

	protected boolean single_choose = false;
	protected int mType;
	protected final List<MoreChooseHttpStrBean> alllist = new ArrayList<>();
	protected MoreChoseHttpStrAdapter adapter;
	private ArrayList<MoreChooseHttpStrBean> preHasSelectItems;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		single_choose = getIntent().getBooleanExtra(KEY_IS_SINGLE, false);
		mType = getIntent().getIntExtra(EXTRA_TYPE, -1);
		preHasSelectItems = (ArrayList<MoreChooseHttpStrBean>) getIntent().getSerializableExtra(EXTRA_SELECT_ITEMS);
		setContentView(R.layout.activity_comm_more_choose_str);
		setTitleBarBackgroudColor(Color.WHITE);
		ListView listView = findViewById(R.id.create_list);
		adapter = new MoreChoseHttpStrAdapter(this, single_choose);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
		requestData();
	}

	@Override
	protected void onChangedTitleBarStyle(TextView top_title, TextView top_left, TextView top_right) {
		super.onChangedTitleBarStyle(top_title, top_left, top_right);
		top_title.setText(R.string.comm_module_tip3);
		top_title.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
		top_right.setText(R.string.sure_thridpart);
		top_right.setVisibility(single_choose ? View.GONE : View.VISIBLE);
	}

	/**
	 * The list of type 4.
	 */
	protected List<MoreChooseHttpStrBean> getLocalList() {
		return ALL_LOCAL_LIST;
	}

	private void requestData() {
		if (mType == TYPE_LOCAL) {
			List<MoreChooseHttpStrBean> local = getLocalList();
			if (local != null) {
				for (MoreChooseHttpStrBean bean : local) {
					addOption(new MoreChooseHttpStrBean(bean.name, bean.id, bean.value_type));
				}
			}
			adapter.updateAdapter(alllist);
		} else if (mType == TYPE_TEMPLATE) {
			showViewStubLoading();
			EvaluationManager.getInstance().kpemplateList(new NameValueUtils(), new BaseIF<EvaluationFreeEntity>() {
				@Override
				public void onSuccess(EvaluationFreeEntity entity) {
					hideViewStubLoading();
					if (entity != null && entity.data != null && entity.data.items != null) {
						for (EvaluationFreeEntity.Item item : entity.data.items) {
							addOption(new MoreChooseHttpStrBean(item.title, item.templates_id, item.value_type));
						}
					}
					adapter.updateAdapter(alllist);
				}

				@Override
				public void onFailed(VolleyEntity volleyEntity) {
					onRequestFailed();
				}
			});
		} else if (mType == TYPE_STORE_MISSION) {
			showViewStubLoading();
			NameValueUtils values = new NameValueUtils();
			values.put("exceed_status", "0");
			values.put("store_id", getIntent().getStringExtra(KEY_STORE_ID));
			EvaluationManager.getInstance().missionAll(values, new BaseIF<EvaluationMissionEntity>() {
				@Override
				public void onSuccess(EvaluationMissionEntity entity) {
					hideViewStubLoading();
					if (entity != null && entity.data != null && entity.data.items != null) {
						for (EvaluationMissionEntity.Item item : entity.data.items) {
							addOption(new MoreChooseHttpStrBean(item.title, item.mission_id, item.value_type));
						}
					}
					adapter.updateAdapter(alllist);
				}

				@Override
				public void onFailed(VolleyEntity volleyEntity) {
					onRequestFailed();
				}
			});
		}
	}

	private void onRequestFailed() {
		hideViewStubLoading();
		showToastTip(R.string.comm_thirdpart_str_request_fail);
	}

	private void addOption(MoreChooseHttpStrBean bean) {
		if (preHasSelectItems != null && bean.id != null) {
			for (MoreChooseHttpStrBean pre : preHasSelectItems) {
				if (bean.id.equals(pre.id)) {
					bean.isChoose = true;
					break;
				}
			}
		}
		alllist.add(bean);
	}

	@Override
	public void onTitleBarClickRight(View v) {
		super.onTitleBarClickRight(v);
		handleResultFunc();
	}

	public List<MoreChooseHttpStrBean> getChooseList() {
		List<MoreChooseHttpStrBean> chooseItems = new ArrayList<>();
		for (MoreChooseHttpStrBean item : alllist) {
			if (item.isChoose) {
				chooseItems.add(item);
			}
		}
		return chooseItems;
	}

	private void handleResultFunc() {
		if (getChooseList().size() == 0) {
			Toast.makeText(this, R.string.comm_module_tip2, Toast.LENGTH_SHORT).show();
			return;
		}
		Intent intent = new Intent();
		intent.putExtra(EXTRA_SELECT_ITEMS, (Serializable) new ArrayList<>(getChooseList()));
		setResult(RESULT_OK, intent);
		finish();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		MoreChooseHttpStrBean item = adapter.getItem(position);
		if (single_choose) {
			for (MoreChooseHttpStrBean bean : alllist) {
				bean.isChoose = false;
			}
			item.isChoose = true;
			adapter.notifyDataSetChanged();
			handleResultFunc();
		} else {
			item.isChoose = !item.isChoose;
			adapter.notifyDataSetChanged();
		}
	}
}
