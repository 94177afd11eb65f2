/*
 * Shows a list of labelled options and returns the one the user taps to the calling screen. The
 * caller passes a type key under EXTRA_TYPE and may pass the previous choice under
 * EXTRA_SELECT_BEAN. onCreate binds the ListView to a SingleChooseStrAdapter, and then
 * updateAdapter builds the options for that key, marking any option whose label equals the passed
 * bean's name. The title text is chosen from the same key. A tap clears every flag in alllist,
 * marks the tapped row, returns its bean under EXTRA_SELECT_BEAN with RESULT_OK and closes the
 * screen.
 */
package com.dramerio.model.thridpart.activity.common;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.dramerio.library.model.thridpart.R;
import com.dramerio.model.thridpart.activity.BaseTitleBarActivity;

import java.util.ArrayList;
import java.util.List;

public class SingleChooseStrActivity extends BaseTitleBarActivity implements AdapterView.OnItemClickListener{

    /**
     * Type keys are compared with equals against the EXTRA_TYPE string, so callers must send these
     * exact values, and the values must stay distinct from each other.
     */
    public static final String EXTRA_DJLX_TYPE = "djlx";
    public static final String EXTRA_RWZT_TYPE = "twzt";
    public static final String EXTRA_DJSJ_ZNDJ_ZT_TYPE = "djsj_zndj_zt";
    public static final String EXTRA_KP_KPGL_MY_TYPE = "kp_kpgl_my_type";
    public static final String EXTRA_KP_KPGL_SHGL_TYPE = "kp_kpgl_shgl_type";
    public static final String EXTRA_KP_EVENT_SSZT_TYPE = "kp_event_sszt_type";
    public static final String EXTRA_DJSJ_PTDJ_YDJ_ZT_TYPE = "djsj_ptdj_ydj_zt";
    public static final String EXTRA_DJRW_PTDJ_ZT_TYPE="djrw_ptdj_zt";
    public static final String EXTRA_DJRW_ZNDJ_ZT_TYPE="djrw_zndj_zt";
    public static final String EXTRA_DJSJ_PTDJ_QBWJ_ZT_TYPE="djrw_ptdj_qbwj_zt";
    public static final String EXTRA_REWARD_PUNISH_TYPE="extra_reward_punish_type";
    public static final String EXTRA_REWARD_PUNISH_LEVEL_SORT="extra_reward_punish_level_sort";
    public static final String EXTRA_YOUXUETANG_STATE_TYPE = "youxuetang_state_type";
    public static final String EXTRA_QIYEZHUSHOU_RENWU_STATE = "kp_qiyezhushou_renwu_type";

    /**
     * EXTRA_TYPE is read twice, once to build the options and once to pick the title.
     * EXTRA_SELECT_BEAN is used both ways: the caller may send a bean to preselect an option, and
     * the result Intent carries the chosen bean back under the same key.
     */
    public static final String EXTRA_TYPE = "extra_type";
    public static final String EXTRA_SELECT_BEAN = "select_bean";

