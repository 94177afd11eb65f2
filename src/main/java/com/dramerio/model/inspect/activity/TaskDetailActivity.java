/*
 * Shows a task's name and the names of its items, taken from a SingleChooseHttpStrBean passed
 * under the "bean" extra. openTaskDetailActivity is the launcher that puts that extra. The name
 * falls back to "--" when the bean is missing or its name is empty. The list gets an adapter only
 * when the bean has items.
 */
package com.dramerio.model.inspect.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dramerio.model.inspect.R;
import com.dramerio.model.thridpart.activity.BaseTitleBarActivity;
import com.dramerio.model.thridpart.activity.common.SingleChooseHttpStrBean;

public class TaskDetailActivity extends BaseTitleBarActivity {

    TextView tv_taskname;
    RecyclerView mRecyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task_detail);
        // The bean written by openTaskDetailActivity, or null if the extra is absent.
        bean = (SingleChooseHttpStrBean) getIntent().getSerializableExtra("bean");
        tv_taskname = (TextView) findViewById(R.id.tv_taskname);
        mRecyclerView = (RecyclerView) findViewById(R.id.mRecyclerView);
        tv_taskname.setText(bean != null && !TextUtils.isEmpty(bean.name) ? bean.name : "--");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
        // Without items no adapter is set, so the list stays empty.
        if(bean!=null&&bean.items!=null&&bean.items.size()>0) {
            mRecyclerView.setAdapter(new RecyclerView.Adapter<TaskViewHolder>() {
                @Override
                public TaskViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                    return new TaskViewHolder(getLayoutInflater().inflate(R.layout.item_taskitem, null));
                }

                @Override
                public void onBindViewHolder(TaskViewHolder holder, int position) {
                    // Position indexes bean.items directly. Its range comes from getItemCount.
                    holder.tv_itemname.setText(bean.items.get(position).item_name);
                }

                @Override
                public int getItemCount() {
                    return bean.items.size();
                }
            });
        }
    }

    @Override
    protected void onChangedTitleBarStyle(TextView tv_left, TextView tv_mid, TextView tv_right) {
        super.onChangedTitleBarStyle(tv_left, tv_mid, tv_right);
        tv_left.setText(R.string.inspect_strstr6);
    }

    /**
     * Shared by onCreate and the adapter callbacks, which read it after onCreate has assigned it.
     */
    SingleChooseHttpStrBean bean;

    public static void openTaskDetailActivity(Context context, SingleChooseHttpStrBean bean) {
        Intent intent = new Intent(context, TaskDetailActivity.class);
        intent.putExtra("bean", bean);
        context.startActivity(intent);
    }

    /**
     * Caches the item name view for each row.
     */
    class TaskViewHolder extends RecyclerView.ViewHolder {
        TextView tv_itemname;

        public TaskViewHolder(View itemView) {
            super(itemView);
            tv_itemname = (TextView) itemView.findViewById(R.id.tv_itemname);
        }
    }
}
