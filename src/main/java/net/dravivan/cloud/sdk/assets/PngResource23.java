package net.dravivan.cloud.sdk.assets;

/**
 * Holds the image that BitmapLoader.loadImage returns for index 23: a placeholder, one solid colour.
 */
public class PngResource23 {

	/**
	 * Base64 text of a complete image; replace it only with another whole encoding.
	 */
	public String base64Data = "iVBORw0KGgoAAAANSUhEUgAAAAgAAAAICAIAAABLbSncAAAAFUlEQVQI12OsXMrBgA0wMeAAg1MCAOrdATZq1RKNAAAAAElFTkSuQmCC";
}
