/*
 * Builds activities one after another from a launch intent, treating each intent the current
 * screen starts as the next screen to build, for at most five screens. For each screen it idles
 * the main looper for the configured seconds, reads any started intent, optionally performs the
 * one configured click, then prints the visible view tree and renders the decor view into a PNG. A
 * started intent with no component ends the chain, since it cannot be built as one of the app's
 * activities.
 */
package com.lanmelio.lucky_wheel_prototype;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Not a test: starts the app under Robolectric the way a launcher does, and shows what it shows.
 * It starts the manifest's launcher activity (or -Dactivity=ClassName, e.g. auth.LoginActivity), lets time pass (-Dseconds, default 4),
 * follows each activity it starts, prints every screen's views and writes target/screen-N.png of each.
 * Optional -Dclick=view_id clicks that view on the last screen and follows on.
 * Run: mvn -q test -Dtest=RunApp   (surefire runs it only when named)
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class RunApp {
    @Test
    public void run() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        String name = System.getProperty("activity", "");
        Intent intent = name.isEmpty()
                ? ctx.getPackageManager().getLaunchIntentForPackage(ctx.getPackageName())
                : new Intent().setClassName(ctx, name.startsWith(ctx.getPackageName()) ? name : ctx.getPackageName() + "." + name);
        String click = System.getProperty("click", "");
        long seconds = Long.parseLong(System.getProperty("seconds", "4"));
        // Stops when nothing was started or after five screens, so activities that keep starting
        // each other cannot loop forever.
        for (int screen = 1; intent != null && screen <= 5; screen++) {
            // The class comes from the intent's component; asSubclass throws if it is not an
            // Activity.
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            System.out.println("== screen " + screen + ": " + cls.getName());
            Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
            intent = shadowOf(activity).getNextStartedActivity();
            // The click is used only on a screen that started nothing on its own, and it is
            // cleared afterwards so it fires once.
            if (intent == null && !click.isEmpty()) {
                // getIdentifier returns 0 for an unknown id name, so findViewById yields null and
                // the click throws.
                activity.findViewById(activity.getResources().getIdentifier(click, "id", ctx.getPackageName())).performClick();
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
                System.out.println("clicked @id/" + click);
                click = "";
                intent = shadowOf(activity).getNextStartedActivity();
            }
            View root = activity.getWindow().getDecorView();
            dump(root, "");
            // The bitmap matches the decor view's laid-out size; NATIVE graphics mode makes draw
            // produce real pixels.
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            // A relative path, so the file is written under target in the working directory, which
            // must already exist.
            File png = new File("target", "screen-" + screen + ".png");
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("screenshot: " + png.getAbsolutePath());
            // The screenshot is taken before this check, so the screen that launched an outside
            // intent is still saved.
            if (intent != null && intent.getComponent() == null) {
                System.out.println("started (not an app screen): " + intent);
                intent = null;
            }
        }
    }

    private static void dump(View v, String indent) {
        // Gone and invisible views are skipped together with all their children.
        if (v.getVisibility() != View.VISIBLE) return;
        String id = "";
        if (v.getId() != View.NO_ID) {
            // An id with no resource entry makes getResourceEntryName throw; the view is then
            // printed without an id.
            try { id = " @id/" + v.getResources().getResourceEntryName(v.getId()); } catch (Exception ignored) { }
        }
        String text = v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "";
        // Each line gives the class, the optional id, quoted text for TextViews, then the laid-out
        // width x height; children are indented two more spaces.
        System.out.println(indent + v.getClass().getSimpleName() + id + text + " [" + v.getWidth() + "x" + v.getHeight() + "]");
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), indent + "  ");
        }
    }
}
