package net.dravivan.cloud.sdk.assets;

/**
 * Holds the image that BitmapLoader.loadImage returns for index 2: a placeholder, one solid colour.
 */
public class PngResource02 {

	/**
	 * Base64 text of a complete image; replace it only with another whole encoding.
	 */
	public String base64Data = "iVBORw0KGgoAAAANSUhEUgAAAAgAAAAICAIAAABLbSncAAAAFUlEQVQI12Ms3s/JgA0wMeAAg1MCAPsUAUtHsS4GAAAAAElFTkSuQmCC";
}
