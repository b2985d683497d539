/*
 * Holds one leaderboard row and builds it from JSON with fromJson, which fromJsonArray applies to
 * each array element. Entries read from JSON always start with both flags "0".
 */
package net.dravivan.cloud.sdk.data;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class LeaderBoardEntry {
	public int lbId;
	public String lbType;
	public String lbName;
	public int score;
	public String scoreSort;
	public String updFlag;
	public String dispFlag;

	public LeaderBoardEntry() {}
	
	public LeaderBoardEntry(int _lbId, String _lbType, String _lbName, int _score, String _scoreSort,
			String _updFlag, String _dispFlag) {
		lbId = _lbId;
		lbType = _lbType;
		lbName = _lbName;
		score = _score;
		scoreSort = _scoreSort;
		updFlag = _updFlag;
		dispFlag = _dispFlag;
	}
	
	//
	// JSON関連の処理
	//
	public static ArrayList fromJsonArray(JSONArray _items){
		// Returns null when _items is null or an element is not an object. An element missing a
		// key is kept as a null entry.
		ArrayList<LeaderBoardEntry> items = null;
		try {
			items = new ArrayList<LeaderBoardEntry>();
			int count = _items.length();
			for (int i = 0; i < count; i++) {
				JSONObject item = _items.getJSONObject(i);
				LeaderBoardEntry entityItem = LeaderBoardEntry.fromJson(item);
				items.add(entityItem);
			}
		} catch (Exception e) {
			items = null;
		}
		return items;
	}
	
	public static LeaderBoardEntry fromJson(JSONObject _item) {
		LeaderBoardEntry entityItem = new LeaderBoardEntry();
		try {
			// All five keys are required; any missing or mistyped one makes fromJson return null
			// rather than a partly filled entry.
			entityItem.lbId = _item.getInt("lb_id");
			entityItem.lbType = _item.getString("lb_type");
			entityItem.lbName = _item.getString("lb_name");
			entityItem.score = _item.getInt("score");
			entityItem.scoreSort = _item.getString("score_sort");
			entityItem.updFlag = "0";
			entityItem.dispFlag = "0";
			
		} catch (Exception e) {
			entityItem = null;
		}
		
		return entityItem;
	}

	@Override
	public String toString() {
		return "EntLeaderBoard [lb_id=" + lbId + ", lb_type=" + lbType
				+ ", lb_name=" + lbName + ", score=" + score + ", score_sort="
				+ scoreSort + ", upd_flag=" + updFlag + ", disp_flag="
				+ dispFlag + "]";
	}

}
