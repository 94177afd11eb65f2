/*
 * Lists audio devices in a RecyclerView and marks the one whose audio_device_sn equals
 * mChooseDevice. The choice changes from outside through updateAdapter, or by a tap on a row. A
 * tap updates mChooseDevice, redraws every row, then tells the callback. The list belongs to the
 * caller and is read on each bind.
 */
package com.dramerio.view.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dramerio.entity.SeekAudioEntity;
import com.dramerio.library.view.R;

import java.util.List;

/**
 * The audio devices that recorded at the playback time, under the video; the one being heard is
 * marked, a tap switches to another.
 */
public class HTPlayerAudioAdapter extends RecyclerView.Adapter<HTPlayerAudioAdapter.MyHolder> {

    private Context mContext;
    private List<SeekAudioEntity> mList;
    /**
     * TextUtils.equals treats two nulls as equal, so a null choice marks only a device whose SN is
     * also null.
     */
    private String mChooseDevice;
    private ICallback mCallback;

    /**
     * Keeps the caller's list, so its changes show after a notify.
     */
    public HTPlayerAudioAdapter(Context context, List<SeekAudioEntity> list, String chooseDevice) {
        mContext = context;
        mList = list;
        mChooseDevice = chooseDevice;
    }

    public void setCallback(ICallback callback) {
        mCallback = callback;
    }

    /**
     * Marks the device (SN) being heard.
     */
    public void updateAdapter(String chooseDevice) {
        mChooseDevice = chooseDevice;
        notifyDataSetChanged();
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyHolder(LayoutInflater.from(mContext).inflate(R.layout.item_player_audio_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        final SeekAudioEntity entity = mList.get(position);
        holder.audio_title_tv.setText(entity.alias);
        // A null start_time shows as empty text instead of "null".
        holder.audio_time_tv.setText(entity.start_time == null ? "" : String.valueOf(entity.start_time));
        // Set on every bind, so a recycled row loses a mark that belonged to another device.
        holder.audio_player_status_iv.setSelected(TextUtils.equals(mChooseDevice, entity.audio_device_sn));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The mark moves before the callback runs. A tap on the already chosen row still
                // calls onChoose.
                mChooseDevice = entity.audio_device_sn;
                notifyDataSetChanged();
                if (mCallback != null) {
                    mCallback.onChoose(entity);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    static class MyHolder extends RecyclerView.ViewHolder {
        TextView audio_title_tv, audio_time_tv;
        View audio_player_status_iv;

        MyHolder(View itemView) {
            super(itemView);
            audio_title_tv = (TextView) itemView.findViewById(R.id.audio_title_tv);
            audio_time_tv = (TextView) itemView.findViewById(R.id.audio_time_tv);
            audio_player_status_iv = itemView.findViewById(R.id.audio_player_status_iv);
        }
    }

    public interface ICallback {
        void onChoose(SeekAudioEntity entity);
    }
}
