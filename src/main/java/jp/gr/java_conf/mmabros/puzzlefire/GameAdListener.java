/*
 * Ad callback bound to a GameActivity; each time an ad closes, it asks that activity to load a new
 * interstitial.
 */
package jp.gr.java_conf.mmabros.puzzlefire;

import com.google.android.gms.ads.AdListener;

class GameAdListener extends AdListener {
    final GameActivity activity;

    GameAdListener(GameActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        activity.loadInterstitialAd();
    }
}
