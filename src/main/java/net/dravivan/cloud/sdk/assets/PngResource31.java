package net.dravivan.cloud.sdk.assets;

/**
 * Holds the image that BitmapLoader.loadImage returns for index 31: a placeholder, one solid colour.
 */
public class PngResource31 {

	/**
	 * Base64 text of a complete image; replace it only with another whole encoding.
	 */
	public String base64Data = "iVBORw0KGgoAAAANSUhEUgAAAAgAAAAICAIAAABLbSncAAAAFUlEQVQI12NcOt+QARtgYsABBqcEACgJAYWkm/IHAAAAAElFTkSuQmCC";
}
