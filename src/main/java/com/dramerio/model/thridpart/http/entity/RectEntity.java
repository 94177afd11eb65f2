/*
 * Plain holder for a rectangle's x, y, w and h, all kept as strings.
 */
package com.dramerio.model.thridpart.http.entity;

public class RectEntity {
    public String x;
    public String y;
    public String w;
    public String h;
}
