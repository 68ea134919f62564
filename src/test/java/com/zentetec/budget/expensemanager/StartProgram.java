/*
 * One Robolectric run walks the app's first two screens in order. It builds whichever activity the
 * manifest gives the launcher, prints its texts and taps Skip, then builds the next activity from
 * the intent that tap recorded. Native graphics mode lets the main screen's window be drawn for
 * real into a bitmap.
 */
package com.zentetec.budget.expensemanager;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (see README): starts the program as the phone does, from the Application and the launcher
 * activity, goes on to the main screen, prints the texts on the screen and writes target/main-screen.png.
 * Left out of the test run; run it with -Dtest=StartProgram.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartProgram {

    @Test
    public void start() throws Exception {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The class comes from the launcher intent's component, so whatever the manifest declares
        // is started. asSubclass throws ClassCastException if that class is not an Activity.
        Activity intro = Robolectric.buildActivity(
                Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class), launcher).setup().get();
        System.out.println("== " + intro.getClass().getSimpleName());
        printTexts(intro.getWindow().getDecorView());
        // The started intent is only recorded by the shadow, not launched; the next step builds it
        // by hand.
        intro.findViewById(R.id.txtSkip).performClick();

        Intent next = shadowOf(intro).getNextStartedActivity();
        Activity main = Robolectric.buildActivity(
                Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        // Idling lets work the main screen posted during setup finish before its texts are read
        // and it is drawn.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        System.out.println("== " + main.getClass().getSimpleName());
        View screen = main.getWindow().getDecorView();
        printTexts(screen);

        // The size is taken from the layout done by setup; Bitmap.createBitmap throws
        // IllegalArgumentException if either side is 0.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The relative path resolves against the working directory. The target folder must already
        // exist, or FileOutputStream throws FileNotFoundException.
        File png = new File("target/main-screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality value 100 is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== screenshot: " + png.getAbsolutePath());
    }

    /**
     * Any view that is not VISIBLE cuts off its whole subtree, and empty texts are skipped.
     */
    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
