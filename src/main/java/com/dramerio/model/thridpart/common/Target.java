package com.dramerio.model.thridpart.common;

import java.io.Serializable;

/**
 * The object a figure alarm is about.
 */
public class Target implements Serializable {
}
