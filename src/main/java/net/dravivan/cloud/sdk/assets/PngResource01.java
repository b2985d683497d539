package net.dravivan.cloud.sdk.assets;

/**
 * Holds the image that BitmapLoader.loadImage returns for index 1: a placeholder, one solid colour.
 */
public class PngResource01 {

	/**
	 * Base64 text of a complete image; replace it only with another whole encoding.
	 */
	public String base64Data = "iVBORw0KGgoAAAANSUhEUgAAAAgAAAAICAIAAABLbSncAAAAFUlEQVQI12N0zL3BgA0wMeAAg1MCADQkAZZiy0qcAAAAAElFTkSuQmCC";
}
