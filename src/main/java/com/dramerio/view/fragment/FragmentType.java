package com.dramerio.view.fragment;

/**
 * The panels the player can show under the video.
 */
public enum FragmentType {
    Player_Default,
    PlayerPTZ_PTZ,
    PlayerPTZ_Multimedia,
    PlayerHumanoid_Control,
    PlayerPosOverlay_Control,
    PlayerAppraisals_Control,
    PlayerScanOverlay,
    PlayerAI_Video_Search
}
