/*
 * Serializable group task bean bound by SheBeiZuTaskListAdapter, which turns months and weeks into
 * schedule text and joins tongyitime names. Its lists start empty.
 */
package com.dramerio.model.inspect.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class ShebeiZuTastListBean implements Serializable {
    public String plan_id;
    public String cat_id;
    public String name;
    public ArrayList<String> months = new ArrayList<>();
    public ArrayList<String> weeks = new ArrayList<>();
    public ArrayList<InspectTimeBean> tongyitime = new ArrayList<>();
    public boolean isSetTimeOk;//设备组任务中,是否已经设置时间了


}
