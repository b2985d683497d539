/*
 * Callback contract for ConfirmDialog's buttons: the positive button calls onConfirm4 and the
 * negative button calls onCancel, each with the dialog's pattern.
 */
package jp.gr.java_conf.mmabros.puzzlefire;

import java.util.EventListener;

public interface ConfirmListener extends EventListener {

    public void onConfirm4(String pattern);

    public void onCancel(String pattern);
}
