package com.dramerio.view.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dramerio.library.view.R;

/**
 * Says the camera already sends as many live streams as it can, and that the player goes on with
 * the other definition.
 */
public class MaxStreamDialog extends BaseDialog implements View.OnClickListener {

    private TextView mTvText;

    public MaxStreamDialog(Context context) {
        super(context, R.style.DialogDefaultStyle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_view_maxstream);
        mTvText = (TextView) findViewById(R.id.c4player_txt_max_stream_text);
        findViewById(R.id.c4player_btn_max_stream_commit).setOnClickListener(this);
        findViewById(R.id.c4player_iv_max_stream_exit).setOnClickListener(this);
    }

    /**
     * rate is the name of the definition the player switches to.
     */
    public void updateRate(String rate) {
        mTvText.setText(mContext.getString(R.string.c4player_max_stream_text, rate));
    }

    @Override
    public void onClick(View v) {
        dismiss();
    }
}
