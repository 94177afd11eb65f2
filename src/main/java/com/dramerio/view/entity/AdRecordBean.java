/*
 * Parcelable record of advertisement-flow counters (app launch, login, SDK init, ad returned, play
 * success, skip, play complete, click) plus a report time string. createDefault fills the values
 * for a launch in which the ad was fetched and started but not skipped, completed or clicked, and
 * stamps the time through DateUtils. writeToParcel and the Parcel constructor must handle the
 * fields in exactly the same order, eight ints then one string. Otherwise each value lands in a
 * neighbouring field when the record is rebuilt.
 */
package com.dramerio.view.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.dramerio.model.thridpart.utils.DateUtils;

public class AdRecordBean implements Parcelable{

    /**
     * Each counter is a plain int. createDefault sets only 0 or 1, but the setters accept any
     * value.
     */
    private int launch_app, login_app, init_sdk, return_advert, play_success;
    private int skip_advert, play_complete, click_advert;
    private String report_time;

    public AdRecordBean() {
    }

    /**
     * Traced result: launch_app, init_sdk, return_advert and play_success are 1, while login_app,
     * skip_advert, play_complete and click_advert are 0.
     */
    public static AdRecordBean createDefault() {
        AdRecordBean adBean = new AdRecordBean();
        adBean.setLaunch_app(1);
        adBean.setLogin_app(0);
        adBean.setInit_sdk(1);
        adBean.setReturn_advert(1);
        adBean.setPlay_success(1);
        adBean.setSkip_advert(0);
        adBean.setPlay_complete(0);
        adBean.setClick_advert(0);
        // report_time is whatever string DateUtils.createDate(0) returns, and its format is
        // decided there.
        adBean.setReport_time(DateUtils.getInstance().createDate(0));
        return adBean;
    }

    public int getClick_advert() {
        return click_advert;
    }

    public void setClick_advert(int click_advert) {
        this.click_advert = click_advert;
    }

    public int getInit_sdk() {
        return init_sdk;
    }

    public void setInit_sdk(int init_sdk) {
        this.init_sdk = init_sdk;
    }

    public int getLaunch_app() {
        return launch_app;
    }

    public void setLaunch_app(int launch_app) {
        this.launch_app = launch_app;
    }

    public int getLogin_app() {
        return login_app;
    }

    public void setLogin_app(int login_app) {
        this.login_app = login_app;
    }

    public int getPlay_complete() {
        return play_complete;
    }

    public void setPlay_complete(int play_complete) {
        this.play_complete = play_complete;
    }

    public int getPlay_success() {
        return play_success;
    }

    public void setPlay_success(int play_success) {
        this.play_success = play_success;
    }

    public int getReturn_advert() {
        return return_advert;
    }

    public void setReturn_advert(int return_advert) {
        this.return_advert = return_advert;
    }

    public int getSkip_advert() {
        return skip_advert;
    }

    public void setSkip_advert(int skip_advert) {
        this.skip_advert = skip_advert;
    }

    public String getReport_time() {
        return report_time;
    }

    public void setReport_time(String report_time) {
        this.report_time = report_time;
    }

    @Override
    public int describeContents() {
        // Returns 0 because the record holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here is the wire format read back by the Parcel constructor, so a field
        // added or moved must change in both places together.
        dest.writeInt(this.launch_app);
        dest.writeInt(this.login_app);
        dest.writeInt(this.init_sdk);
        dest.writeInt(this.return_advert);
        dest.writeInt(this.play_success);
        dest.writeInt(this.skip_advert);
        dest.writeInt(this.play_complete);
        dest.writeInt(this.click_advert);
        // writeString accepts null, so a bean whose report_time was never set is rebuilt with a
        // null report_time.
        dest.writeString(this.report_time);
    }

    /**
     * Reads the fields in the same order writeToParcel wrote them, with report_time last.
     */
    protected AdRecordBean(Parcel in) {
        this.launch_app = in.readInt();
        this.login_app = in.readInt();
        this.init_sdk = in.readInt();
        this.return_advert = in.readInt();
        this.play_success = in.readInt();
        this.skip_advert = in.readInt();
        this.play_complete = in.readInt();
        this.click_advert = in.readInt();
        this.report_time = in.readString();
    }

    /**
     * Android's Parcel mechanism uses CREATOR to rebuild an AdRecordBean from a parcel and to
     * allocate typed arrays through newArray.
     */
    public static final Creator<AdRecordBean> CREATOR = new Creator<AdRecordBean>() {
        @Override
        public AdRecordBean createFromParcel(Parcel source) {
            return new AdRecordBean(source);
        }

        @Override
        public AdRecordBean[] newArray(int size) {
            return new AdRecordBean[size];
        }
    };
}
