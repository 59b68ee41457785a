// Stand-in for the AHLocale add-on library, written from this tree's call sites and the Java API.
package de.amberhome.locale;

import java.util.Locale;

public class AHLocale {
	public void Initialize() {
	}

	/** The device locale's language, named in English. */
	public String getEnglishLanguage() {
		return Locale.getDefault().getDisplayLanguage(Locale.ENGLISH);
	}
}
