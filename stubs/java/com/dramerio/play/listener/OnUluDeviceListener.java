// Stand-in for the camera-video SDK (com.dramerio.play): replies of the device to control requests.
package com.dramerio.play.listener;

import com.dramerio.play.struct.VSTResponse;

public interface OnUluDeviceListener {
    void OnDeviceResponse(String channelId, int index, int isSub, VSTResponse vstResponse);
}
