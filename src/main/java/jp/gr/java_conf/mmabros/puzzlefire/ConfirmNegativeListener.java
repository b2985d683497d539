/*
 * Handles ConfirmDialog's negative button by reporting its stored pattern to the dialog's listener
 * through onCancel, then closing the dialog.
 */
package jp.gr.java_conf.mmabros.puzzlefire;

import android.content.DialogInterface;

class ConfirmNegativeListener implements DialogInterface.OnClickListener {

    private final String pattern;
    final ConfirmDialog dialog;

    ConfirmNegativeListener(ConfirmDialog dialog, final String pattern) {
        this.dialog = dialog;
        this.pattern = pattern;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The listener must be non-null by now, set through setListener or taken from the activity
        // in onCreateDialog; a null listener throws here and dismiss never runs.
        this.dialog.listener.onCancel(this.pattern);
        this.dialog.dismiss();
    }
}
