/*
 * Drives the app through Robolectric the way a user would. It starts the local Backend, points
 * AppPreferences at it, fires the launcher intent and then loops over a stack of
 * ActivityControllers. Each pass opens the activity the last step started, pops a finishing
 * activity and resumes the one below, or takes the next step from the steps property. settle runs
 * the main looper between passes, and show prints each visible window's texts and saves a PNG when
 * graphics are native. The run ends when the app closes, the steps run out or a step finds nothing
 * to tap.
 */
package com.norvezo.general;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.IBinder;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norvezo.backend.Backend;
import com.norvezo.general.uicommon.UiWait;
import com.norvezo.general.util.AppPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.model.InitializationError;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The app's start as a user makes it: the backend stand-in, then the launcher intent; prints each screen reached.
 * {@code mvn -q test -Dtest=StartApp -Dsteps=agree,sex,age}; a step is agree or cancel (the privacy popup), sex, age,
 * or a shown text to tap. On x86 each screen is also drawn to target/start/N-Activity.png.
 */
@RunWith(StartApp.Runner.class)
public class StartApp {
    /**
     * Native graphics, and so screenshots, are turned on only for x86-64 hosts; elsewhere shot
     * stays null and nothing is drawn.
     */
    private static final boolean X86 = System.getProperty("os.arch").matches("amd64|x86_64");
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Activities in launch order; the last one is the screen in front, which screen(), take and
     * show act on.
     */
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    /**
     * Numbers the screenshot files, so the third screen saved is named 3-Name.png.
     */
    private int screens;
    /**
     * Count of toasts already printed, so show reports a toast only when a new one has appeared.
     */
    private int toasts;

    public static class Runner extends RobolectricTestRunner {
        static {
            // The property is set in the runner's static block, so it is in place before the
            // runner is constructed and the Robolectric environment is set up.
            if (X86) {
                System.setProperty("robolectric.graphicsMode", "NATIVE");
            }
        }

        public Runner(Class<?> testClass) throws InitializationError {
            super(testClass);
        }
    }

    @Test
    public void start() throws Exception {
        // Backend.start returns the port it bound. The base URL is set before any activity starts,
        // so the app's first requests reach it.
        AppPreferences.setBaseUrl("http://127.0.0.1:" + Backend.start(0) + "/");
        // Screenshots from an earlier run are deleted so the numbering starts over; listFiles
        // returns null when the folder does not exist yet.
        File[] old = new File("target/start").listFiles();
        for (File png : old != null ? old : new File[0]) {
            png.delete();
        }
        // A missing or empty property splits to one empty string, which removeIf drops, leaving no
        // steps; "agree,,sex" gives agree then sex.
        List<String> steps = new ArrayList<>(Arrays.asList(System.getProperty("steps", "").split(",")));
        steps.removeIf(String::isEmpty);
        Intent next = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The branches are checked in order: a started activity comes before a finishing one, and
        // both come before the next step.
        while (true) {
            if (next != null) {
                open(next);
                next = settle();
                show();
            } else if (screen().isFinishing()) {
                // The finishing top controller leaves the stack and goes through pause, stop and
                // destroy; the one beneath comes back through restart, start and resume, as on a
                // back press.
                ActivityController<? extends Activity> closed = stack.remove(stack.size() - 1);
                closed.pause().stop().destroy();
                if (stack.isEmpty()) {
                    System.out.println("== app closed");
                    break;
                }
                stack.get(stack.size() - 1).restart().start().resume();
                next = settle();
                show();
            } else if (steps.isEmpty()) {
                break;
            } else {
                String step = steps.remove(0);
                System.out.println("> " + step);
                // A step that matches nothing ends the run rather than going on to later steps.
                if (!take(step)) {
                    System.out.println("  (nothing to " + step + " here)");
                    break;
                }
                next = settle();
                // If the step started an activity, the next pass opens and shows it; if it
                // finished the screen, the pop branch shows the one below. Only a step that stays
                // on the same screen is shown here.
                if (next == null && !screen().isFinishing()) {
                    show();
                }
            }
        }
        Backend.stop();
    }

    private Activity screen() {
        return stack.get(stack.size() - 1).get();
    }

    private void open(Intent intent) throws Exception {
        // Follows the platform's order: the old top pauses before setup creates, starts and
        // resumes the new activity, and stops only afterwards.
        ActivityController<? extends Activity> from = stack.isEmpty() ? null : stack.get(stack.size() - 1);
        if (from != null) {
            from.pause();
        }
        // The class is taken from the intent's component, so the intent must be explicit; settle
        // returns only intents that have one.
        stack.add(Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup());
        if (from != null) {
            from.stop();
        }
    }

