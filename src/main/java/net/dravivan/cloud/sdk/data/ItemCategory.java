/*
 * Holds a product category with its ItemPurchase list and converts it to and from JSON. fromJson
 * reads the category fields, then builds each item through ItemPurchase.fromJson after copying the
 * category key into that item's JSON. toJson writes the items back through ItemPurchase.toJson.
 * fromJsonArray and toJsonArray apply these per element.
 */
package net.dravivan.cloud.sdk.data;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ItemCategory {
	public String id;
	public String categoryKey;
	public String categoryName;
	public ArrayList items = null;
	public int currentCount;
	public String storeTime;
	public String imagePath;
	public String productType;
	public String description;
	public String price;
	
	/**
	 * Starts with an empty item list, so a category from fromJson has a list even when parsing
	 * stops before the items are read.
	 */
	public ItemCategory() {
		items = new ArrayList();
	}

	public ItemCategory(String _id, String _categoryKey,
			String _categoryName, ArrayList _items,
			int _currentCount, String _storeTime) {
		id = _id;
		categoryKey = _categoryKey;
		categoryName = _categoryName;
		items = _items;
		currentCount	= _currentCount;
		storeTime = _storeTime;
		imagePath = "";
	}

	//
	// JSON関連の処理
	//
	public static ArrayList fromJsonArray(JSONArray _items){
		// Only JSONException is caught: an element that is not an object makes the result null,
		// while a null _items throws.
		ArrayList<ItemCategory> items = null;
		try {
			items = new ArrayList<ItemCategory>();
			int count = _items.length();
			for (int i = 0; i < count; i++) {
				JSONObject item = _items.getJSONObject(i);
				ItemCategory entityItem = ItemCategory.fromJson(item);
				items.add(entityItem);
			}
		} catch (JSONException e) {
			items = null;
		}
		return items;
	}
	
	public static ItemCategory fromJson(JSONObject _item) {
		ItemCategory entityItem = new ItemCategory();
		// Never returns null. Fields are read in order, and the first missing required key stops
		// the filling and leaves the rest at their defaults; for example, without store_time the
		// item list stays empty and imagePath stays null.
		try {
			JSONArray jsonItems = null;
			entityItem.id = _item.getString("id");
			entityItem.categoryKey = _item.getString("category_key");
			entityItem.categoryName = _item.getString("category_name");
			entityItem.currentCount = _item.getInt("current_count");
			entityItem.items = new ArrayList<ItemPurchase>();
			entityItem.storeTime = _item.getString("store_time");
			// items is optional and is treated as an empty array when absent.
			if (_item.has("items")) {
				jsonItems = _item.getJSONArray("items");
			} else {
				jsonItems = new JSONArray();
			}
			int count = jsonItems.length();
			for (int i = 0; i < count; i++) {
				JSONObject jsonItem = jsonItems.getJSONObject(i);
				// This writes into the caller's JSON object. An item that ItemPurchase.fromJson
				// cannot read is added as null.
				jsonItem.put("category_key", entityItem.categoryKey); // ItemCategory内にも持っているので補てんしておく。
				ItemPurchase item = ItemPurchase.fromJson(jsonItem);
				entityItem.items.add(item);
			}
			
			entityItem.imagePath = _item.getString("image_path");
			entityItem.productType = _item.getString("product_type");
			entityItem.description = _item.getString("description");
			// price is never read from JSON here; parsing always resets it to "".
			entityItem.price = "";
			
		} catch (Exception e) {}
		return entityItem;
	}

	public static JSONArray toJsonArray(ArrayList<ItemCategory> _items){
		JSONArray jsonItems = null;
		try {
			jsonItems = new JSONArray();
			for (ItemCategory entityItem : _items) {
				jsonItems.put(toJson(entityItem));
			}
		} catch (Exception e) {
			jsonItems = null;
		}
		return jsonItems;
	}
	
	public static JSONObject toJson(ItemCategory _entityItem){
		JSONObject jsonenItem = null;
		try {
			jsonenItem = new JSONObject();
			jsonenItem.put("id", _entityItem.id);
			jsonenItem.put("category_key", _entityItem.categoryKey);
			jsonenItem.put("category_name", _entityItem.categoryName);
			jsonenItem.put("current_count", _entityItem.currentCount);
			JSONArray jsonItems = new JSONArray();
			// A null item makes ItemPurchase.toJson throw, which is caught below and turns the
			// whole result into null.
			for (ItemPurchase item : (ArrayList<ItemPurchase>)_entityItem.items) {
				jsonItems.put(ItemPurchase.toJson(item));
			}
			jsonenItem.put("items", jsonItems);
			
			jsonenItem.put("store_time", _entityItem.storeTime);
			jsonenItem.put("image_path", _entityItem.imagePath);
			jsonenItem.put("product_type", _entityItem.productType);
			jsonenItem.put("description", _entityItem.description);
			jsonenItem.put("price", _entityItem.price);
		
		} catch (Exception e) {
			jsonenItem = null;
		}
		return jsonenItem;
	}

	@Override
	public String toString() {
		return "ItemCategory [id=" + id + ", categoryKey=" + categoryKey
				+ ", categoryName=" + categoryName + ", items=" + items
				+ ", currentCount=" + currentCount + ", storeTime=" + storeTime
				+ ", _imagePath=" + imagePath + ", _productType=" + productType
				+ ", _description=" + description + ", _price=" + price + "]";
	}

}
