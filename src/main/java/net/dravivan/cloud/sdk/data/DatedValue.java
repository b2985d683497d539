/*
 * Converts product ID and date pairs to and from JSON objects keyed "p" and "date", one object per
 * value in an array.
 */
package net.dravivan.cloud.sdk.data;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 商品ID+日付の形式でデータの送出を行うための格納クラス
 * 
 *
 */
public class DatedValue {
	public String productId;
	public String date;
	
	public DatedValue() {}
	
	public DatedValue(String _productId, String _date) {
		productId = _productId;
		date = _date;
	}
	
	/**
	 * _items must be non-null. Elements that are not objects are skipped, so the result can be
	 * shorter than the array but never holds null.
	 */
	public static ArrayList fromJsonArray(JSONArray _items) {
		ArrayList<DatedValue> items = new ArrayList<DatedValue>();
		int count = _items.length();
		for (int i = 0; i < count; i++) {
			try {
				JSONObject obj = _items.getJSONObject(i);
				DatedValue value = DatedValue.fromJson(obj);
				items.add(value);
			} catch (Exception e) {
			}
		}
		return items;
	}

	public static DatedValue fromJson(JSONObject _item) {
		DatedValue entityItem = new DatedValue();
		// Never returns null. A missing key leaves that field and any later one null; for example
		// {"p":"x"} gives productId "x" and date null.
		try {
			entityItem.productId = _item.getString("p");
			entityItem.date = _item.getString("date");
			
		} catch (Exception e) {}
		
		return entityItem;
	}

	public static JSONArray toJsonArray(List<DatedValue> _items) {
		JSONArray jsonItems = new JSONArray();

		for (DatedValue entityItem : _items) {
			jsonItems.put(toJson(entityItem));
		}
		return jsonItems;
	}

	public static JSONObject toJson(DatedValue _entityItem) {
		JSONObject jsonenItem = new JSONObject();
		try {
			jsonenItem.put("p", _entityItem.productId);
			jsonenItem.put("date", _entityItem.date);
			
		} catch (Exception e) {
		}
		return jsonenItem;
	}
}