    /** Runs the main looper and waits for the app's background work; returns the activity it starts meanwhile, if any. */
    private Intent settle() throws InterruptedException {
        // Up to 60 rounds, each a real 25 ms sleep for background threads plus 100 ms of looper
        // time for posted and delayed work. That comes to about 1.5 s of wall time and 6 s of
        // looper time at most.
        for (int i = 0; i < 60; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // Walks down from just below the top, so removing an entry does not shift the indexes
            // still to visit. The top is left for the main loop, which must see its finish.
            for (int k = stack.size() - 2; k >= 0; k--) {
                if (stack.get(k).get().isFinishing()) {
                    stack.remove(k).destroy();
                }
            }
            Intent next = shadowOf(app).getNextStartedActivity();
            // Intents without a component, such as implicit system actions, are only printed, and
            // the wait goes on.
            if (next != null && next.getComponent() == null) {
                System.out.println("  [system: " + next.getAction() + "]");
            } else if (next != null) {
                // Returns at the first explicit start, leaving any later looper work to the next
                // settle.
                return next;
            }
        }
        return null;
    }

    private void show() throws Exception {
        Activity activity = screen();
        System.out.println("== " + activity.getClass().getSimpleName());
        View decor = activity.getWindow().getDecorView();
        // The bitmap is sized from the decor, so the activity's window fills it and smaller
        // windows are drawn onto it.
        Bitmap shot = X86 ? Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888) : null;
        for (View root : windows(activity)) {
            if (root != decor) {
                System.out.println("  [" + (root.getClass().getName().contains("Popup") ? "popup" : "dialog") + "]");
            }
            StringBuilder texts = new StringBuilder();
            texts(root, texts);
            if (texts.length() > 0) {
                System.out.println(texts);
            }
            if (shot != null) {
                Canvas canvas = new Canvas(shot);
                // Centres each window over the decor; for example, a 600x400 dialog on a 1080x1920
                // decor is drawn at offset 240, 760.
                canvas.translate((decor.getWidth() - root.getWidth()) / 2f, (decor.getHeight() - root.getHeight()) / 2f);
                root.draw(canvas);
            }
        }
        // Only the latest toast's text is printed, so two toasts shown within one settle report
        // just the second.
        if (toasts < shadowOf(app).getShownToasts().size()) {
            toasts = shadowOf(app).getShownToasts().size();
            System.out.println("  [toast] " + ShadowToast.getTextOfLatestToast());
        }
        if (shot != null) {
            File png = new File("target/start/" + (++screens) + "-" + activity.getClass().getSimpleName() + ".png");
            png.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(png)) {
                shot.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("  screenshot " + png);
        }
    }

    /** The activity's own window first, then the dialogs and popups shown over it. */
    private static List<View> windows(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        List<View> roots = new ArrayList<>();
        roots.add(decor);
        // Keeps the visible roots whose window token is this activity's token or its decor's
        // window token; these are the dialogs and popups attached to it.
        for (String name : WindowManagerGlobal.getInstance().getViewRootNames()) {
            View root = WindowManagerGlobal.getInstance().getRootView(name);
            IBinder token = ((WindowManager.LayoutParams) root.getLayoutParams()).token;
            if (root != decor && root.isShown() && (token == activity.getActivityToken() || token == decor.getWindowToken())) {
                roots.add(root);
            }
        }
        return roots;
    }

    private static void texts(View view, StringBuilder out) {
        // Hidden views, and views with no visible area on screen, are skipped along with all their
        // children.
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            // Runs of whitespace, line breaks included, become one space so each text stays on one
            // printed line.
            out.append("  | ").append(((TextView) view).getText().toString().replaceAll("\\s+", " ").trim());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** Taps the step's view in the topmost window holding it: agree/cancel on the privacy popup, the first sex, the first age and done, or a shown text. */
    private boolean take(String step) {
        List<View> windows = windows(screen());
        // Searches from the last root back, so a dialog or popup over the activity is tried before
        // the activity itself.
        for (int i = windows.size() - 1; i >= 0; i--) {
            View root = windows.get(i);
            // sex looks for the first ImageView, age for the first RecyclerView, agree and cancel
            // for the privacy popup's button texts, and any other step for the view UiWait.text
            // finds with that text.
            View target = step.equals("sex") ? UiWait.find(root, ImageView.class) : step.equals("age") ? UiWait.find(root, RecyclerView.class)
                    : UiWait.text(root, step.equals("agree") ? "同意" : step.equals("cancel") ? "不同意" : step);
            if (target instanceof RecyclerView) {
                // For age, the list's first child is tapped, then the confirm text in the same
                // window; both taps must succeed.
                return tap(((RecyclerView) target).getChildAt(0)) && tap(UiWait.text(root, "完成"));
            } else if (target != null) {
                return tap(target);
            }
        }
        return false;
    }

    private static boolean tap(View view) {
        // performClick returns false when no click listener ran, so a view without a handler
        // counts as not taken.
        return view != null && view.performClick();
    }
}
