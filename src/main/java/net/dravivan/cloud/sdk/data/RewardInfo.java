/*
 * Reads a reward ID and redirect URL from JSON, with state starting at "0". fromJson never returns
 * null and stops at the first missing key, leaving the remaining fields null.
 */
package net.dravivan.cloud.sdk.data;

import org.json.JSONObject;

public class RewardInfo {
	public String rewardId;
	public String redirectUrl;
	public String state;	
	
	public RewardInfo() {
		state = "0";
	}
	
	public static RewardInfo fromJson(JSONObject _item){
		RewardInfo entityItem = new RewardInfo();
		try {
			entityItem.rewardId = _item.getString("reward_id");
			entityItem.redirectUrl = _item.getString("redirect_url");
		} catch (Exception e) {
		}
		return entityItem;
	}
}
