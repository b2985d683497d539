package net.dravivan.cloud.sdk.assets;

/**
 * Holds the image that BitmapLoader.loadImage returns for index 34: a placeholder, one solid colour.
 */
public class PngResource34 {

	/**
	 * Base64 text of a complete image; replace it only with another whole encoding.
	 */
	public String base64Data = "iVBORw0KGgoAAAANSUhEUgAAAAgAAAAICAIAAABLbSncAAAAFUlEQVQI12Pc72zJgA0wMeAAg1MCAPswAUvDqPBMAAAAAElFTkSuQmCC";
}
