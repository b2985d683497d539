package net.dravivan.cloud.sdk.assets;

/**
 * Holds the image that BitmapLoader.loadImage returns for index 24: a placeholder, one solid colour.
 */
public class PlaceholderPngData {

	/**
	 * Base64 text of a complete image; replace it only with another whole encoding.
	 */
	public String pngBase64 = "iVBORw0KGgoAAAANSUhEUgAAAAgAAAAICAIAAABLbSncAAAAFUlEQVQI12P82PqJARtgYsABBqcEAOOGAni2kWYEAAAAAElFTkSuQmCC";
}
