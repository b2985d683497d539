/*
 * Handles ExtraImageDialog's OK button by reporting its stored pattern to the listener through
 * onConfirm2, then closing the dialog.
 */
package jp.gr.java_conf.mmabros.puzzlefire;

import android.content.DialogInterface;

class ExtraImageOkListener implements DialogInterface.OnClickListener {

    private final String pattern;
    final ExtraImageDialog dialog;

    ExtraImageOkListener(ExtraImageDialog dialog, final String pattern) {
        this.dialog = dialog;
        this.pattern = pattern;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The listener must be non-null by now; it comes from setListener or from the activity in
        // onCreateDialog, and a null listener throws before dismiss.
        this.dialog.listener.onConfirm2(this.pattern);
        this.dialog.dismiss();
    }
}
