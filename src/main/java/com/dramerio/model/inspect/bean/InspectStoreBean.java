package com.dramerio.model.inspect.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A store chosen for a plan with its chosen devices. hasError marks a store whose devices still
 * lack presets or valid times (red dot).
 */
public class InspectStoreBean implements Serializable {
    public String store_id;
    public String store_name;
    public boolean hasError;
    public ArrayList<InspectDeviceBean> devices = new ArrayList<>();
}
