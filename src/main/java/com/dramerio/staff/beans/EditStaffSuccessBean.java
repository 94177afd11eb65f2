/*
 * Declares no fields or methods, so an instance carries no data beyond its type.
 */
package com.dramerio.staff.beans;

public class EditStaffSuccessBean {
}
