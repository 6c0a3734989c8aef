/*
 * Stand-in for the Sina Weibo SDK, which no registry here serves.
 * Only the members this app calls; see README.md (stubs/sdk).
 */
package com.sina.weibo.sdk.api;

import android.graphics.Bitmap;

public class ImageObject extends BaseMediaObject {
    public Bitmap image;

    public void setImageObject(Bitmap bitmap) {
        image = bitmap;
    }
}
