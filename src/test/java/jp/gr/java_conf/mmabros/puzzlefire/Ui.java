/*
 * Static helpers the screen tests use to act as a player: draw a view into a bitmap, send touches,
 * find a dialog fragment by tag, press its buttons and gather the text shown. touch and press run
 * the main looper until idle afterwards, so starts, dialogs and redraws posted by a handler are
 * done before a test asserts.
 */
package jp.gr.java_conf.mmabros.puzzlefire;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

/** What a player does on the screen, for the tests: draw, touch, read and press dialogs. */
final class Ui {

    private Ui() {
    }

    static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Draws the view as the screen would, which lays its board out. */
    static Bitmap draw(View view) {
        // The view must already have a nonzero width and height, since Bitmap.createBitmap rejects
        // a zero size.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    static void touch(View view, int action, float x, float y) {
        MotionEvent event = MotionEvent.obtain(0, 0, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
        idle();
    }

    static void tap(View view, float x, float y) {
        // Only ACTION_DOWN is sent, so a tap reaches code that reacts on the down event and never
        // a matching ACTION_UP.
        touch(view, MotionEvent.ACTION_DOWN, x, y);
    }

    static AlertDialog dialog(FragmentActivity activity, String tag) {
        DialogFragment fragment = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
        // Null when no fragment has the tag; a dialog that is not an AlertDialog would fail the
        // cast.
        return fragment == null ? null : (AlertDialog) fragment.getDialog();
    }

    static void press(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        idle();
    }

    /** All texts shown in a view tree. */
    static String text(View view) {
        StringBuilder sb = new StringBuilder();
        if (view instanceof TextView) {
            // Depth first in child order, with a newline after each TextView's text, so contains()
            // searches the whole tree.
            sb.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                sb.append(text(group.getChildAt(i)));
            }
        }
        return sb.toString();
    }
}
