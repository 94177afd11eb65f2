/*
 * Edits a list of detail items while a task is being added. Each row has a name field, delete and
 * preview buttons, and photo and text toggles. The adapter changes the caller's list in place: it
 * writes item_name and type on each ContentDTO, removes rows on delete, and rebinds everything
 * after each change. The type is kept as a comma-joined string of the RenWuUtils codes. Each bind
 * also hides the caller's add button once the list reaches MAX_NEIRONG_SISE. getAllData numbers
 * item_id from 1 and returns the same list, so edits made in rows are what the caller reads back.
 */
package com.dramerio.view.module.renwu.view;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.dramerio.library.view.R;
import com.dramerio.model.thridpart.dialog.CommSetInfoDialog;
import com.dramerio.model.thridpart.dialog.DialogBuilder;
import com.dramerio.model.thridpart.http.manager.businessassistant.entity.SubTaskDetailEntity;
import com.dramerio.view.module.renwu.utils.RenWuUtils;

import java.util.ArrayList;

//添加任务明细适配器
public class AddRenwuMingXiAdapter extends RecyclerView.Adapter<AddRenwuMingXiAdapter.MyHolder> {

    /**
     * The list and the add-button view are held by reference, so the caller sees every removal and
     * edit, and appending to the list adds rows.
     */
    public AddRenwuMingXiAdapter(Activity activity, ArrayList<SubTaskDetailEntity.ContentDTO> list, TextView tv_addrenwumingxi) {
        this.activity = activity;
        this.list = list;
        this.tv_addrenwumingxi = tv_addrenwumingxi;

    }

    Activity activity;
    ArrayList<SubTaskDetailEntity.ContentDTO> list;
    TextView tv_addrenwumingxi;

    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View viewItem = View.inflate(parent.getContext(), R.layout.item_renwuaddmingxi, null);
        return new MyHolder(viewItem);
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        // The position is read from the holder, and the name-edit and toggle callbacks below
        // capture this dto.
        SubTaskDetailEntity.ContentDTO dto = list.get(holder.getAdapterPosition());
        holder.img_delete.setOnClickListener(v -> {
            // At least one row must remain, so deleting the only item is refused with a toast.
            if (list.size() == 1) {
                Toast.makeText(activity, activity.getString(R.string.view_renwu93), Toast.LENGTH_SHORT).show();
                return;
            }
            DialogBuilder dialogBuilder = new DialogBuilder(activity)
                    .title(activity.getString(R.string.comm_remind))
                    .sureText(activity.getString(R.string.comm_sure)).cancelText(activity.getString(R.string.comm_cancel))
                    .message(activity.getString(R.string.view_renwu79))
                    .setSureOnClickListener((v1, dlg) -> {
                        if (dlg != null) {
                            dlg.dismiss();
                        }
                        // The position is read when the user confirms, not at bind time, so it
                        // reflects rows removed since then. The full rebind also rechecks
                        // add-button visibility.
                        list.remove(holder.getAdapterPosition());
                        notifyDataSetChanged();
                    })
                    .setCancelOnClickListener((v1, dlg) -> {
                        if (dlg != null) {
                            dlg.dismiss();
                        }
                    });
            Dialog dialog = dialogBuilder.build();
            dialog.show();

        });
        holder.img_show.setOnClickListener(v -> {
            // Previewing needs a non-blank name; whitespace alone counts as empty because of trim.
            if (TextUtils.isEmpty(holder.tv_zhixingneirong.getText().toString().trim())) {
                Toast.makeText(activity, activity.getString(R.string.view_renwu76), Toast.LENGTH_SHORT).show();
                return;
            }
            new MingXiLookDialog(activity).showPop(dto);
        });
        holder.tv_zhixingneirong.setOnClickListener(v -> {
            CommSetInfoDialog commSetInfoDialog = new CommSetInfoDialog(activity);
            // The entered name is written both to the row and to dto.item_name, so getAllData
            // returns it without a rebind.
            commSetInfoDialog.showPop(holder.tv_zhixingneirong.getText().toString(), activity.getString(R.string.view_renwu92), activity.getString(R.string.view_renwu78), 100, item_name -> {
                holder.tv_zhixingneirong.setText(item_name);
                dto.item_name = item_name;
            });
        });

