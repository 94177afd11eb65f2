/*
 * Shows per-category counts as a ring chart with a colored legend and a list below it. The bean
 * passed to newInstance drives a single request from initData. On success the same entity goes to
 * updatePieChartView and to the list adapter; on failure only the list is cleared. initUI must run
 * first, since it creates the chart, legend container and adapter, and it draws a placeholder ring
 * with a "--" center so the chart is not empty before the response arrives.
 */
package com.dramerio.model.membermanage.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.frame.lib.utils.JUtils;
import com.dramerio.model.membermanage.R;
import com.dramerio.model.membermanage.adapter.PiCiAnalysisListAdapter;
import com.dramerio.model.membermanage.http.entity.PiCiAnalysisEntity;
import com.dramerio.model.membermanage.listener.MemberCallBackListener;
import com.dramerio.model.membermanage.model.CMemberManageManager;
import com.dramerio.model.thridpart.fragment.BaseFragment;
import com.dramerio.model.thridpart.volley.VolleyEntity;

import java.util.ArrayList;

import lecho.lib.hellocharts.model.ArcValue;
import lecho.lib.hellocharts.model.PieChartData;
import lecho.lib.hellocharts.model.SliceValue;
import lecho.lib.hellocharts.view.PieChartView;

public class PiCiAnalysisFragment extends BaseFragment {
    private PieChartView chartView;
    /**
     * Labels are matched by index to batch_distribute entries and to the five colors in
     * updatePieChartView, so entry i is shown as batchNames[i].
     */
    private String[] batchNames = {"1人批", "2人批", "3人批", "4人批", "5人及以上"};
    private boolean isZero = false;
    private LinearLayout tags;

    private PiCiAnalysisListAdapter mListAdapter;

    private RecyclerView rvList;

    private static final String EXTRA_PARAMS = "EXTRA_params";

    private PiCiParamsBean paramsBean;

    /**
     * The bean is kept in the fragment arguments, so a fragment the system builds again gets it
     * too; onCreate reads it into paramsBean, which initData uses.
     */
    public static PiCiAnalysisFragment newInstance(PiCiParamsBean bean) {
        PiCiAnalysisFragment fragment = new PiCiAnalysisFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(EXTRA_PARAMS, bean);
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

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_pici_analysis;
    }

    @Override
    public void initUI(Bundle savedInstanceState) {
        super.initUI(savedInstanceState);
        chartView = (PieChartView) v.findViewById(R.id.pie_chart);
        chartView.setValueSelectionEnabled(false);
        tags = v.findViewById(R.id.ll_tag);


        rvList = v.findViewById(R.id.rv_list);
        rvList.setLayoutManager(new LinearLayoutManager(getActivity()));
        mListAdapter = new PiCiAnalysisListAdapter(getActivity());
        rvList.setAdapter(mListAdapter);

        // Passing null draws the placeholder ring with "--" in the center until the request
        // answers.
        updatePieChartView(null);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        requestData(paramsBean);
    }

    /**
     * Holds the sum of all entry values for the center text. It is reset at the start of every
     * update so repeated responses don't add up.
     */
    private int total = 0;

