package net.dravivan.cloud.sdk.assets;

/**
 * Holds the image that BitmapLoader.loadImage returns for index 21: a placeholder, one solid colour.
 */
public class PngResource21 {

	/**
	 * Base64 text of a complete image; replace it only with another whole encoding.
	 */
	public String base64Data = "iVBORw0KGgoAAAANSUhEUgAAAAgAAAAICAIAAABLbSncAAAAFUlEQVQI12O8Ud7CgA0wMeAAg1MCAHCdAeMhfV+8AAAAAElFTkSuQmCC";
}
