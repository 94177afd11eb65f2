/*
 * Shows a vertical list of attachments, each numbered and named. In edit mode the list ends with
 * an add slot while fewer than maxCount files are held. Add slots are FileBean entries with isAdd
 * set, and getItemViewType picks the layout from that flag. Clicks go to the registered listeners
 * together with adapterIndex, so the owner knows which outer row they belong to. The add slot
 * requests more files and passes the remaining capacity. A file row removes its entry in edit
 * mode, or asks to open the file in read-only mode.
 */
package com.dramerio.view.module.kaidianchoujian.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dramerio.library.view.R;
import com.dramerio.model.thridpart.http.manager.choujian.entity.PlanNodesDetailEntity;

import java.util.ArrayList;
import java.util.List;

public class XiangmuFujianAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * These view types are chosen from FileBean.isAdd. The type-2 layout is used for real files,
     * not for images.
     */
    private final static int ITEMVIEW_TYPE_ADD = 0x1;
    private final static int ITEMVIEW_TYPE_IMAGEVIEW = 0x2;
    /**
     * Holds both real files and, at most positions, a single trailing add slot. getItemCount and
     * getItemViewType read it directly.
     */
    private ArrayList<FileBean> fileList = new ArrayList<FileBean>();
    private Activity activity;
    public FileAddListener fileAddListener;
    public FileRemoveListener fileRemoveListener;
    /**
     * adapterIndex is the owning row's position in the outer list and is echoed to every callback.
     * maxCount caps the number of real files.
     */
    private int adapterIndex, maxCount;
    private boolean isEdit;

    /**
     * Copies at most max entries. With max 5 and 7 inputs, the first 5 are kept and no add slot is
     * added. With 2 inputs in edit mode, the list becomes 2 files plus an add slot. Read-only mode
     * never appends an add slot, so an empty input gives an empty list.
     */
    public XiangmuFujianAdapter(Activity activity, int max, int index, List<PlanNodesDetailEntity.ContentFujian> fileDatas, boolean isEdit) {
        this.activity = activity;
        this.maxCount = max;
        this.adapterIndex = index;
        this.isEdit = isEdit;
        if (null != fileDatas && !fileDatas.isEmpty()) {
            for (int i = 0; i < fileDatas.size() && i < max; i++) {
                fileList.add(new FileBean(fileDatas.get(i).url, fileDatas.get(i).name, false));
            }
            if (this.isEdit) {
                if (this.fileList.size() < max) {
                    fileList.add(new XiangmuFujianAdapter.FileBean(true));
                }
            }
        } else {
            if (this.isEdit) {
                fileList.add(new XiangmuFujianAdapter.FileBean(true));
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (ITEMVIEW_TYPE_ADD == viewType) {
            View columView = View.inflate(parent.getContext(), R.layout.item_choujian_fujian_add_layout, null);
            RecyclerView.ViewHolder holder = new XiangmuFujianAdapter.FileAddHolder(columView);
            return holder;
        } else {
            View columView = View.inflate(parent.getContext(), R.layout.item_choujian_fujian_layout, null);
            FileHolder holder = new XiangmuFujianAdapter.FileHolder(columView);
            return holder;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        int type = getItemViewType(position);
        if (ITEMVIEW_TYPE_ADD == type) {
            XiangmuFujianAdapter.FileAddHolder fileAddHolder = (XiangmuFujianAdapter.FileAddHolder) holder;
            // position is captured at bind time. The listener receives it together with the
            // remaining capacity from getCanAddCount and adapterIndex.
            fileAddHolder.tv_add.setOnClickListener(view -> {
                if (null != fileAddListener) {
                    fileAddListener.addFile(position, getCanAddCount(), adapterIndex);
                }
            });
        } else if (ITEMVIEW_TYPE_IMAGEVIEW == type) {
            XiangmuFujianAdapter.FileHolder fileHolder = (XiangmuFujianAdapter.FileHolder) holder;
            // Row numbers shown to the user are 1-based.
            fileHolder.index_tv.setText(String.valueOf(position + 1));
            fileHolder.item_name.setText(fileList.get(position).fileName);
            // The trailing icon deletes the file in edit mode and opens it in read-only mode. The
            // icon resource set below matches whichever role applies.
            fileHolder.imagedel.setOnClickListener(view -> {
                if (isEdit) {
                    removeImage(position);
                } else {
                    if (null != fileAddListener) {
                        fileAddListener.openFile(position, fileList.get(position), adapterIndex);
                    }
                }
            });
            fileHolder.imagedel.setImageResource(isEdit ? R.drawable.icon_choujian_fujian_item_close : R.drawable.icon_arrow_right_28);
            // A tap on the whole row only opens the file in read-only mode. In edit mode only the
            // icon reacts.
            fileHolder.itemView.setOnClickListener(view -> {
                if (!isEdit) {
                    if (null != fileAddListener) {
                        fileAddListener.openFile(position, fileList.get(position), adapterIndex);
                    }
                }
            });
        }
    }


    /**
     * Counts the entries that are real files and subtracts that count from maxCount. With maxCount
     * 5, three files and an add slot, the result is 2.
     */
    public int getCanAddCount() {
        int count = 0;
        for (FileBean bean : fileList) {
            if (!bean.isAdd) {
                count++;
            }
        }
        return maxCount - count;
    }


    /**
     * After the removal, an add slot is appended if the list is empty or no longer ends in one, so
     * the list ends in an add slot afterwards. The listener then receives the adapter's own
     * fileList, add slot included, with adapterIndex.
     */
    public void removeImage(int position) {
        fileList.remove(position);
        if (fileList.isEmpty() || !fileList.get(fileList.size() - 1).isAdd) {
            fileList.add(new FileBean(true));
        }
        if (fileRemoveListener != null) {
            fileRemoveListener.removeFile(fileList, adapterIndex);
        }
        // A full refresh is needed because every later row's number and captured position shift by
        // one.
        notifyDataSetChanged();
    }


    @Override
    public int getItemViewType(int position) {
        if (fileList.get(position).isAdd) {
            return ITEMVIEW_TYPE_ADD;
        } else {
            return ITEMVIEW_TYPE_IMAGEVIEW;
        }
    }

    @Override
    public int getItemCount() {
        return fileList.size();
    }

    /**
     * Replaces the contents and appends an add slot when the new list is shorter than maxCount.
     * With maxCount 5, four entries get a slot and five do not. Any entry in newList counts toward
     * that size, whatever its isAdd value.
     */
    public void updateAdapter(ArrayList<FileBean> newList) {
        fileList.clear();
        fileList.addAll(newList);
        if (fileList.size() < maxCount) {
            fileList.add(new FileBean(true));
        }
        notifyDataSetChanged();
    }

    public static class FileAddHolder extends RecyclerView.ViewHolder {
        public TextView tv_add;

        public FileAddHolder(View view) {
            super(view);
            tv_add = view.findViewById(R.id.add_fujian);
        }
    }

    public static class FileHolder extends RecyclerView.ViewHolder {
        public TextView index_tv, item_name;
        public ImageView imagedel;

        public FileHolder(View view) {
            super(view);
            index_tv = view.findViewById(R.id.index_tv);
            item_name = view.findViewById(R.id.item_name);
            imagedel = view.findViewById(R.id.close_iv);
        }
    }

    /**
     * A single list entry: either a real file with a url and name, or an add slot with isAdd true
     * and both fields null.
     */
    public static class FileBean {
        public String fileUrl;
        public String fileName;
        public boolean isAdd;

        public FileBean(boolean isAdd) {
            this.isAdd = isAdd;
        }

        public FileBean(String imgUrl, String imgName, boolean isAdd) {
            this.fileUrl = imgUrl;
            this.fileName = imgName;
            this.isAdd = isAdd;
        }
    }

    public void setFileAddListener(FileAddListener imageAddListener) {
        this.fileAddListener = imageAddListener;
    }

    /**
     * addFile receives the add slot's position, the remaining capacity and the owning row index.
     * openFile receives the tapped entry itself.
     */
    public interface FileAddListener {
        void addFile(int adapterposition, int canaddcount, int fatherPosition);

        void openFile(int position, FileBean imgurl, int fatherPosition);
    }

    public void setFileRemoveListener(FileRemoveListener fileRemoveListener) {
        this.fileRemoveListener = fileRemoveListener;
    }

    public interface FileRemoveListener {
        void removeFile(List<FileBean> listattachments, int fatherPosition);
    }
}
