/*
 * Callback through which asynchronous image work returns a bitmap together with its target view.
 */
package com.util;

import android.graphics.Bitmap;
import android.widget.ImageView;

/**图片处理异步接口回调*/
public interface ImgCallBack {

	public void resultImgCall(ImageView imageView, Bitmap bitmap);
}
