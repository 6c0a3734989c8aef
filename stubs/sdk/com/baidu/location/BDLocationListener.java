/*
 * Stand-in for the Baidu location SDK, which no registry here serves.
 * Only the members this app calls; see README.md (stubs/sdk).
 */
package com.baidu.location;

public interface BDLocationListener {
    void onReceiveLocation(BDLocation location);

    void onReceivePoi(BDLocation location);
}
