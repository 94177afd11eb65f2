/*
 * Holds a parsed message response: BaseEntity's code and message, plus data with a cursor pair and
 * a list of MessageItemInfo items. MessageItemRelation is a flat record of optional fields
 * covering stores, devices, alarms, trades, courses and tasks. It can be written to an Android
 * Parcel and rebuilt through CREATOR. Its write and read steps must keep one shared field order,
 * because a Parcel holds values only by position.
 */
package com.dramerio.model.thridpart.http.manager.message.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.dramerio.model.thridpart.volley.BaseEntity;

import java.util.List;

public class MessageItemEntity extends BaseEntity {

    /**
     * Private with a getter and setter, unlike the public data fields of the bulletin entities;
     * Gson still fills it by reflection.
     */
    private MessageItem data;

    public MessageItem getData() {
        return data;
    }

    public void setData(MessageItem data) {
        this.data = data;
    }

    /**
     * Pages by cursor strings rather than by page numbers as LogBulletinPageEntity does.
     */
    public static class MessageItem {
        public String next_cursor;
        public String current_cursor;
        /**
         * Gson leaves this null when the response has no items field.
         */
        public List<MessageItemInfo> items;
    }

    /**
     * Implements Parcelable so an instance can be written to a Parcel and rebuilt, for example to
     * pass it through an Intent or Bundle. All 50 fields travel: 49 as strings and sex as an int.
     */
    public static class MessageItemRelation implements Parcelable {
        public String plan_id;// 计划id
        public String event_id;// 事件id
        public String picid;// 图片id
        public String examine_id;// 审核id
        public String alarm_time;// 报警时间
        public String alias;// 设备名称
        public String id;// 设备id
        public String item_id;
        public String storeid;// 门店id
        public String channelid;// 通道id
        public String deviceautoid;// 设备自增id
        /**
         * Name pairs such as storeid and store_id, channelid and channel_id, deviceautoid and
         * device_auto_id, and picid and pic_id are separate fields. Gson fills each one only from
         * the JSON key that matches its name exactly, so callers may need to check both.
         */
        public String channel_id;
        public String device_auto_id;
        public String store_id;
        public String arrive_num;
        public String arrive_time;// 初次到访时间
        public String mark;
        public String user_id;
        public String group_name;// 群名称
        public String start_time;// 活动开始时间
        public String end_time;// 活动结束时间
        public String rule_result;
        public String arrive_id;
        public String commit_id;
        public String time;// 任务开始时间
        public String url;// 取图链接
        public String store_name;// 门店名称
        public String model_id;
        public String model_name;
        public String alarm_id;// 告警id
        public String pic_id;
        public String devices;
        public String device_sn;// 设备编号
        public String title;// 标题
        public String trade_id;
        public String trade_no;
        public String trade_time;
        public String type;// 类型
        public String img_url;// 图片
        public String content;// 内容
        public String realname;// 用户名称
        public String course_id;// 课程ID
        public String task_id;// 任务ID
        public String b_auto_id;
        public String device_name;
        public String pic;
        public String status;
        /**
         * This is the only primitive field, so a response without it leaves 0. That cannot be told
         * apart from an explicit 0.
         */
        public int sex;
        public String arrive_imgurl;
        public String mission_id;



        /**
         * Prints the fields from plan_id through content. item_id, realname, course_id, task_id,
         * b_auto_id, device_name, pic, status, sex, arrive_imgurl and mission_id are not included.
         */
        @Override
        public String toString() {
            return "MessageItemRelation{" +
                    "plan_id='" + plan_id + '\'' +
                    ", event_id='" + event_id + '\'' +
                    ", picid='" + picid + '\'' +
                    ", examine_id='" + examine_id + '\'' +
                    ", alarm_time='" + alarm_time + '\'' +
                    ", alias='" + alias + '\'' +
                    ", id='" + id + '\'' +
                    ", storeid='" + storeid + '\'' +
                    ", channelid='" + channelid + '\'' +
                    ", deciceautoid='" + deviceautoid + '\'' +
                    ", channel_id='" + channel_id + '\'' +
                    ", device_auto_id='" + device_auto_id + '\'' +
                    ", store_id='" + store_id + '\'' +
                    ", arrive_num='" + arrive_num + '\'' +
                    ", arrive_time='" + arrive_time + '\'' +
                    ", mark='" + mark + '\'' +
                    ", user_id='" + user_id + '\'' +
                    ", group_name='" + group_name + '\'' +
                    ", start_time='" + start_time + '\'' +
                    ", end_time='" + end_time + '\'' +
                    ", rule_result='" + rule_result + '\'' +
                    ", arrive_id='" + arrive_id + '\'' +
                    ", commit_id='" + commit_id + '\'' +
                    ", time='" + time + '\'' +
                    ", url='" + url + '\'' +
                    ", store_name='" + store_name + '\'' +
                    ", model_id='" + model_id + '\'' +
                    ", model_name='" + model_name + '\'' +
                    ", alarm_id='" + alarm_id + '\'' +
                    ", pic_id='" + pic_id + '\'' +
                    ", devices='" + devices + '\'' +
                    ", device_sn='" + device_sn + '\'' +
                    ", title='" + title + '\'' +
                    ", trade_id='" + trade_id + '\'' +
                    ", trade_no='" + trade_no + '\'' +
                    ", trade_time='" + trade_time + '\'' +
                    ", type='" + type + '\'' +
                    ", img_url='" + img_url + '\'' +
                    ", content='" + content + '\'' +
                    '}';
        }

