package net.dravivan.cloud.sdk.assets;

/**
 * Holds the image that BitmapLoader.loadImage returns for index 30: a placeholder, one solid colour.
 */
public class EncodedImageOne {

	/**
	 * Base64 text of a complete image; replace it only with another whole encoding.
	 */
	public String pngData = "iVBORw0KGgoAAAANSUhEUgAAAAgAAAAICAIAAABLbSncAAAAFUlEQVQI12PMXLWfARtgYsABBqcEAG8tAeKDqSbtAAAAAElFTkSuQmCC";
}
