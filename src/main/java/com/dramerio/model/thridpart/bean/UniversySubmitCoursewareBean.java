/*
 * Plain data holder of public string fields describing a courseware submission.
 */
package com.dramerio.model.thridpart.bean;

public class UniversySubmitCoursewareBean {
    public String id;
    public String seek;
    public String starttime;
    public String during;
    public String courseid;
}
