package net.dravivan.cloud.sdk.assets;

/**
 * Holds the image that BitmapLoader.loadImage returns for index 37: a placeholder, one solid colour.
 */
public class CloudIconData {

	/**
	 * Base64 text of a complete image; replace it only with another whole encoding.
	 */
	public String encodedPng = "iVBORw0KGgoAAAANSUhEUgAAAAgAAAAICAIAAABLbSncAAAAFUlEQVQI12O84bibARtgYsABBqcEAHEsAeQAULlMAAAAAElFTkSuQmCC";
}
