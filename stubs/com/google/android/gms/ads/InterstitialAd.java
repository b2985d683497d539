// Stand-in for Google Mobile Ads' InterstitialAd: an ad counts as loaded after loadAd, and show() uses it up
// and reports onAdClosed() as a player closing it would. Each call logs one line (tag "InterstitialAd") so that
// a run shows it was reached. No ads, no network.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public final class InterstitialAd {

    private static final String TAG = "InterstitialAd";

    private AdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        Log.i(TAG, "loadAd");
        loaded = true;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        Log.i(TAG, "show");
        loaded = false;
        if (listener != null) {
            listener.onAdClosed();
        }
    }
}
