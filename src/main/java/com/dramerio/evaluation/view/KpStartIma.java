/*
 * A row of up to three image slots that fill in left to right. setImg1/2/3 load a slot from an
 * http URL or a local file path, show its delete icon and reveal the next slot's container; a
 * delete removes that slot and shifts later images down to close the gap. Taps on a slot container
 * go to the add listener when the slot is empty and to the edit listener when it is filled, and
 * emptiness is read from the delete icon's visibility. Only the attribute constructor inflates the
 * layout and wires clicks, and initVis resets the row to a single empty slot.
 */
package com.dramerio.evaluation.view;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.dramerio.library.model.evaluation.R;
import com.dramerio.model.thridpart.activity.BaseActivity;
import com.dramerio.model.thridpart.view.CacheImageView;

public class KpStartIma extends LinearLayout implements View.OnClickListener {
    private Context mContext;
    private BaseActivity activity;

    private CacheImageView img1, img2, img3;
    private ImageView img1Del, img2Del, img3Del;
    private RelativeLayout view_kpstart_ima1_rl, view_kpstart_ima2_rl, view_kpstart_ima3_rl;
    /**
     * Source string last loaded into each slot; the delete branches of onClick copy these forward
     * when they shift images down.
     */
    private String url1, url2, url3;

    /**
     * All three listeners may be null; every callback site checks for null before calling.
     */
    KpStartImaAddLis lis;
    KpStartImaDelLis delLis;
    KpStartImaEditLis editLis;

    public void setActivtiy(BaseActivity activtiy) {
        this.activity = activtiy;
    }

    /**
     * Unlike the attribute constructor, this one sets neither mContext nor any child view;
     * initView and initLis are not run here.
     */
    public KpStartIma(Context context) {
        super(context);
    }

    public KpStartIma(Context context, AttributeSet attrs) {
        super(context, attrs);

        // mContext must be set before initView, because inflation reads it.
        mContext = context;
        initView();
        // initLis must follow initView, since it dereferences the views found there.
        initLis();
    }

    public void initView() {
        // Inflates with this view as the attached root, so the findViewById calls below search the
        // inflated children.
        LayoutInflater.from(mContext).inflate(R.layout.view_kpstartitem_img, this);

        img1 = (CacheImageView) findViewById(R.id.view_kpstart_ima1);

        img2 = (CacheImageView) findViewById(R.id.view_kpstart_ima2);

        img3 = (CacheImageView) findViewById(R.id.view_kpstart_ima3);

        img1Del = (ImageView) findViewById(R.id.view_kpstart_ima1_del);
        img2Del = (ImageView) findViewById(R.id.view_kpstart_ima2_del);
        img3Del = (ImageView) findViewById(R.id.view_kpstart_ima3_del);

        view_kpstart_ima1_rl = (RelativeLayout) findViewById(R.id.view_kpstart_ima1_rl);
        view_kpstart_ima2_rl = (RelativeLayout) findViewById(R.id.view_kpstart_ima2_rl);
        view_kpstart_ima3_rl = (RelativeLayout) findViewById(R.id.view_kpstart_ima3_rl);
    }

    /**
     * All nine views share this object as their click listener; onClick tells them apart by view
     * id.
     */
    public void initLis() {


        img1.setOnClickListener(this);
        img2.setOnClickListener(this);
        img3.setOnClickListener(this);

        img1Del.setOnClickListener(this);
        img2Del.setOnClickListener(this);
        img3Del.setOnClickListener(this);

        view_kpstart_ima1_rl.setOnClickListener(this);
        view_kpstart_ima2_rl.setOnClickListener(this);
        view_kpstart_ima3_rl.setOnClickListener(this);

    }

