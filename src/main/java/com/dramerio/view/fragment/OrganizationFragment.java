/*
 * Shows one level of a tree as a checkable list: the fragment holds a TreeNode, and its adapter
 * draws each child as a row with a name, a marker for having children and a tri-state checkbox. A
 * checkbox click first writes the new state into the SingleTree singleton and then reports it to
 * the listener. A tap on the name of a child that has its own children asks the listener to open
 * that child. refresh() only redraws rows, so they pick up selection changes already made in
 * SingleTree.
 */
package com.dramerio.view.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.dramerio.library.view.R;
import com.dramerio.model.thridpart.http.entity.ViewMultilevelEntity;
import com.dramerio.model.view.treeview.TreeNode;
import com.dramerio.view.utils.SingleTree;
import com.dramerio.view.view.checkbox.IndeterminateCheckBox;

public class OrganizationFragment extends Fragment {

    private TreeNode node;
    private boolean isRoot;
    private OnItemClickListener onItemClickListener;
    private SimpleAdapter mSimpleAdapter;

    /**
     * The fields are assigned directly, so this factory is the only way to set them; they must be
     * in place before onViewCreated hands them to the adapter.
     */
    public static OrganizationFragment newInstance(TreeNode node,boolean isRoot,OnItemClickListener onItemClickListener)
    {
        OrganizationFragment organizationFragment = new OrganizationFragment();
        organizationFragment.node = node;
        organizationFragment.isRoot = isRoot;
        organizationFragment.onItemClickListener = onItemClickListener;
        return organizationFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A new adapter is built each time the view is created, always over the same node and
        // listener.
        ListView listView = getView().findViewById(R.id.list);
        listView.setAdapter(mSimpleAdapter = new SimpleAdapter(getActivity(),node,isRoot, onItemClickListener));
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_organization,container,false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Before the view exists mSimpleAdapter is null and this does nothing; afterwards each visible
     * row is bound again from the current children and SingleTree state.
     */
    public void refresh() {
        if(mSimpleAdapter != null){
            mSimpleAdapter.notifyDataSetChanged();
        }
    }

    public static interface OnItemClickListener {
        /**
         * Called with the tapped child and its group name, only for children that have children of
         * their own.
         */
        public void onItemClick(String group_name, TreeNode node);
        /**
         * Called after SingleTree has been updated, with the checkbox state after the click.
         */
        public void onItemCheck(boolean isCheck, TreeNode node);
    }

    private static class SimpleAdapter extends BaseAdapter{
        private TreeNode mNode;
        private boolean mIsRoot;
        private Context mContext;
        private OnItemClickListener mOnItemClickListener;

        public SimpleAdapter(Context context, TreeNode node,boolean isRoot,OnItemClickListener onItemClickListener) {
            mContext = context;
            mNode = node;
            mIsRoot = isRoot;
            mOnItemClickListener = onItemClickListener;
        }

        @Override
        public int getCount() {
            // A null node gives an empty list, so getItem and getView are never reached for it.
            return mNode == null ? 0 : mNode.getChildren().size();
        }

        @Override
        public Object getItem(int position) {
            return mNode.getChildren().get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder = null;
            if(convertView == null)
            {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.layout_organization_item,parent,false);
                viewHolder = new ViewHolder();
                viewHolder.name = convertView.findViewById(R.id.tv_name);
                viewHolder.child = convertView.findViewById(R.id.iv_child);
                viewHolder.select = convertView.findViewById(R.id.cb_select);
                convertView.setTag(viewHolder);
            }
            else
            {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            // INVISIBLE rather than GONE keeps the marker's space, so names stay aligned whether
            // or not a row has children.
            if(mNode.getChildren().get(position).getChildren().isEmpty())
            {
                viewHolder.child.setVisibility(View.INVISIBLE);
            }
            else
            {
                viewHolder.child.setVisibility(View.VISIBLE);
            }

            // The row's own selection wins; only if it is unselected does SingleTree decide
            // whether any descendant is selected, which gives setState(null) instead of a plain
            // unchecked box.
            if(mNode.getChildren().get(position).isSelected()){
                viewHolder.select.setChecked(true);
            } else if(SingleTree.getInstance().isChildSelect(mNode.getChildren().get(position))){
                viewHolder.select.setState(null);
            } else {
                viewHolder.select.setChecked(false);
            }

            // The node value must be a ViewMultilevelEntity.Data, or this cast throws
            // ClassCastException.
            viewHolder.name.setText(((ViewMultilevelEntity.Data)mNode.getChildren().get(position).getValue()).group_name);

            // Listeners are set again on every bind, so a recycled row always acts on its current
            // position.
            ViewHolder finalViewHolder = viewHolder;
            viewHolder.select.setOnClickListener(v -> {
                // isChecked() is read inside the click listener, after the box has toggled, so it
                // gives the state the user just chose.
                SingleTree.getInstance().select(mNode.getChildren().get(position), finalViewHolder.select.isChecked());
                if(mOnItemClickListener != null){
                    mOnItemClickListener.onItemCheck(finalViewHolder.select.isChecked(),mNode.getChildren().get(position));
                }
            });
            viewHolder.name.setOnClickListener(v -> {
                if(mNode.getChildren().get(position).getChildren().isEmpty()){
                    return;
                }
                if(mOnItemClickListener != null){
                    mOnItemClickListener.onItemClick(((ViewMultilevelEntity.Data)mNode.getChildren().get(position).getValue()).group_name,mNode.getChildren().get(position));
                }
            });
            return convertView;
        }

        static class ViewHolder{
            ImageView child;
            TextView name;
            IndeterminateCheckBox select;
        }
    }
}
