/*
 * Stand-in for the phone's camera and crop apps (a device, not rebuilt): answers the intents the
 * app sends them as those apps do. A photo is a plain image written where EXTRA_OUTPUT asks; a
 * video is a short file in the phone's picture folder, handed back by its media store uri; the
 * crop writes the middle square of the given image at outputX where EXTRA_OUTPUT asks. Host.follow()
 * uses it for an intent that names no screen. See README.md (stubs/host).
 */
package stub.host;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class HostCamera {
    private HostCamera() {
    }

    /** Answers a camera or crop intent with its result data; null when neither app handles it. */
    public static Intent answer(Context context, Intent request) throws IOException {
        ContentResolver resolver = context.getContentResolver();
        Uri output = request.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        if (MediaStore.ACTION_IMAGE_CAPTURE.equals(request.getAction())) {
            Bitmap photo = Bitmap.createBitmap(800, 600, Bitmap.Config.ARGB_8888);
            photo.eraseColor(Color.rgb(90, 140, 200));
            write(resolver, output, photo);
            return new Intent().setData(output);
        }
        // The video goes to the picture folder even when EXTRA_OUTPUT names a place, unlike a
        // camera app, which writes where EXTRA_OUTPUT asks.
        if (MediaStore.ACTION_VIDEO_CAPTURE.equals(request.getAction())) {
            File video = new File(HostMediaProvider.folder(), "VID_" + System.currentTimeMillis() + ".mp4");
            FileOutputStream out = new FileOutputStream(video);
            try {
                out.write(new byte[] { 0, 0, 0, 24, 'f', 't', 'y', 'p', 'i', 's', 'o', 'm', 0, 0, 0, 0, 'i', 's', 'o', 'm', 'm', 'p', '4', '1' });
            } finally {
                out.close();
            }
            return new Intent().setData(MediaStore.scanFile(resolver, video));
        }
        if ("com.android.camera.action.CROP".equals(request.getAction())) {
            InputStream in = resolver.openInputStream(request.getData());
            Bitmap source;
            try {
                source = BitmapFactory.decodeStream(in);
            } finally {
                in.close();
            }
            int side = Math.min(source.getWidth(), source.getHeight());
            Bitmap square = Bitmap.createBitmap(source, (source.getWidth() - side) / 2, (source.getHeight() - side) / 2, side, side);
            int size = request.getIntExtra("outputX", side);
            write(resolver, output, Bitmap.createScaledBitmap(square, size, size, true));
            return new Intent().setData(output);
        }
        return null;
    }

    private static void write(ContentResolver resolver, Uri uri, Bitmap bitmap) throws IOException {
        OutputStream out = resolver.openOutputStream(uri);
        try {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } finally {
            out.close();
        }
    }
}
