/*
 * Shows a priority picker made of four fixed radio buttons plus a server-loaded list in
 * PriorityAdapter, and returns the choice to the caller. A radio tap only records a priority
 * string, and the confirm button turns that string into a result. A tap on a list row returns
 * immediately through the adapter's CallBack. The bean passed in under "priority" is handed to the
 * adapter after the list loads, not to the radio buttons.
 */
package com.dramerio.model.event.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.dramerio.model.event.R;
import com.dramerio.model.event.adapter.PriorityAdapter;
import com.dramerio.model.thridpart.activity.BaseTitleBarActivity;
import com.dramerio.model.thridpart.http.entity.PriorityEntity;
import com.dramerio.model.thridpart.http.manager.event.CEventManager;
import com.dramerio.model.thridpart.volley.BaseIF;
import com.dramerio.model.thridpart.volley.VolleyEntity;

import java.util.ArrayList;

/**
 * Returns a priority as a PriorityBean in the "priority" extra: a radio choice confirmed with the
 * button gives a bean holding "1" to "4", an adapter row gives its own bean.
 */
public class SelectPriorityActivity extends BaseTitleBarActivity implements View.OnClickListener,PriorityAdapter.CallBack{
    private Button btnSure;
    private ListView listview;
    private PriorityAdapter priorityAdapter;
    /**
     * Order matters: a button's index here is the position that setPriority and cancelCheck use.
     */
    private ArrayList<RadioButton> checks = new ArrayList<>();
    /**
     * Stays null until a radio button is tapped, so confirming without a tap only shows the tip.
     */
    private String priority;
    /**
     * The caller's previous choice, which may be null if the extra is absent.
     */
    private PriorityEntity.PriorityBean priorityBean;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.select_priority_layout);
        initView();
        initData();

        showViewStubLoading();
        CEventManager.getInstance().queryPriority(new BaseIF<PriorityEntity>() {
            @Override
            public void onSuccess(PriorityEntity obj) {
                hideViewStubLoading();
                // A response without isSuccess leaves the list without an adapter, so only the
                // radio buttons remain usable.
                if(obj!=null && obj.isSuccess==true){
                    priorityAdapter.updateAdapter(obj.data.items);
                    listview.setAdapter(priorityAdapter);
                    // The previous choice is passed only after the list data and the adapter are
                    // set, presumably so the adapter has rows to match it against.
                    priorityAdapter.updateAdapter(priorityBean);
                }
            }

            @Override
            public void onFailed(VolleyEntity volley) {
                hideViewStubLoading();
            }
        });
    }

    private void initData() {
        // initView runs first, but the adapter is only used in the request callback, so creating
        // it here is early enough.
        priorityBean = (PriorityEntity.PriorityBean) getIntent().getSerializableExtra("priority");
        priorityAdapter = new PriorityAdapter(SelectPriorityActivity.this);
    }

    private void initView() {
        listview = (ListView) findViewById(R.id.listview);
        btnSure = (Button) findViewById(R.id.btnSure);
        btnSure.setOnClickListener(this);
        checks.add((RadioButton)findViewById(R.id.radjj24Hour));
        checks.add((RadioButton)findViewById(R.id.radzc3Day));
        checks.add((RadioButton)findViewById(R.id.radYb7Day));
        checks.add((RadioButton)findViewById(R.id.radBjj15Day));

        checks.get(1).setClickable(true);

        // Each listener maps its button's id to an index from 0 to 3; an id outside the four
        // leaves priority unchanged.
        for (RadioButton radioButton : checks){
            radioButton.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View v) {
                    if(v.getId() == R.id.radjj24Hour){
                        setPriority(0);
                    }else if(v.getId() == R.id.radzc3Day){
                        setPriority(1);
                    }else if(v.getId() == R.id.radYb7Day){
                        setPriority(2);
                    }else if(v.getId() == R.id.radBjj15Day){
                        setPriority(3);
                    }
                }
            });
        }
    }

    /**
     * Maps index to the priority code: tapping radzc3Day gives position 1, which unchecks buttons
     * 0, 2 and 3 and sets priority to "2".
     */
    private void  setPriority(int position){
        cancelCheck(position);
        switch (position){
            case 0:
                priority = "1";
                break;
            case 1:
                priority = "2";
                break;
            case 2:
                priority = "3";
                break;
            case 3:
                priority = "4";
                break;
        }
    }

    /**
     * Unchecks every button except the tapped one by hand, so at most one of the four stays
     * checked.
     */
    private void cancelCheck(int position){
        for(int i = 0 ; i < checks.size() ; i ++){
            if(i != position){
                checks.get(i).setChecked(false);
            }

        }
    }

    @Override
    protected void onChangedTitleBarStyle(TextView tvTitle, TextView tvLeft, TextView tvLeftImg) {
        super.onChangedTitleBarStyle(tvTitle, tvLeft, tvLeftImg);
        tvTitle.setText(R.string.priority);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btnSure) {
            if(TextUtils.isEmpty(priority)){
                Toast.makeText(SelectPriorityActivity.this,R.string.select_priority_tip,Toast.LENGTH_SHORT).show();
            }else{
                // Reuses the launching intent, so its other extras go back with the result next to
                // the new bean, which has only its priority field set.
                Intent intent = getIntent();
                PriorityEntity.PriorityBean bean = new PriorityEntity.PriorityBean();
                bean.priority = priority;
                intent.putExtra("priority",bean);
                setResult(RESULT_OK,intent);
                finish();
            }
        }
    }

    @Override
    public void currentCheckStore(PriorityEntity.PriorityBean priorityBean, boolean isCheck) {
        Intent intent = getIntent();
        intent.putExtra("priority",priorityBean);
        setResult(RESULT_OK,intent);
        finish();
    }
}
