package net.dravivan.cloud.sdk.data;

/**
 * One entry of ExtraStore's item list.
 */
public class ExtraItem {
	/**
	 * Set once by the constructor; getValue returns whatever string was passed, null included.
	 */
	private String value;

	public ExtraItem(String _value) {
		value = _value;
	}

	public String getValue() {
		return value;
	}
}
