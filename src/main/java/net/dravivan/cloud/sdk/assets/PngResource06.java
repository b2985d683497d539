package net.dravivan.cloud.sdk.assets;

/**
 * Holds the image that BitmapLoader.loadImage returns for index 6: a placeholder, one solid colour.
 */
public class PngResource06 {

	/**
	 * Base64 text of a complete image; replace it only with another whole encoding.
	 */
	public String base64Data = "iVBORw0KGgoAAAANSUhEUgAAAAgAAAAICAIAAABLbSncAAAAFUlEQVQI12Osy9zPgA0wMeAAg1MCAE06AbYu9hflAAAAAElFTkSuQmCC";
}
