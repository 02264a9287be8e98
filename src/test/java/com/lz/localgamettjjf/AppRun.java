/*
 * The run keeps a StubServer up throughout and stops it in finally. Activities that another
 * activity starts are built by hand from the recorded intent, because Robolectric only records
 * such starts. show() renders a view tree to a bitmap and passes the same tree to collectTexts(),
 * which recurses through visible children.
 */
package com.lz.localgamettjjf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lz.localgamettjjf.activity.IndexActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * The README's start command: launches the manifest's launcher activity under Robolectric against
 * the server stand-in, saves a PNG of each screen it reaches under target/screens and prints the
 * texts shown on it. Not a test (surefire runs it only when named).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class AppRun {

    @Test
    public void start() throws Exception {
        StubServer server = new StubServer();
        try {
            // The launcher class comes from the manifest's launch intent, so the run follows
            // whatever activity the manifest declares.
            Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                    .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
            Activity launcher = Robolectric.buildActivity(
                    Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
            // If the launcher started another activity, that intent is taken from Robolectric's
            // record and built here.
            Intent next = shadowOf(launcher).getNextStartedActivity();
            if (next != null) {
                Activity splash = Robolectric.buildActivity(
                        Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
                // drawn without its exit animation, which has already begun
                show("1-splash", splash, splash.findViewById(R.id.ll_splashad));
                // Waits until the splash has finished itself before turning back to the launcher.
                StubServer.idleUntil(splash::isFinishing);
            }
            // The main looper is drained first. A real half-second sleep then lets work on other
            // threads post back, and a final idle runs what they posted.
            StubServer.idleUntil(() -> shadowOf(launcher.getMainLooper()).isIdle());
            Thread.sleep(500);
            shadowOf(launcher.getMainLooper()).idle();
            String[] tabs = {"2-home", "3-tiji", "4-mine"};
            for (int i = 0; i < tabs.length; i++) {
                // Only an IndexActivity switches tabs, so any other launcher is drawn three times
                // unchanged.
                if (launcher instanceof IndexActivity) {
                    ((IndexActivity) launcher).selectMenu(i);
                }
                shadowOf(launcher.getMainLooper()).idle();
                show(tabs[i], launcher, launcher.getWindow().getDecorView());
            }
        } finally {
            server.stop();
        }
    }

    private static void show(String name, Activity activity, View root) throws Exception {
        // The bitmap takes the view's laid-out size, so the view must already be measured and laid
        // out with a non-zero width and height.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/screens/" + name + ".png");
        // Creates target/screens on first use. The result of mkdirs is ignored, so a failure
        // surfaces as the FileOutputStream error.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        StringBuilder texts = new StringBuilder();
        // Passing root.isShown() applies the on-screen filter only when the root itself is shown.
        // For a root that is not shown, every VISIBLE child is walked.
        collectTexts(root, texts, root.isShown());
        System.out.println("== " + activity.getClass().getSimpleName() + " (" + file + ")" + texts);
    }

    /** The texts of the views under view that are visible (on screen, if onScreenOnly). */
    private static void collectTexts(View view, StringBuilder texts, boolean onScreenOnly) {
        // Newlines inside a text become spaces, so each text stays on one printed line.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append("\n  ").append(((TextView) view).getText().toString().replace('\n', ' '));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View child = ((ViewGroup) view).getChildAt(i);
                // A child that is not VISIBLE prunes its whole subtree. A false
                // getGlobalVisibleRect also drops children clipped or scrolled off screen.
                if (child.getVisibility() == View.VISIBLE && (!onScreenOnly || child.getGlobalVisibleRect(new Rect()))) {
                    collectTexts(child, texts, onScreenOnly);
                }
            }
        }
    }
}
