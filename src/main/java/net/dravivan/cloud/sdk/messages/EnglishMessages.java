package net.dravivan.cloud.sdk.messages;

import net.dravivan.cloud.sdk.image.TextProvider;

/**
 * The message set that LocaleTextSelector hands out outside the ja_JP locale.
 */
public class EnglishMessages implements TextProvider {

	/**
	 * Each getter matches one in JapaneseMessages through TextProvider, so change both sets
	 * together.
	 */
	public String getTitle() {
		return "Notice";
	}

	public String getSubtitle() {
		return "Recommended apps";
	}

	public String getMessage() {
		return "Why not try a new app?";
	}

	public String getButtonText() {
		return "Take a look";
	}

	public String getHint() {
		return "Tap the image for details";
	}
}
