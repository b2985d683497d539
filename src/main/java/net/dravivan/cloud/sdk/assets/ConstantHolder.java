package net.dravivan.cloud.sdk.assets;

/**
 * Holds the image that BitmapLoader.loadImage returns for index 35: a placeholder, one solid colour.
 */
public class ConstantHolder {

	/**
	 * Base64 text of a complete image; replace it only with another whole encoding.
	 */
	public String encodedData = "iVBORw0KGgoAAAANSUhEUgAAAAgAAAAICAIAAABLbSncAAAAFUlEQVQI12Pk0FrKgA0wMeAAg1MCAKy1AOecx1S2AAAAAElFTkSuQmCC";
}
