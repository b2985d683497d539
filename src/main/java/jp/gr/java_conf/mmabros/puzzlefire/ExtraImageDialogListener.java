/*
 * Callbacks from ExtraImageDialog: onConfirm2 for its OK button and onInfo for a tap on its image.
 */
package jp.gr.java_conf.mmabros.puzzlefire;

import java.util.EventListener;

public interface ExtraImageDialogListener extends EventListener {

    public void onConfirm2(String pattern);

    public void onInfo(String pattern);
}
