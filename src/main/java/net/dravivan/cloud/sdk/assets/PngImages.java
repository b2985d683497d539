package net.dravivan.cloud.sdk.assets;

/**
 * Holds the image that BitmapLoader.loadImage returns for index 8: a placeholder, one solid colour.
 */
public class PngImages {

	/**
	 * Base64 text of a complete image; replace it only with another whole encoding.
	 */
	public String base64Png = "iVBORw0KGgoAAAANSUhEUgAAAAgAAAAICAIAAABLbSncAAAAFUlEQVQI12P8xBPJgA0wMeAAg1MCABD6AWf71QPzAAAAAElFTkSuQmCC";
}
