/*
 * Lists one filtered view of a report's items as a flat RecyclerView of category headers and item
 * rows. onCreateView builds the rows once, with rows() filtering each category's items through
 * matches() and isLost() according to the page. RowAdapter then maps Content objects to header
 * holders and Items objects to item holders. ItemHolder reads the report type from the shared
 * entity to decide how a score is shown. The entity is read but never changed.
 */
package com.dramerio.evaluation.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dramerio.evaluation.adapter.KpStartImgAdapter;
import com.dramerio.library.model.evaluation.R;
import com.dramerio.library.model.evaluation.databinding.FragmentEvdetailTabLayoutBinding;
import com.dramerio.library.model.evaluation.databinding.ItemExamineDetailContentBinding;
import com.dramerio.library.model.evaluation.databinding.ItemExamineDetailHeadBinding;
import com.dramerio.model.thridpart.fragment.BaseFragment;
import com.dramerio.model.thridpart.http.manager.evaluation.entity.EvaluationManagerDetailEntity;
import com.dramerio.model.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * One tab of the report screen: the report's items by category. Page 1 lists every item, 2 the
 * items that lost points, 3 the items with pictures, 4 the ignored items. Each item shows its
 * score (or pass / fail for a judgment item), remark, audit remark and pictures.
 */
public class EvDtetailTabFragment extends BaseFragment {
    public static final int PAGE_ALL = 1;
    public static final int PAGE_LOST = 2;
    public static final int PAGE_PICTURE = 3;
    public static final int PAGE_IGNORED = 4;

    /**
     * Selects which filter matches() applies; any value other than the three named ones lists
     * every item.
     */
    private final int page;
    private final EvaluationManagerDetailEntity entity;

    /**
     * @param type the report's route type (evaluation or inspection); both list alike
     */
    public EvDtetailTabFragment(int page, EvaluationManagerDetailEntity entity, int type) {
        // The type argument is not stored; the report type is read from entity.data.type instead.
        this.page = page;
        this.entity = entity;
    }

