/*
 * Stand-in for the Baidu location SDK, which no registry here serves.
 * Only the members this app calls; see README.md (stubs/sdk).
 */
package com.baidu.location;

import android.content.Context;

public class GeofenceClient {
    public GeofenceClient(Context context) {
    }
}
