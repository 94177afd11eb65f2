/*
 * Shows a searchable, pull-to-refresh list of named options fetched from a server and returns the
 * ones the user picks as a list under EXTRA_SELECT_ITEMS. onCreate reads the single/multi flag and
 * the type from the intent, builds the views and the adapter, then calls requestData. The request
 * callback fills alllist, marks items whose ids match the selection carried in the intent, and
 * hands alllist to the adapter. alllist and the adapter's list hold the same bean objects, so
 * toggling isChoose through either one is seen by getChooseList. Refresh, search and load-more
 * each set page and mIsRefresh before calling requestData, and these decide whether the next
 * response replaces alllist or extends it.
 */
package com.dramerio.model.thridpart.activity.common;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dramerio.library.model.thridpart.R;
import com.dramerio.model.thridpart.activity.BaseTitleBarActivity;
import com.dramerio.model.thridpart.http.base.NameValueUtils;
import com.dramerio.model.thridpart.http.manager.university.UniversityManager;
import com.dramerio.model.thridpart.http.manager.university.entity.SchoolCourseTypeListEntity;
import com.dramerio.model.thridpart.utils.KeyBoardUtils;
import com.dramerio.model.thridpart.view.ClearEditText;
import com.dramerio.model.thridpart.view.refresh.PullToRefreshListView;
import com.dramerio.model.thridpart.volley.BaseIF;
import com.dramerio.model.thridpart.volley.VolleyEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 选择活动， 统一，
 * 传int 标识
 */
