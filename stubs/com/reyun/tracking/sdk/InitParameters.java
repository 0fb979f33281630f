package com.reyun.tracking.sdk;

/**
 * Stand-in for Reyun TrackingIO's start parameters: the fields the project sets.
 */
public class InitParameters {

    public String appKey;
    public String channelId;
    public String oaid;
    public String assetFileName;
    public String oaidLibraryString;
}
