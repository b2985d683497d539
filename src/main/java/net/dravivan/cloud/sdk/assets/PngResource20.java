package net.dravivan.cloud.sdk.assets;

/**
 * Holds the image that BitmapLoader.loadImage returns for index 20: a placeholder, one solid colour.
 */
public class PngResource20 {

	/**
	 * Base64 text of a complete image; replace it only with another whole encoding.
	 */
	public String base64Data = "iVBORw0KGgoAAAANSUhEUgAAAAgAAAAICAIAAABLbSncAAAAFUlEQVQI12Pk+WTAgA0wMeAAg1MCAPB4AT6b/8L3AAAAAElFTkSuQmCC";
}
