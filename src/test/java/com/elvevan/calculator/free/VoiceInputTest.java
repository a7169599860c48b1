/*
 * Follows voice input from the first press of the voice button to the parsed expression. A press
 * without RECORD_AUDIO requests that permission, a press with it but no recognizer shows an
 * install prompt, and a press with both starts listening. Results are then fed in through
 * Robolectric's SpeechRecognizer shadow and parsed in the recognition language stored in the
 * preferences.
 */
package com.elvevan.calculator.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSpeechRecognizer;

import java.util.ArrayList;
import java.util.Arrays;

/** Voice input, from the permission request to the spoken expression on the page. */
public class VoiceInputTest extends MainActivityHarness {

    /**
     * Registers an activity for ACTION_RECOGNIZE_SPEECH, so the package manager reports a speech
     * recognizer as installed.
     */
    private void installRecognizer() {
        ResolveInfo recognizer = new ResolveInfo();
        recognizer.activityInfo = new ActivityInfo();
        recognizer.activityInfo.packageName = "com.example.recognizer";
        recognizer.activityInfo.name = "Recognizer";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(
                new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH), recognizer);
    }

    /**
     * Delivers the phrases to the latest SpeechRecognizer as its candidate list, then settles so
     * the expression and result are updated.
     */
    private void hear(String... phrases) {
        Bundle results = new Bundle();
        results.putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, new ArrayList<>(Arrays.asList(phrases)));
        shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer()).triggerOnResults(results);
        settle();
    }

    @Test
    public void voiceButtonAsksPermissionOffersInstallThenListensAndTypesWhatIsSaid() {
        launch();
        press(R.id.btVoiceInput);
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(108, request.requestCode);
        assertEquals(Manifest.permission.RECORD_AUDIO, request.requestedPermissions[0]);

        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        press(R.id.btVoiceInput);
        assertEquals("Install voice search", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        assertFalse(activity.findViewById(R.id.btVoiceInput).isActivated());

        installRecognizer();
        press(R.id.btVoiceInput);
        // The button stays activated while listening, and with default options the request asks
        // for en_US.
        assertTrue(activity.findViewById(R.id.btVoiceInput).isActivated());
        Intent listening = shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer()).getLastRecognizerIntent();
        assertEquals("en_US", listening.getStringExtra(RecognizerIntent.EXTRA_LANGUAGE));
        // A second press stops listening, yet results that arrive afterwards are still typed in.
        press(R.id.btVoiceInput);
        assertFalse(activity.findViewById(R.id.btVoiceInput).isActivated());

        hear("two plus three");
        assertEquals("2+3", expression());
        assertEquals("=5", result());
    }

    @Test
    public void chosenRecognitionLanguageParsesItsOwnWords() {
        // Option 3 maps to "de", and the German words then parse to the × and − signs.
        prefs().edit().putInt("OPTION_RECOGNITION_LANGUAGE", 3).commit(); // Deutsch
        launch();
        hear("zwei mal drei minus eins");
        assertEquals("2×3−1", expression());
        assertEquals("=5", result());
    }
}
