/*
 * Callback from MessageDialog, fired with the dialog's pattern when its OK button is pressed.
 */
package jp.gr.java_conf.mmabros.puzzlefire;

import java.util.EventListener;

public interface MessageDialogListener extends EventListener {

    public void onConfirm(String pattern);
}
