/*
 * Holds one key string and one value string, set at construction.
 */
package net.dravivan.cloud.sdk.data;

/**
 * key value型
 *
 */
public class Pair {
	public String key;
	public String value;

	public Pair(String _key, String _value) {
		key = _key;
		value = _value;
	}
}
