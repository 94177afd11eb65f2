package com.dramerio.model.inspect.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One inspection template (model) of a preset point, with its execution times.
 */
public class InspectMuxingBean implements Serializable {
    public String model_id;
    public String model_name;
    public ArrayList<InspectTimeBean> times = new ArrayList<>();
}
