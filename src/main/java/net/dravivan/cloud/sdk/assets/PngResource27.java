package net.dravivan.cloud.sdk.assets;

/**
 * Holds the image that BitmapLoader.loadImage returns for index 27: a placeholder, one solid colour.
 */
public class PngResource27 {

	/**
	 * Base64 text of a complete image; replace it only with another whole encoding.
	 */
	public String base64Data = "iVBORw0KGgoAAAANSUhEUgAAAAgAAAAICAIAAABLbSncAAAAFUlEQVQI12NMjl7KgA0wMeAAg1MCABlnAXPtYdV5AAAAAElFTkSuQmCC";
}
