/*
 * Holds one image as Base64 text, read by instantiating the class.
 */
package net.dravivan.cloud.sdk.assets;

public class PngResource26 {
	
	public String base64Data = "iVBORw0KGgoAAAANSUhEUgAAAAYAAAAGAQMAAADaAn0LAAAABlBMVEUAAACJiYk1poFGAAAADUlEQVR42mNoYGaAQQAF5gCQc8Zc5AAAAABJRU5ErkJggg==";
	
	
}