    /**
     * Resets to the initial state: every image and delete icon is hidden and only the first
     * container stays visible as an add target. The url fields are left unchanged.
     */
    public void initVis() {
        img1.setVisibility(INVISIBLE);
        img2.setVisibility(INVISIBLE);
        img3.setVisibility(INVISIBLE);
        img1Del.setVisibility(INVISIBLE);
        img2Del.setVisibility(INVISIBLE);
        img3Del.setVisibility(INVISIBLE);
        view_kpstart_ima1_rl.setVisibility(VISIBLE);
        view_kpstart_ima2_rl.setVisibility(INVISIBLE);
        view_kpstart_ima3_rl.setVisibility(INVISIBLE);
    }

    public void setImg1(String filepath) {
        // Null strings and strings of length 0 or 1 are ignored and change no state.
        if (filepath != null && filepath.length() > 1) {
            url1 = filepath;
            img1.setVisibility(VISIBLE);
            // Any string starting with "http" (so "https" too) is loaded as a URL; everything else
            // goes to setFilePath as a local path.
            if (filepath.startsWith("http")) {
                img1.setImageUrl(filepath);
            } else {
                img1.setFilePath(filepath, false);
            }

            // After this the image no longer handles taps as a click itself.
            img1.setClickable(false);
            img1Del.setVisibility(VISIBLE);

            // Filling slot 1 reveals slot 2's container so the next image can be added.
            view_kpstart_ima2_rl.setVisibility(VISIBLE);

            // what=1 makes myHandler invalidate slot 2's container. The message is queued, so the
            // redraw runs after this call returns.
            Message msg = new Message();
            msg.what = 1;
            myHandler.sendMessage(msg);
        }
    }

    /**
     * Created with the no-argument constructor, so it is bound to the looper of the thread that
     * builds this view. Cases 2 and 3 both invalidate the third container.
     */
    Handler myHandler = new Handler() {
        public void handleMessage(Message msg) {   // handle message
            switch (msg.what) {
                case 1:
                    view_kpstart_ima2_rl.invalidate();
                    break;
                case 2:
                    view_kpstart_ima3_rl.invalidate();
                    break;
                case 3:
                    view_kpstart_ima3_rl.invalidate();
                    break;
            }
            super.handleMessage(msg);
        }


    };

    public void setImg2(String filepath) {

        if (filepath != null && filepath.length() > 1) {
            url2 = filepath;
            img2.setVisibility(VISIBLE);
            if (filepath.startsWith("http")) {
                img2.setImageUrl(filepath);
            } else {
                img2.setFilePath(filepath, false);
            }
            img2.setClickable(false);
            img2Del.setVisibility(VISIBLE);

            // Filling slot 2 reveals slot 3's container.
            view_kpstart_ima3_rl.setVisibility(VISIBLE);

            // 通过msg传递消息
            Message msg = new Message();
            msg.what = 2;
            myHandler.sendMessage(msg);
        }


    }

