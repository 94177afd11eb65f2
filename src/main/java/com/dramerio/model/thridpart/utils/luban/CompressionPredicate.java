package com.dramerio.model.thridpart.utils.luban;

/**
 * Decides whether a picture is compressed at all.
 */
public interface CompressionPredicate {

    boolean apply(String path);
}
