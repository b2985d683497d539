package net.dravivan.cloud.sdk.assets;

/**
 * Holds the image that BitmapLoader.loadImage returns for index 20: a placeholder, one solid colour.
 */
public class EncodedBlobOne {

	/**
	 * Base64 text of a complete image; replace it only with another whole encoding.
	 */
	public String encodedData = "iVBORw0KGgoAAAANSUhEUgAAAAgAAAAICAIAAABLbSncAAAAFUlEQVQI12Pk+WTAgA0wMeAAg1MCAPB4AT6b/8L3AAAAAElFTkSuQmCC";
}
