/*
 * Chooses the message set once, in the constructor: Japanese only when the default locale's string
 * is exactly ja_JP, otherwise English.
 */
package net.dravivan.cloud.sdk.image;

import java.util.Locale;

import net.dravivan.cloud.sdk.messages.EnglishMessages;
import net.dravivan.cloud.sdk.messages.JapaneseMessages;

public final class LocaleTextSelector {
	
	public TextProvider textSource;
	
	public LocaleTextSelector(){
		// Locale.toString gives language_COUNTRY, so plain ja or a ja_JP locale with a variant
		// gets English.
		if(getLocaleName().equals("ja_JP")){
			textSource = new JapaneseMessages();
		}else{
			textSource = new EnglishMessages();
		}
	}
	
	String getLocaleName(){
		return Locale.getDefault().toString();
	}

}
