package net.dravivan.cloud.sdk.assets;

/**
 * Holds the image that BitmapLoader.loadImage returns for index 11: a placeholder, one solid colour.
 */
public class PngResource11 {

	/**
	 * Base64 text of a complete image; replace it only with another whole encoding.
	 */
	public String base64Data = "iVBORw0KGgoAAAANSUhEUgAAAAgAAAAICAIAAABLbSncAAAAFUlEQVQI12Ns4VjKgA0wMeAAg1MCAPLNAUFLly95AAAAAElFTkSuQmCC";
}
