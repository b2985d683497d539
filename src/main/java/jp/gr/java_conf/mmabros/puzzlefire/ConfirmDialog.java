package jp.gr.java_conf.mmabros.puzzlefire;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

/**
 * Two-button dialog. It echoes its pattern string back to the listener so one listener can serve
 * several dialogs.
 */
public class ConfirmDialog extends DialogFragment {

    ConfirmListener listener = null;

    /**
     * Arguments go through a Bundle so they survive recreation of the fragment. The setListener
     * target does not survive it; onCreateDialog then takes the activity.
     */
    public static ConfirmDialog newInstance(final String title, final String message,
            final String pattern, final String positive, final String negative) {
        ConfirmDialog frag = new ConfirmDialog();
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("message", message);
        args.putString("pattern", pattern);
        args.putString("button1", positive);
        args.putString("button2", negative);
        frag.setArguments(args);
        return frag;
    }

    public void setListener(ConfirmListener l) {
        this.listener = l;
    }

    /**
     * If setListener was not called, the activity is the listener where it is a ConfirmListener.
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        if (listener == null && getActivity() instanceof ConfirmListener) {
            listener = (ConfirmListener) getActivity();
        }
        final String title = getArguments().getString("title");
        final String message = getArguments().getString("message");
        final String pattern = getArguments().getString("pattern");
        final String positive = getArguments().getString("button1");
        final String negative = getArguments().getString("button2");
        return new AlertDialog.Builder(getActivity())
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(positive,
                        new ConfirmPositiveListener(this, pattern))
                .setNegativeButton(negative,
                        new ConfirmNegativeListener(this, pattern))
                .create();
    }
}
