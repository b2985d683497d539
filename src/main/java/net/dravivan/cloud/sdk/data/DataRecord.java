/*
 * Holds a key, value and state string; the empty constructor starts with blank strings and state
 * "0".
 */
package net.dravivan.cloud.sdk.data;

public class DataRecord {
	public String key;
	public String value;
	public String state;
	
	public DataRecord() {
		key = "";
		value = "";
		state = "0";
	}

	public DataRecord(String _key, String _value, String _state) {
		key = _key;
		value = _value;
		state = _state;
	}
}
