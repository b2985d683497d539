/*
 * Copies the advertising ID and tracking flag from a Play services info object. A null object
 * gives an empty ID and false.
 */
package net.dravivan.cloud.sdk.data;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

public class AdvertisingInfo {
	public String advertisingId;
	public boolean limitAdTracking;
	
	public AdvertisingInfo(AdvertisingIdClient.Info _info) {
		loadInfo(_info);
	}
	
	private void loadInfo(AdvertisingIdClient.Info _info) {
		if (_info != null) {
			advertisingId = _info.getId();
			limitAdTracking = !_info.isLimitAdTrackingEnabled();	// コンバージョンの取り扱いとしてはlimitAdTrackingの判定が逆
		} else {
			advertisingId = "";
			limitAdTracking = false;
		}
	}
}
