/*
 * Finds the package's launcher activity through the package manager and builds it with Robolectric
 * under a fixed landscape configuration. It lets the main looper run for a set time, then walks
 * the visible view tree and draws the decor view into an ARGB bitmap that is saved as PNG. launch
 * does the driving, print writes one indented line per view, and idName turns each view id into a
 * readable name.
 */
package com.galtatia.bingors;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Not a test (surefire's default includes skip this name): starts the manifest's launcher activity
 * under Robolectric, prints its view tree and writes a PNG of the screen. Run it with ./run-app.sh.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w640dp-h360dp-land-xhdpi")
public class LaunchApp {

  @Test
  public void launch() throws Exception {
    Context context = RuntimeEnvironment.getApplication();
    Intent intent = new Intent(Intent.ACTION_MAIN)
        .addCategory(Intent.CATEGORY_LAUNCHER)
        .setPackage(context.getPackageName());
    // get(0) takes the first match. If the package declares no launcher activity the list is empty
    // and this throws.
    ResolveInfo info = context.getPackageManager().queryIntentActivities(intent, 0).get(0);
    intent.setClassName(context, info.activityInfo.name);
    // asSubclass throws ClassCastException if the resolved class is not an Activity, which keeps
    // the controller's type correct.
    Class<? extends Activity> type = Class.forName(info.activityInfo.name).asSubclass(Activity.class);
    System.out.println("Launching " + type.getName());

    try (ActivityController<? extends Activity> controller =
        Robolectric.buildActivity(type, intent).setup()) {
      // Long.getLong reads the system property app.seconds. For example, -Dapp.seconds=5 idles
      // five seconds of looper time, and a missing or non-numeric value gives 2.
      long seconds = Long.getLong("app.seconds", 2);
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
      View root = controller.get().getWindow().getDecorView();
      print(root, "");

      // The bitmap takes the decor view's laid-out size. A width or height of 0 makes createBitmap
      // throw.
      Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
      root.draw(new Canvas(bitmap));
      File png = new File(System.getProperty("app.screenshot", "target/app.png"));
      try (OutputStream out = new FileOutputStream(png)) {
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
      }
      System.out.println("Screenshot: " + png.getAbsolutePath());
    }
  }

  private static void print(View view, String indent) {
    String id = view.getId() == View.NO_ID ? "" : " #" + idName(view);
    String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
    // The id and text are built first, but a view that is not VISIBLE returns here before anything
    // is printed, so its whole subtree is left out.
    if (view.getVisibility() != View.VISIBLE) {
      return;
    }
    System.out.println(indent + view.getClass().getSimpleName() + id + text);
    if (view instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) {
        // Each level of depth adds two spaces to the indent.
        print(group.getChildAt(i), indent + "  ");
      }
    }
  }

  private static String idName(View view) {
    try {
      // getResourceEntryName throws Resources.NotFoundException, a RuntimeException, for ids with
      // no resource entry. Those ids print in hex instead, so an id of 255 prints as ff.
      return view.getResources().getResourceEntryName(view.getId());
    } catch (RuntimeException e) {
      return Integer.toHexString(view.getId());
    }
  }
}
