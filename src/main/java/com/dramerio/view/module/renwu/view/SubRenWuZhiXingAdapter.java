/*
 * Binds editable sub-task content entries into RecyclerView rows, each with text edited through a
 * dialog and a horizontal list of images that can be added or removed. Edits are written straight
 * into the ContentDTO objects, which getList hands back to callers. Adding an image goes through
 * several steps: the row's image adapter reports the request, CallBackListener receives it with
 * the row position, and the caller then calls addPhoto to append the URL to img_url and rebind.
 * Removing an image replaces img_url with the string the image adapter reports and rebinds every
 * row.
 */
package com.dramerio.view.module.renwu.view;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dramerio.library.view.R;
import com.dramerio.model.thridpart.dialog.CommSetInfoDialog;
import com.dramerio.model.thridpart.http.manager.businessassistant.entity.SubTaskDetailEntity;
import com.dramerio.model.thridpart.utils.DPUtils;
import com.dramerio.model.view.CustSpaceItemDecoration;
import com.dramerio.model.view.adapter.CommImageHorizontalListAddAdapter;

import java.util.ArrayList;

public class SubRenWuZhiXingAdapter extends RecyclerView.Adapter<SubRenWuZhiXingAdapter.MyHolder>  {
    Activity activity;
    /**
     * Starts empty. updaterList replaces this reference only when given a non-null list.
     */
    ArrayList<SubTaskDetailEntity.ContentDTO> list = new ArrayList<>();
    CallBackListener listener;

    public SubRenWuZhiXingAdapter(Activity activity) {
        this.activity = activity;
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyHolder(View.inflate(parent.getContext(), R.layout.item_zhixingsubrenwu, null));
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, int position) {
        final  SubTaskDetailEntity.ContentDTO contentDTO = list.get(position);
        String type = contentDTO.type;
        // type is matched by substring: "1" shows the text and "2" shows the images. For example
        // "1,2" shows both, and an empty type hides both.
        if (!TextUtils.isEmpty(type)&&type.contains("1")) {
            holder.tv_itemtext.setVisibility(View.VISIBLE);
        } else {
            holder.tv_itemtext.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(type)&&type.contains("2")) {
            holder.recycleview.setVisibility(View.VISIBLE);
        } else {
            holder.recycleview.setVisibility(View.GONE);
        }
        holder.tv_itemtitle.setText(contentDTO.item_name);
        // Setting "" is needed so a recycled row does not keep the previous entry's text.
        if (!TextUtils.isEmpty(contentDTO.text)) {
            holder.tv_itemtext.setText(contentDTO.text);
        }else{
            holder.tv_itemtext.setText("");
        }
        // The dialog opens filled with the current text. Its callback updates both the view and
        // contentDTO.text, so getList returns the edit without a rebind.
        holder.tv_itemtext.setOnClickListener((view)->{
            CommSetInfoDialog commSetInfoDialog =new CommSetInfoDialog(activity);
            commSetInfoDialog.showPop(holder.tv_itemtext.getText().toString(), activity.getString(R.string.view_renwu68), activity.getString(R.string.view_renwu96), 200, new CommSetInfoDialog.CallBackListener() {
                @Override
                public void callBack(String text) {
                    holder.tv_itemtext.setText(text);
                    contentDTO.text=text;
                }
            });
        });
        holder.recycleview.setLayoutManager(new LinearLayoutManager(activity,LinearLayoutManager.HORIZONTAL,false));
        int itemDecorationCount = holder.recycleview.getItemDecorationCount();

        // All decorations are removed from index 0 before one 5dp spacing is added, so recycled
        // rows do not stack spacing.
        for(int i = itemDecorationCount;i>0;i--){
            holder.recycleview.removeItemDecorationAt(0);
        }
        //  图片之间的间距
        holder.recycleview.addItemDecoration(new CustSpaceItemDecoration( DPUtils.dp2px(activity, 5), 0, false));
        // A new image adapter is built on every bind from img_url, so the strip always matches the
        // entry's current value.
        CommImageHorizontalListAddAdapter commImageHorizontalListAdapter=new CommImageHorizontalListAddAdapter(activity,10);
        holder.recycleview.setAdapter(commImageHorizontalListAdapter);
        String img_url = contentDTO.img_url;
        ArrayList<CommImageHorizontalListAddAdapter.ImageBean> list=new ArrayList<>();
        // An empty img_url gives the image adapter an empty list.
        if(!TextUtils.isEmpty(img_url)){
            String[] imgurls = img_url.split(",");
            for (String s : imgurls) {
                list.add(new CommImageHorizontalListAddAdapter.ImageBean(s,false));
            }
        }
        commImageHorizontalListAdapter.updateAdapter(list);
        // The index passed by the image adapter is ignored. The caller gets this row's bound
        // position and this image adapter, which addPhoto expects back as the position.
        commImageHorizontalListAdapter.setImageAddListener(new CommImageHorizontalListAddAdapter.ImageAddListener() {
            @Override
            public void addImage(int i) {
                if(listener!=null){
                    listener.addPicture(position, commImageHorizontalListAdapter);
                }
            }
        });
        // The reported string becomes the entry's new img_url. notifyDataSetChanged then rebinds
        // every row, rebuilding each image adapter from its img_url.
        commImageHorizontalListAdapter.setImageRemoveListener(new CommImageHorizontalListAddAdapter.ImageRemoveListener() {
            @Override
            public void removePicture(String s) {
                contentDTO.img_url=s;
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Returns the live list, including text edits and image changes made in the rows.
     */
    public  ArrayList<SubTaskDetailEntity.ContentDTO> getList(){
        return  list;
    }
    public  void updaterList(ArrayList<SubTaskDetailEntity.ContentDTO> list){
        if(list!=null){
            this.list=list;
            notifyDataSetChanged();
        }
    }

    /**
     * Negative positions are ignored. The URL is appended after a single comma, so "a.jpg" plus
     * "b.jpg" and "a.jpg," plus "b.jpg" both give "a.jpg,b.jpg". An empty img_url becomes just the
     * new URL.
     */
    public void addPhoto(int position,String url) {

        if(position>=0){
            final  SubTaskDetailEntity.ContentDTO contentDTO = list.get(position);
            if(!TextUtils.isEmpty(contentDTO.img_url)){
                if(!contentDTO.img_url.endsWith(",")) {
                    contentDTO.img_url = contentDTO.img_url + ",";
                }
                contentDTO.img_url=contentDTO.img_url +url;
            }else{
                contentDTO.img_url=url;
            }
            // Rebinding rebuilds the row's image adapter from the updated img_url, so the new
            // image appears.
            notifyDataSetChanged();

        }
    }

    static class MyHolder extends RecyclerView.ViewHolder {
        TextView tv_itemtitle;
        TextView tv_itemtext;
        RecyclerView recycleview;

        public MyHolder(@NonNull View itemView) {
            super(itemView);
            tv_itemtitle = itemView.findViewById(R.id.tv_itemtitle);
            tv_itemtext =  itemView.findViewById(R.id.tv_itemtext);
            // The nested list here uses the imageRecycleview id from the item_zhixingsubrenwu
            // layout.
            recycleview  = itemView.findViewById(R.id.imageRecycleview);
        }
    }

    /**
     * Called when a row asks to add an image. It receives the row position and that row's image
     * adapter.
     */
    public interface  CallBackListener{
         void  addPicture(int position, CommImageHorizontalListAddAdapter commImageHorizontalListAdapter);
    }
    /**
     * Only one listener is kept. Until one is set, add-image requests from rows are dropped.
     */
    public void  setListener(CallBackListener listener){
        this.listener=listener;
    }
}
