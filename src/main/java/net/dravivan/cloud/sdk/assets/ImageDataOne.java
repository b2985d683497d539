package net.dravivan.cloud.sdk.assets;

/**
 * Holds the image that BitmapLoader.loadImage returns for index 14: a placeholder, one solid colour.
 */
public class ImageDataOne {

	/**
	 * Base64 text of a complete image; replace it only with another whole encoding.
	 */
	public String imageData = "iVBORw0KGgoAAAANSUhEUgAAAAgAAAAICAIAAABLbSncAAAAFUlEQVQI12PklNzPgA0wMeAAg1MCALRYAPFOIaXEAAAAAElFTkSuQmCC";
}
