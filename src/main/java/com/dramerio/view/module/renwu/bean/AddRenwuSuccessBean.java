/*
 * Declares an empty class with no fields or methods.
 */
package com.dramerio.view.module.renwu.bean;

public class AddRenwuSuccessBean {
}
