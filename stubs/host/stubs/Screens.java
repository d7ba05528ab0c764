/*
 * Part of the host stand-in: Robolectric runs the app's code, and this plays the part of the
 * system around it. It keeps the activity stack, opens the app's activities that a screen starts
 * (others are recorded in external), returns results when a screen finishes, runs the main looper
 * with its clock moving on while background work completes, and reads and presses the message
 * dialogs. describe and screenshot show the screen reached.
 */
package stubs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solteria.valyou.R;
import com.solteria.valyou.widgets.dialog.ImageDialogFragment;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.Iterator;
import java.util.List;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

public final class Screens {

    private static final class Entry {
        final ActivityController<? extends Activity> controller;
        final int requestCode;

        Entry(ActivityController<? extends Activity> controller, int requestCode) {
            this.controller = controller;
            this.requestCode = requestCode;
        }
    }

    private final Deque<Entry> stack = new ArrayDeque<>();
    /** Intents of the app that leave it (settings, viewers, camera apps), in order. */
    public final List<Intent> external = new ArrayList<>();

    public <T extends Activity> T launch(Class<T> activity) {
        return launch(new Intent(org.robolectric.RuntimeEnvironment.getApplication(), activity));
    }

    @SuppressWarnings("unchecked")
    public <T extends Activity> T launch(Intent intent) {
        start(intent, -1);
        settle();
        return (T) top();
    }

    public Activity top() {
        return stack.isEmpty() ? null : stack.peek().controller.get();
    }

    /**
     * Waits until the top screen is of this type, and returns it.
     */
    @SuppressWarnings("unchecked")
    public <T extends Activity> T waitFor(Class<T> activity) {
        long end = System.currentTimeMillis() + 20_000;
        do {
            waitUntil(() -> activity.isInstance(top()));
        } while (!activity.isInstance(top()) && System.currentTimeMillis() < end);
        if (!activity.isInstance(top())) throw new AssertionError("Screen " + top() + " instead of " + activity);
        return (T) top();
    }

    /**
     * Lets the app work until the condition holds; fails after ten seconds.
     */
    public void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            step();
            if (condition.getAsBoolean()) {
                settle();
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("Timed out; screen " + top() + ", message " + messageText());
            }
            sleep();
        }
    }

    /**
     * Lets the app work until nothing has changed for a while.
     */
    public void settle() {
        for (int quiet = 0; quiet < 15; quiet++) {
            if (step()) quiet = 0;
            sleep();
        }
    }

    private boolean step() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        boolean changed = false;
        Entry top = stack.peek();
        ShadowActivity.IntentForResult started = top == null ? null : shadowOf(top.controller.get()).getNextStartedActivityForResult();
        if (started != null) {
            String target = started.intent.getComponent() == null ? null : started.intent.getComponent().getClassName();
            if (target != null && target.startsWith("com.solteria.valyou")) {
                top.controller.pause();
                start(started.intent, started.requestCode);
                top.controller.stop();
            } else {
                external.add(started.intent);
            }
            changed = true;
        }
        for (Iterator<Entry> it = stack.iterator(); it.hasNext(); ) {
            Entry entry = it.next();
            if (!entry.controller.get().isFinishing()) continue;
            boolean wasTop = entry == stack.peek();
            it.remove();
            if (wasTop) {
                entry.controller.pause();
                Entry caller = stack.peek();
                if (caller != null) {
                    caller.controller.restart();
                    if (entry.requestCode >= 0) {
                        ShadowActivity finished = shadowOf(entry.controller.get());
                        shadowOf(caller.controller.get()).receiveResult(entry.controller.getIntent(),
                                finished.getResultCode(), finished.getResultIntent());
                    }
                    caller.controller.resume();
                }
                entry.controller.stop();
            }
            entry.controller.destroy();
            changed = true;
            break;
        }
        return changed;
    }

    @SuppressWarnings("unchecked")
    private void start(Intent intent, int requestCode) {
        try {
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent);
            stack.push(new Entry(controller, requestCode));
            controller.setup();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    // --- dialogs -----------------------------------------------------------------------------

    private DialogFragment messageDialog() {
        Activity top = top();
        if (!(top instanceof FragmentActivity)) return null;
        Fragment fragment = ((FragmentActivity) top).getSupportFragmentManager().findFragmentByTag("MESSAGE_DIALOG");
        return fragment instanceof DialogFragment && fragment.isAdded() ? (DialogFragment) fragment : null;
    }

    /**
     * The title and text of the message dialog shown, or null.
     */
    public String messageText() {
        DialogFragment dialog = messageDialog();
        if (dialog == null) return null;
        if (dialog instanceof ImageDialogFragment) {
            View view = dialog.getView();
            return text(view, R.id.txt_title) + ": " + text(view, R.id.txt_msg);
        }
        View window = dialog.getDialog().getWindow().getDecorView();
        return text(window, R.id.alertTitle) + ": " + text(window, android.R.id.message);
    }

    private static String text(View root, int id) {
        return String.valueOf(((android.widget.TextView) root.findViewById(id)).getText());
    }

    /**
     * Presses the positive or negative button of the message dialog shown.
     */
    public void answerMessage(boolean positive) {
        DialogFragment dialog = messageDialog();
        if (dialog == null) throw new AssertionError("No message dialog on " + top());
        if (dialog instanceof ImageDialogFragment) {
            dialog.getView().findViewById(positive ? R.id.btn_pos : R.id.btn_neg).performClick();
        } else {
            ((AlertDialog) dialog.getDialog()).getButton(positive ? Dialog.BUTTON_POSITIVE : Dialog.BUTTON_NEGATIVE).performClick();
        }
        settle();
    }

    // --- the screen reached ---------------------------------------------------------------

    private List<View> windows() {
        List<View> windows = new ArrayList<>();
        if (top() != null) windows.add(top().getWindow().getDecorView());
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) windows.add(dialog.getWindow().getDecorView());
        }
        return windows;
    }

    /**
     * The top activity and the texts shown on it and on its open dialogs.
     */
    public String describe() {
        StringBuilder out = new StringBuilder("Screen: ").append(top() == null ? "none" : top().getClass().getName());
        for (View window : windows()) {
            out.append("\n").append(texts(window, "\n").trim());
        }
        return out.toString();
    }

    /**
     * The texts shown in the view and its children, in order, each followed by the separator.
     */
    public static String texts(View view, String separator) {
        if (!view.isShown()) return "";
        StringBuilder out = new StringBuilder();
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append(separator);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(texts(((ViewGroup) view).getChildAt(i), separator));
            }
        }
        return out.toString();
    }

    /**
     * Draws the top activity, with its open dialogs centred over it, into a PNG file.
     */
    public void screenshot(File file) throws IOException {
        View root = top().getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        for (View window : windows()) {
            int save = canvas.save();
            canvas.translate((root.getWidth() - window.getWidth()) / 2f, (root.getHeight() - window.getHeight()) / 2f);
            window.draw(canvas);
            canvas.restoreToCount(save);
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static void sleep() {
        try {
            Thread.sleep(10);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