    private ListView mListView ;
    private SingleChooseStrAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The call order matters. initViews must come before fillAdapter because fillAdapter uses
        // mListView. fillAdapter must come before updateAdapter because updateAdapter calls
        // adapter.updateAdapter, and adapter stays null until fillAdapter creates it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.comm_single_choose_str);
        initViews();
        fillAdapter();
        updateAdapter();
    }

    private void initViews() {
        mListView = findViewById(R.id.listview);
    }

    private void fillAdapter(){
        adapter = new SingleChooseStrAdapter(this);
        mListView.setAdapter(adapter);
        mListView.setOnItemClickListener(this);
    }

    /**
     * Holds the options built by updateAdapter and is shared with onItemClick, which clears their
     * isChoose flags. The list is emptied at the start of each rebuild so that repeated calls
     * don't add duplicate rows.
     */
    List<SingleChooseStrBean> alllist = new ArrayList<>();
    private void updateAdapter(){
        alllist.clear();
        // If the type is null, empty or matches none of the keys below, the adapter receives an
        // empty list and no rows are shown.
        String type = getIntent().getStringExtra(EXTRA_TYPE);
        // select_bean is null when the caller sends no previous choice. getSingleChooseStrBean
        // then leaves every option unmarked.
        SingleChooseStrBean select_bean = (SingleChooseStrBean) getIntent().getSerializableExtra(EXTRA_SELECT_BEAN);
        if(!TextUtils.isEmpty(type)){
            if(type.equals(EXTRA_DJLX_TYPE)){
                // Row order is display order, and each row's id is the value returned to the
                // caller. The id is not the row position: in this list the second row returns "2"
                // and the third returns "1". An empty id is used for the catch-all first option.
                alllist.add(getSingleChooseStrBean(select_bean,getString(R.string.comm_select_single_djlxall),""));//全部
                alllist.add(getSingleChooseStrBean(select_bean,getString(R.string.comm_select_single_djlxwdj),"2"));//未点检
                alllist.add(getSingleChooseStrBean(select_bean,getString(R.string.comm_select_single_djlxyqwj),"1"));//已期未检
                alllist.add(getSingleChooseStrBean(select_bean,getString(R.string.comm_select_single_djlxbhg),"3"));//不合格
                alllist.add(getSingleChooseStrBean(select_bean,getString(R.string.comm_select_single_djlxhg),"4"));//合格
            }else if(type.equals(EXTRA_RWZT_TYPE)){
                alllist.add(getSingleChooseStrBean(select_bean,getString(R.string.comm_select_single_rwztall),""));
                alllist.add(getSingleChooseStrBean(select_bean,getString(R.string.comm_select_single_rwztykq),"0"));
                alllist.add(getSingleChooseStrBean(select_bean,getString(R.string.comm_select_single_rwztyjy),"1"));
            }else if(type.equals(EXTRA_DJSJ_ZNDJ_ZT_TYPE)){
                alllist.add(getSingleChooseStrBean(select_bean,getString(R.string.inspect_comm_select_single_djsj_zt1),""));
                alllist.add(getSingleChooseStrBean(select_bean,getString(R.string.inspect_comm_select_single_djsj_zt2),"1"));
                alllist.add(getSingleChooseStrBean(select_bean,getString(R.string.inspect_comm_select_single_djsj_zt3),"0"));
            }else if(type.equals(EXTRA_KP_KPGL_MY_TYPE)){
                alllist.add(getSingleChooseStrBean(select_bean,getString(R.string.comm_select_single_kp_zt1),""));
                alllist.add(getSingleChooseStrBean(select_bean,getString(R.string.comm_select_single_kp_zt2),"0"));
                alllist.add(getSingleChooseStrBean(select_bean,getString(R.string.comm_select_single_kp_zt3),"1"));
            }else if(type.equals(EXTRA_KP_KPGL_SHGL_TYPE)){
                alllist.add(getSingleChooseStrBean(select_bean,getString(R.string.comm_select_single_kp_zt1),""));
                alllist.add(getSingleChooseStrBean(select_bean,getString(R.string.comm_select_single_kp_zt2),"0"));
                alllist.add(getSingleChooseStrBean(select_bean,getString(R.string.comm_select_single_kp_zt3),"1"));
                alllist.add(getSingleChooseStrBean(select_bean,getString(R.string.comm_select_single_kp_zt4),"2"));
            }else if(type.equals(EXTRA_YOUXUETANG_STATE_TYPE)){
                alllist.add(getSingleChooseStrBean(select_bean,getString(R.string.comm_select_single_youxuetang_zt1),""));
                alllist.add(getSingleChooseStrBean(select_bean,getString(R.string.comm_select_single_youxuetang_zt2),"1"));
                alllist.add(getSingleChooseStrBean(select_bean,getString(R.string.comm_select_single_youxuetang_zt3),"2"));
                alllist.add(getSingleChooseStrBean(select_bean,getString(R.string.comm_select_single_youxuetang_zt4),"3"));
            }else if(type.equals(EXTRA_KP_EVENT_SSZT_TYPE)){
                // This list has no empty-id catch-all row. Its six options carry the ids "0" to
                // "5" in display order.
                alllist.add(getSingleChooseStrBean(select_bean,getString(R.string.comm_select_event_sszt1),"0"));
                alllist.add(getSingleChooseStrBean(select_bean,getString(R.string.comm_select_event_sszt2),"1"));
                alllist.add(getSingleChooseStrBean(select_bean,getString(R.string.comm_select_event_sszt3),"2"));
                alllist.add(getSingleChooseStrBean(select_bean,getString(R.string.comm_select_event_sszt4),"3"));
                alllist.add(getSingleChooseStrBean(select_bean,getString(R.string.comm_select_event_sszt5),"4"));
                alllist.add(getSingleChooseStrBean(select_bean,getString(R.string.comm_select_event_sszt6),"5"));
            }else if(type.equals(EXTRA_DJSJ_PTDJ_YDJ_ZT_TYPE)){
                alllist.add(getSingleChooseStrBean(select_bean,getString(R.string.inspect_comm_select_single_djsj_zt1),""));
                alllist.add(getSingleChooseStrBean(select_bean,getString(R.string.inspect_comm_select_single_djsj_zt2),"1"));
                alllist.add(getSingleChooseStrBean(select_bean,getString(R.string.inspect_comm_select_single_djsj_zt3),"0"));
            }else if(type.equals(EXTRA_DJSJ_PTDJ_QBWJ_ZT_TYPE)){
                alllist.add(getSingleChooseStrBean(select_bean,getString(R.string.inspect_comm_select_single_djsj_yuqi_zt1),""));
                alllist.add(getSingleChooseStrBean(select_bean,getString(R.string.inspect_comm_select_single_djsj_yuqi_zt2),"1"));
                alllist.add(getSingleChooseStrBean(select_bean,getString(R.string.inspect_comm_select_single_djsj_yuqi_zt3),"0"));
            }else if(type.equals(EXTRA_DJRW_ZNDJ_ZT_TYPE)){
                alllist.add(getSingleChooseStrBean(select_bean,getString(R.string.inspect_comm_select_single_djrw_zt1),""));
                alllist.add(getSingleChooseStrBean(select_bean,getString(R.string.inspect_comm_select_single_djrw_zt2),"0"));
                alllist.add(getSingleChooseStrBean(select_bean,getString(R.string.inspect_comm_select_single_djrw_zt3),"1"));
            }else if(type.equals(EXTRA_DJRW_PTDJ_ZT_TYPE)){
                alllist.add(getSingleChooseStrBean(select_bean,getString(R.string.inspect_comm_select_single_djrw_zt1),""));
                alllist.add(getSingleChooseStrBean(select_bean,getString(R.string.inspect_comm_select_single_djrw_zt2),"0"));
                alllist.add(getSingleChooseStrBean(select_bean,getString(R.string.inspect_comm_select_single_djrw_zt3),"1"));
            }else if(type.equals(EXTRA_REWARD_PUNISH_TYPE)){
                alllist.add(getSingleChooseStrBean(select_bean,getString(R.string.inspect_comm_select_single_reward_punish_0),"0"));
                alllist.add(getSingleChooseStrBean(select_bean,getString(R.string.inspect_comm_select_single_reward_punish_1),"1"));
                alllist.add(getSingleChooseStrBean(select_bean,getString(R.string.inspect_comm_select_single_reward_punish_2),"2"));
            }else if(type.equals(EXTRA_REWARD_PUNISH_LEVEL_SORT)){
                alllist.add(getSingleChooseStrBean(select_bean,getString(R.string.inspect_comm_select_single_reward_level_0),"0"));
                alllist.add(getSingleChooseStrBean(select_bean,getString(R.string.inspect_comm_select_single_reward_level_1),"1"));
                alllist.add(getSingleChooseStrBean(select_bean,getString(R.string.inspect_comm_select_single_reward_level_2),"2"));
            }else if(type.equals(EXTRA_QIYEZHUSHOU_RENWU_STATE)){
                // After the empty-id first row, the ids run downward: "3", "2", then "1".
                alllist.add(getSingleChooseStrBean(select_bean,getString(R.string.comm_qiyezhushou_renwu_type_0),""));
                alllist.add(getSingleChooseStrBean(select_bean,getString(R.string.comm_qiyezhushou_renwu_type_1),"3"));
                alllist.add(getSingleChooseStrBean(select_bean,getString(R.string.comm_qiyezhushou_renwu_type_2),"2"));
                alllist.add(getSingleChooseStrBean(select_bean,getString(R.string.comm_qiyezhushou_renwu_type_3),"1"));
            }
        }

        adapter.updateAdapter(alllist);
    }

    /**
     * Matches the previous choice by label text, not by id. If the stored name differs from the
     * current string resource, for example after a language change, no row is marked. The id
     * parameter plays no part in the match.
     */
    private SingleChooseStrBean getSingleChooseStrBean(SingleChooseStrBean select_bean,String name,String id){
        SingleChooseStrBean bean = null;
        // The option is marked only when the bean, its name and the label are all non-null and the
        // names are equal. Every other case falls to the unmarked branch below.
        if(select_bean != null && name != null && select_bean.name != null){
            if(select_bean.name.equals(name)){
                bean = new SingleChooseStrBean(name,true,id);
            }else{
                bean = new SingleChooseStrBean(name,false,id);
            }
        }else{
            bean = new SingleChooseStrBean(name,false,id);
        }
        return bean;
    }

    @Override
    protected void onChangedTitleBarStyle(TextView tvTitle, TextView tvRight,TextView tvRight2) {
        super.onChangedTitleBarStyle(tvTitle,tvRight,tvRight2);
        // The default title is set before the key checks. A missing type, or a key not listed
        // below, therefore keeps comm_module_tip3.
        String type = getIntent().getStringExtra(EXTRA_TYPE);
        tvTitle.setText(R.string.comm_module_tip3);
        if(!TextUtils.isEmpty(type)){
            if(type.equals(EXTRA_DJLX_TYPE)){
                tvTitle.setText(R.string.comm_select_single_djlx);
            }else if(type.equals(EXTRA_RWZT_TYPE) || type.equals(EXTRA_QIYEZHUSHOU_RENWU_STATE) || type.equals(EXTRA_DJSJ_ZNDJ_ZT_TYPE)){
                tvTitle.setText(R.string.comm_select_single_rwzt);
            }else if(type.equals(EXTRA_KP_EVENT_SSZT_TYPE)){
                tvTitle.setText(R.string.comm_select_event_sszt7);
            }else if(type.equals(EXTRA_YOUXUETANG_STATE_TYPE)){
                tvTitle.setText(R.string.comm_select_single_youxuetang_zt_title);
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Clearing every flag before setting one keeps the single-choice rule, so at most one bean
        // in alllist ends up marked.
        for(SingleChooseStrBean bean:alllist){
            bean.isChoose = false;
        }
        // The bean taken from the adapter at the tapped position is the one flagged and returned.
        // Its isChoose is true when it reaches the caller.
        adapter.getItem(position).isChoose = true;
        adapter.notifyDataSetChanged();
        Intent intent = new Intent();
        // The bean travels back as a Serializable extra. The caller can send it back under
        // EXTRA_SELECT_BEAN on the next launch to preselect the same label.
        intent.putExtra(EXTRA_SELECT_BEAN, adapter.getItem(position));
        // The result is set only here. If the user leaves with Back without tapping a row, the
        // caller gets Android's default RESULT_CANCELED and no bean.
        setResult(RESULT_OK, intent);
        finish();
    }
}
