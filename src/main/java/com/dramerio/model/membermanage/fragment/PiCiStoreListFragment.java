/*
 * Shows a per-store list for a batch query and lets the user re-sort it by tapping column headers.
 * initData passes the PiCiParamsBean given to newInstance into requestData, which fills mList from
 * CMemberManageManager and then triggers a default sort. Every header tap goes through onClick and
 * then click, which updates sortId and the header states, and processDataSort then reorders mList
 * in place. The sorted list goes to one of two adapters depending on dataType. mList, sortId,
 * dataType and tvlist are shared state, so initUI must run before any data arrives or any tap is
 * handled.
 */
package com.dramerio.model.membermanage.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dramerio.model.membermanage.R;
import com.dramerio.model.membermanage.adapter.PiCiStoreListAdatper;
import com.dramerio.model.membermanage.adapter.PiCiStoreListRateAdapter;
import com.dramerio.model.membermanage.http.entity.PiCiStoreListEntity;
import com.dramerio.model.membermanage.listener.MemberCallBackListener;
import com.dramerio.model.membermanage.model.CMemberManageManager;
import com.dramerio.model.membermanage.view.CusComTextView;
import com.dramerio.model.thridpart.fragment.BaseFragment;
import com.dramerio.model.thridpart.volley.VolleyEntity;
import com.dramerio.model.util.StringUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Header taps drive sorting; the same CusComTextView can be tapped again, and its current order
 * state decides ascending or descending.
 */
