package com.ralrobex.module_main;

import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ralrobex.lib_base.base.BaseApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.io.PrintWriter;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.NoSuchFileException;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.stream.Stream;

import static org.robolectric.Shadows.shadowOf;

/**
 * The program's start (not a test of the suite; build/start.sh runs it): the Application from the manifest,
 * the launcher activity as Android launches it, and each activity that it starts in turn. Then the steps in
 * start-steps.txt, one a line, as a user would take them: a text to tap (or "#" and a view's id), "drag #id"
 * (a finger over the whole view), "type #id TEXT" (TEXT typed into that view), "notify #id" (a tap on that view
 * of a notification), "scan SSID,SSID" (the networks that the device's wifi scan finds; none by default), "back",
 * "home" (to the background and back), "launch" (the launcher icon again), "wait" or "stop-server" (the backend
 * replacement whose process is start.server.pid). After each step the top screen's activity and visible texts
 * are printed, then each toast shown during the step; the last one's picture is saved as start.png beside them
 * (folder: system property start.dir, target by default). The app's data folder is kept in start.data between
 * starts, as a device keeps it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
// The manifest's Application, in place of the tests' TestApplication (robolectric.properties).
@Config(application = StartApp.App.class)
public class StartApp {

    private static final File DATA = new File(System.getProperty("start.data", "target/app-data"));

    /**
     * The manifest's Application, started on the data that the last start left.
     */
    public static class App extends BaseApplication {
        @Override
        public void onCreate() {
            copy(DATA, getDataDir());
            super.onCreate();
        }
    }

    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private final Map<String, ServiceController<? extends Service>> services = new HashMap<>();
    private final StringBuilder out = new StringBuilder();
    private String notifications = "";
    private int toasts;

    @Test
    public void start() throws Exception {
        File dir = new File(System.getProperty("start.dir", "target"));
        File steps = new File(dir, "start-steps.txt");
        List<String> todo = new ArrayList<>();
        // A device answers a wifi scan with a list, empty when it finds nothing.
        scan("");
        todo.add("launch");
        if (steps.exists()) {
            todo.addAll(Files.readAllLines(steps.toPath(), StandardCharsets.UTF_8));
        }
        for (String step : todo) {
            if (step.trim().isEmpty()) {
                continue;
            }
            out.append("> ").append(step).append('\n');
            step(step.trim());
            settle();
            follow();
            print();
            toasts();
        }
        // With the app closed there is no screen to picture.
        if (!stack.isEmpty()) {
            View root = (topDialog() != null ? topDialog().getWindow() : top().getWindow()).getDecorView();
            Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            try (FileOutputStream png = new FileOutputStream(new File(dir, "start.png"))) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
            }
            out.append("picture: ").append(new File(dir, "start.png")).append('\n');
        }
        ReflectionHelpers.callStaticMethod(Class.forName("android.app.QueuedWork"), "waitToFinish");
        try (Stream<Path> old = Files.exists(DATA.toPath()) ? Files.walk(DATA.toPath()) : Stream.empty()) {
            old.sorted(Comparator.reverseOrder()).forEach(path -> path.toFile().delete());
        }
        copy(RuntimeEnvironment.getApplication().getDataDir(), DATA);
        System.out.print(out);
        try (PrintWriter file = new PrintWriter(new File(dir, "start.txt"), "UTF-8")) {
            file.print(out);
        }
    }

    private void step(String step) throws Exception {
        Dialog dialog = topDialog();
        boolean dialogOnTop = dialog != null;
        if (step.equals("launch")) {
            open(RuntimeEnvironment.getApplication().getPackageManager()
                    .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName()));
        } else if (step.equals("back")) {
            for (int action : new int[]{KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP}) {
                KeyEvent key = new KeyEvent(action, KeyEvent.KEYCODE_BACK);
                if (dialogOnTop) {
                    dialog.dispatchKeyEvent(key);
                } else {
                    top().dispatchKeyEvent(key);
                }
            }
        } else if (step.equals("home")) {
            ActivityController<? extends Activity> controller = stack.get(stack.size() - 1);
            controller.pause().stop();
            settle();
            controller.restart().resume();
        } else if (step.equals("stop-server")) {
            ProcessHandle.of(Long.parseLong(System.getProperty("start.server.pid", "0"))).ifPresent(server -> {
                server.destroy();
                server.onExit().join();
            });
        } else if (step.startsWith("scan ")) {
            scan(step.substring(5));
        } else if (step.startsWith("notify #")) {
            Context app = RuntimeEnvironment.getApplication();
            int id = id(step.substring(8));
            View view = null;
            for (Notification notification : shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications()) {
                if (view == null && notification.contentView != null) {
                    view = notification.contentView.apply(app, new FrameLayout(app)).findViewById(id);
                }
            }
            out.append(view == null ? "  (no " + step.substring(7) + " in a notification)\n" : "");
            if (view != null) {
                view.performClick();
            }
        } else if (step.startsWith("#") || step.startsWith("drag #") || step.startsWith("type #")) {
            String[] target = step.substring(step.indexOf('#') + 1).split(" ", 2);
            int id = id(target[0]);
            View view = dialogOnTop ? dialog.findViewById(id) : top().findViewById(id);
            // A view that doesn't show can't be tapped.
            view = view != null && view.isShown() ? view : null;
            out.append(view == null ? "  (no #" + target[0] + " on the screen)\n" : "");
            if (view != null && step.startsWith("drag")) {
                drag(view);
            } else if (view != null && step.startsWith("type")) {
                // As a user types: the field takes the focus and the text goes in after what it holds.
                view.requestFocus();
                ((EditText) view).append(target.length > 1 ? target[1] : "");
            } else if (view != null) {
                view.performClick();
            }
        } else if (!step.equals("wait")) {
            Runnable tap = null;
            for (int exact = 1; tap == null && exact >= 0; exact--) {
                tap = find(dialogOnTop ? dialog.getWindow().getDecorView() : top().getWindow().getDecorView(), step, exact == 1);
            }
            out.append(tap == null ? "  (no \"" + step + "\" to tap on the screen)\n" : "");
            if (tap != null) {
                tap.run();
            }
        }
    }

    private int id(String name) {
        return top().getResources().getIdentifier(name, "id", top().getPackageName());
    }

    /**
     * Gives the device's wifi scan the networks named, comma-separated.
     */
    private static void scan(String ssids) {
        List<ScanResult> results = new ArrayList<>();
        for (String ssid : ssids.split(",")) {
            if (!ssid.trim().isEmpty()) {
                ScanResult result = new ScanResult();
                result.SSID = ssid.trim();
                results.add(result);
            }
        }
        shadowOf((WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE)).setScanResults(results);
    }

    /**
     * A finger down on the view's corner, moved row by row over its whole area, then up.
     */
    private static void drag(View view) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0, 0, 0));
        for (int row = 0; row <= 20; row++) {
            for (int column = 0; column <= 20; column++) {
                float x = view.getWidth() * (row % 2 == 0 ? column : 20 - column) / 20f;
                view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, x, view.getHeight() * row / 20f, 0));
            }
        }
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 0, view.getHeight(), 0));
    }

    /**
     * Starts each activity and service that was asked for, and drops the activities that finished, in
     * Android's order: the next one resumes before the last one stops.
     */
    private void follow() throws Exception {
        Intent intent;
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            open(intent);
        }
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            // A service that runs already takes the next start itself, as Android hands it on.
            String name = intent.getComponent().getClassName();
            if (!services.containsKey(name)) {
                services.put(name, Robolectric.buildService(Class.forName(name).asSubclass(Service.class), intent).create());
            }
            services.get(name).withIntent(intent).startCommand(0, 1);
        }
        for (int i = stack.size() - 1; i >= 0; i--) {
            if (stack.get(i).get().isFinishing()) {
                ActivityController<? extends Activity> finished = stack.remove(i).pause();
                if (!stack.isEmpty() && i == stack.size()) {
                    stack.get(i - 1).restart().resume();
                }
                finished.stop().destroy();
            }
        }
    }

    private void open(Intent intent) throws Exception {
        ActivityController<? extends Activity> last = stack.isEmpty() ? null : stack.get(stack.size() - 1).pause();
        stack.add(Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup());
        if (last != null) {
            last.stop();
        }
        out.append("  (opened ").append(intent.getComponent().getShortClassName()).append(")\n");
        settle();
    }

    /**
     * Five seconds of the app's clock, with time for the backend's answers to arrive.
     */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 50; i++) {
            Thread.sleep(40);
            shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
        }
    }

    private static void copy(File from, File to) {
        try (Stream<Path> files = Files.exists(from.toPath()) ? Files.walk(from.toPath()) : Stream.empty()) {
            for (Path path : (Iterable<Path>) files::iterator) {
                Path target = to.toPath().resolve(from.toPath().relativize(path).toString());
                if (Files.isDirectory(path)) {
                    Files.createDirectories(target);
                } else {
                    Files.copy(path, target, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        } catch (NoSuchFileException e) {
            // A write in progress (a preferences backup) removed the file under the walk: walk again.
            copy(from, to);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (UncheckedIOException e) {
            if (!(e.getCause() instanceof NoSuchFileException)) {
                throw e;
            }
            copy(from, to);
        }
    }

    /**
     * The newest dialog still showing, which takes the taps, or null.
     */
    private static Dialog topDialog() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing()) {
                return shown.get(i);
            }
        }
        return null;
    }

    private Activity top() {
        return stack.get(stack.size() - 1).get();
    }

    private void print() {
        if (stack.isEmpty()) {
            out.append("(the app has closed)\n");
            return;
        }
        out.append("top screen: ").append(top().getClass().getName()).append('\n');
        texts(top().getWindow().getDecorView(), out);
        if (topDialog() != null) {
            out.append("dialog on top:\n");
            texts(topDialog().getWindow().getDecorView(), out);
        }
        StringBuilder shown = new StringBuilder();
        NotificationManager manager = (NotificationManager) top().getSystemService(Context.NOTIFICATION_SERVICE);
        for (Notification notification : shadowOf(manager).getAllNotifications()) {
            shown.append("notification:\n");
            if (notification.contentView != null) {
                Context app = RuntimeEnvironment.getApplication();
                texts(notification.contentView.apply(app, new FrameLayout(app)), shown);
            } else {
                shown.append("  ").append(notification.extras.getCharSequence(Notification.EXTRA_TITLE)).append('\n')
                        .append("  ").append(notification.extras.getCharSequence(Notification.EXTRA_TEXT)).append('\n');
            }
        }
        if (!shown.toString().equals(notifications)) {
            notifications = shown.toString();
            out.append(notifications);
        }
    }

    /**
     * The text of each toast shown since the last step.
     */
    private void toasts() {
        List<Toast> shown = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts();
        for (; toasts < shown.size(); toasts++) {
            out.append("toast: ").append((String) ReflectionHelpers.getField(shadowOf(shown.get(toasts)), "text")).append('\n');
        }
    }

    /**
     * The tap on the first visible text that shows the given one and can be tapped: a link in it, or the
     * text or the nearest of its parents that takes clicks, or the list row that holds it.
     */
    private static Runnable find(View view, String text, boolean exact) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView) {
            CharSequence shown = ((TextView) view).getText();
            if (exact ? shown.toString().trim().equals(text) : shown.toString().contains(text)) {
                int at = shown.toString().indexOf(text);
                if (shown instanceof Spanned) {
                    for (ClickableSpan link : ((Spanned) shown).getSpans(at, at + text.length(), ClickableSpan.class)) {
                        return () -> link.onClick(view);
                    }
                }
                for (View target = view; target != null; target = target.getParent() instanceof View ? (View) target.getParent() : null) {
                    if (target.isClickable()) {
                        return target::performClick;
                    }
                    if (target.getParent() instanceof AdapterView) {
                        AdapterView<?> list = (AdapterView<?>) target.getParent();
                        int position = list.getPositionForView(target);
                        View row = target;
                        return () -> list.performItemClick(row, position, list.getItemIdAtPosition(position));
                    }
                }
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                Runnable tap = find(((ViewGroup) view).getChildAt(i), text, exact);
                if (tap != null) {
                    return tap;
                }
            }
        }
        return null;
    }

    private static void texts(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0 && (view.getGlobalVisibleRect(new Rect()) || !view.isAttachedToWindow())) {
            out.append("  ").append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
