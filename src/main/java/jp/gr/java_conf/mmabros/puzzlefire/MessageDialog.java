/*
 * Shows a dialog whose body is one of two inflated layouts and whose only button is OK.
 * newInstance stores message and pattern in the argument Bundle, and onCreateDialog reads them
 * back. Here message is a selector: it picks which layout to inflate and is never shown as text.
 * OK reports the pattern through onConfirm and then dismisses.
 */
package jp.gr.java_conf.mmabros.puzzlefire;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;

public class MessageDialog extends DialogFragment {

    /**
     * Receives onConfirm. It comes from setListener or, while still null, from the activity in
     * onCreateDialog.
     */
    MessageDialogListener listener = null;

    public static MessageDialog newInstance(final String title, final String message,
            final String pattern) {
        MessageDialog frag = new MessageDialog();
        Bundle args = new Bundle();
        args.putString("message", message);
        args.putString("pattern", pattern);
        frag.setArguments(args);
        return frag;
    }

    public void setListener(MessageDialogListener l) {
        this.listener = l;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        // message must be non-null, because equals is called on it below.
        final String message = getArguments().getString("message");
        final String pattern = getArguments().getString("pattern");

        FragmentActivity activity = getActivity();
        // A dialog recreated with its activity has lost the setListener target: the activity is it.
        if (listener == null && activity instanceof MessageDialogListener) {
            listener = (MessageDialogListener) activity;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        LayoutInflater inflater = LayoutInflater.from(activity);
        View view;

        // 言語フラグ（message）でレイアウトを選ぶ
        if (message.equals("1")) {
            // TitleActivity passes getLanguageFlag().toString(). Flag 1 gives "1" and this layout;
            // flag 2 gives "2" and the other layout, as does any other string.
            view = inflater.inflate(R.layout.puzzlefire_dialog_message1, null);
        } else {
            view = inflater.inflate(R.layout.puzzlefire_dialog_message2, null);
        }

        // No title or message text is set, so the inflated layout is the whole body of the dialog.
        builder.setView(view)
                .setPositiveButton(android.R.string.ok,
                        new MessageDialogOkListener(this, pattern));

        return builder.create();
    }

}
