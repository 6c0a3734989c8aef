/*
 * Stand-in for the Baidu location SDK, which no registry here serves.
 * Only the members this app calls; see README.md (stubs/sdk).
 */
package com.baidu.location;

/** The options are kept by the app's calls; the stand-in fixes once from Android's last known location. */
public class LocationClientOption {
    public void setServiceName(String name) {
    }

    public void setOpenGps(boolean open) {
    }

    public void setAddrType(String type) {
    }

    public void setCoorType(String type) {
    }

    public void setScanSpan(int millis) {
    }

    public void setPriority(int priority) {
    }

    public void setPoiNumber(int number) {
    }

    public void setPoiExtraInfo(boolean extra) {
    }

    public void disableCache(boolean disable) {
    }
}
