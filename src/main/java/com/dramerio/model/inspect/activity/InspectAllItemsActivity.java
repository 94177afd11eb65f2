/*
 * Lets the user pick inspection items. It fetches the inspection plan template from the server and
 * keeps only the entries that match the item references held by ItemUtils. The kept entries are
 * shown in a RecyclerView with a tick image per row. An entry starts ticked when its items_id
 * appears in the list passed in under EXTRA_LIST. Tapping a row flips isSelect on the entry in
 * alllist, and the right title-bar button returns the ticked entries under the same EXTRA_LIST key
 * with RESULT_OK.
 */
package com.dramerio.model.inspect.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dramerio.model.inspect.R;
import com.dramerio.model.inspect.utils.ItemUtils;
import com.dramerio.model.thridpart.activity.BaseTitleBarActivity;
import com.dramerio.model.thridpart.http.manager.inspect.InspectManager;
import com.dramerio.model.thridpart.http.manager.inspect.entity.InspectContentEntity;
import com.dramerio.model.thridpart.http.manager.inspect.entity.InspectContentEntity.InspectContentSecend;
import com.dramerio.model.thridpart.http.manager.inspect.entity.InspectPtRenwuDetailEntity;
import com.dramerio.model.thridpart.volley.BaseIF;
import com.dramerio.model.thridpart.volley.VolleyEntity;

import java.util.ArrayList;

public class InspectAllItemsActivity extends BaseTitleBarActivity{

    /**
     * Key used both for the already chosen items coming in and for the chosen list handed back on
     * confirm.
     */
    public static final String EXTRA_LIST = "EXTRA_LIST";

