/*
 * Stores bitmaps as PNG files and reads image files back into bitmaps, using three directory
 * strings held in static fields. initImagePath fills those fields at startup; saveBitmap2SDByResId
 * builds its path from RES_IMAGE, while saveBitmap2SD takes a full path from its caller. Both save
 * methods are static synchronized, so they lock on the class and never run at the same time;
 * getBitmapFile takes no lock and can overlap a write. Errors are printed or logged instead of
 * thrown.
 */
package com.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 存放图片工具类
 * 
 */
public class ImageUtil {

    /**
     * Directory strings shared by the whole process; they stay empty until initImagePath assigns
     * them, and because they are public and not final any caller can overwrite them.
     */
    public static String LOCAL_APP_ICON = "";// 本地App图标地址
    public static String RES_IMAGE = "";
    public static String NET_IMAGES = "";

    /**
     * Must run before anything builds a path from RES_IMAGE; note the order, the second argument
     * goes to NET_IMAGES and the third to RES_IMAGE, and nothing is checked for null.
     */
    public static void initImagePath(String localAppIcon, String netImage, String resImage) {

        LOCAL_APP_ICON = localAppIcon;
        NET_IMAGES = netImage;
        RES_IMAGE = resImage;
    }

    /**
     * 保存图片
     * 
     * @param bm
     *            图片绘制的数据
     * @param pictureFilePath
     *            保存文件路径
     * @return 图片保存路径
     */
    public static synchronized String saveBitmap2SD(Bitmap bm, String pictureFilePath) {

        FileOutputStream out = null;
        try {

            File file = new File(pictureFilePath);

            // mkdirs is called on the target path itself, so it creates the missing parents and
            // also a directory named like the file; the exists/delete step below removes that
            // empty leaf directory before createNewFile makes the real file.
            if (file.getParentFile() == null || !file.getParentFile().exists()) {
                file.mkdirs();
            }

            if (file.exists()) {
                file.delete();
            }
            file.createNewFile();
            out = new FileOutputStream(file);
            // PNG is lossless, so the quality value 100 does not change the output.
            bm.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.flush();
            return pictureFilePath;
        } catch (IOException e) {
            e.printStackTrace();
        } finally {

            try {
                if (out != null) {
                    out.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            } catch (Exception e) {
            }
        }
        
        // The same path is returned after an IOException as after success, so the return value
        // does not tell the caller whether the file was written.
        return pictureFilePath;
    }

    /**
     * 将资源图片保存到RES_IMAGE目录下
     * 
     * @param context
     *            上下文
     * @param resid
     *            图片资源id
     * @param name
     *            保存文件名字(不含扩展名)
     */
    public synchronized static void saveBitmap2SDByResId(Context context, int resid, String name) {
        FileOutputStream out = null;

        try {

            // For name "logo" and RES_IMAGE "/sdcard/app/res" this gives /sdcard/app/res/logo.png.
            File file = new File(ImageUtil.RES_IMAGE + File.separator + name + ".png");

            if (file.getParentFile() == null || !file.getParentFile().exists()) {
                file.mkdirs();
            }

            if (file.exists()) {
                file.delete();
            }

            file.createNewFile();
            // The stream is opened before the drawable is converted, so if conversion fails an
            // empty file is left at the path.
            out = new FileOutputStream(file);

            // A missing resource id makes getDrawable throw Resources.NotFoundException, which is
            // not an IOException and so reaches the caller; the finally block still closes the
            // stream.
            Bitmap bm = ImageLoadUtil.drawableToBitmap(context.getResources().getDrawable(resid));

            bm.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.flush();

        } catch (IOException e) {
            e.printStackTrace();
        } finally {

            try {
                if (out != null) {
                    out.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns null when the file is missing, memory runs out, or the data cannot be decoded.
     */
    public static Bitmap getBitmapFile(String filePath) {
        FileInputStream fis = null;
        Bitmap bitmap = null;

        try {
            fis = new FileInputStream(new File(filePath));
            // decodeStream returns null for data it cannot decode, and that null is returned with
            // nothing logged.
            bitmap = BitmapFactory.decodeStream(fis);
        } catch (OutOfMemoryError err) {
            // An image too large for memory is caught here, so the caller gets null instead of a
            // crash.
            Log.e("getBitmapFile", err.toString());
        } catch (FileNotFoundException e) {

            e.printStackTrace();
        } finally {
            try {
                if (fis != null) {
                    fis.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return bitmap;
    }
}
