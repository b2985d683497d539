package net.dravivan.cloud.sdk.assets;

/**
 * Holds the image that BitmapLoader.loadImage returns for index 31: a placeholder, one solid colour.
 */
public class EncodedImageTwo {

	/**
	 * Base64 text of a complete image; replace it only with another whole encoding.
	 */
	public String pngData = "iVBORw0KGgoAAAANSUhEUgAAAAgAAAAICAIAAABLbSncAAAAFUlEQVQI12NcOt+QARtgYsABBqcEACgJAYWkm/IHAAAAAElFTkSuQmCC";
}
