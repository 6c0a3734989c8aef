/*
 * The start: runs the app in its host, Robolectric, with stubs/server in-process. It launches
 * WelcomActivity as the launcher does, follows each screen the app opens until it settles, and
 * for each screen prints the activity's name and visible texts and writes a PNG to
 * target/screens/. With -Dsensor.humidity=H -Dsensor.oil=O the skin sensor stand-in is plugged
 * into the audio jack first. The host's part only. See README.md.
 */
package stub.host;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.garberia.user.WelcomActivity;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import stub.sensor.SkinSensor;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Start {

    @Test
    public void run() throws Exception {
        Application app = Host.prepare();
        if (System.getProperty("sensor.humidity") != null) {
            SkinSensor.plugIn(app, Integer.getInteger("sensor.humidity"), Integer.getInteger("sensor.oil", 0));
        }
        Activity screen = Host.launcher(WelcomActivity.class);
        for (int n = 1; screen != null && n <= 20; n++) {
            show(n, screen);
            Intent next = Host.nextStarted();
            screen = next == null ? null : Host.launch(next);
        }
    }

    private static void show(int n, Activity screen) throws Exception {
        Host.settle(1500);
        String name = screen.getClass().getName();
        System.out.println("screen " + n + ": " + name);
        for (String text : Host.texts(screen)) {
            System.out.println("    " + text.replace('\n', ' '));
        }
        File png = new File("target/screens/" + n + "-" + screen.getClass().getSimpleName() + ".png");
        Host.screenshot(screen, png);
        System.out.println("    (" + png + ")");
    }
}
