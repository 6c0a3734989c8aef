/*
 * The host part of running the app in Robolectric, used by the start (Start) and the tests:
 * starts stubs/server, grants the manifest's permissions as an install does, launches screens
 * as the launcher and the system would, lets the loopers run until the app settles, and reads
 * back what a screen shows. See README.md (stubs/host).
 */
package stub.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorsavan.ActivityContainer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;

import stub.server.AppServer;

public final class Host {
    /** The screens the host has launched, the one in front last. */
    private static final List<ActivityController<? extends Activity>> screens = new ArrayList<ActivityController<? extends Activity>>();

    private Host() {
    }

    /** Starts the server stand-in and grants what the manifest asks for. */
    public static Application prepare() throws Exception {
        AppServer.start();
        // the previous run's screens and screen list end with it, as they do when a process ends
        for (ActivityController<? extends Activity> screen : screens) {
            try {
                screen.pause().stop().destroy();
            } catch (RuntimeException e) {
                // already past that state
            }
        }
        screens.clear();
        ActivityContainer.setInstance(null);
        Application app = RuntimeEnvironment.getApplication();
        // a phone has its card mounted and a media store
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Robolectric.setupContentProvider(HostMediaProvider.class, MediaStore.AUTHORITY);
        PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS);
        // Every requested permission is granted. On Android 6.0 and later, an install grants only
        // the normal ones, and the user must allow the dangerous ones while the app runs.
        shadowOf(app).grantPermissions(info.requestedPermissions);
        return app;
    }

    /**
     * Creates, starts and resumes the screen the intent names, as the system does: the screen in
     * front is paused and stopped first, or destroyed when it has finished.
     */
    @SuppressWarnings("unchecked")
    public static Activity launch(Intent intent) throws ClassNotFoundException {
        if (!screens.isEmpty()) {
            ActivityController<? extends Activity> front = screens.get(screens.size() - 1);
            if (front.get().isFinishing()) {
                front.pause().stop().destroy();
                screens.remove(front);
            } else {
                // Android pauses the front screen, resumes the new one and only then stops the old
                // one; here the front is stopped before the new screen is created.
                front.pause().stop();
            }
        }
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent).setup();
        screens.add(controller);
        settle(1500);
        return controller.get();
    }

    public static Activity launcher(Class<? extends Activity> cls) throws ClassNotFoundException {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(RuntimeEnvironment.getApplication(), cls.getName());
        return launch(intent);
    }

    /**
     * Runs the main looper, its clock keeping pace with real time, until nothing new has come to
     * it for quietMillis, or 20 s have passed.
     */
    public static void settle(long quietMillis) {
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        long end = System.currentTimeMillis() + 20000;
        long quietSince = System.currentTimeMillis();
        while (System.currentTimeMillis() < end && System.currentTimeMillis() - quietSince < quietMillis) {
            if (!main.isIdle()) {
                quietSince = System.currentTimeMillis();
            }
            main.idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }

    /** The intent of the next screen the app started, or null. */
    public static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Waits, running the main looper, until the app starts a screen; null when it starts none in time. */
    public static Intent awaitStarted(long timeoutMillis) {
        long end = System.currentTimeMillis() + timeoutMillis;
        Intent next = nextStarted();
        while (next == null && System.currentTimeMillis() < end) {
            settle(100);
            next = nextStarted();
        }
        return next;
    }

    /**
     * Launches the next screen the app starts; fails when it starts none within 10 s. An intent
     * that names no screen goes to the phone's camera or crop app, whose result the screen in
     * front gets back; that screen is returned.
     */
    public static Activity follow() throws Exception {
        Intent next = awaitStarted(10000);
        if (next == null) {
            throw new IllegalStateException("the app started no screen");
        }
        if (next.getComponent() != null) {
            return launch(next);
        }
        Activity front = screens.get(screens.size() - 1).get();
        Intent data = HostCamera.answer(front, next);
        if (data == null) {
            throw new IllegalStateException("no app answers " + next);
        }
        shadowOf(front).receiveResult(next, Activity.RESULT_OK, data);
        settle(1000);
        return front;
    }

    /**
     * The screen in front has finished: it ends, and the screen below comes back and is handed
     * the result, as the system does.
     */
    public static Activity back() {
        ActivityController<? extends Activity> front = screens.remove(screens.size() - 1);
        Activity finished = front.get();
        int resultCode = shadowOf(finished).getResultCode();
        Intent data = shadowOf(finished).getResultIntent();
        // Android hands the screen below its result and resumes it before the finished screen
        // stops and is destroyed; here the finished one is destroyed first.
        front.pause().stop().destroy();
        ActivityController<? extends Activity> below = screens.get(screens.size() - 1);
        below.restart();
        shadowOf(below.get()).receiveResult(finished.getIntent(), resultCode, data);
        below.resume();
        settle(1000);
        return below.get();
    }

    /** The texts a user sees on the screen, top to bottom. */
    public static List<String> texts(Activity activity) {
        List<String> texts = new ArrayList<String>();
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** Draws the screen into a PNG file. */
    public static void screenshot(Activity activity, File file) throws IOException {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        root.draw(canvas);
        file.getParentFile().mkdirs();
        FileOutputStream out = new FileOutputStream(file);
        try {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } finally {
            out.close();
        }
    }
}