public class MoreChooseHttpStrFenYeActivity extends BaseTitleBarActivity implements View.OnClickListener,AdapterView.OnItemClickListener,
		PullToRefreshListView.OnRefreshListener{

	public static final String KEY_IS_SINGLE = "key_is_sigle";
	public static final String EXTRA_SELECT_ITEMS = "extra_select_items";
	public static final String KEY_STORE_ID = "key_store_id";
	public static final String EXTRA_ALL = "extra_all";
	public static final String EXTRA_TYPE = "extra_type";

	/**
	 * The only type value that requestData sends a request for; it also chooses the title and the
	 * type label text.
	 */
	public static final int EXTRA_SELECT_YouXueTang_KeChengFenLei = 6;

	public static ArrayList<MoreChooseHttpStrBean> ALL_LOCAL_LIST = new ArrayList<>();

	private TextView tv_select_all,tv_typename;

	private RelativeLayout lay_select;

	private MoreChoseHttpStrAdapter adapter;

	private ClearEditText commSearchbar;
	private TextView commSearchbar_cancel;

	private boolean single_choose = false;  // 是否单选, 默认为false  多选
	/**
	 * Kept in step with the select-all control by setSelect and setUnSelect; true means the
	 * control currently shows as checked.
	 */
	private boolean all_choose_flag = false;  // 全选按钮选择标志  默认 false  未选

	private int mType; // 类型

	/**
	 * Every loaded option in display order; getChooseList and the select-all logic both read from
	 * it.
	 */
	List<MoreChooseHttpStrBean> alllist = new ArrayList<MoreChooseHttpStrBean>();
	List<MoreChooseHttpStrBean> mSearchList = new ArrayList<MoreChooseHttpStrBean>();

	private PullToRefreshListView create_list;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Read before initViews and fillAdapter, which both depend on these values; a missing type
		// gives -1, which matches no branch.
		single_choose = getIntent().getBooleanExtra(KEY_IS_SINGLE, false);
		mType = getIntent().getIntExtra(EXTRA_TYPE, -1);
		setContentView(R.layout.activity_comm_choose_httpstr_fenye);
		setTitleBarBackgroudColor(Color.WHITE);
		// The views must exist before fillAdapter attaches the adapter, and the adapter must exist
		// before the callback in requestData calls updateAdapter.
		initViews();
		fillAdapter();
		requestData();
	}

	private void initViews() {
		create_list = findViewById(R.id.create_list);
		lay_select = findViewById(R.id.lay_select);
		tv_select_all = findViewById(R.id.tv_select_all);
		tv_typename = findViewById(R.id.tv_typename);
		tv_select_all.setOnClickListener(this);
		// Select-all applies only to multi-choice, so its row is hidden in single mode.
		if (!single_choose) {
			lay_select.setVisibility(View.VISIBLE);
		} else {
			lay_select.setVisibility(View.GONE);
		}

		create_list.setCanPullUpAndDowm(true,true,true);
		create_list.setOnRefreshListener(this);

		if(mType == EXTRA_SELECT_YouXueTang_KeChengFenLei){
			tv_typename.setText(R.string.comm_thirdpart_yxt_kechengfen2);
		}

		searchBar();
	}

	private void searchBar() {
		commSearchbar = findViewById(R.id.commSearchbar);
		commSearchbar.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// Shows the clear icon only while the box holds text.
				if (commSearchbar != null && commSearchbar.isFocusable()){
					commSearchbar.setClearIconVisible(s.length() > 0);
				}
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});
		commSearchbar.setOnClearListener(() -> commSearchbar.setText(""));

		commSearchbar_cancel = findViewById(R.id.commSearchbar_cancel);

		// Clearing the text here does not reload, so the list keeps the last search results until
		// a new search or refresh.
		commSearchbar_cancel.setOnClickListener(v -> {
			commSearchbar.clearFocus();
			commSearchbar.setText("");
			commSearchbar_cancel.setVisibility(View.GONE);
		});
		// About 100 ms after setup the box takes focus and the keyboard opens, so the screen
		// starts in search mode.
		commSearchbar.postDelayed(() -> {
			commSearchbar.setFocusable(true);
			commSearchbar.setFocusableInTouchMode(true);
			commSearchbar.requestFocus();
			KeyBoardUtils.openKeybord(commSearchbar, this);
			commSearchbar_cancel.setVisibility(View.VISIBLE);
		},100);
		commSearchbar.setOnFocusChangeListener((v, hasFocus) -> {
			if (hasFocus) {
				KeyBoardUtils.openKeybord(commSearchbar, this);
				commSearchbar_cancel.setVisibility(View.VISIBLE);
			} else {
				KeyBoardUtils.closeKeybord(commSearchbar, this);
			}
		});
		// Returns false so the touch still reaches the edit box's default handling.
		commSearchbar.setOnTouchListener((v, event) -> {
			commSearchbar.setFocusable(true);
			commSearchbar.setFocusableInTouchMode(true);
			commSearchbar.requestFocus();
			KeyBoardUtils.openKeybord(commSearchbar, this);
			commSearchbar_cancel.setVisibility(View.VISIBLE);
			return false;
		});
		commSearchbar.setOnEditorActionListener((v, actionId, event) -> {
			// Any of these IME actions, or an Enter key on its down event, runs a search: it
			// restarts at page 1 as a refresh, so the results replace the list.
			if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_GO
					|| actionId == EditorInfo.IME_ACTION_NEXT || actionId == EditorInfo.IME_ACTION_SEARCH
					|| actionId == EditorInfo.IME_ACTION_SEND || (event != null && KeyEvent.KEYCODE_ENTER == event.getKeyCode() && KeyEvent.ACTION_DOWN == event.getAction())) {
				commSearchbar.clearFocus();
				KeyBoardUtils.closeKeybord(commSearchbar, this);

				page = 1;
				mIsRefresh = true;
				requestData();

				return false;
			}
			return false;
		});

		// 监听滚动
		create_list.getListView().setOnTouchListener((v, event) -> {
			// Dragging the list drops focus and hides the keyboard; returning false leaves
			// scrolling untouched.
			if (event.getAction() == MotionEvent.ACTION_MOVE || event.getAction() == MotionEvent.ACTION_HOVER_MOVE) {
				commSearchbar.clearFocus();
				KeyBoardUtils.closeKeybord(commSearchbar, this);
			}
			return false;
		});
	}

	@Override
	protected void onChangedTitleBarStyle(TextView top_title, TextView top_left, TextView top_right) {
		super.onChangedTitleBarStyle(top_title, top_left, top_right);
		if(mType == EXTRA_SELECT_YouXueTang_KeChengFenLei){
			top_title.setText(R.string.comm_thirdpart_yxt_kechengfenl);
		}else{
			top_title.setText(R.string.comm_module_tip3);

		}
		top_right.setText(R.string.sure_thridpart);
		// The confirm button is needed only for multi-choice, because single-choice returns on the
		// first tap in onItemClick.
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
		// With nothing chosen, a toast is shown and the screen stays open; otherwise the chosen
		// beans go back with RESULT_OK, and the ArrayList from getChooseList is what lets the
		// Serializable cast hold.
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
		adapter = new MoreChoseHttpStrAdapter(this,single_choose);
		create_list.setAdapter(adapter);
		create_list.setOnItemClickListener(this);
	}

	/**
	 * page is the 1-based page number sent with the request; page_size is the block size
	 * onLoadMore uses to judge whether a full page came back.
	 */
	int page = 1;
	int page_size = 50;
	private void requestData() {
		// Items the caller already chose are read from the intent on every request. Matching ids
		// are marked chosen again; a reload (a search) keeps the items chosen here instead.
		if (mIsRefresh && !alllist.isEmpty()) {
			// Example: the intent held ids a and c, and the list now shows a and b with only b
			// chosen; keptItems becomes b plus c, because a is shown but no longer chosen, while c
			// is not on screen and so is carried over.
			ArrayList<MoreChooseHttpStrBean> keptItems = new ArrayList<>(getChooseList());
			ArrayList<MoreChooseHttpStrBean> oldItems = (ArrayList<MoreChooseHttpStrBean>) getIntent().getSerializableExtra(EXTRA_SELECT_ITEMS);
			if (oldItems != null) {
				for (MoreChooseHttpStrBean old : oldItems) {
					boolean shown = false;
					for (MoreChooseHttpStrBean item : alllist) {
						if (item.id.equals(old.id)) {
							shown = true;
							break;
						}
					}
					if (!shown) keptItems.add(old);
				}
			}
			getIntent().putExtra(EXTRA_SELECT_ITEMS, keptItems);
		}
		// Read after the write above, so a reload matches against the merged selection; on a first
		// load or a load-more the intent value is used as it stands.
		ArrayList<MoreChooseHttpStrBean> preHasSelectItems = (ArrayList<MoreChooseHttpStrBean>) getIntent().getSerializableExtra(EXTRA_SELECT_ITEMS);
		// Only this type sends a request; for any other type nothing is loaded and the list stays
		// empty.
		if(mType == EXTRA_SELECT_YouXueTang_KeChengFenLei) {
			showViewStubLoading();
			NameValueUtils nameValueUtils = new NameValueUtils();
			// The trimmed search text is sent as the name filter, so a search is a fresh server
			// query rather than a local filter.
			nameValueUtils.put("name", commSearchbar.getText().toString().trim());
			nameValueUtils.put("page", page);
			nameValueUtils.put("page_size", "10000");
			UniversityManager.getInstance().requestschool_course_type_list(nameValueUtils, new BaseIF<SchoolCourseTypeListEntity>() {
				@Override
				public void onSuccess(SchoolCourseTypeListEntity schoolCourseTypeListEntity) {
					hideViewStubLoading();
					// 0 is passed on success, 1 on failure and 2 when load-more ends without a
					// request; finishRefreshOrLoadmore routes the value to whichever of refresh or
					// load-more is active.
					finishRefreshOrLoadmore(0);

					// A refresh or search replaces the list; a load-more appends to it.
					if (mIsRefresh) {
						alllist.clear();
					}

					// A null entity, data or list leaves alllist as it is (cleared if this was a
					// refresh), and the adapter is still updated.
					if (schoolCourseTypeListEntity != null) {
						if (schoolCourseTypeListEntity.data != null) {
							if (schoolCourseTypeListEntity.data.list != null) {
								int size = schoolCourseTypeListEntity.data.list.size();
								for (int i = 0; i < size; i++) {
									SchoolCourseTypeListEntity.ListDTO courseTypeListDTO = schoolCourseTypeListEntity.data.list.get(i);
									MoreChooseHttpStrBean chooseBean = new MoreChooseHttpStrBean(courseTypeListDTO.name, courseTypeListDTO.id);
									// Matched by id against the selection captured when the
									// request was made; the first match marks the bean chosen.
									if (preHasSelectItems != null) for (MoreChooseHttpStrBean bean : preHasSelectItems) {
										if (chooseBean.id.equals(bean.id)) {
											chooseBean.isChoose = true;
											break;
										}
									}
									alllist.add(chooseBean);
								}
							}
						}
					}

					adapter.updateAdapter(alllist);
					// Brings the select-all control in line with the new list.
					refreshSelectText();
				}

				@Override
				public void onFailed(VolleyEntity mSelf) {
					hideViewStubLoading();
					// A failed load-more undoes its page++, so the next load-more asks for the
					// same page again.
					if (!mIsRefresh && page > 1) {
						page--;
					}
					finishRefreshOrLoadmore(1);
					showContent(MoreChooseHttpStrFenYeActivity.this, "请求失败");
				}
			});
		}
	}

	@Override
	public void onRefresh(PullToRefreshListView listView) {
		// Restarts from page 1 as a refresh; requestData carries the current choices over before
		// the list is replaced.
		mIsRefresh = true;
		page = 1;
		requestData();
    }

	@Override
	public void onLoadMore(PullToRefreshListView listView) {
		mIsRefresh = false;
		// With nothing loaded there is no page to extend, so load-more ends at once.
		if(alllist.size() == 0){
			finishRefreshOrLoadmore(2);
			return;
		}
		// A count that is an exact multiple of page_size is taken to mean the last page was full
		// and more may follow. Example: 100 items gives 100 % 50 = 0, so page goes up and the next
		// page is requested; 37 items gives 37, so loading stops.
		int i = alllist.size() % page_size;
		if(i <= 0){
			page++;
			requestData();
		}else{
			finishRefreshOrLoadmore(2);
		}
    }

	/**
	 * Builds a new list of the beans in alllist that are marked chosen, in list order; the list is
	 * new, but the beans in it are shared with alllist.
	 */
	public List<MoreChooseHttpStrBean> getChooseList(){
		List<MoreChooseHttpStrBean> chooseItems = new ArrayList<MoreChooseHttpStrBean>();
		for (MoreChooseHttpStrBean item : alllist) {
			if (item.isChoose) {
				chooseItems.add(item);
			}
		}
		return chooseItems;
	}

	/**
	 * True while the current request is a refresh or search and false for load-more; it decides
	 * both which finish call the list gets and whether onSuccess clears alllist.
	 */
	private boolean mIsRefresh = true;
	private void finishRefreshOrLoadmore(int state) {
		if (mIsRefresh){
			create_list.refreshFinish(state);
		} else {
			create_list.loadmoreFinish(state);
		}
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.tv_select_all) {
			toogleChoose();
		}
	}

	// 全选按钮点击 实现
	private void toogleChoose() {
		// Select-all and clear-all change only items whose name contains the trimmed search text;
		// all other items keep their state.
		String s = commSearchbar.getText().toString().trim();
		// When the control shows checked, matching items are cleared and the control turns
		// unchecked; otherwise matching items are checked and the control turns checked.
		if(all_choose_flag){   // 已经是选择状态  点击设置未选状态
			setSelect();
			for (MoreChooseHttpStrBean store :  alllist) {
				if(store.name.contains(s)){
					store.isChoose = false;
				}
			}
			adapter.notifyDataSetChanged();
		}else{                 // 非全选状态 点击 实现全选
			setUnSelect();
			for (MoreChooseHttpStrBean store :  alllist) {
				if(store.name.contains(s)){
					store.isChoose = true;
				}
			}
			adapter.notifyDataSetChanged();
		}
	}

	/**
	 * Sets the flag to true and shows the checked icon and its text, so the next tap on the
	 * control clears items.
	 */
	private void setUnSelect() {
		all_choose_flag = true;
		tv_select_all.setText(getString(R.string.comm_module_face4));
		Drawable nav_up = getResources().getDrawable(R.drawable.icon_checkbox_checked_square);
		tv_select_all.setCompoundDrawablesWithIntrinsicBounds(null, null, nav_up, null);
	}

	/**
	 * Sets the flag to false and shows the unchecked icon and its text.
	 */
	private void setSelect() {
		all_choose_flag = false;
		tv_select_all.setText(getString(R.string.comm_module_face2));
		Drawable nav_up = getResources().getDrawable(R.drawable.icon_checkbox_normal_square);
		tv_select_all.setCompoundDrawablesWithIntrinsicBounds(null, null, nav_up, null);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (single_choose) {
			// Both lists are cleared so no earlier choice survives; then only the tapped row is
			// marked and the result is returned at once.
			for (MoreChooseHttpStrBean item : alllist) {
				item.isChoose = false;
			}
			for (MoreChooseHttpStrBean itemadp : adapter.getAdapterList()) {
				itemadp.isChoose = false;
			}
			adapter.getItem(position).isChoose = true;
			adapter.notifyDataSetChanged();
			handleResultFunc();
		} else {
			// Multi-choice toggles the tapped bean and then checks again whether every item is now
			// chosen.
			adapter.getItem(position).isChoose = !adapter.getItem(position).isChoose;
			adapter.notifyDataSetChanged();
			refreshSelectText();
		}
	}

	private void refreshSelectText() {
		// The control shows checked only when every loaded item is chosen; an empty list gives 0
		// == 0, so it shows checked as well.
		if (alllist.size() == getChooseList().size()) {
			setUnSelect();
		} else {
			setSelect();
		}
	}
}
