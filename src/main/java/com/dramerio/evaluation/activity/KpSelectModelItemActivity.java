/*
 * Reads the mission detail from the static field
 * KpStartFreeNewFrament.SELECT_MODEL_ITEM_missionDetail, which must be filled before this screen
 * starts. It flattens the detail's groups and items into {group, child} index pairs. The list
 * adapter shows a filtered copy of those pairs, rebuilt on each text change. A tap turns the pair
 * back into its item to build the result intent.
 */
package com.dramerio.evaluation.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.dramerio.evaluation.fragment.KpStartFreeNewFrament;
import com.dramerio.library.model.evaluation.R;
import com.dramerio.library.model.evaluation.databinding.ActvitySelectKpModelitemBinding;
import com.dramerio.library.model.evaluation.databinding.ItemModelitemBinding;
import com.dramerio.model.thridpart.activity.BaseTitleBarActivity;
import com.dramerio.model.thridpart.http.manager.evaluation.entity.EvaluationManagerDetailEntity;
import com.dramerio.model.thridpart.http.manager.evaluation.entity.EvaluationMissionDetailEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Item search of the evaluation screen: lists the items of the evaluation being made
 * (KpStartFreeNewFrament.SELECT_MODEL_ITEM_missionDetail), filtered by the typed text. A tap
 * returns the item's group_index, child_index, itemid and categoriesid, and the evaluation screen
 * scrolls to it.
 */
public class KpSelectModelItemActivity extends BaseTitleBarActivity {
    /**
     * Every {group, child} pair of the template in order, built once in onCreate; the indexes
     * point into content.
     */
    private final List<int[]> allPositions = new ArrayList<>();
    /**
     * The pairs that match the current search; the adapter reads only this list.
     */
    private final List<int[]> shown = new ArrayList<>();
    /**
     * Null when the detail has no template content; both lists then stay empty, so item() is never
     * reached.
     */
    private List<EvaluationManagerDetailEntity.Content> content;
    private BaseAdapter adapter;

    /**
     * The result comes back to the fragment's onActivityResult with the given request code.
     */
    public static void startForResultActivity(Fragment fragment, int requestCode) {
        fragment.startActivityForResult(new Intent(fragment.getActivity(), KpSelectModelItemActivity.class), requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.ui_search_items);
        ActvitySelectKpModelitemBinding binding = ActvitySelectKpModelitemBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        EvaluationMissionDetailEntity detail = KpStartFreeNewFrament.SELECT_MODEL_ITEM_missionDetail;
        // A missing level anywhere in the chain leaves the list empty instead of failing.
        if (detail != null && detail.data != null && detail.data.template != null && detail.data.template.content != null) {
            content = detail.data.template.content;
            for (int g = 0; g < content.size(); g++) {
                List<EvaluationManagerDetailEntity.Items> items = content.get(g).items;
                // A group with null items adds no pairs: groups holding 2, null and 3 items give
                // (0,0), (0,1), (2,0), (2,1), (2,2).
                for (int c = 0; items != null && c < items.size(); c++) {
                    allPositions.add(new int[]{g, c});
                }
            }
        }
        shown.addAll(allPositions);
        adapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return shown.size();
            }

            @Override
            public int[] getItem(int position) {
                return shown.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // A recycled row is bound again rather than inflated anew.
                ItemModelitemBinding row = convertView == null
                        ? ItemModelitemBinding.inflate(getLayoutInflater(), parent, false)
                        : ItemModelitemBinding.bind(convertView);
                int[] pos = getItem(position);
                row.tvItemTitle.setText(item(pos).title);
                // The listener is set on every bind, so a recycled row returns the pair it shows
                // now.
                row.relRoot.setOnClickListener(v -> choose(pos));
                return row.getRoot();
            }
        };
        binding.pulllistview.setCanPullUpAndDowm(false, false);
        binding.pulllistview.setAdapter(adapter);
        ((TextView) binding.kplocationCommsearch.findViewById(R.id.commonSearch_tv)).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The search runs on every keystroke, with leading and trailing spaces trimmed.
                search(s.toString().trim());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    private EvaluationManagerDetailEntity.Items item(int[] pos) {
        return content.get(pos[0]).items.get(pos[1]);
    }

    private void search(String key) {
        shown.clear();
        for (int[] pos : allPositions) {
            String title = item(pos).title;
            // An empty key keeps everything; otherwise the match is a case-sensitive substring of
            // the title, and items without a title match only the empty key.
            if (key.isEmpty() || (title != null && title.contains(key))) {
                shown.add(pos);
            }
        }
        adapter.notifyDataSetChanged();
    }

    private void choose(int[] pos) {
        Intent data = new Intent();
        // The indexes point into the shared detail's content and item lists, so they stay valid
        // only while that detail is unchanged.
        data.putExtra("group_index", pos[0]);
        data.putExtra("child_index", pos[1]);
        data.putExtra("itemid", item(pos).items_id);
        data.putExtra("categoriesid", content.get(pos[0]).categories_id);
        setResult(Activity.RESULT_OK, data);
        finish();
    }
}
