package net.dravivan.cloud.sdk.assets;

/**
 * Holds the image that BitmapLoader.loadImage returns for index 36: a placeholder, one solid colour.
 */
public class PngResourceThree {

	/**
	 * Base64 text of a complete image; replace it only with another whole encoding.
	 */
	public String base64Png = "iVBORw0KGgoAAAANSUhEUgAAAAgAAAAICAIAAABLbSncAAAAFUlEQVQI12Pc+6mVARtgYsABBqcEALuHAkRW/MyKAAAAAElFTkSuQmCC";
}
