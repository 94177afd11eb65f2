package com.dramerio.model.inspect.view;

/**
 * Texts of the home card's progress bar: the two percents ("70" and "30") split the bar, the
 * infos label it.
 */
public class InspectHomeProgressBean {
    public String leftPercent;
    public String rigtPercent;
    public String topleftInfo;
    public String downleftInfo;
    public String downrightInfo;
}