public class PiCiStoreListFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Mode switches: btn_rank selects the count columns and btn_rate selects the two rate columns.
     */
    private RadioButton btn_rank, btn_rate;

    /**
     * Sortable column headers; each one maps to a fixed sortId in onClick.
     */
    private CusComTextView tv_enter, tv_pici, tv_pici1, tv_pici2, tv_pici3, tv_pici4, tv_pici5, tv_rate1, tv_rate2;


    /**
     * Holds the count headers; it is visible only in mode 1.
     */
    private HorizontalScrollView hscroll;

    /**
     * Holds the rate headers; it is visible only in mode 2.
     */
    private LinearLayout ly_type2;


    private RecyclerView rvList;
    private RecyclerView rvList2;
    /**
     * 1 renders through mListAdapter and rvList, 2 through mListAdapter2 and rvList2; see the end
     * of processDataSort.
     */
    int dataType = 1;
    // 10: all, 11: batch sum, 1-5: single batch, 20/21: rate sorts
    int sortId = 10 ;

    public PiCiStoreListFragment() {
    }

    /**
     * params is kept in the fragment arguments, so a fragment the system builds again gets it too;
     * onCreate reads it into paramsBean, which initData passes to requestData.
     */
    public static PiCiStoreListFragment newInstance(PiCiParamsBean params) {
        PiCiStoreListFragment fragment = new PiCiStoreListFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(EXTRA_PARAMS, params);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            paramsBean = (PiCiParamsBean) getArguments().getSerializable(EXTRA_PARAMS);
        }
    }

    private static final String EXTRA_PARAMS = "EXTRA_params";

    private PiCiParamsBean paramsBean;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_pici_storelist;
    }

    /**
     * Both adapters are created in initUI and receive the same mList object; only the adapter for
     * the current dataType is rendered after a sort.
     */
    PiCiStoreListAdatper mListAdapter;
    PiCiStoreListRateAdapter mListAdapter2;

    @Override
    public void initUI(Bundle savedInstanceState) {
        super.initUI(savedInstanceState);
        btn_rank = v.findViewById(R.id.btn_rank);
        btn_rate = v.findViewById(R.id.btn_rate);

        tv_enter = v.findViewById(R.id.tv_enter);
        tv_pici = v.findViewById(R.id.tv_pici);
        tv_pici1 = v.findViewById(R.id.tv_pici1);
        tv_pici2 = v.findViewById(R.id.tv_pici2);
        tv_pici3 = v.findViewById(R.id.tv_pici3);
        tv_pici4 = v.findViewById(R.id.tv_pici4);
        tv_pici5 = v.findViewById(R.id.tv_pici5);

        tv_rate1 = v.findViewById(R.id.tv_rate1);
        tv_rate2 = v.findViewById(R.id.tv_rate2);


        btn_rank.setOnClickListener(this);
        btn_rate.setOnClickListener(this);
        tv_enter.setOnClickListener(this);
        tv_pici.setOnClickListener(this);
        tv_pici1.setOnClickListener(this);
        tv_pici2.setOnClickListener(this);
        tv_pici3.setOnClickListener(this);
        tv_pici4.setOnClickListener(this);
        tv_pici5.setOnClickListener(this);
        tv_rate1.setOnClickListener(this);
        tv_rate2.setOnClickListener(this);


        hscroll = v.findViewById(R.id.hscroll);
        ly_type2 = v.findViewById(R.id.ly_type2);

        rvList = (RecyclerView) v.findViewById(R.id.rv_list);
        rvList.setLayoutManager(new LinearLayoutManager(getActivity()));
        mListAdapter = new PiCiStoreListAdatper(getActivity());
        rvList.setAdapter(mListAdapter);

        rvList2 = (RecyclerView) v.findViewById(R.id.rv_list2);
        rvList2.setLayoutManager(new LinearLayoutManager(getActivity()));
        mListAdapter2 = new PiCiStoreListRateAdapter(getActivity());
        rvList2.setAdapter(mListAdapter2);


        // Every header that click resets; a header left out of this array would keep its old state
        // when another column is chosen.
        tvlist = new CusComTextView[]{tv_enter,tv_pici,tv_pici1,tv_pici2,tv_pici3,
                tv_pici4,tv_pici5,tv_rate1,tv_rate2};

    }

    private CusComTextView[] tvlist ;

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Switching mode resets the visible header row and forces the default column of that mode
        // (10 for counts, 20 for the first rate) so the list is re-sorted straight away.
        if (id == R.id.btn_rank) {
            dataType = 1;
            hscroll.setVisibility(View.VISIBLE);
            ly_type2.setVisibility(View.GONE);

            sortId = 10;
            click(10,tv_enter);


        } else if (id == R.id.btn_rate) {
            dataType = 2;
            hscroll.setVisibility(View.GONE);
            ly_type2.setVisibility(View.VISIBLE);

            sortId = 20;
            click(20,tv_rate1);


        } else if (id == R.id.tv_enter) {
            click(10,tv_enter);


        } else if (id == R.id.tv_pici) {
            click(11,tv_pici);

        } else if (id == R.id.tv_pici1) {
            click(1,tv_pici1);

        } else if (id == R.id.tv_pici2) {
            click(2,tv_pici2);

        } else if (id == R.id.tv_pici3) {
            click(3,tv_pici3);

        } else if (id == R.id.tv_pici4) {
            click(4,tv_pici4);

        } else if (id == R.id.tv_pici5) {
            click(5,tv_pici5);


        } else if (id == R.id.tv_rate1) {
            click(20,tv_rate1);

        } else if (id == R.id.tv_rate2) {
            click(21,tv_rate2);

        }
    }

    /**
     * Stores the chosen sortId, calls changeState on the tapped header and setState(STATE_NONE) on
     * all others, then sorts. The comparators read the tapped header's state after this update, so
     * it must come before processDataSort.
     */
    private void click(int sortId,CusComTextView view){
        this.sortId = sortId;
        for(CusComTextView tv:tvlist){
            if(view==tv){
                view.changeState();
            }else {
                tv.setState(CusComTextView.STATE_NONE);
            }
        }

        // Sorting runs even if mList is still empty after requestData, for example when params is
        // null; the adapter then receives an empty list.
        processDataSort(view);


    }




    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        requestData(paramsBean);

    }

    /**
     * Replaced on every requestData call, sorted in place by processDataSort and handed to
     * whichever adapter is active.
     */
    private List<PiCiStoreListEntity.BatchStoreBean> mList;


    private void requestData(PiCiParamsBean params) {
        // Assigned before the null check, so later taps always sort a non-null list even when no
        // request is sent.
        mList = new ArrayList<>();
        if (params == null) {
            return;
        }

        CMemberManageManager.getInstance().requestPiCiStoreDataList(params.selectStoreIds, params.startDate, params.endDate, params.arriveHour,
                new MemberCallBackListener<PiCiStoreListEntity>() {
                    @Override
                    public void onRequestSuccess(PiCiStoreListEntity entity) {
                        // The callback may arrive after the fragment has left its activity;
                        // returning here avoids touching views.
                        if (getActivity() == null) {
                            return;
                        }
                        // When the response is null, has no data or has an empty list, nothing is
                        // rendered and the adapters keep whatever they showed before.
                        if (entity == null || entity.data == null) {
                            return;
                        }

                        if(entity.data.list.isEmpty()){
                            return ;
                        }
                        // The rows are appended to the new list from this call and then sorted by
                        // the default column of the current mode, descending at first unless that
                        // header is already in state 2.
                        mList.addAll(entity.data.list);
                        if (dataType == 2) {
                            click(20,tv_rate1);
                        } else {
                            click(10,tv_enter);
                        }


                    }

                    @Override
                    public void onRequestFailed(VolleyEntity error) {
                        // Only the count-mode adapter is cleared on failure; mList keeps whatever
                        // it held.
                        mListAdapter.render(null);
                    }
                });
    }


    /**
     * Picks a comparator by sortId and sorts mList in place with Collections.sort. In every
     * comparator, order state STATE_ASC gives ascending order and any other state gives descending
     * order. An unmatched sortId leaves the order unchanged but still renders.
     */
    private void processDataSort(final CusComTextView selectTv){


        // Sorts by the all field, parsed with StringUtils.strToInt.
        if(sortId==10){
            Collections.sort(mList, new Comparator<PiCiStoreListEntity.BatchStoreBean>() {
                @Override
                public int compare(PiCiStoreListEntity.BatchStoreBean o1, PiCiStoreListEntity.BatchStoreBean o2) {

                    // Example: all values "30" and "12" give 30 and 12; if the state is not 2, the
                    // result 12-30 is negative, so 30 sorts first.
                    int allInt1 = StringUtils.strToInt(o1.all);
                    int allInt2 = StringUtils.strToInt(o2.all);

                    if(selectTv.getCurrentOrderState()==CusComTextView.STATE_ASC){
                        return allInt1-allInt2;
                    }

                        return allInt2-allInt1;

                }
            });

        }else if(sortId== 11){

            // Sorts by the sum of batch_1 to batch_5, parsed with StringUtils.strToInt. For example
            // "1","2","0","4","3" sums to 10.
            Collections.sort(mList, new Comparator<PiCiStoreListEntity.BatchStoreBean>() {
                @Override
                public int compare(PiCiStoreListEntity.BatchStoreBean o1, PiCiStoreListEntity.BatchStoreBean o2) {

                    int sum1 = StringUtils.strToInt(o1.batch_1)+StringUtils.strToInt(o1.batch_2)+StringUtils.strToInt(o1.batch_3)+StringUtils.strToInt(o1.batch_4)+StringUtils.strToInt(o1.batch_5);
                    int sum2 = StringUtils.strToInt(o2.batch_1)+StringUtils.strToInt(o2.batch_2)+StringUtils.strToInt(o2.batch_3)+StringUtils.strToInt(o2.batch_4)+StringUtils.strToInt(o2.batch_5);

                    if(selectTv.getCurrentOrderState()==CusComTextView.STATE_ASC){
                        return sum1-sum2;
                    }

                    return sum2-sum1;

                }


            });
        }else if(sortId == 1 ){

            // sortId 1 to 5 all follow the same pattern and each compares one column, batch_1 to
            // batch_5, through StringUtils.strToInt.
            Collections.sort(mList, new Comparator<PiCiStoreListEntity.BatchStoreBean>() {
                @Override
                public int compare(PiCiStoreListEntity.BatchStoreBean o1, PiCiStoreListEntity.BatchStoreBean o2) {

                    int allInt1 = StringUtils.strToInt(o1.batch_1);
                    int allInt2 = StringUtils.strToInt(o2.batch_1);

                    if(selectTv.getCurrentOrderState()==CusComTextView.STATE_ASC){
                        return allInt1-allInt2;
                    }
                    return allInt2-allInt1;

                }


            });
        }else if(sortId == 2 ){

            Collections.sort(mList, new Comparator<PiCiStoreListEntity.BatchStoreBean>() {
                @Override
                public int compare(PiCiStoreListEntity.BatchStoreBean o1, PiCiStoreListEntity.BatchStoreBean o2) {

                    int allInt1 = StringUtils.strToInt(o1.batch_2);
                    int allInt2 = StringUtils.strToInt(o2.batch_2);

                    if(selectTv.getCurrentOrderState()==CusComTextView.STATE_ASC){
                        return allInt1-allInt2;
                    }

                    return allInt2-allInt1;

                }


            });
        }else if(sortId == 3 ){

            Collections.sort(mList, new Comparator<PiCiStoreListEntity.BatchStoreBean>() {
                @Override
                public int compare(PiCiStoreListEntity.BatchStoreBean o1, PiCiStoreListEntity.BatchStoreBean o2) {

                    int allInt1 = StringUtils.strToInt(o1.batch_3);
                    int allInt2 = StringUtils.strToInt(o2.batch_3);

                    if(selectTv.getCurrentOrderState()==CusComTextView.STATE_ASC){
                        return allInt1-allInt2;
                    }

                    return allInt2-allInt1;

                }


            });
        }else if(sortId == 4 ){

            Collections.sort(mList, new Comparator<PiCiStoreListEntity.BatchStoreBean>() {
                @Override
                public int compare(PiCiStoreListEntity.BatchStoreBean o1, PiCiStoreListEntity.BatchStoreBean o2) {

                    int allInt1 = StringUtils.strToInt(o1.batch_4);
                    int allInt2 = StringUtils.strToInt(o2.batch_4);

                    if(selectTv.getCurrentOrderState()==CusComTextView.STATE_ASC){
                        return allInt1-allInt2;
                    }

                    return allInt2-allInt1;

                }


            });
        }else if(sortId == 5){

            Collections.sort(mList, new Comparator<PiCiStoreListEntity.BatchStoreBean>() {
                @Override
                public int compare(PiCiStoreListEntity.BatchStoreBean o1, PiCiStoreListEntity.BatchStoreBean o2) {

                    int allInt1 = StringUtils.strToInt(o1.batch_5);
                    int allInt2 = StringUtils.strToInt(o2.batch_5);

                    if(selectTv.getCurrentOrderState()==CusComTextView.STATE_ASC){
                        return allInt1-allInt2;
                    }

                    return allInt2-allInt1;
                }


            });
        }else if(sortId==20){
            // Sorts by conversion rate against all. For example trade_count "10" and all "50" give
            // 10/50*100 = 20.0.
            Collections.sort(mList, new Comparator<PiCiStoreListEntity.BatchStoreBean>() {
                @Override
                public int compare(PiCiStoreListEntity.BatchStoreBean o1, PiCiStoreListEntity.BatchStoreBean o2) {

                    // rate = trade_count / all, in percent
                    float a = 0;
                    // A store whose all value is zero or negative keeps rate 0 rather than
                    // dividing by zero.
                    if (StringUtils.strToFloat(o1.all)>0){
                        a = StringUtils.strToFloat(o1.trade_count)/StringUtils.strToFloat(o1.all)*100;
                    }
                    float b = 0;
                    if (StringUtils.strToFloat(o2.all)>0){
                        b = StringUtils.strToFloat(o2.trade_count)/StringUtils.strToFloat(o2.all)*100;
                    }

                    if(selectTv.getCurrentOrderState()==CusComTextView.STATE_ASC){
                        // Float.compare is used rather than subtraction because the rates are
                        // fractional; a subtraction cast to int would treat differences below 1 as
                        // equal.
                        return Float.compare(a, b);
                    }
                    return Float.compare(b, a);

                }


            });
        }else if(sortId==21){

            // Sorts by conversion rate against the batch sum. For example batches 3,4,5,0,8 sum to
            // 20 and trade_count "5" gives 5/20*100 = 25.0.
            Collections.sort(mList, new Comparator<PiCiStoreListEntity.BatchStoreBean>() {
                @Override
                public int compare(PiCiStoreListEntity.BatchStoreBean entity1, PiCiStoreListEntity.BatchStoreBean entity2) {
                    int sum1 = StringUtils.strToInt(entity1.batch_1)+StringUtils.strToInt(entity1.batch_2)+StringUtils.strToInt(entity1.batch_3)+StringUtils.strToInt(entity1.batch_4)+StringUtils.strToInt(entity1.batch_5);
                    int sum2 = StringUtils.strToInt(entity2.batch_1)+StringUtils.strToInt(entity2.batch_2)+StringUtils.strToInt(entity2.batch_3)+StringUtils.strToInt(entity2.batch_4)+StringUtils.strToInt(entity2.batch_5);

                    // rate = trade_count / sum of batches, in percent
                    float a = 0;
                    // A zero batch sum keeps rate 0 so stores with no batch counts fall to one end
                    // of the list.
                    if(sum1>0){
                        a = StringUtils.strToFloat(entity1.trade_count)/sum1*100;
                    }
                    float b = 0;
                    if(sum2>0){
                        b = StringUtils.strToFloat(entity2.trade_count)/sum2*100;
                    }

                    if(selectTv.getCurrentOrderState()==CusComTextView.STATE_ASC){
                        return Float.compare(a, b);
                    }
                    return Float.compare(b, a);
                }
            });
        }


        // The same sorted list object goes to the adapter of the current mode; the other adapter
        // is not updated until its mode is chosen and a sort runs.
        if(dataType==1){
            mListAdapter.render(mList);
        }else{
            mListAdapter2.render(mList);
        }

    }


}
