/*
 * Callbacks from ImageDialog: onConfirm3 for its OK button and onInfo for a tap on its image.
 */
package jp.gr.java_conf.mmabros.puzzlefire;

import java.util.EventListener;

public interface ImageDialogListener extends EventListener {

    public void onConfirm3(String pattern);

    public void onInfo(String pattern);
}
