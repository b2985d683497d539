// Stand-in for the GameFeat ad SDK's controller: each call logs one line (tag "GameFeat") so that a run shows
// it was reached. No ads, no network.
package jp.basicinc.gamefeat.android.sdk.controller;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

public class GameFeatAppController {

    private static final String TAG = "GameFeat";

    public void init(Context context) {
        Log.i(TAG, "init");
    }

    public void setRefreshInterval(int seconds) {
        Log.i(TAG, "setRefreshInterval " + seconds);
    }

    public void activateGF(Activity activity, boolean first, boolean second, boolean third) {
        Log.i(TAG, "activateGF");
    }

    public void show(Activity activity) {
        Log.i(TAG, "show");
    }

    public void showPopupAdDialog(Activity activity) {
        Log.i(TAG, "showPopupAdDialog");
    }
}
