package net.dravivan.cloud.sdk.assets;

/**
 * Holds the image that BitmapLoader.loadImage returns for index 28: a placeholder, one solid colour.
 */
public class PngResource28 {

	/**
	 * Base64 text of a complete image; replace it only with another whole encoding.
	 */
	public String base64Data = "iVBORw0KGgoAAAANSUhEUgAAAAgAAAAICAIAAABLbSncAAAAFUlEQVQI12NM++TBgA0wMeAAg1MCAEj1AbB1ktQQAAAAAElFTkSuQmCC";
}
