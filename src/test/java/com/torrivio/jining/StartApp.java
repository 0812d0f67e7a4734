/*
 * Walks the app from its first activity through every screen it opens on its own, and writes one
 * PNG per screen. run starts the first activity and grants write-storage. It feeds that grant back
 * under request code 3, then loops. Each pass lets four seconds of main-looper time pass, renders
 * the current screen through save, and starts whatever activity that screen asked for. The loop
 * stops at the first screen that starts nothing.
 */
package com.torrivio.jining;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import com.torrivio.jining.view.activity.TorrivioActivity;

/**
 * The README's start command: launches TorrivioActivity against the stubs/server backend, lets the
 * app's own flow run (the user grants the storage permission), and saves a PNG of each screen it
 * reaches under target/screens/. Not part of the test run (its name does not end in Test).
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTestBase {

    @Test
    public void run() throws Exception {
        Activity screen = start(TorrivioActivity.class, null);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        screen.onRequestPermissionsResult(3, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_GRANTED});
        for (int n = 1; screen != null; n++) {
            // Four seconds of simulated time let any work the screen posted with a delay run
            // before it is captured.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
            save(screen, n);
            Intent next = shadowOf(screen).getNextStartedActivity();
            // The started intent is turned back into an activity class by its component's class
            // name, and the intent itself is handed to start so its extras come along.
            screen = next == null ? null : start(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
        }
    }

    private static void save(Activity activity, int n) throws Exception {
        View root = activity.getWindow().getDecorView();
        // The decor view is measured and laid out at a fixed 720 by 1280 before drawing, so every
        // capture has the same size as the bitmap it is drawn into.
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // Files are named by visit order and class, e.g. the third screen reached is saved as
        // 3-ClassName.png; mkdirs creates the folder on first use.
        File file = new File("target/screens/" + n + "-" + activity.getClass().getSimpleName() + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("SCREEN " + activity.getClass().getSimpleName() + " -> " + file);
    }
}
