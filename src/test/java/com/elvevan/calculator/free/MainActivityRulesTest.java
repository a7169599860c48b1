/*
 * Checks two MainActivity rules: parseFieldValue, which turns a text field into a number minus a
 * given amount, and getRecognitionLanguageCode, which maps the stored recognition-language option
 * to a language code, or uses the system locale when the option is 0.
 */
package com.elvevan.calculator.free;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.Locale;

/** Rules of MainActivity that the licence check and voice input rest on. */
public class MainActivityRulesTest extends MainActivityHarness {

    @Test
    public void parseFieldValueSubtractsZeroAndRejectsTheRest() {
        assertEquals(8, MainActivity.parseFieldValue("45", 37));
        // A difference of zero comes back as -1, the same value that text which does not parse,
        // such as "2x", and null give.
        assertEquals(-1, MainActivity.parseFieldValue("37", 37));
        assertEquals(-1, MainActivity.parseFieldValue("2x", 0));
        assertEquals(-1, MainActivity.parseFieldValue(null, 0));
    }

    @Test
    public void recognitionLanguageCodesFollowTheListAndTheSystemLocale() {
        Locale before = Locale.getDefault();
        try {
            launch();
            String[] expected = {"en", "ru", "de", "es", "it", "fr", "pt", "ja", "ko", "pl", "tr", "hr", "zh",
                    "vi", "hu", "th", "cs", "sv", "nl", "hi", "bn", "ta", "in", "ro", "ar", "el", "en"};
            // Options 1 to 27 each map to expected[position - 1], so 19 gives "nl" and 27 gives
            // "en" again.
            for (int position = 1; position <= 27; position++) {
                prefs().edit().putInt("OPTION_RECOGNITION_LANGUAGE", position).commit();
                assertEquals(expected[position - 1], activity.getRecognitionLanguageCode());
            }
            prefs().edit().putInt("OPTION_RECOGNITION_LANGUAGE", 0).commit();
            // With option 0 the system locale decides: Ukrainian gives "ru", French keeps "fr",
            // and Finnish, which is not in the list, falls back to "en".
            Locale.setDefault(new Locale("uk"));
            assertEquals("ru", activity.getRecognitionLanguageCode());
            Locale.setDefault(new Locale("fr"));
            assertEquals("fr", activity.getRecognitionLanguageCode());
            Locale.setDefault(new Locale("fi"));
            assertEquals("en", activity.getRecognitionLanguageCode());
        } finally {
            // The default locale is shared by the whole JVM, so it is put back even when an
            // assertion fails.
            Locale.setDefault(before);
        }
    }
}
