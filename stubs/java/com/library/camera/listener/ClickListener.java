// Stand-in for com.library.camera (camera capture SDK, not served): a button press.
package com.library.camera.listener;

public interface ClickListener {
    void onClick();
}
