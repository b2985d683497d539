package net.dravivan.cloud.sdk.assets;

/**
 * Holds the image that BitmapLoader.loadImage returns for index 28: a placeholder, one solid colour.
 */
public class EncodedPayloadOne {

	/**
	 * Base64 text of a complete image; replace it only with another whole encoding.
	 */
	public String encodedData = "iVBORw0KGgoAAAANSUhEUgAAAAgAAAAICAIAAABLbSncAAAAFUlEQVQI12NM++TBgA0wMeAAg1MCAEj1AbB1ktQQAAAAAElFTkSuQmCC";
}
