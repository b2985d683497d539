package net.dravivan.cloud.sdk.assets;

/**
 * Holds the image that BitmapLoader.loadImage returns for index 13: a placeholder, one solid colour.
 */
public class ImageData2 {

	/**
	 * Base64 text of a complete image; replace it only with another whole encoding.
	 */
	public String pngBase64 = "iVBORw0KGgoAAAANSUhEUgAAAAgAAAAICAIAAABLbSncAAAAFUlEQVQI12O8Ee/IgA0wMeAAg1MCACp+AYiRMKrDAAAAAElFTkSuQmCC";
}
