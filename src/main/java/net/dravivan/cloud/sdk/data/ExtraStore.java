/*
 * Keeps string values by key and a list of ExtraItem objects. get answers "" for unknown keys and
 * put stores null as "", so a stored key never reads back null.
 */
package net.dravivan.cloud.sdk.data;

import java.util.ArrayList;
import java.util.HashMap;

public class ExtraStore {
	
	private HashMap values = new HashMap();
	private ArrayList items = new ArrayList();
	
	public String get(String _key) {
		return (this.values.containsKey(_key)) ? (String)this.values.get(_key) : "";
	}
	
	public ArrayList getItemList() {
		ArrayList results = new ArrayList();
		for (Object obj : this.items) {
			ExtraItem item = (ExtraItem)obj;
			results.add(item.getValue());
		}
		return results;
	}

	public void put(String _key, String _value) {
		this.values.put(_key, (_value == null) ? "" : _value);
	}
	
	public void add(ExtraItem _item) {
		this.items.add(_item);
	}
}
