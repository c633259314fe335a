/*
 * Finds the launcher activity from the manifest's launch intent rather than by class name and
 * starts it with that intent. It then waits in real time while running main-looper work, so posted
 * thumbnail results reach the views. The resulting view tree is printed through print, and the
 * decor view is drawn into a bitmap and written to a file.
 */
package com.mivorio.dev523435.app590993;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start, not one of the tests: opens the launcher activity as Android would, lets the
 * thumbnails load, prints what the screen holds and saves it as target/gallery.png.
 * Run with: mvn test -Dtest=StartGallery
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartGallery {
    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // getLaunchIntentForPackage resolves the activity with the MAIN action and LAUNCHER
        // category. It returns null if there is none, and getComponent would then throw.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        // 100 rounds of a 20 ms sleep followed by idle give about two seconds for background loads
        // to finish. idle then runs whatever results they posted to the main looper.
        for (int i = 0; i < 100; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        View root = activity.getWindow().getDecorView();
        print(root, "");
        // createBitmap throws for a zero width or height, so the decor view must already have been
        // laid out by setup.
        Bitmap screen = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        // The NATIVE graphics mode set on the class makes draw produce real pixels rather than an
        // empty bitmap.
        root.draw(new Canvas(screen));
        // The relative path resolves against the working directory, and the target folder must
        // already exist or FileOutputStream throws.
        File png = new File("target/gallery.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            screen.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved the screen to " + png.getAbsolutePath());
    }

    /**
     * Walks the tree depth-first, printing each parent before its children and indenting two more
     * spaces per level. An example line is "ImageView 120x120 showing an image".
     */
    private static void print(View view, String indent) {
        String what = view.getClass().getSimpleName() + " " + view.getWidth() + "x" + view.getHeight();
        if (view instanceof ImageView) {
            what += ((ImageView) view).getDrawable() != null ? " showing an image" : " empty";
        }
        System.out.println(indent + what);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