        /**
         * Declared explicitly because adding the Parcel constructor removes the implicit
         * no-argument constructor.
         */
        public MessageItemRelation() {

        }

        /**
         * Returns 0 because the parcel carries no file descriptors, only strings and one int.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The write order here, starting with b_auto_id, device_name, pic and status, differs
            // from declaration order. The Parcel constructor must read in exactly this sequence.
            // Adding a field means adding it at the same position on both sides, or every later
            // value shifts into the wrong field.
            dest.writeString(this.b_auto_id);
            dest.writeString(this.device_name);
            dest.writeString(this.pic);
            dest.writeString(this.status);
            dest.writeString(this.plan_id);
            dest.writeString(this.event_id);
            dest.writeString(this.picid);
            dest.writeString(this.examine_id);
            dest.writeString(this.alarm_time);
            dest.writeString(this.alias);
            dest.writeString(this.id);
            dest.writeString(this.item_id);
            dest.writeString(this.storeid);
            dest.writeString(this.channelid);
            dest.writeString(this.deviceautoid);
            dest.writeString(this.channel_id);
            dest.writeString(this.device_auto_id);
            dest.writeString(this.store_id);
            // sex is the 19th value and the only int. The reading side must call readInt at this
            // same position, or the strings after it are misread.
            dest.writeInt(this.sex);
            dest.writeString(this.arrive_imgurl);
            dest.writeString(this.arrive_num);
            dest.writeString(this.arrive_time);
            dest.writeString(this.mark);
            dest.writeString(this.user_id);
            dest.writeString(this.group_name);
            dest.writeString(this.start_time);
            dest.writeString(this.end_time);
            dest.writeString(this.rule_result);
            dest.writeString(this.arrive_id);
            dest.writeString(this.commit_id);
            dest.writeString(this.time);
            dest.writeString(this.url);
            dest.writeString(this.store_name);
            dest.writeString(this.model_id);
            dest.writeString(this.model_name);
            // mission_id sits between model_name and alarm_id here, and the read side mirrors that
            // spot.
            dest.writeString(this.mission_id);
            dest.writeString(this.alarm_id);
            dest.writeString(this.pic_id);
            dest.writeString(this.devices);
            dest.writeString(this.device_sn);
            dest.writeString(this.title);
            dest.writeString(this.trade_id);
            dest.writeString(this.trade_no);
            dest.writeString(this.trade_time);
            dest.writeString(this.type);
            dest.writeString(this.img_url);
            dest.writeString(this.content);
            // The last three values, realname, course_id and task_id, close the sequence in the
            // same order they are read.
            dest.writeString(this.realname);
            dest.writeString(this.course_id);
            dest.writeString(this.task_id);
        }

        /**
         * Used only by CREATOR. It reads the values in the same order that writeToParcel wrote
         * them, so a field's position matters more than its name.
         */
        protected MessageItemRelation(Parcel in) {
            this.b_auto_id = in.readString();
            this.device_name = in.readString();
            this.pic = in.readString();
            this.status = in.readString();
            this.plan_id = in.readString();
            this.event_id = in.readString();
            this.picid = in.readString();
            this.examine_id = in.readString();
            this.alarm_time = in.readString();
            this.alias = in.readString();
            this.id = in.readString();
            this.item_id = in.readString();
            this.storeid = in.readString();
            this.channelid = in.readString();
            this.deviceautoid = in.readString();
            this.channel_id = in.readString();
            this.device_auto_id = in.readString();
            this.store_id = in.readString();
            // Matches the writeInt for sex; it is the 19th value read.
            this.sex = in.readInt();
            this.arrive_imgurl = in.readString();
            this.arrive_num = in.readString();
            this.arrive_time = in.readString();
            this.mark = in.readString();
            this.user_id = in.readString();
            this.group_name = in.readString();
            this.start_time = in.readString();
            this.end_time = in.readString();
            this.rule_result = in.readString();
            this.arrive_id = in.readString();
            this.commit_id = in.readString();
            this.time = in.readString();
            this.url = in.readString();
            this.store_name = in.readString();
            this.model_id = in.readString();
            this.model_name = in.readString();
            this.mission_id = in.readString();
            this.alarm_id = in.readString();
            this.pic_id = in.readString();
            this.devices = in.readString();
            this.device_sn = in.readString();
            this.title = in.readString();
            this.trade_id = in.readString();
            this.trade_no = in.readString();
            this.trade_time = in.readString();
            this.type = in.readString();
            this.img_url = in.readString();
            this.content = in.readString();
            this.realname = in.readString();
            this.course_id = in.readString();
            this.task_id = in.readString();
        }

        /**
         * Android finds this static field by reflection to rebuild instances from a Parcel. It
         * must stay public, static and named CREATOR.
         */
        public static final Creator<MessageItemRelation> CREATOR = new Creator<MessageItemRelation>() {
            @Override
            public MessageItemRelation createFromParcel(Parcel source) {
                return new MessageItemRelation(source);
            }

            @Override
            public MessageItemRelation[] newArray(int size) {
                // Returns an array with every slot null, for Parcel to fill when it reads typed
                // arrays.
                return new MessageItemRelation[size];
            }
        };
    }
}
