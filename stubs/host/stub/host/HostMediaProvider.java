/*
 * Stand-in for the phone's media store (authority "media"), registered by Host.prepare, with only
 * what the platform and the app call: the scan (MediaStore.scanFile, which the platform asks for a
 * camera intent's file output), opening a scanned file by its uri, and the images and videos in
 * the phone's picture folder, newest first, with their DATA (path). See README.md (stubs/host).
 */
package stub.host;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class HostMediaProvider extends ContentProvider {
    /** The files the store has seen; a file's id is its place here. */
    private final List<File> files = new ArrayList<File>();

    /** The phone's picture folder, where the camera keeps what it takes. */
    public static File folder() {
        File folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        folder.mkdirs();
        return folder;
    }

    private static boolean isVideo(File file) {
        return file.getName().endsWith(".mp4");
    }

    private synchronized Uri uriOf(File file) {
        if (!files.contains(file)) {
            files.add(file);
        }
        Uri table = isVideo(file) ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI : MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        return ContentUris.withAppendedId(table, files.indexOf(file));
    }

    private synchronized File fileOf(Uri uri) throws FileNotFoundException {
        String id = uri.getLastPathSegment();
        if (id == null || !id.matches("\\d+") || Integer.parseInt(id) >= files.size()) {
            throw new FileNotFoundException(uri.toString());
        }
        return files.get(Integer.parseInt(id));
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Bundle call(String method, String arg, Bundle extras) {
        if (!"scan_file".equals(method)) {
            return null;
        }
        Bundle out = new Bundle();
        out.putParcelable(Intent.EXTRA_STREAM, uriOf(new File(arg)));
        return out;
    }

    /** One item's DATA, or every image (or video) of the picture folder, newest first. */
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // Projection, selection and sortOrder are ignored and only DATA comes back, unlike the
        // platform media store, which honours them.
        MatrixCursor cursor = new MatrixCursor(new String[] { MediaStore.MediaColumns.DATA });
        if (uri.getLastPathSegment().matches("\\d+")) {
            try {
                cursor.addRow(new Object[] { fileOf(uri).getAbsolutePath() });
            } catch (FileNotFoundException e) {
                // no such item: no row
            }
            return cursor;
        }
        boolean videos = uri.getPathSegments().contains("video");
        File[] found = folder().listFiles();
        Arrays.sort(found, (a, b) -> Long.compare(b.lastModified(), a.lastModified()));
        for (File file : found) {
            if (isVideo(file) == videos) {
                uriOf(file);
                cursor.addRow(new Object[] { file.getAbsolutePath() });
            }
        }
        return cursor;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        return ParcelFileDescriptor.open(fileOf(uri), ParcelFileDescriptor.parseMode(mode));
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // This stub adds nothing and gives null, unlike the platform media store, which adds a row
        // and returns its uri.
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
