/*
 * Handles a tap on ExtraImageDialog's image by passing the stored pattern to the listener's
 * onInfo. It does not dismiss, so the dialog stays open.
 */
package jp.gr.java_conf.mmabros.puzzlefire;

import android.view.View;

class ExtraImageClickListener implements View.OnClickListener {

    private final String pattern;
    final ExtraImageDialog dialog;

    ExtraImageClickListener(ExtraImageDialog dialog, final String pattern) {
        this.dialog = dialog;
        this.pattern = pattern;
    }

    @Override
    public void onClick(View v) {
        dialog.listener.onInfo(this.pattern);
    }
}
