/*
 * Turns a loaded evaluation report into event proposals and opens KpCreateEventActivity with them.
 * toCreateEvent walks every category and item of the report data. It uses picInfo both to build
 * each item's picture JSON and to drop items without a usable picture. It then decides by item
 * kind whether the item lost points, and fills one KpEventBean per such item with store, item and
 * score details. The beans travel in the intent with the report's type, template, examine id and
 * store. No state is kept between calls.
 */
package com.dramerio.evaluation.adapter.viewholder;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import com.google.gson.Gson;
import com.dramerio.evaluation.activity.KpCreateEventActivity;
import com.dramerio.evaluation.bean.KpEventBean;
import com.dramerio.library.model.evaluation.R;
import com.dramerio.model.thridpart.http.manager.evaluation.entity.EvaluationManagerDetailEntity;
import com.dramerio.model.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Actions of the report header (ExamineDetailTopView).
 */
public class ExamineDetailTopViewHolder {

    /**
     * Request code of the event screen opened from the report; the report reloads its header when
     * it returns RESULT_OK.
     */
    public static final int REQUEST_CREATE_EVENT = 11134;

    /**
     * Opens KpCreateEventActivity with one event proposal for each failed, not ignored item of the
     * report that has a picture (as the evaluation screen does after a commit): a judgment item
     * fails with any score but "1", a deduction item with any deduction, any other item below its
     * total. The events are linked to the report's examine id. With no such item only a message
     * is shown.
     */
    public static void toCreateEvent(Context context, EvaluationManagerDetailEntity.Data data, boolean isInspection) {
        // Collects at most one bean per item, in category order and then item order.
        ArrayList<KpEventBean> list = new ArrayList<>();
        if (data.content != null) {
            for (EvaluationManagerDetailEntity.Content content : data.content) {
                // A category without an item list is skipped rather than failing the whole report.
                if (content.items == null) {
                    continue;
                }
                for (EvaluationManagerDetailEntity.Items item : content.items) {
                    // The picture JSON is built once here and reused for pic_info below, so the
                    // skip test and the bean see the same pictures.
                    String picInfo = picInfo(item.pic_list);
                    // An empty score skips the item before any score test, so the checks below
                    // never compare an empty score.
                    if (item.isIgnore() || picInfo == null || TextUtils.isEmpty(item.score)) {
                        continue;
                    }
                    KpEventBean bean = new KpEventBean();
                    // The kind checks run in this order, so an item that isPanDuan accepts never
                    // reaches isJinji.
                    if (item.isPanDuan(data.type)) {
                        if (StringUtils.scoreIsHeGe(item.score)) {
                            continue;
                        }
                        // A judgment item's scoreJson carries only type "1"; its score is passed
                        // on unchanged.
                        bean.scoreJson = "{\"type\":\"1\"}";
                        bean.score = item.score;
                    } else if (item.isJinji(data.type, content)) {
                        if (StringUtils.strToFloat(item.score) == 0) {
                            continue;
                        }
                        // A deduction is sent as a negative value: score "2" with total "10" gives
                        // get_score "-2" and score "-2".
                        bean.scoreJson = "{\"type\":\"0\",\"total\":\"" + item.total_score + "\",\"get_score\":\"-" + item.score + "\"}";
                        bean.score = "-" + item.score;
                    } else {
                        // For example, a score of "8" against a total of "10" is kept with
                        // get_score "8", while "10" of "10" is skipped.
                        if (StringUtils.strToFloat(item.score) >= StringUtils.strToFloat(item.total_score)) {
                            continue;
                        }
                        bean.scoreJson = "{\"type\":\"0\",\"total\":\"" + item.total_score + "\",\"get_score\":\"" + item.score + "\"}";
                        bean.score = item.score;
                    }
                    // The bean id takes the report's store id, not the item id.
                    bean.id = data.store_id;
                    bean.property_ids = item.items_id;
                    bean.event_description = item.remark;
                    bean.serious_type = item.serious_type;
                    // Priority is set only for a serious_type other than empty or "0";
                    // serious_type itself is copied in every case.
                    if (!TextUtils.isEmpty(item.serious_type) && !"0".equals(item.serious_type)) {
                        bean.priority = item.serious_type;
                    }
                    bean.name = item.title;
                    bean.remark = item.remark;
                    bean.address = data.store_name;
                    bean.value_type = item.value_type;
                    bean.total_score = item.total_score;
                    bean.pic_info = picInfo;
                    // picInfo returned non-null, so pic_list holds at least one picture with a url
                    // and this loop always sets picUrl.
                    for (EvaluationManagerDetailEntity.Pic_list picture : item.pic_list) {
                        if (!TextUtils.isEmpty(picture.url)) {
                            bean.picUrl = picture.url;
                            break;
                        }
                    }
                    list.add(bean);
                }
            }
        }
        // With no failed item nothing opens and only the kp_str_new11 message shows.
        if (list.isEmpty()) {
            Toast.makeText(context, R.string.kp_str_new11, Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent(context, KpCreateEventActivity.class);
        intent.putExtra(KpCreateEventActivity.EXTRA_FROM_KPGL, true);
        // "isScore" carries the same report type that isPanDuan and isJinji were given.
        intent.putExtra("isScore", data.type);
        intent.putExtra(KpCreateEventActivity.EXTRA_IS_INSPECTION, isInspection);
        intent.putExtra("extra_template_id", data.template_id);
        intent.putExtra("createEvent_examine_id", data.examine_id);
        intent.putExtra("extra_storeid", data.store_id);
        intent.putExtra("extra_storename", data.store_name);
        // An ArrayList goes through the Serializable overload of putExtra, so every KpEventBean
        // field must be serializable.
        intent.putExtra("KpEventBeans", list);
        // Only an Activity can receive the result; any other context needs FLAG_ACTIVITY_NEW_TASK
        // to start the screen, and then no result comes back.
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, REQUEST_CREATE_EVENT);
        } else {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    /**
     * The pictures as the events' pic_info JSON, or null when the item has no picture with a url.
     */
    private static String picInfo(List<EvaluationManagerDetailEntity.Pic_list> pictures) {
        // A null or empty list gives null, which makes toCreateEvent skip the item.
        if (pictures == null || pictures.isEmpty()) {
            return null;
        }
        List<KpEventBean.Pic_info> infos = new ArrayList<>();
        for (EvaluationManagerDetailEntity.Pic_list picture : pictures) {
            // Pictures without a url are left out of pic_info altogether.
            if (TextUtils.isEmpty(picture.url)) {
                continue;
            }
            KpEventBean.Pic_info info = new KpEventBean.Pic_info();
            info.url = picture.url;
            info.video_url = picture.video_url;
            // A missing pic_id, channel_id or device_auto_id is sent as "0"; video_url and
            // screenshot_time are copied as they are.
            info.pic_id = TextUtils.isEmpty(picture.pic_id) ? "0" : picture.pic_id;
            info.channel_id = TextUtils.isEmpty(picture.channel_id) ? "0" : picture.channel_id;
            info.device_auto_id = TextUtils.isEmpty(picture.device_auto_id) ? "0" : picture.device_auto_id;
            info.screenshot_time = picture.screenshot_time;
            infos.add(info);
        }
        // A list made only of url-less pictures also yields null, the same as an empty list.
        return infos.isEmpty() ? null : new Gson().toJson(infos);
    }
}
