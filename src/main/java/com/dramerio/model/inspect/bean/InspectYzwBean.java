package com.dramerio.model.inspect.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One preset point (yzw) of a device: its times for an ordinary plan, its templates for a smart
 * plan. isExit is set by the preset picker when the device already has a preset of that name.
 */
public class InspectYzwBean implements Serializable {
    public String name;
    public boolean isExit;
    public ArrayList<InspectTimeBean> timelist = new ArrayList<>();
    public ArrayList<InspectMuxingBean> mubanlist = new ArrayList<>();
}
