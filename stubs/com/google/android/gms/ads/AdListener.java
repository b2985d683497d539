// Stand-in for Google Mobile Ads' AdListener: ad services are not rebuilt here. Called members only.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdClosed() {
    }
}
