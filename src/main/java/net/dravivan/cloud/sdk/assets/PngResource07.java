package net.dravivan.cloud.sdk.assets;

/**
 * Holds the image that BitmapLoader.loadImage returns for index 7: a placeholder, one solid colour.
 */
public class PngResource07 {

	/**
	 * Base64 text of a complete image; replace it only with another whole encoding.
	 */
	public String base64Data = "iVBORw0KGgoAAAANSUhEUgAAAAgAAAAICAIAAABLbSncAAAAFUlEQVQI12M0W2rIgA0wMeAAg1MCANZVARxuDj9CAAAAAElFTkSuQmCC";
}