    /**
     * The no-argument form has a null entity, so rows() returns an empty list and the page shows
     * nothing.
     */
    public EvDtetailTabFragment() {
        this(PAGE_ALL, null, 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentEvdetailTabLayoutBinding binding = FragmentEvdetailTabLayoutBinding.inflate(inflater, container, false);
        binding.recyclerOrderList.setLayoutManager(new LinearLayoutManager(getContext()));
        // Rows are computed once here; a later change to the entity is not reflected until the
        // view is recreated.
        binding.recyclerOrderList.setAdapter(new RowAdapter(rows()));
        return binding.getRoot();
    }

    /**
     * The rows of this page: each category that has matching items, followed by those items.
     */
    private List<Object> rows() {
        List<Object> rows = new ArrayList<>();
        // A missing entity, data or content list gives an empty page rather than a crash.
        if (entity == null || entity.data == null || entity.data.content == null) {
            return rows;
        }
        for (EvaluationManagerDetailEntity.Content content : entity.data.content) {
            List<Object> items = new ArrayList<>();
            if (content.items != null) {
                for (EvaluationManagerDetailEntity.Items item : content.items) {
                    if (matches(content, item)) {
                        items.add(item);
                    }
                }
            }
            // A category with no matching item gets no header row either, so a header is always
            // followed by at least one item.
            if (!items.isEmpty()) {
                rows.add(content);
                rows.addAll(items);
            }
        }
        return rows;
    }

    private boolean matches(EvaluationManagerDetailEntity.Content content, EvaluationManagerDetailEntity.Items item) {
        switch (page) {
            case PAGE_LOST:
                // Ignored items are kept off this page even when their score would count as lost.
                return !item.isIgnore() && isLost(content, item);
            case PAGE_PICTURE:
                // The picture page includes ignored items that have pictures.
                return item.pic_list != null && !item.pic_list.isEmpty();
            case PAGE_IGNORED:
                return item.isIgnore();
            default:
                return true;
        }
    }

    /**
     * A judgment item fails with any score but "1", a deduction item with any deduction, any other
     * item below its total.
     */
    private boolean isLost(EvaluationManagerDetailEntity.Content content, EvaluationManagerDetailEntity.Items item) {
        // An item without a score never counts as lost.
        if (TextUtils.isEmpty(item.score)) {
            return false;
        }
        // entity is non-null here because matches() is only reached from rows() after its null
        // check.
        if (item.isPanDuan(entity.data.type)) {
            return !StringUtils.scoreIsHeGe(item.score);
        }
        if (item.isJinji(entity.data.type, content)) {
            return StringUtils.strToFloat(item.score) != 0;
        }
        // For example, 7 of 10 is lost, while 10 of 10 is not.
        return StringUtils.strToFloat(item.score) < StringUtils.strToFloat(item.total_score);
    }

    private class RowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private static final int HEAD = 0;
        private static final int ITEM = 1;
        private final List<Object> rows;

        RowAdapter(List<Object> rows) {
            this.rows = rows;
        }

        @Override
        public int getItemViewType(int position) {
            // The row list holds only Content and Items objects, so anything that is not a Content
            // object is treated as an item.
            return rows.get(position) instanceof EvaluationManagerDetailEntity.Content ? HEAD : ITEM;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            if (viewType == HEAD) {
                return new HeadHolder(ItemExamineDetailHeadBinding.inflate(inflater, parent, false));
            }
            return new ItemHolder(ItemExamineDetailContentBinding.inflate(inflater, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // The holder type decides the cast, which matches getItemViewType for the same
            // position.
            if (holder instanceof HeadHolder) {
                ((HeadHolder) holder).binding.kpGroupCustomLayout.setText(((EvaluationManagerDetailEntity.Content) rows.get(position)).title);
            } else {
                ((ItemHolder) holder).bind((EvaluationManagerDetailEntity.Items) rows.get(position));
            }
        }

        @Override
        public int getItemCount() {
            return rows.size();
        }
    }

    private static class HeadHolder extends RecyclerView.ViewHolder {
        final ItemExamineDetailHeadBinding binding;

        HeadHolder(ItemExamineDetailHeadBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    private class ItemHolder extends RecyclerView.ViewHolder {
        final ItemExamineDetailContentBinding binding;

        ItemHolder(ItemExamineDetailContentBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        void bind(EvaluationManagerDetailEntity.Items item) {
            binding.kpItemCustomLayout.setText(item.title);
            // An ignored item shows its ignored marker in place of the score block.
            boolean ignored = item.isIgnore();
            binding.layYihulue.setVisibility(ignored ? View.VISIBLE : View.GONE);
            binding.layFenshu.setVisibility(ignored ? View.GONE : View.VISIBLE);
            if (item.isPanDuan(entity.data.type)) {
                // A judgment item shows qualified or disqualification in place of a number, and
                // its total column is cleared.
                binding.tvFenshu.setText(StringUtils.scoreIsHeGe(item.score) ? R.string.kp_qualified : R.string.kp_disqualification);
                binding.tvFenshuAll.setText("");
            } else {
                // For example, a score of "7" with total "10" shows "7" and "/10"; an empty score
                // shows "--".
                binding.tvFenshu.setText(TextUtils.isEmpty(item.score) ? "--" : item.score);
                binding.tvFenshuAll.setText(TextUtils.isEmpty(item.total_score) ? "" : "/" + item.total_score);
            }
            binding.layInfo.setVisibility(TextUtils.isEmpty(item.remark) ? View.GONE : View.VISIBLE);
            // The divider line copies the visibility of the remark block, and likewise for the
            // audit remark below.
            binding.layInfoLine.setVisibility(binding.layInfo.getVisibility());
            binding.tvInfo.setText(item.remark);
            binding.layShenheinfo.setVisibility(TextUtils.isEmpty(item.audit_remark) ? View.GONE : View.VISIBLE);
            binding.layShenheinfoLine.setVisibility(binding.layShenheinfo.getVisibility());
            binding.tvShenheinfo.setText(item.audit_remark);
            binding.tvCheck.setText(item.explanation);
            binding.tvCheck.setVisibility(TextUtils.isEmpty(item.explanation) ? View.GONE : View.VISIBLE);
            // The event row shows only for a non-empty event_id other than "0".
            boolean hasEvent = !TextUtils.isEmpty(item.event_id) && !"0".equals(item.event_id);
            binding.relEvent.setVisibility(hasEvent ? View.VISIBLE : View.GONE);
            binding.tvEvent.setText(item.event_count);
            binding.tvEventState.setText(item.event_status);
            boolean hasPictures = item.pic_list != null && !item.pic_list.isEmpty();
            binding.layImagerecyclerview.setVisibility(hasPictures ? View.VISIBLE : View.GONE);
            if (hasPictures) {
                // Holders are recycled, so each bind sets a fresh layout manager and picture
                // adapter for the current item.
                binding.imagerecyclerview.setLayoutManager(new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.HORIZONTAL, false));
                KpStartImgAdapter imgAdapter = new KpStartImgAdapter(itemView.getContext(), item.pic_list, 0, 0, null);
                binding.imagerecyclerview.setAdapter(imgAdapter);
                // The pictures are shown read-only in this report.
                imgAdapter.setEditable(false, binding.imagerecyclerview);
            }
        }
    }
}
