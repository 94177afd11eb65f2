package com.dramerio.huiting.beans;

/**
 * One role of the role picker: its name and whether the user has selected it.
 */
public class JueSeData {
    public String name;
    public boolean selected;
}