        // A null or empty name is shown as empty text.
        holder.tv_zhixingneirong.setText(TextUtils.isEmpty(dto.item_name) ? "" : dto.item_name);
        boolean photo = false;
        boolean wenben = false;
        // The check is a substring test on the type string, so "2", "1,2" and "2,1" all mark the
        // photo toggle as checked.
        if (!TextUtils.isEmpty(dto.type) && dto.type.contains(RenWuUtils.TUPIAN)) {
            photo = true;
            Drawable leftDrawable = ContextCompat.getDrawable(activity, R.mipmap.icon_renwu_addneirong_check);
            leftDrawable.setBounds(0, 0, leftDrawable.getIntrinsicWidth(), leftDrawable.getIntrinsicHeight());
            holder.tv_photo.setCompoundDrawables(leftDrawable, null, null, null);
        } else {
            Drawable leftDrawable = ContextCompat.getDrawable(activity, R.mipmap.icon_renwu_addneirong_uncheck);
            leftDrawable.setBounds(0, 0, leftDrawable.getIntrinsicWidth(), leftDrawable.getIntrinsicHeight());
            holder.tv_photo.setCompoundDrawables(leftDrawable, null, null, null);
        }
        if (!TextUtils.isEmpty(dto.type) && dto.type.contains(RenWuUtils.WENBEN)) {
            wenben = true;
            Drawable leftDrawable = ContextCompat.getDrawable(activity, R.mipmap.icon_renwu_addneirong_check);
            leftDrawable.setBounds(0, 0, leftDrawable.getIntrinsicWidth(), leftDrawable.getIntrinsicHeight());
            holder.tv_text.setCompoundDrawables(leftDrawable, null, null, null);
        } else {
            Drawable leftDrawable = ContextCompat.getDrawable(activity, R.mipmap.icon_renwu_addneirong_uncheck);
            leftDrawable.setBounds(0, 0, leftDrawable.getIntrinsicWidth(), leftDrawable.getIntrinsicHeight());
            holder.tv_text.setCompoundDrawables(leftDrawable, null, null, null);
        }
        // Copies of the checked states at bind time are taken for the click lambdas. Each click
        // works out the new type from these copies and rebinds, rather than flipping a view in
        // place.
        boolean finalPhoto = photo;
        boolean finalWenben = wenben;
        holder.tv_photo.setOnClickListener(v -> {
            boolean photo_isCheck = finalPhoto;
            photo_isCheck = !photo_isCheck;
            // One of the two toggles must stay on: unchecking photo while text is off is refused.
            // With text on, unchecking photo gives type "1".
            if (!finalWenben && !photo_isCheck) {
                Toast.makeText(activity, activity.getString(R.string.view_renwu77), Toast.LENGTH_SHORT).show();
                return;
            }
            // The type is rebuilt with text first, so checking photo while text is on gives "1,2",
            // and photo alone gives "2".
            String nameString = "";
            if (finalWenben) {
                nameString += RenWuUtils.WENBEN;
            }
            if (photo_isCheck) {
                if (!TextUtils.isEmpty(nameString)) {
                    nameString += ",";
                }
                nameString += RenWuUtils.TUPIAN;
            }
            dto.type = nameString;
            notifyDataSetChanged();

        });
        holder.tv_text.setOnClickListener(v -> {
            boolean wenbenxx = finalWenben;
            wenbenxx = !wenbenxx;
            // This mirrors the photo toggle, with the text state flipped. Unchecking text while
            // photo is on gives "2", and checking it gives "1,2".
            if (!finalPhoto && !wenbenxx) {
                Toast.makeText(activity, activity.getString(R.string.view_renwu77), Toast.LENGTH_SHORT).show();
                return;
            }
            String nameString = "";
            if (wenbenxx) {
                nameString += RenWuUtils.WENBEN;
            }
            if (finalPhoto) {
                if (!TextUtils.isEmpty(nameString)) {
                    nameString += ",";
                }
                nameString += RenWuUtils.TUPIAN;
            }
            dto.type = nameString;
            notifyDataSetChanged();

        });
        // The add button is hidden at 10 or more items and shown below that. This runs only during
        // a bind, so an empty list never updates it.
        if (list.size() >= MAX_NEIRONG_SISE) {
            tv_addrenwumingxi.setVisibility(View.GONE);
        } else {
            tv_addrenwumingxi.setVisibility(View.VISIBLE);

        }
    }

    /**
     * The row count at which the caller's add button is hidden.
     */
    private static final int MAX_NEIRONG_SISE = 10;


    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Numbers item_id in list order starting at 1. For example, after deleting the middle of three
     * items, the remaining two get 1 and 2. The returned list is the adapter's own list.
     */
    public ArrayList<SubTaskDetailEntity.ContentDTO> getAllData() {
        if (null != list) {
            for (int i = 0; i < list.size(); i++) {
                SubTaskDetailEntity.ContentDTO dto = list.get(i);
                dto.item_id = i + 1;
            }
        }
        return list;
    }

    /**
     * Caches the row's five views so each bind avoids repeated lookups.
     */
    static class MyHolder extends RecyclerView.ViewHolder {
        public MyHolder(@NonNull View itemView) {
            super(itemView);
            img_delete = (ImageView) itemView.findViewById(R.id.img_delete);
            img_show = (ImageView) itemView.findViewById(R.id.img_show);
            tv_zhixingneirong = (TextView) itemView.findViewById(R.id.tv_zhixingneirong);
            tv_photo = (TextView) itemView.findViewById(R.id.tv_photo);
            tv_text = (TextView) itemView.findViewById(R.id.tv_text);
        }

        ImageView img_delete;
        ImageView img_show;
        TextView tv_zhixingneirong;
        TextView tv_photo;
        TextView tv_text;
    }
}
