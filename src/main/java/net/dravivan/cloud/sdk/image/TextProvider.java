/*
 * Declares five display-string getters, implemented per language and chosen by LocaleTextSelector.
 */
package net.dravivan.cloud.sdk.image;

public interface TextProvider {
	
	public String getTitle();
	public String getSubtitle();
	public String getMessage();
	public String getButtonText();
	public String getHint();
	
}
