/*
 * A bottom sheet that previews one task detail item: its name, a photo area and a text area. The
 * constructor lets the back key and an outside touch close it. onCreate sets the layout, then
 * sizes the window to full width and two-thirds of the screen height at the bottom. showPop shows
 * the dialog and then fills it from a ContentDTO, showing the photo area when the type contains
 * the image code and the text area when it contains the text code.
 */
package com.dramerio.view.module.renwu.view;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dramerio.library.view.R;
import com.dramerio.model.thridpart.dialog.BaseDialog;
import com.dramerio.model.thridpart.http.manager.businessassistant.entity.SubTaskDetailEntity;
import com.dramerio.model.thridpart.utils.ScreenUtils;

/**
 * 底部弹出查看明细dialog
 *
 */
public class MingXiLookDialog extends BaseDialog {
    public MingXiLookDialog(Context context) {
        super(context, R.style.mydialogStytle);
        setBackKeyToDismiss(true);
        setCanceledOnTouchOutside(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_renwu_mingxilook);
        initViews();
        registListener();
    }

    private void initViews() {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.gravity = Gravity.BOTTOM| Gravity.CENTER_HORIZONTAL;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        // Takes two-thirds of the screen height, e.g. a 1920 px screen gives a 1280 px dialog.
        lp.height =  (int)(ScreenUtils.getScreenHeight(getContext())*2.0f/3);
        getWindow().setAttributes(lp);

        tv_zhixingneirong = (TextView) findViewById(R.id.tv_zhixingneirong);
        findViewById(R.id.img_close).setOnClickListener(v -> {
            // The close button calls hide rather than dismiss.
            hide();
        });
        rel_add_photo = (RelativeLayout) findViewById(R.id.rel_add_photo);
        tv_wenben = (TextView) findViewById(R.id.tv_wenben);

    }
    RelativeLayout rel_add_photo;
    TextView tv_wenben;
    TextView tv_zhixingneirong;

    public void showPop(SubTaskDetailEntity.ContentDTO dto) {
        // show runs first because Dialog calls onCreate on the first show, and the view fields are
        // null until then.
        show();
        // A null dto still shows the dialog, with the layout's default content.
        if(dto!=null){
            tv_zhixingneirong.setText(dto.item_name);
            if(!TextUtils.isEmpty(dto.type)&&dto.type.contains(com.dramerio.view.module.renwu.utils.RenWuUtils.TUPIAN)){
                rel_add_photo.setVisibility(View.VISIBLE);
            }else {
                rel_add_photo.setVisibility(View.GONE);
            }
            if(!TextUtils.isEmpty(dto.type)&&dto.type.contains(com.dramerio.view.module.renwu.utils.RenWuUtils.WENBEN)){
                tv_wenben.setVisibility(View.VISIBLE);
            }else {
                tv_wenben.setVisibility(View.GONE);
            }
        }

    }

    private void registListener() {
    }




}
