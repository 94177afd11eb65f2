/*
 * Course is a Parcelable course record, with nested VisibleUser and VideoInfo lists, that can be
 * passed through an Android Parcel. writeToParcel and the protected Parcel constructor form one
 * format. Both must handle the same fields in the same order with the same types, or later reads
 * shift onto the wrong values. CREATOR rebuilds a Course through that constructor, and the two
 * nested classes follow the same pattern for their list items.
 */
package com.dramerio.model.thridpart.http.manager.university.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class Course implements Parcelable {

    public String id;
    public int type;
    public String b_auto_id;
    public String title;
    public String sn;
    public String cover_url;
    public String intro;
    public int is_public;
    public int state;
    public int view_count;
    public int is_recommended;
    public int is_colleted;
    public String teacher_name;
    public String start_time;
    public String real_start_time;
    public String create_time;

    public String create_user_id;
    public String device_auto_id;
    public ArrayList<VisibleUser> visible_user;
    public ArrayList<VideoInfo> video_info;


    /**
     * Android looks up this public static CREATOR field by name when unparcelling.
     * createFromParcel delegates to the Parcel constructor, and newArray returns an array whose
     * slots are all null.
     */
    public static final Creator<Course> CREATOR = new Creator<Course>() {
        @Override
        public Course createFromParcel(Parcel source) {
            return new Course(source);
        }

        @Override
        public Course[] newArray(int size) {
            return new Course[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here is the wire format. A new field must be written and read at the
        // same position in both methods.
        dest.writeString(this.id);
        dest.writeInt(this.type);
        dest.writeString(this.b_auto_id);
        dest.writeString(this.title);
        dest.writeString(this.sn);
        dest.writeString(this.cover_url);
        dest.writeString(this.intro);
        dest.writeInt(this.is_public);
        dest.writeInt(this.state);
        dest.writeInt(this.view_count);
        dest.writeInt(this.is_recommended);
        dest.writeInt(this.is_colleted);
        dest.writeString(this.teacher_name);
        dest.writeString(this.start_time);
        dest.writeString(this.real_start_time);
        dest.writeString(this.create_time);
        dest.writeString(this.create_user_id);
        dest.writeString(this.device_auto_id);
        // writeTypedList writes each element through that element's writeToParcel. A null list is
        // recorded as a marker, so the reader gets back null rather than an empty list.
        dest.writeTypedList(this.visible_user);
        dest.writeTypedList(this.video_info);
    }

    /**
     * Leaves every String and list null and every int 0, to be filled by assignment.
     */
    public Course() {
    }

    /**
     * This reads in exactly the order writeToParcel wrote. Both use readString/readInt, matching
     * writeString/writeInt.
     */
    protected Course(Parcel in) {
        this.id = in.readString();
        this.type = in.readInt();
        this.b_auto_id = in.readString();
        this.title = in.readString();
        this.sn = in.readString();
        this.cover_url = in.readString();
        this.intro = in.readString();
        this.is_public = in.readInt();
        this.state = in.readInt();
        this.view_count = in.readInt();
        this.is_recommended = in.readInt();
        this.is_colleted = in.readInt();
        this.teacher_name = in.readString();
        this.start_time = in.readString();
        this.real_start_time = in.readString();
        this.create_time = in.readString();
        this.create_user_id = in.readString();
        this.device_auto_id = in.readString();
        // createTypedArrayList calls each nested class's CREATOR, so the field order of
        // VisibleUser and VideoInfo is part of Course's format too.
        this.visible_user = in.createTypedArrayList(VisibleUser.CREATOR);
        this.video_info = in.createTypedArrayList(VideoInfo.CREATOR);
    }

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors.
        return 0;
    }

    /**
     * A user entry in visible_user, made of three strings written and read in the order user_id,
     * user_name, real_name.
     */
    public static class VisibleUser implements Parcelable {

        public String user_id;
        public String user_name;
        public String real_name;


        public static final Creator<VisibleUser> CREATOR = new Creator<VisibleUser>() {
            @Override
            public VisibleUser createFromParcel(Parcel source) {
                return new VisibleUser(source);
            }

            @Override
            public VisibleUser[] newArray(int size) {
                return new VisibleUser[size];
            }
        };

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.user_id);
            dest.writeString(this.user_name);
            dest.writeString(this.real_name);
        }

        public VisibleUser() {
        }

        protected VisibleUser(Parcel in) {
            this.user_id = in.readString();
            this.user_name = in.readString();
            this.real_name = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }
    }

    /**
     * A video entry in video_info. The format is five strings plus one long, video_size, in the
     * middle.
     */
    public static class VideoInfo implements Parcelable {

        public String title;
        public String url;
        public String duration;
        public String cover_url;
        public long video_size;
        public String video_key;


        public static final Creator<VideoInfo> CREATOR = new Creator<VideoInfo>() {
            @Override
            public VideoInfo createFromParcel(Parcel source) {
                return new VideoInfo(source);
            }

            @Override
            public VideoInfo[] newArray(int size) {
                return new VideoInfo[size];
            }
        };

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.title);
            dest.writeString(this.url);
            dest.writeString(this.duration);
            dest.writeString(this.cover_url);
            // video_size is the only long, written with writeLong and read back with readLong.
            // Changing either side alone would misalign every later string.
            dest.writeLong(this.video_size);
            dest.writeString(this.video_key);
        }

        public VideoInfo() {
        }

        protected VideoInfo(Parcel in) {
            this.title = in.readString();
            this.url = in.readString();
            this.duration = in.readString();
            this.cover_url = in.readString();
            this.video_size = in.readLong();
            this.video_key = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }
    }
}
