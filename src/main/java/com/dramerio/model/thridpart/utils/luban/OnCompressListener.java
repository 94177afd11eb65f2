package com.dramerio.model.thridpart.utils.luban;

import java.io.File;

/**
 * Progress of a compression, on the main thread.
 */
public interface OnCompressListener {

    void onStart();

    /** The compressed file, or the source itself when it was left as it is. */
    void onSuccess(File file);

    void onError(Throwable e);
}
