package net.dravivan.cloud.sdk.assets;

/**
 * Holds the image that BitmapLoader.loadImage returns for index 4: a placeholder, one solid colour.
 */
public class PngResource04 {

	/**
	 * Base64 text of a complete image; replace it only with another whole encoding.
	 */
	public String base64Data = "iVBORw0KGgoAAAANSUhEUgAAAAgAAAAICAIAAABLbSncAAAAFUlEQVQI12P0+HSVARtgYsABBqcEAJ4kAh9i9NKyAAAAAElFTkSuQmCC";
}