    private void updatePieChartView(PiCiAnalysisEntity data) {
        ArrayList<ArcValue> values = new ArrayList<>();
        total = 0;

        // Clears legend rows from a previous render so a second response doesn't duplicate them.
        tags.removeAllViews();

        if (data != null && data.data != null && data.data.batch_distribute != null && !data.data.batch_distribute.isEmpty()) {
            int[] colors = new int[]{
                    getResources().getColor(R.color.pici_1),
                    getResources().getColor(R.color.pici_2),
                    getResources().getColor(R.color.pici_3),
                    getResources().getColor(R.color.pici_4),
                    getResources().getColor(R.color.pici_5)
            };

            // Each entry yields one arc and one legend row with the same color and label. For
            // example, value "4" at index 1 gives an arc of 4 whose content and legend text read
            // "2人批(4)".
            for (int i = 0; i < data.data.batch_distribute.size(); i++) {
                PiCiAnalysisEntity.BatchBean batchBean = data.data.batch_distribute.get(i);
                float value = JUtils.stringToFloat(batchBean.value);
                // The arc size is parsed as a float, and the total is summed as an int from that
                // parsed value.
                total += (int) value;
                ArcValue arcValue = new ArcValue(value);
                arcValue.setLabel(batchBean.value.toCharArray());
                arcValue.setContent(String.format("%s(%s)", batchNames[i], batchBean.value));
                arcValue.setColor(colors[i]);
                arcValue.setArcSpacing(0);
                values.add(arcValue);
                // add tags
                View tagView = LayoutInflater.from(getContext()).inflate(R.layout.fragment_pici_analysis_pie_tags, null);
                View tag = tagView.findViewById(R.id.tag);
                TextView tagName = tagView.findViewById(R.id.tag_name);

                String name = String.format("%s(%s)", batchNames[i], batchBean.value);

                tag.setBackgroundColor(colors[i]);
                tagName.setText(name);
                tags.addView(tagView);
            }

            // When every entry is zero the arcs would cover no area, so they are replaced by one
            // full placeholder arc while the legend rows stay.
            if (total == 0) {
                values = new ArrayList<>();
                ArcValue arcValue = new ArcValue(100);
                arcValue.setColor(Color.parseColor("#FFDDDDDD"));
                values.add(arcValue);
            }

        } else {
            // A null or empty response gets the same single placeholder arc, and no legend rows.
            ArcValue arcValue = new ArcValue(100);
            arcValue.setColor(Color.parseColor("#FFDDDDDD"));
            values.add(arcValue);

        }


        PieChartData pieChartData = new PieChartData(new ArrayList<SliceValue>(values));
        // Arc labels are turned off; the values are shown only through the legend text.
        pieChartData.setHasLabels(false);
        pieChartData.setHasLabelsOnlyForSelected(false);
        pieChartData.setHasLabelsOutside(false);

        pieChartData.setHasCenterCircle(true);
        pieChartData.setCenterCircleColor(Color.WHITE);
        pieChartData.setCenterCircleScale(0.8f);
        pieChartData.setCenterText1FontSize(15);
        // Only a null entity shows "--". Otherwise the summed total is shown, e.g. values 3, 5 and
        // 2 give "10".
        if (data == null) {
            pieChartData.setCenterText1("--");
        } else {
            pieChartData.setCenterText1(String.valueOf(isZero ? 0 : total));
        }
        pieChartData.setCenterText1Color(Color.parseColor("#333333"));
        chartView.setPieChartData(pieChartData);
    }


    private void requestData(PiCiParamsBean bean) {
        // Without parameters no request is sent and the chart keeps its placeholder.
        if (bean == null) return;
        CMemberManageManager.getInstance().
                requestPiCiAnalysis(bean.selectStoreIds, bean.startDate, bean.endDate, bean.arriveHour, new MemberCallBackListener<PiCiAnalysisEntity>() {
                    @Override
                    public void onRequestSuccess(PiCiAnalysisEntity data) {
                        // After the fragment is detached getResources() in updatePieChartView
                        // would throw.
                        if (getActivity() == null) {
                            return;
                        }
                        // The chart is refreshed before the list. The list gets null whenever the
                        // entity carries no entries.
                        updatePieChartView(data);
                        if (data == null || data.data == null || data.data.batch_distribute == null
                                || data.data.batch_distribute.isEmpty()) {
                            mListAdapter.render(null);
                        } else {
                            mListAdapter.render(data.data.batch_distribute);
                        }
                    }

                    @Override
                    public void onRequestFailed(VolleyEntity entity) {
                        mListAdapter.render(null);
                    }
                });
    }
}