    RecyclerView recyclerview;
    /**
     * Replaced in onCreate by the intent extra, so it is null when the caller passes no list;
     * isExitInPrepageList treats null the same as empty.
     */
    ArrayList<InspectContentSecend> prePageSelectContentList = new ArrayList<>();
    /**
     * Matched template entries in display order; the adapter reads it by position, and
     * onTitleBarClickRight builds the result by filtering it on isSelect.
     */
    ArrayList<InspectContentSecend> alllist=new ArrayList<>();
    /**
     * Item references (template, category and item ids plus a name) from ItemUtils; their order
     * sets the row order.
     */
    ArrayList<InspectPtRenwuDetailEntity.ItemsBeanX> template;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inspect_all_items);

        recyclerview = findViewById(R.id.recyclerview2);
        prePageSelectContentList = (ArrayList<InspectContentSecend>) getIntent().getSerializableExtra(EXTRA_LIST);
        // Read before the request is sent so the success callback has something to match the
        // server data against.
        template = ItemUtils.getInstance().getItems();
        requestData();
    }

    private void requestData(){
        showViewStubLoading();
        InspectManager.getInstance().requestInspectPlanTemplate(new BaseIF<InspectContentEntity>() {
            @Override
            public void onSuccess(InspectContentEntity entity) {
                hideViewStubLoading();
                // With no server data or an empty template, no layout manager or adapter is set,
                // so the list stays empty.
                if(entity!=null && entity.data!=null && entity.data.size() >0){
                    if(template!=null && template.size()>0){
                        for(InspectPtRenwuDetailEntity.ItemsBeanX item:template){
                            // References with no matching server entry return null and are left
                            // out of alllist.
                            InspectContentSecend inspectContentSecend = getItemFromTemplate(entity.data,item);
                            if(inspectContentSecend!=null){
                                // The server entry is reused, but its id and title are overwritten
                                // with the template's item_id and item_name, so each row shows the
                                // template's name.
                                inspectContentSecend.items_id = item.item_id;
                                inspectContentSecend.title = item.item_name;
                                // Pre-selection compares items_id only; for example, an incoming
                                // item with items_id "7" ticks the row whose template item_id is
                                // "7", whatever its category or template.
                                inspectContentSecend.isSelect = isExitInPrepageList(inspectContentSecend);
                                alllist.add(inspectContentSecend);
                            }
                        }
                        // The adapter is attached only after alllist is fully built, so
                        // getItemCount already sees every matched entry.
                        recyclerview.setLayoutManager(new LinearLayoutManager(InspectAllItemsActivity.this,LinearLayoutManager.VERTICAL,false));
                        recyclerview.setAdapter(new RecyclerView.Adapter<ItemHolder>() {
                            @Override
                            public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                                return new ItemHolder(getLayoutInflater().inflate(R.layout.item_setect_item,null));
                            }

                            @Override
                            public void onBindViewHolder(ItemHolder holder, int position) {
                                holder.img_duihao.setVisibility(alllist.get(position).isSelect?View.VISIBLE:View.INVISIBLE);
                                holder.tv_itemname.setText(alllist.get(position).title);
                                holder.itemView.setOnClickListener(v->{
                                    // Changes the flag on the shared entry in alllist;
                                    // notifyDataSetChanged then rebinds every row so the tick
                                    // images match the flags.
                                    alllist.get(position).isSelect = !alllist.get(position).isSelect;
                                    notifyDataSetChanged();
                                });
                            }

                            @Override
                            public int getItemCount() {
                                return alllist.size();
                            }
                        });
                    }
                }
            }

            // Searches three levels in order: data entries, then each entry's content categories,
            // then each category's items. It returns the first leaf whose template id, category id
            // and item id all equal the reference, or null when none does.
            private InspectContentSecend getItemFromTemplate(ArrayList<InspectContentEntity.InspectData> data,InspectPtRenwuDetailEntity.ItemsBeanX itemsBeanX){
                for(InspectContentEntity.InspectData dataItem:data){
                    if(dataItem.content!=null && dataItem.content.size()>0){
                        for(InspectContentEntity.InspectContentFirst first:dataItem.content){
                            if(first.items!=null && first.items.size()>0){
                                for(InspectContentSecend secend:first.items){
                                    if(dataItem.templates_id.equals(itemsBeanX.template_id) && first.categories_id.equals(itemsBeanX.category_id) && secend.items_id.equals(itemsBeanX.item_id)){
                                        return secend;
                                    }
                                }
                            }
                        }
                    }
                }
                return null;
            }
            @Override
            public void onFailed(VolleyEntity entity) {
                hideViewStubLoading();
            }

            // Returns true when any item passed in from the caller has the same items_id; a null
            // or empty incoming list means no row starts ticked.
            private boolean isExitInPrepageList(InspectContentSecend item){
                if(prePageSelectContentList==null || prePageSelectContentList.isEmpty()){
                    return false;
                }
                for(InspectContentSecend itemPrepage:prePageSelectContentList){
                    if(itemPrepage.items_id.equals(item.items_id)){
                        return true;
                    }
                }
                return false;
            }
        });
    }

    @Override
    protected void onChangedTitleBarStyle(TextView view_title, TextView view_left, TextView view_right) {
        super.onChangedTitleBarStyle(view_title, view_left, view_right);
        view_title.setText(R.string.inspect_strstr26);
        view_right.setText(R.string.inspect_task27);
        view_right.setVisibility(View.VISIBLE);
    }

    @Override
    public void onTitleBarClickRight(View v) {
        super.onTitleBarClickRight(v);

        // Collects the ticked rows in display order; if none is ticked, a toast is shown and the
        // screen stays open.
        ArrayList<InspectContentSecend> resultList= new ArrayList<>();
        for(InspectContentSecend secend:alllist){
            if(secend.isSelect){
                resultList.add(secend);
            }
        }
        if(resultList.isEmpty()){
            Toast.makeText(getApplication(),R.string.inspect_strstr27,Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent();
        // The ArrayList is passed as a Serializable extra, which matches the getSerializableExtra
        // cast the caller-facing onCreate uses on the way in.
        intent.putExtra(EXTRA_LIST,resultList);
        setResult(RESULT_OK,intent);
        finish();
    }

    /**
     * Caches the row's name text and tick image so onBindViewHolder does not have to look them up
     * again on each bind.
     */
    private static class ItemHolder extends RecyclerView.ViewHolder{

        TextView tv_itemname;
        ImageView img_duihao;
        public ItemHolder(View itemView) {
            super(itemView);
            tv_itemname = itemView.findViewById(R.id.tv_itemname);
            img_duihao = itemView.findViewById(R.id.img_duihao);
        }
    }
}
