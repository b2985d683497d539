package net.dravivan.cloud.sdk.assets;

/**
 * Holds the image that BitmapLoader.loadImage returns for index 9: a placeholder, one solid colour.
 */
public class PngResource09 {

	/**
	 * Base64 text of a complete image; replace it only with another whole encoding.
	 */
	public String base64Data = "iVBORw0KGgoAAAANSUhEUgAAAAgAAAAICAIAAABLbSncAAAAFUlEQVQI12Ms33KDARtgYsABBqcEAJUIAhObOK4BAAAAAElFTkSuQmCC";
}
