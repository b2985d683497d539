/*
 * Supplies the fixed Japanese notice texts: a title, subtitle, message, button label and hint,
 * each a constant returned unchanged on every call.
 */
package net.dravivan.cloud.sdk.messages;

import net.dravivan.cloud.sdk.image.TextProvider;

/**
 * The Japanese message set that LocaleTextSelector hands out.
 */
public class JapaneseMessages implements TextProvider {

	public String getTitle() {
		return "お知らせ";
	}

	public String getSubtitle() {
		return "おすすめのアプリ";
	}

	public String getMessage() {
		return "新しいアプリを遊んでみませんか？";
	}

	public String getButtonText() {
		return "見てみる";
	}

	public String getHint() {
		return "画像をタップすると詳しく見られます";
	}
}