    /**
     * Slot 3 is the last one, so filling it reveals no further container.
     */
    public void setImg3(String filepath) {
        if (filepath != null && filepath.length() > 1) {
            url3 = filepath;
            img3.setVisibility(VISIBLE);
            if (filepath.startsWith("http")) {
                img3.setImageUrl(filepath);
            } else {
                img3.setFilePath(filepath, false);
            }
            img3.setClickable(false);
            img3Del.setVisibility(VISIBLE);

            // 通过msg传递消息
            Message msg = new Message();
            msg.what = 3;
            myHandler.sendMessage(msg);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Hides image 3 and its icon but keeps the container visible. With img3Del now invisible,
        // the next tap on that container goes to the add listener.
        if (id == R.id.view_kpstart_ima3_del) {//del
            img3.setVisibility(INVISIBLE);
            img3Del.setVisibility(INVISIBLE);

            if (delLis != null) {
                delLis.onImg3DelClick();
            }
        } else if (id == R.id.view_kpstart_ima2_del) {//del
            // If slot 3 is filled, its image moves into slot 2 and slot 3 becomes the empty add
            // target. Otherwise slot 2 is emptied and slot 3's container is hidden, which makes
            // slot 2 the next add target.
            if (img3.getVisibility() == VISIBLE) {

                img2.setImageUrl(url3);
                url2 = url3;
                img3.setVisibility(INVISIBLE);
                img3Del.setVisibility(INVISIBLE);
            } else {

                img2.setVisibility(INVISIBLE);
                img2Del.setVisibility(INVISIBLE);

                view_kpstart_ima3_rl.setVisibility(INVISIBLE);
            }

            if (delLis != null) {
                delLis.onImg2DelClick();
            }
        } else if (id == R.id.view_kpstart_ima1_del) {//del
            // Trace with images A, B, C: slot 1 shows B, slot 2 shows C, slot 3 is emptied. With
            // A, B: slot 3's container is hidden, slot 1 shows B, slot 2 is emptied. With only A:
            // slot 1 is emptied and slot 2's container hidden, matching initVis.
            if (img3.getVisibility() == VISIBLE) {

                img1.setImageUrl(url2);
                img2.setImageUrl(url3);
                url1 = url2;
                url2 = url3;
                img3.setVisibility(INVISIBLE);
                img3Del.setVisibility(INVISIBLE);
            } else {

                view_kpstart_ima3_rl.setVisibility(INVISIBLE);

                if (img2.getVisibility() == VISIBLE) {

                    img1.setImageUrl(url2);
                    url1 = url2;

                    img2.setVisibility(INVISIBLE);
                    img2Del.setVisibility(INVISIBLE);
                } else {

                    img1.setVisibility(INVISIBLE);
                    img1Del.setVisibility(INVISIBLE);

                    view_kpstart_ima2_rl.setVisibility(INVISIBLE);
                }
            }

            // Called after the view has already rearranged itself; it reports only which slot's
            // delete button was pressed.
            if (delLis != null) {
                delLis.onImg1DelClick();
            }
        } else if (id == R.id.view_kpstart_ima1_rl) {
            // A hidden delete icon means the slot is empty, so the tap is an add. A visible icon
            // means it is filled, so the tap is an edit.
            if (img1Del.getVisibility() == INVISIBLE) {
                if (lis != null) {
                    lis.onImg1Click();
                }

            } else {
                if (editLis != null) {
                    editLis.onImg1EditClick();
                }


            }
        } else if (id == R.id.view_kpstart_ima2_rl) {
            if (img2Del.getVisibility() == INVISIBLE) {
                if (lis != null) {
                    lis.onImg2Click();
                }

            } else {
                if (editLis != null) {
                    editLis.onImg2EditClick();
                }


            }
        } else if (id == R.id.view_kpstart_ima3_rl) {
            if (img3Del.getVisibility() == INVISIBLE) {
                if (lis != null) {
                    lis.onImg3Click();
                }

            } else {
                if (editLis != null) {
                    editLis.onImg3EditClick();
                }


            }
        }
    }

    /**
     * Add requests for an empty slot, one method per slot position.
     */
    public interface KpStartImaAddLis {
        void onImg1Click();

        void onImg2Click();

        void onImg3Click();
    }

    /**
     * Delete notifications, one per slot position, fired after the images have shifted.
     */
    public interface KpStartImaDelLis {
        void onImg1DelClick();

        void onImg2DelClick();

        void onImg3DelClick();
    }

    /**
     * Edit requests for a filled slot, one per position.
     */
    public interface KpStartImaEditLis {
        void onImg1EditClick();

        void onImg2EditClick();

        void onImg3EditClick();
    }

    /**
     * Replaces any earlier listener; passing null turns off add callbacks.
     */
    public void setLis(KpStartImaAddLis lis) {
        this.lis = lis;
    }

    public void setDelLis(KpStartImaDelLis delLis) {
        this.delLis = delLis;
    }

    public void setEditLis(KpStartImaEditLis editLis) {
        this.editLis = editLis;
    }
}
