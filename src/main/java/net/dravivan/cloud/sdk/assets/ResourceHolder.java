package net.dravivan.cloud.sdk.assets;

/**
 * Holds the image that BitmapLoader.loadImage returns for index 38: a placeholder, one solid colour.
 */
public class ResourceHolder {

	/**
	 * Base64 text of a complete image; replace it only with another whole encoding.
	 */
	public String data = "iVBORw0KGgoAAAANSUhEUgAAAAgAAAAICAIAAABLbSncAAAAFUlEQVQI12Pk3L+WARtgYsABBqcEACbxAYVAqnliAAAAAElFTkSuQmCC";
}
