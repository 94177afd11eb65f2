/*
 * Declares an empty fragment-package class with no members.
 */
package com.dramerio.model.membermanage.fragment;

public class PiCiDetailFragment {
}
