// Stand-in for the camera-video SDK (com.dramerio.play): the floating player asks for its state.
package com.dramerio.play.listener;

public interface OnFloatPlayerStateListener {
    void update();
}
