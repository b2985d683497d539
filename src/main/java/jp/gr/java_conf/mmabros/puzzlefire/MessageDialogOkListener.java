/*
 * Handles MessageDialog's OK button by reporting its stored pattern to the listener through
 * onConfirm, then closing the dialog.
 */
package jp.gr.java_conf.mmabros.puzzlefire;

import android.content.DialogInterface;

class MessageDialogOkListener implements DialogInterface.OnClickListener {

    private final String pattern;
    final MessageDialog dialog;

    MessageDialogOkListener(MessageDialog dialog, final String pattern) {
        this.dialog = dialog;
        this.pattern = pattern;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The listener must be non-null by now; it comes from setListener or from the activity in
        // onCreateDialog, and a null listener throws before dismiss.
        this.dialog.listener.onConfirm(this.pattern);
        this.dialog.dismiss();
    }
}
