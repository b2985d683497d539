package net.dravivan.cloud.sdk.assets;

/**
 * Holds the image that BitmapLoader.loadImage returns for index 22: a placeholder, one solid colour.
 */
public class PngResource22 {

	/**
	 * Base64 text of a complete image; replace it only with another whole encoding.
	 */
	public String base64Data = "iVBORw0KGgoAAAANSUhEUgAAAAgAAAAICAIAAABLbSncAAAAFUlEQVQI12O0LNrPgA0wMeAAg1MCAB6NAXomFar6AAAAAElFTkSuQmCC";
}
