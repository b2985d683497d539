/*
 * Runnable that finishes the given SubActivity when the splash delay expires.
 */
package jp.gr.java_conf.mmabros.puzzlefire;

class SubActivityFinisher implements Runnable {
    final SubActivity activity;

    SubActivityFinisher(SubActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.finish();
    }
}
