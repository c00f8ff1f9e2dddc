/*
 * Drives the app under Robolectric from system properties. launch prepares the device (local
 * ApiServer, granted permissions, a photo, a location fix), starts the launcher or a named
 * activity, then runs each step against the activity on top of the stack. start builds and sets up
 * an activity, pushes its controller and follows any activity it started at once. report prints
 * the view tree through print and saves a numbered PNG. After each step, finishing activities are
 * popped, their results handed to the one beneath, which is restarted, and any newly started
 * activity is started in turn; settle follows each setup and step.
 */
package com.daltatix.bonbon;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.content.pm.PackageManager;
import android.graphics.Canvas;
import android.location.Location;
import android.location.LocationManager;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.daltatix.bonbon.AppManager.App;
import com.daltatix.bonbon.Http.RetrofitHelper;
import com.daltatix.bonbon.server.ApiServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.Deque;

/**
 * The start: starts the API stand-in on 127.0.0.1 and points the app at it, then launches the app under
 * Robolectric as a tap on its icon would, prints each screen's
 * view tree and writes a PNG of it to target/screenshots. Run with {@code mvn -q test -Dtest=LaunchApp}.
 * <ul>
 * <li>{@code -Dlaunch.activity=<class>} opens that screen first ({@code .UI.x.Y} is relative to the package),
 * {@code -Dlaunch.extras=k=v,k2=v2} gives it string extras;</li>
 * <li>{@code -Dlaunch.steps=type:<id name>=<text>,click:<id name>,back} acts on the screen in front and
 * follows any activity a step starts; {@code sms:<id name>=<phone>} types the code the stand-in sent to that phone,
 * {@code tap:<text>} taps the view showing that text.</li>
 * </ul>
 * The device grants the app's permissions, holds one photo in DCIM/Camera, for the pickers, and stands by West Lake in
 * Hangzhou (its location fix, for the place picker).
 * <ul>
 * </ul>
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LaunchApp {

    /**
     * Controllers of live activities with the front one on top; steps act on the top and finishing
     * ones are popped after each step.
     */
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    /**
     * Output directory, overridable with -Dscreenshot.dir.
     */
    private final File dir = new File(System.getProperty("screenshot.dir", "target/screenshots"));
    /**
     * Numbers screenshot files so they sort in the order screens were reported, e.g. 01-X.png then
     * 02-Y.png.
     */
    private int shot;

    @Test
    public void launch() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        ApiServer server = ApiServer.start();
        RetrofitHelper.setHost(server.baseUrl());
        App.setOssEndpoint(server.ossEndpoint());
        System.out.println("LaunchApp: API stand-in at " + server.baseUrl());
        dir.mkdirs();
        // Clears earlier files so every numbered PNG comes from this run.
        for (File f : dir.listFiles()) f.delete();
        // Grants every permission the manifest requests, so the app's permission checks report
        // granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(context.getPackageManager()
                .getPackageInfo(context.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);
        // A 400 by 400 PNG in DCIM/Camera gives the pickers one photo to list.
        File photo = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera/photo.png");
        photo.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap picture = Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888);
            picture.eraseColor(0xFF6FA8DC);
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(30.2587);
        here.setLongitude(120.1600);
        // Sets the GPS fix the place picker reads.
        shadowOf((LocationManager) context.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
        Intent intent;
        String activity = System.getProperty("launch.activity", "");
        if (activity.isEmpty()) {
            // With no launch.activity, uses the launcher intent, as a tap on the icon would.
            intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            if (intent == null) {
                System.out.println("LaunchApp: the manifest names no launcher activity");
                return;
            }
        } else {
            // A name beginning with "." gets the package name prefixed, e.g. ".UI.x.Y" becomes
            // "<package>.UI.x.Y".
            intent = new Intent().setComponent(new ComponentName(context.getPackageName(),
                    activity.startsWith(".") ? context.getPackageName() + activity : activity));
            // Each pair splits at its first '=', so a value may contain '='; items without '=' are
            // skipped.
            for (String kv : System.getProperty("launch.extras", "").split(",")) {
                if (kv.contains("=")) intent.putExtra(kv.substring(0, kv.indexOf('=')), kv.substring(kv.indexOf('=') + 1));
            }
        }
        start(intent, "start");
        // Steps split on commas, so typed text can't contain one; empty steps are skipped, and so
        // is every step once the stack is empty.
        for (String step : System.getProperty("launch.steps", "").split(",")) {
            if (step.isEmpty() || stack.isEmpty()) continue;
            Activity top = stack.peek().get();
            if (step.equals("back")) {
                // back calls onBackPressed on the front activity directly.
                top.onBackPressed();
            } else if (step.startsWith("click:")) {
                View v = find(top, step.substring(6));
                if (v != null) v.performClick();
            } else if (step.startsWith("tap:")) {
                // Finds the first view whose whole text equals the given text, then climbs to its
                // first clickable ancestor or to a direct child of an AdapterView.
                View v = withText(top.getWindow().getDecorView(), step.substring(4));
                while (v != null && !v.isClickable() && !(v.getParent() instanceof AdapterView)) {
                    v = v.getParent() instanceof View ? (View) v.getParent() : null;
                }
                // A list item goes through performItemClick so the list's item listener fires,
                // with the position the list reports for that view.
                if (v != null && v.getParent() instanceof AdapterView) {
                    AdapterView<?> list = (AdapterView<?>) v.getParent();
                    list.performItemClick(v, list.getPositionForView(v), 0);
                } else if (v != null) {
                    v.performClick();
                }
            } else if (step.startsWith("type:") || step.startsWith("sms:")) {
                // Splits at the first '=' only; for sms the phone after '=' is replaced by the
                // code the server's store holds for it.
                String[] idText = step.substring(step.indexOf(':') + 1).split("=", 2);
                if (step.startsWith("sms:")) idText[1] = server.store.smsCode(idText[1]);
                View v = find(top, idText[0]);
                // Only TextViews, EditText included, take text; a step with no '=' types empty
                // text.
                if (v instanceof TextView) ((TextView) v).setText(idText.length > 1 ? idText[1] : "");
            } else {
                System.out.println("LaunchApp: unknown step " + step);
                continue;
            }
            settle();
            // Read before popping, so an activity started by the step itself wins over one started
            // by an activity resumed below.
            Intent next = shadowOf(top).getNextStartedActivity();
            // Each finishing activity is torn down, its result code and intent delivered to the
            // one beneath, and that one restarted and resumed; the loop repeats while activities
            // keep finishing.
            while (!stack.isEmpty() && stack.peek().get().isFinishing()) {
                Activity done = stack.pop().pause().stop().destroy().get();
                if (stack.isEmpty()) continue;
                shadowOf(stack.peek().get()).receiveResult(done.getIntent(),
                        shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
                stack.peek().restart().resume();
                settle();
                // If the step started nothing, an activity started by the resumed one is followed
                // instead.
                if (next == null) next = shadowOf(stack.peek().get()).getNextStartedActivity();
            }
            // An intent without a component is not followed; the front screen is reported instead.
            if (next != null && next.getComponent() != null) {
                start(next, step);
            } else if (!stack.isEmpty()) {
                report(stack.peek().get(), step);
            }
        }
    }

    @SuppressWarnings("unchecked")
    private void start(Intent intent, String step) throws Exception {
        Class<? extends Activity> cls;
        try {
            // A component whose class can't be loaded is reported and skipped without touching the
            // stack.
            cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            System.out.println("LaunchApp: " + intent.getComponent().getClassName() + " is not in the build yet");
            return;
        }
        System.out.println("LaunchApp: starting " + cls.getName());
        // The current front is paused and stopped before the new activity is created, as a real
        // launch would.
        if (!stack.isEmpty()) stack.peek().pause().stop();
        // setup runs create, start, postCreate, resume and visible in order.
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent).setup();
        stack.push(controller);
        settle();
        Activity activity = controller.get();
        Intent next = shadowOf(activity).getNextStartedActivity();
        // An activity that finishes during setup is popped at once so steps never act on it, but
        // it is still reported.
        if (activity.isFinishing()) stack.pop();
        if (next != null && next.getComponent() != null) {
            report(activity, step);
            // The recursion follows chains of activities that start one another on launch,
            // reporting each before the next.
            start(next, "started by " + cls.getSimpleName());
        } else {
            report(activity, step);
        }
    }

    /** Lets background work (HTTP on RxJava's threads) and delayed posts on the main looper run. */
    private void settle() throws InterruptedException {
        // 15 rounds of 400 ms of main-looper time and 100 ms of real sleep: 6 s of looper time and
        // about 1.5 s of wall time for background threads to post back.
        for (int i = 0; i < 15; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
            Thread.sleep(100);
        }
    }

    private View find(Activity activity, String idName) {
        // getIdentifier gives 0 for an unknown name; that and a view absent from this screen both
        // print a note and return null.
        int id = activity.getResources().getIdentifier(idName, "id", activity.getPackageName());
        View v = id == 0 ? null : activity.getWindow().getDecorView().findViewById(id);
        if (v == null) System.out.println("LaunchApp: no view with id " + idName + " on " + activity.getClass().getSimpleName());
        return v;
    }

    private View withText(View v, String text) {
        // Depth-first, exact whole-text match; the first match in tree order wins.
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = withText(((ViewGroup) v).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    private void report(Activity activity, String step) throws Exception {
        System.out.println("== " + activity.getClass().getName() + " after " + step
                + (activity.isFinishing() ? " (finishing)" : ""));
        View root = activity.getWindow().getDecorView();
        print(root, "");
        // A root that is not laid out gets its tree printed but no PNG, since createBitmap rejects
        // a zero size.
        if (root.getWidth() == 0 || root.getHeight() == 0) return;
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // E.g. the third screen reported, a LoginActivity, is written as 03-LoginActivity.png.
        File file = new File(dir, String.format("%02d-%s.png", ++shot, activity.getClass().getSimpleName()));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("LaunchApp: wrote " + file);
    }

    private void print(View v, String indent) {
        // GONE views and their children are left out; INVISIBLE ones are printed with a mark.
        if (v.getVisibility() == View.GONE) return;
        StringBuilder line = new StringBuilder(indent).append(v.getClass().getSimpleName());
        if (v.getId() != View.NO_ID) {
            try {
                // getResourceEntryName throws for an id with no resource entry, so the number is
                // printed instead.
                line.append(" #").append(v.getResources().getResourceEntryName(v.getId()));
            } catch (RuntimeException ignored) {
                line.append(" #").append(v.getId());
            }
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            line.append(" \"").append(((TextView) v).getText()).append('"');
        }
        // Position relative to the parent, then size, as [left,top widthxheight].
        line.append(" [").append(v.getLeft()).append(',').append(v.getTop()).append(' ')
                .append(v.getWidth()).append('x').append(v.getHeight()).append(']');
        if (v.getVisibility() == View.INVISIBLE) line.append(" invisible");
        System.out.println(line);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) print(((ViewGroup) v).getChildAt(i), indent + "  ");
        }
    }
}
