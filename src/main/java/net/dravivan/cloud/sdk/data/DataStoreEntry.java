/*
 * Carries one stored data row (value type, store type, integer or text value, store time and send
 * status) and converts it to and from JSON with snake_case keys. fromJsonArray passes each array
 * element through fromJson, and toJsonArray passes each entry through toJson. An entry read from
 * JSON always starts with no id and send status "0".
 */
package net.dravivan.cloud.sdk.data;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DataStoreEntry  {
	public Integer id;
	public String dataId;
	public String valType;
	public String storeType;
	public Integer intVal;
	public String textVal;
	public String storeTime;
	public String sendStatus;
	
	public DataStoreEntry() {}

	public DataStoreEntry(Integer _id, String _dataId, String _valType, String _storeType,
			Integer _intVal, String _textVal, String _storeTime, String _sendStatus) {
		id = _id;
		dataId = _dataId;
		valType = _valType;
		storeType = _storeType;
		intVal = _intVal;
		textVal = _textVal;
		storeTime = _storeTime;
		sendStatus = _sendStatus;
	}
	
	//
	// JSON関連の処理
	//
	public static ArrayList fromJsonArray(JSONArray _items){
		ArrayList<DataStoreEntry> items = null;
		try {
			items = new ArrayList<DataStoreEntry>();
			int count = _items.length();
			for (int i = 0; i < count; i++) {
				JSONObject item = _items.getJSONObject(i);
				DataStoreEntry entityItem = DataStoreEntry.fromJson(item);
				items.add(entityItem);
			}
		} catch (Exception e) {
			items = null;
		}
		return items;
	}
	
	public static DataStoreEntry fromJson(JSONObject _item) {
		DataStoreEntry entityItem = new DataStoreEntry();
		try {
			Integer intVal = null;
			// int_val is optional: when it is absent or not an int, intVal stays null and parsing
			// goes on.
			try {
				intVal = _item.getInt("int_val");
			} catch (Exception e) {}
			// The id and send status are never taken from the JSON. A missing data_id, val_type,
			// store_type, text_val or store_time makes the whole result null.
			entityItem.id = null;
			entityItem.dataId = _item.getString("data_id");
			entityItem.valType = _item.getString("val_type");
			entityItem.storeType = _item.getString("store_type");
			entityItem.intVal = intVal;
			entityItem.textVal = _item.getString("text_val");
			entityItem.storeTime = _item.getString("store_time");
			entityItem.sendStatus = "0";
			
		} catch (Exception e) {
			entityItem = null;
		}
		
		return entityItem;
	}

	/**
	 * _items must be non-null, and a null element makes toJson throw a NullPointerException.
	 */
	public static JSONArray toJsonArray(ArrayList<DataStoreEntry> _items){
		JSONArray jsonItems = new JSONArray();
		for (DataStoreEntry entityItem : _items) {
			jsonItems.put(toJson(entityItem));
		}
		return jsonItems;
	}
	
	public static JSONObject toJson(DataStoreEntry _entityItem){
		JSONObject jsonenItem = new JSONObject();
		try {
			// org.json drops a key whose value is null, so a parsed entry's null id is left out
			// rather than written as null.
			jsonenItem.put("id", _entityItem.id);
			jsonenItem.put("data_id", _entityItem.dataId);
			jsonenItem.put("val_type", _entityItem.valType);
			jsonenItem.put("store_type", _entityItem.storeType);
			jsonenItem.put("int_val", _entityItem.intVal);
			jsonenItem.put("text_val", _entityItem.textVal);
			jsonenItem.put("store_time", _entityItem.storeTime);
			jsonenItem.put("send_status", _entityItem.sendStatus);
		} catch (JSONException e) {
		}
		return jsonenItem;
	}
	
	@Override
	public String toString() {
		return "EntDataStore [id=" + id + ", dataId=" + dataId + ", valType=" + valType
				+ ", storeType=" + storeType + ", intVal=" + intVal
				+ ", textVal=" + textVal + ", storeTime=" + storeTime
				+ ", sendStatus=" + sendStatus + "]";
	}

}
