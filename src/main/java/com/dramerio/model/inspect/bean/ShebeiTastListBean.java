/*
 * Serializable task bean holding a plan's name, month and week code lists, chosen stores and
 * tongyitime entries. Its lists start empty rather than null.
 */
package com.dramerio.model.inspect.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class ShebeiTastListBean implements Serializable {
    public String plan_id;
    public String cat_id;
    public String name;
    public ArrayList<String> months = new ArrayList<>();
    public ArrayList<String> weeks = new ArrayList<>();
    public ArrayList<InspectStoreBean> allselectstoredevice = new ArrayList<>();
    public ArrayList<InspectTimeBean> tongyitime = new ArrayList<>();
    public boolean isSetTimeOk;


}
