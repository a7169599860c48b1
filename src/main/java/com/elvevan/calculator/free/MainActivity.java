/*
 * Runs the calculator's main screen. Keypad buttons go through onBtClick to the DisplayFragment on
 * the visible page of a five-page ViewPager, and memory cells, history, voice input and the
 * options drawer hang off the same activity. Most state lives in the activity's private
 * SharedPreferences: switches and spinners write option keys, and later reads pick them up
 * (vibration, memory panel, recognition language, saved page and memory cell); theme, language and
 * full-screen changes take effect through recreate(). onCreate has a required order: theme and
 * window flags before setContentView, then options, stored activation state, the memory store and
 * current cell, the pager and the speech recognizer. RecognitionCallback turns recognized speech
 * into text for the visible page.
 */
package com.elvevan.calculator.free;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipDescription;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Vibrator;
import android.provider.Settings;
import android.speech.RecognitionListener;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;
import android.text.Html;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class MainActivity extends FragmentActivity {
    /**
     * Every handler reaches the visible page through this adapter's currentFragment(). It is
     * created in onCreate after loadOptions, which is safe because the spinner listeners only use
     * it once optionsReady has become true through a user touch.
     */
    CalculatorPagerAdapter pagerAdapter;
    ViewPager viewPager;
    SharedPreferences prefs;
    Resources resources;
    /**
     * Backs memory cells and calculation history. It is created in onCreate before the first
     * updateMemoryViews, and the memory and history cases of onBtClick call into it.
     */
    public CalculatorDatabase memoryStore;

    // Set once the user interacts while the options drawer is open
    Boolean optionsReady;

    // Main layout with ads
    private AdView adView;
    private int clickCount = 0;
    private boolean adLoaded = false;

    // Memory panel
    MemoryCell currentMemCell;
    /**
     * Holds one memory cell row. index is zero-based, so the views show index + 1, and a value of
     * "0" counts as empty, which hides the memory info line.
     */
    static class MemoryCell {
        int index;
        String label, expression, value;
    }

    // Speech recognition
    private SpeechRecognizer speechRecognizer;
    Intent recognizerIntent;
    /**
     * onResume sets this to true. The next voice button press then checks again whether a speech
     * recognition activity exists, so a user returning from installing one gets through without
     * restarting.
     */
    boolean voiceCheckPending = true;
    /**
     * Identifies the RECORD_AUDIO permission request made from the voice button case of onBtClick.
     */
    int recordAudioRequestCode = 108;

    // Debugging
    String logTag = "TAG";

    // Vibration
    Vibrator vibrator;

    // Other top-level objects
    private DrawerLayout drawerLayout;



    /**
     * Asks the package manager for activities that handle ACTION_RECOGNIZE_SPEECH. One match is
     * enough to return true, an empty list returns false, and any exception during the query also
     * counts as unavailable.
     */
    private boolean isVoiceRecognitionAvailable() {
        try {
            PackageManager packageManager = getPackageManager();
            Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
            List<ResolveInfo> list = packageManager.queryIntentActivities(intent, 0);
            if (list.size() == 0) {
                return false;
            } else {
                return true;
            }
        } catch (Exception e) {
            return false;
        }
    }



    /**
     * Counts activity creations and shows the rating dialog at exactly 100 and at 700. onCreate
     * calls this on every creation, so recreate() after a theme, language or full-screen change
     * also counts. Example: a stored 99 becomes 100 and the dialog appears; "Later" or cancel
     * stores 70, so the dialog appears again after thirty more creations.
     */
    private void promptForRating() {
        long rateAppUsedCount = prefs.getLong("RATE_APP_USED_COUNT", 0) + 1;
        // A count above 700 returns before it is written, so after "Rate now" or "Never" at 700
        // (both store 710) the counter stays frozen and the prompt never returns.
        if (rateAppUsedCount > 700) return;
        prefs.edit().putLong("RATE_APP_USED_COUNT", rateAppUsedCount).commit();
        // Every other count is only persisted, with no dialog.
        if (rateAppUsedCount != 100 && rateAppUsedCount != 700) return;
        new AlertDialog.Builder(this)
                .setTitle(getResources().getString(R.string.rate_title))
                .setMessage(getResources().getString(R.string.rate_text))
                .setPositiveButton(
                        getResources().getString(R.string.rate_bt_now),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Rating at the first prompt jumps the counter to 110, which skips
                                // the early re-prompt and leaves only the one at 700.
                                if (rateAppUsedCount == 100) {
                                    prefs.edit().putLong("RATE_APP_USED_COUNT", 110).commit();
                                }
                                if (rateAppUsedCount == 700) {
                                    prefs.edit().putLong("RATE_APP_USED_COUNT", 710).commit();
                                }
                                // By default a web store address is used. If the store app is
                                // installed, the market scheme replaces it so the store app opens
                                // directly.
                                String appStoreScheme = "https://play.google.com/store/apps/details?id=";
                                try {
                                    // getPackageInfo throws NameNotFoundException when the package
                                    // is absent, which leaves the web address in place.
                                    getPackageManager().getPackageInfo("com.android.vending", 0);
                                    appStoreScheme = "market://details?id=";
                                } catch (PackageManager.NameNotFoundException ignored) {
                                }
                                String url = appStoreScheme + getPackageName();
                                // startActivity fails when nothing handles the URI; the exception
                                // is swallowed and the dialog just closes.
                                try {
                                    Intent appStoreIntent = new Intent(Intent.ACTION_VIEW,
                                            Uri.parse(url));
                                    startActivity(appStoreIntent);
                                } catch (Exception ignored) {
                                }
                            }
                        }
                )
                .setNeutralButton(
                        getResources().getString(R.string.rate_bt_later),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // "Later" steps the counter back 30, so 100 becomes 70 and 700
                                // becomes 670, and the matching prompt comes back after thirty
                                // more creations.
                                prefs.edit().putLong("RATE_APP_USED_COUNT", rateAppUsedCount - 30).commit();
                            }
                        }
                )
                .setNegativeButton(getResources().getString(R.string.rate_bt_no),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // "Never" moves the counter past 700, so no prompt comes again.
                                prefs.edit().putLong("RATE_APP_USED_COUNT", 710).commit();
                            }
                        }
                )
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        // Dismissing the dialog without choosing behaves like "Later".
                        prefs.edit().putLong("RATE_APP_USED_COUNT", rateAppUsedCount - 30).commit();
                    }
                })
                .show();
    }



    /**
     * Copies stored options into the drawer widgets and applies the ones that affect the window or
     * the memory panel. It needs setContentView to have run, because every option is read through
     * findViewById.
     */
    private void loadOptions() {
        // Keeps the spinner listeners from writing preferences or calling recreate() while the
        // selections below are set up. onUserInteraction sets it to true once the user touches the
        // screen with the drawer open.
        optionsReady = false;
        // Show/hide memory buttons
        boolean displayMemButtons = prefs.getBoolean("OPTION_DISPLAY_MEMORY_BUTTONS", false);
        ((TextView) findViewById(R.id.tvMemInfo)).setVisibility(
                displayMemButtons? View.VISIBLE : View.GONE);
        ((LinearLayout) findViewById(R.id.memButtonsPanel)).setVisibility(
                displayMemButtons? View.VISIBLE : View.GONE);
        ((Switch) findViewById(R.id.optionDisplayMemoryButtons)).setChecked(displayMemButtons);
        // Vibration on click
        ((Switch) findViewById(R.id.optionVibrationOnClick)).setChecked(
                prefs.getBoolean("OPTION_VIBRATION_ON_CLICK", false));
        // Keep light on
        ((Switch) findViewById(R.id.optionKeepLightOn)).setChecked(
                prefs.getBoolean("OPTION_KEEP_LIGHT_ON", false));
        // Full screen
        boolean fullScreen = prefs.getBoolean("OPTION_FULL_SCREEN", false);
        // The same flags are set in onCreate before setContentView. Setting them here again keeps
        // the window in line with the stored switch state.
        if (fullScreen) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        }
        else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        ((Switch) findViewById(R.id.optionFullScreen)).setChecked(fullScreen);
        // Digits after point
        Spinner digitsSpinner = (Spinner)findViewById(R.id.optionDigitsAfterPoint);
        // The stored value is a spinner position, not a parsed number. The default of 8 selects
        // the ninth entry, and the listener stores the position back unchanged.
        int digitsAfterPoint = prefs.getInt("OPTION_DIGITS_AFTER_POINT_VAL", 8);
        // Passing false selects the entry without animation.
        digitsSpinner.setSelection(digitsAfterPoint, false);
        digitsSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Writes the position and recomputes the visible page's result, so the new digit
                // setting shows at once without recreating the activity.
                if (optionsReady) {
                    prefs.edit().putInt("OPTION_DIGITS_AFTER_POINT_VAL", position).commit();
                    pagerAdapter.currentFragment().updateResult();
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {}
        });
        // Themes
        Spinner themesSpinner = (Spinner)findViewById(R.id.optionThemeSpinner);
        // List order must match the cases in applySavedTheme: position 0 is the classic theme and
        // 1 is the black theme.
        ArrayList<String> themes = new ArrayList<String>();
        themes.add(resources.getString(R.string.classic_theme));
        themes.add(resources.getString(R.string.black_theme));
        ArrayAdapter<String> themesListAdapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item, themes);
        themesListAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        themesSpinner.setAdapter(themesListAdapter);
        int currentTheme = prefs.getInt("OPTION_CURRENT_THEME", 0);
        themesSpinner.setSelection(currentTheme, false);
        themesSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (optionsReady) {
                    prefs.edit().putInt("OPTION_CURRENT_THEME", position).commit();
                    // A theme can only be applied before views are inflated, so the activity is
                    // recreated and applySavedTheme runs again in onCreate.
                    recreate();
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {}
        });

        // Recognition languages
        Spinner recognLangSpinner = (Spinner)findViewById(R.id.optionRecognitionLanguage);
        // Positions in this list are the case numbers in getRecognitionLanguageCode: 0 follows the
        // system, 1 is English and so on up to 26 for Greek. Adding a language means a new case
        // there and a locale mapping in onCreate, in the same order.
        ArrayList<String> recognLangs = new ArrayList<String>();
        recognLangs.add(resources.getString(R.string.system_language));
        recognLangs.add("English");
        recognLangs.add("Русский");
        recognLangs.add("Deutsche");
        recognLangs.add("Español");
        recognLangs.add("Italiano");
        recognLangs.add("Français");
        recognLangs.add("Português");
        recognLangs.add("日本語");
        recognLangs.add("한국어");
        recognLangs.add("Polski");
        recognLangs.add("Türkçe");
        recognLangs.add("Hrvatski");
        recognLangs.add("中文");
        recognLangs.add("Tiếng Việt");
        recognLangs.add("Magyar");
        recognLangs.add("ไทย");
        recognLangs.add("Čeština");
        recognLangs.add("Svenska");
        recognLangs.add("Nederlands");
        recognLangs.add("हिन्दी");
        recognLangs.add("বাংলা");
        recognLangs.add("தமிழ்");
        recognLangs.add("Indonesia");
        recognLangs.add("Română");
        recognLangs.add("العربية");
        recognLangs.add("Ελληνικά");
        ArrayAdapter<String> recognLangsAdapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item, recognLangs);
        recognLangsAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        recognLangSpinner.setAdapter(recognLangsAdapter);
        int currentRecognLang = prefs.getInt("OPTION_RECOGNITION_LANGUAGE", 0);
        recognLangSpinner.setSelection(currentRecognLang, false);
        recognLangSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (optionsReady) {
                    prefs.edit().putInt("OPTION_RECOGNITION_LANGUAGE", position).commit();
                    // recognizerIntent gets its language only once, in onCreate, so a new language
                    // takes effect through recreate().
                    recreate();
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {}
        });

        // This only adds the keep-screen-on flag. onOptionBtClick clears it when the switch is
        // turned off.
        if (prefs.getBoolean("OPTION_KEEP_LIGHT_ON", false)) getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }



    /**
     * Shows the app name in bold, then the installed versionName, a line break and the
     * free-version label in parentheses. If the package lookup fails, the version part is an empty
     * string.
     */
    private void showAppTitle() {
        String productVersion = "";
        try {
            productVersion = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        TextView tvAppName = (TextView)findViewById(R.id.tvAppName);
        tvAppName.setSingleLine(false);
        tvAppName.setText(Html.fromHtml(
                "<b>" + resources.getString(R.string.app_name) + "</b> " +
                productVersion + "<br>(" + resources.getString(R.string.free_version) + ")"));
    }



    /**
     * Must run before setContentView, because setTheme only affects views inflated afterwards.
     * Position 0, and any unknown value, keeps the manifest theme; position 1 switches to the
     * black style.
     */
    private void applySavedTheme() {
        switch (prefs.getInt("OPTION_CURRENT_THEME", 0)) {
            case 0: // Classic
                break;
            case 1: // Black
                setTheme(R.style.Theme_Black);
                break;
        }
    }



    /**
     * Checks a stored activation string and hides the mainLayout view only when every check
     * passes. Any failed check, and any exception, removes the stored key, so the check never runs
     * again on the same data. A string shorter than 50 characters is left in place and simply
     * ignored.
     */
    private void checkActivationState() {
        String encryptedData = "";
        try {
            encryptedData = prefs.getString("OPTION_PSTATE", "");
            // isEmpty is already covered by the length test; both lead to returning without
            // changes.
            if (encryptedData.isEmpty() || encryptedData.length() < 50) return;
            // The cipher key is taken from the tail of the stored state
            String timesaltEnc = encryptedData.substring(
                    encryptedData.length() - 25,
                    encryptedData.length() - 20);
            encryptedData = encryptedData.substring(0,
                    encryptedData.length() - 25);
            LicenseCipher cipher = new LicenseCipher(timesaltEnc);
            byte[] decData = cipher.decrypt(encryptedData);
            String decodedStr = new String(decData);
            String deviceId = getDeviceUniqueId();
            String curDeviceId =
                    decodedStr.substring(192, deviceId.length() + 192);
            if (!curDeviceId.equals(deviceId) || curDeviceId.isEmpty()) {
                prefs.edit().remove("OPTION_PSTATE").commit();
                return;
            }

            // Each field is a two-character number read at a fixed offset, minus its own offset
            // value, through parseFieldValue. A pair of fields must agree, and no field may be -1.
            int endDay = parseFieldValue(decodedStr.substring(94, 96), 37);
            int endMonth = parseFieldValue(decodedStr.substring(103, 105), 54);
            int endYear = parseFieldValue(decodedStr.substring(99, 101), 9);
            int startDay = parseFieldValue(decodedStr.substring(151, 153), 49);
            int startMonth = parseFieldValue(decodedStr.substring(160, 162), 19);
            int startYear = parseFieldValue(decodedStr.substring(156, 158), 20);
            if (startDay != endDay || startDay == -1 ||
                startMonth != endMonth || startMonth == -1 ||
                startYear != endYear || startYear == -1) {
                prefs.edit().remove("OPTION_PSTATE").commit();
                return;
            }
            // Range checks on the decoded values: year at least 16, month 1 to 12, day 1 to 31.
            if (endYear < 16 || endMonth <= 0 || endMonth >= 13 || endDay <= 0 || endDay >= 32) {
                prefs.edit().remove("OPTION_PSTATE").commit();
                return;
            }
            // now holds the current date with the hour, minute and second fields zeroed. The same
            // Calendar is then moved to the decoded date, with the two-digit year offset by 2000
            // and the month reduced by one because Calendar months start at zero. A decoded date
            // before now is expired and gets cleared.
            Calendar currentDate = Calendar.getInstance();
            currentDate.set(Calendar.HOUR, 0);
            currentDate.set(Calendar.MINUTE, 0);
            currentDate.set(Calendar.SECOND, 0);
            Date now = currentDate.getTime();
            currentDate.set(Calendar.YEAR, 2000 + endYear);
            currentDate.set(Calendar.MONTH, endMonth - 1);
            currentDate.set(Calendar.DAY_OF_MONTH, endDay);
            if (currentDate.getTime().before(now)) {
                prefs.edit().remove("OPTION_PSTATE").commit();
                return;
            }
            // State is correct, grant activation
            final LinearLayout mainLayout = (LinearLayout) findViewById(R.id.mainLayout);
            // Reaching this line means every check passed.
            mainLayout.setVisibility(View.GONE);
        }
        catch (Exception e) {
            // Covers substring ranges, decryption failures and anything else thrown above; each of
            // them removes the stored state.
            prefs.edit().remove("OPTION_PSTATE").commit();
        }
    }



    /**
     * Joins the trimmed ANDROID_ID and Build.SERIAL and lowercases the result. Each part that
     * comes out empty is replaced by the same fixed filler, so the id is never empty.
     * checkActivationState compares its result character for character.
     */
    public String getDeviceUniqueId() {
        String androidId = Settings.Secure.getString(getContentResolver(),
                Settings.Secure.ANDROID_ID);
        androidId = androidId == null ? "" : androidId.trim();
        if (androidId == null || androidId.isEmpty()) androidId = "108108108108108";
        String deviceSerial = android.os.Build.SERIAL;
        deviceSerial = deviceSerial.trim();
        if (deviceSerial == null || deviceSerial.isEmpty()) deviceSerial = "108108108108108";
        String result = androidId + deviceSerial;
        return result.toLowerCase();
    }



    /**
     * Parses field, subtracts zeroVal and maps any non-positive result, or a parse failure, to -1.
     * Examples: ("40", 37) gives 3; ("37", 37) gives 0, reported as -1; ("ab", 37) gives -1.
     */
    public static int parseFieldValue(String field, int zeroVal) {
        int res = 0;
        try {
            res = Integer.parseInt(field);
        }
        catch (NumberFormatException | NullPointerException e) {
            return -1;
        }
        res = res - zeroVal;
        if (res <= 0) res = -1;
        return res;
    }



    /**
     * Keeps the field focusable and selectable, so the cursor still works, while the soft keyboard
     * stays hidden. API 21 and later call setShowSoftInputOnFocus directly; API 16 to 20 reach it
     * by reflection and ignore any failure; older versions only get the raw input type and
     * selectability. A null field is ignored.
     */
    public static void disableSoftKeyboard(EditText editText) {
        if (editText == null) return;
        editText.setRawInputType(InputType.TYPE_CLASS_TEXT);
        editText.setTextIsSelectable(true);
        if (Build.VERSION.SDK_INT >= 21) {
            editText.setShowSoftInputOnFocus(false);
        }
        else if (Build.VERSION.SDK_INT >= 16) {
            try {
                final Method method = EditText.class.getMethod("setShowSoftInputOnFocus", boolean.class);
                method.setAccessible(true);
                method.invoke(editText, false);
            }
            catch (Exception ignored) {}
        }
    }



    /**
     * Offers to open the store page of the voice search app. Choosing install also finishes the
     * passed activity, and NO_HISTORY keeps the store page from staying in the back stack. Cancel
     * does nothing, and since voiceCheckPending stays true, the next press shows the dialog again.
     */
    private void showInstallVoiceSearchDialog(final Activity activity) {
        new AlertDialog.Builder(this)
                .setMessage(resources.getString(R.string.necessary_to_install_google_voice_search))
                .setTitle(resources.getString(R.string.install_voice_search))
                .setPositiveButton(resources.getString(R.string.install), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        try {
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse("market://details?id=com.google.android.googlequicksearchbox"));
                            intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
                            startActivity(intent);
                            activity.finish();
                        } catch (Exception e) {}
                    }
                })
                .setNegativeButton(resources.getString(R.string.cancel), null)
                .create()
                .show();
    }



    /**
     * Reacts to the SpeechRecognizer set up in onCreate. Its job is to reset the activated voice
     * button when listening ends and to push recognized numbers into the visible page.
     */
    class RecognitionCallback implements RecognitionListener {
        /**
         * Time of the last accepted result, used to drop results that arrive too soon after it.
         */
        long lastResultMillis = 0;
        @Override
        public void onReadyForSpeech(Bundle params) {}

        @Override
        public void onBeginningOfSpeech() {}

        @Override
        public void onRmsChanged(float rmsdB) {}

        @Override
        public void onBufferReceived(byte[] buffer) {}

        /**
         * The end of speech turns the button off, even though results may still arrive later.
         */
        @Override
        public void onEndOfSpeech() {
            ((ImageButton)findViewById(R.id.btVoiceInput)).setActivated(false);
        }

        @Override
        public void onError(int error) {
            // Network and server errors show a toast asking for a connection. The recognizer needs
            // one for these cases.
            if (error == SpeechRecognizer.ERROR_NETWORK
                || error == SpeechRecognizer.ERROR_NETWORK_TIMEOUT
                || error == SpeechRecognizer.ERROR_SERVER)
            {
                Toast toast = Toast.makeText(getApplicationContext(),
                        resources.getString(R.string.please_connect_internet_for_voice),
                        Toast.LENGTH_SHORT);
                toast.show();
            }
            // After ERROR_NO_MATCH the button stays activated; every other error turns it off.
            if (error != SpeechRecognizer.ERROR_NO_MATCH)
                ((ImageButton)findViewById(R.id.btVoiceInput)).setActivated(false);
        }

        @Override
        public void onResults(Bundle results) {
            if (results != null) {
                long curMillis = System.currentTimeMillis();
                // Results less than 1500 ms after the last accepted one are ignored. Example:
                // callbacks at t and t+1000 ms insert only the first text.
                if (curMillis - lastResultMillis < 1500) return;
                lastResultMillis = curMillis;

                ArrayList<String> matches = null;
                matches = results.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);
                if (matches.size() > 0) {
                    // All candidate phrases, up to the five asked for in onCreate, go to
                    // NumberParser together with the current language code, and it returns one
                    // expression string.
                    String number = NumberParser.parseNumber(matches, getRecognitionLanguageCode());
                    // ASCII hyphens become U+2212, the minus sign the keypad inserts, so parsing
                    // and highlighting see one character for minus.
                    StringBuilder sb = new StringBuilder(number.replace("-", "−"));
                    for (int i = 1; i < sb.length(); ++i) {
                        // A '(' right after a digit, ')', '%' or '.' becomes ')'. Example: "(2+3("
                        // becomes "(2+3)", because the '(' after '3' is replaced. The loop starts
                        // at 1, so a leading '(' is kept.
                        if (sb.charAt(i) == '(' && "0123456789)%.".contains(String.valueOf(sb.charAt(i - 1))))
                            sb.setCharAt(i, ')');
                    }
                    number = sb.toString();
                    pagerAdapter.currentFragment().appendInput(number);
                }
            }
            ((ImageButton)findViewById(R.id.btVoiceInput)).setActivated(false);
        }

        @Override
        public void onPartialResults(Bundle partialResults) {}

        @Override
        public void onEvent(int eventType, Bundle params) {}
    }



    /**
     * Returns the first clip item as text when the clip is declared plain text or HTML, and null
     * when there is no clip or the type is something else. onBtClick appends only a non-null
     * result.
     */
    public String readClipboardText() {
        // Gets the clipboard as text.
        final android.content.ClipboardManager clipboardManager =
                (android.content.ClipboardManager)getSystemService(CLIPBOARD_SERVICE);

        if (clipboardManager.hasPrimaryClip()) {
            ClipDescription clipDescription = clipboardManager.getPrimaryClipDescription();
            android.content.ClipData clipData = clipboardManager.getPrimaryClip();
            if (clipData != null && clipDescription != null &&
                (clipDescription.hasMimeType(ClipDescription.MIMETYPE_TEXT_PLAIN) ||
                 clipDescription.hasMimeType(ClipDescription.MIMETYPE_TEXT_HTML))) {

                return String.valueOf(clipData.getItemAt(0).getText());
            }
        }
        return null;
    }



    /**
     * Persists the chosen index so onCreate restores the same cell on the next start, then
     * refreshes the memory button and info line.
     */
    public void selectMemCell(MemoryCell newMemCell) {
        prefs.edit().putInt("OPTION_CURRENT_MEMCELL", newMemCell.index).commit();
        currentMemCell = newMemCell;
        updateMemoryViews();
    }



    /**
     * Replaces the in-memory cell only when the cell that changed is the one currently selected;
     * changes to other cells leave the display alone.
     */
    public void updateSelectedMemCell(long memCellIndex, MemoryCell updatedMemCell) {
        if (currentMemCell.index != memCellIndex) return;
        currentMemCell = updatedMemCell;
        updateMemoryViews();
    }



    /**
     * Draws the memory state from currentMemCell, which must be non-null. Example: index 0 with
     * value "12" shows M1, and the info line reads the memory label plus " 1:  12" unless a custom
     * label is set.
     */
    public void updateMemoryViews() {
        // Set the name of cell
        ((Button) findViewById(R.id.memSelect)).setText(
                resources.getString(R.string.M) + (currentMemCell.index + 1));

        ((TextView) findViewById(R.id.tvMemInfo)).setVisibility(
                (currentMemCell.value.equals("0") ||
                !prefs.getBoolean("OPTION_DISPLAY_MEMORY_BUTTONS", false)) ?
                        View.GONE : View.VISIBLE);
        ((TextView) findViewById(R.id.tvMemInfo)).setText(
                (currentMemCell.label.equals("") ?
                        (resources.getString(R.string.memory) + " " + (currentMemCell.index + 1)) :
                                currentMemCell.label) + ":  " + currentMemCell.value);
    }



    /**
     * Wraps the expression in a Spannable and colors its operators and brackets with the current
     * theme's colors.
     */
    public Spannable createHighlightedText(String expression) {
        Spannable spannable = new SpannableString(expression);
        applyOperatorColors(spannable, expression);
        return spannable;
    }



    /**
     * Maps the stored recognition-language position to a two-letter code, in the order of the list
     * built in loadOptions. Position 0 follows the device locale: Ukrainian, Kazakh and Belarusian
     * go to Russian, and unsupported languages fall back to English. A position outside 0 to 26
     * also gives "en".
     */
    String getRecognitionLanguageCode() {
        String result = "en";
        switch (prefs.getInt("OPTION_RECOGNITION_LANGUAGE", 0)) {
            case 0: {
                String language = Locale.getDefault().getLanguage();
                if (language.equals("uk") || language.equals("kk") || language.equals("be"))
                    language = "ru";
                // English, Russian, German, Spanish, Italian, French, Portuguese, Japanese,
                // Korean, Polish, Turkish, Croatian, Chinese, Vietnamese, Hungarian, Thai,
                // Czech, Swedish, Dutch, Hindi, Bengali, Tamil, Indonesian, Romanian,
                // Arabic, Greek
                if (language.equals("en") ||
                    language.equals("ru") || language.equals("de") || language.equals("es") ||
                    language.equals("it") || language.equals("fr") || language.equals("pt") ||
                    language.equals("ja") || language.equals("ko") || language.equals("pl") ||
                    language.equals("tr") || language.equals("hr") || language.equals("zh") ||
                    language.equals("vi") || language.equals("hu") || language.equals("th") ||
                    language.equals("cs") || language.equals("sv") || language.equals("nl") ||
                    language.equals("hi") || language.equals("bn") || language.equals("ta") ||
                    language.equals("in") || language.equals("ro") || language.equals("ar") ||
                    language.equals("el")) {
                    // "in" is the code Java's Locale has long reported for Indonesian, so it is
                    // listed instead of "id".
                    result = language;
                }
                else {
                    result = "en";
                }
                break;
            }
            case 1: result = "en"; break;
            case 2: result = "ru"; break;
            case 3: result = "de"; break;
            case 4: result = "es"; break;
            case 5: result = "it"; break;
            case 6: result = "fr"; break;
            case 7: result = "pt"; break;
            case 8: result = "ja"; break;
            case 9: result = "ko"; break;
            case 10: result = "pl"; break;
            case 11: result = "tr"; break;
            case 12: result = "hr"; break;
            case 13: result = "zh"; break;
            case 14: result = "vi"; break;
            case 15: result = "hu"; break;
            case 16: result = "th"; break;
            case 17: result = "cs"; break;
            case 18: result = "sv"; break;
            case 19: result = "nl"; break;
            case 20: result = "hi"; break;
            case 21: result = "bn"; break;
            case 22: result = "ta"; break;
            case 23: result = "in"; break;
            case 24: result = "ro"; break;
            case 25: result = "ar"; break;
            case 26: result = "el"; break;
        }
        return result;
    }



    /**
     * Resolves three color attributes from the theme and paints the whole text in the digits
     * color, then recolors single characters on top. '×', '+' and '/' get the operator color
     * unless the previous character is an operator. '^', '√' and the brackets are always
     * recolored.
     */
    public void applyOperatorColors(Spannable spannable, String expression) {
        TypedValue typedValue = new TypedValue();
        Resources.Theme theme = getTheme();

        theme.resolveAttribute(R.attr.digitsColor, typedValue, true);
        // typedValue.data holds the color directly only when the attribute resolves to a color
        // value.
        int digitsColor = typedValue.data;
        theme.resolveAttribute(R.attr.operatorColor, typedValue, true);
        int operatorColor = typedValue.data;
        theme.resolveAttribute(R.attr.bracketsColor, typedValue, true);
        int bracketsColor = typedValue.data;
        ForegroundColorSpan digitsSpan = new ForegroundColorSpan(digitsColor);
        spannable.setSpan(digitsSpan, 0, expression.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // '#' stands in for "no previous character" at index 0, so the operator tests pass for the
        // first character.
        char prevChar = '#', pprevChar = '#';
        for (int i = 0; i < expression.length(); ++i) {
            if (i > 0) prevChar = expression.charAt(i - 1);
            if (i > 1) pprevChar = expression.charAt(i - 2);
            if ((expression.charAt(i) == '×' || expression.charAt(i) == '+' ||
                    expression.charAt(i) == '/') && (prevChar != '×' && prevChar != '+' &&
                    prevChar != '/' && prevChar != '-' && prevChar != '−')) {
                ForegroundColorSpan operatorSpan = new ForegroundColorSpan(operatorColor);
                spannable.setSpan(operatorSpan, i, i + 1,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            // A minus is colored as an operator only when it is binary: not first, and not after
            // '^', '√', '(' or another operator. Example: in "2×−3" the '×' is colored and the '−'
            // keeps the digit color as a sign.
            if ((expression.charAt(i) == '-' || expression.charAt(i) == '−') &&
                    (prevChar != '^' && prevChar != '√' && prevChar != '×' && prevChar != '+' &&
                            prevChar != '/' && prevChar != '-' && prevChar != '−' && i != 0 &&
                            prevChar != '(')) {
                ForegroundColorSpan operatorSpan = new ForegroundColorSpan(operatorColor);
                spannable.setSpan(operatorSpan, i, i + 1,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            if (expression.charAt(i) == '^' || expression.charAt(i) == '√') {
                ForegroundColorSpan operatorSpan = new ForegroundColorSpan(operatorColor);
                spannable.setSpan(operatorSpan, i, i + 1,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            if (expression.charAt(i) == '(' || expression.charAt(i) == ')') {
                ForegroundColorSpan bracketsSpan = new ForegroundColorSpan(bracketsColor);
                spannable.setSpan(bracketsSpan, i, i + 1,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
    }



    // Vibration on click, then handling of the pressed button
    public void onBtClick(View button) {
        // Each key press vibrates for 30 ms when the option is on. Long-press handlers in onCreate
        // repeat this check.
        if (prefs.getBoolean("OPTION_VIBRATION_ON_CLICK", false)) {
            vibrator.vibrate(30);
        }
        // Every case acts on the fragment of the page that is visible now; the memory cases fetch
        // it again through the adapter.
        DisplayFragment f = pagerAdapter.currentFragment();
        switch (button.getId()) {
            case R.id.bt0: f.appendInput("0"); break;
            case R.id.bt1: f.appendInput("1"); break;
            case R.id.bt2: f.appendInput("2"); break;
            case R.id.bt3: f.appendInput("3"); break;
            case R.id.bt4: f.appendInput("4"); break;
            case R.id.bt5: f.appendInput("5"); break;
            case R.id.bt6: f.appendInput("6"); break;
            case R.id.bt7: f.appendInput("7"); break;
            case R.id.bt8: f.appendInput("8"); break;
            case R.id.bt9: f.appendInput("9"); break;
            case R.id.btBackspace:
                // Sending DEL down and up lets the EditText delete at the cursor or selection,
                // like a hardware key. The result is recomputed afterwards because the key events
                // do not do it here.
                f.expressionField.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                f.expressionField.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL));
                f.updateResult();
                break;
            case R.id.btClear:
                // Before clearing, the calculation goes to history only if the result text is
                // longer than one character, the expression is non-empty and contains an operator
                // after its first character. Skipping the first character means a lone "−5" is not
                // saved.
                if (f.resultView.getText().length() > 1 && f.expressionField.getText().length() > 0
                    && Expression.containsAny(f.expressionField.getText().toString().substring(1),
                        "+-\u2212\u00d7/\u221a^%"))
                {
                    // The result text without its first character is compared with the expression.
                    // Equal texts, such as a plain number, are not saved to history.
                    if (!f.resultView.getText().toString().substring(1)
                        .equals(f.expressionField.getText().toString())) {
                        memoryStore.saveHistory(0, f.expressionField.getText().toString(),
                                f.resultView.getText().toString().substring(1));
                    }
                }
                f.expressionField.setText("");
                f.updateResult();
                break;
            case R.id.btPlus: f.appendInput("+"); break;
            case R.id.btMinus: f.appendInput("\u2212"); break;
            case R.id.btDivide: f.appendInput("/"); break;
            case R.id.btMultiply: f.appendInput("\u00d7"); break;
            case R.id.btPoint: f.appendInput("."); break;
            case R.id.btPercent: f.appendInput("%"); break;
            // Equals saves history whenever there is result text, then replaces the expression
            // with the result (without its first character) and puts the cursor at the end, so
            // typing continues from the result.
            case R.id.btEqual:
                if (f.resultView.getText().length() > 0) {
                    memoryStore.saveHistory(0, f.expressionField.getText().toString(),
                            f.resultView.getText().toString().substring(1));
                }
                if (f.expressionField.getText().length() > 0 && f.resultView.getText().length() > 0) {
                    f.expressionField.setText(f.resultView.getText().toString().substring(1));
                    f.expressionField.setSelection(f.expressionField.getText().length());
                    f.notifyInputChanged();
                }
                break;
            case R.id.btParentheses:
                // Opens a bracket when the cursor does not follow an operand and closes one
                // otherwise; the long-press handler in onCreate makes the opposite choice.
                f.appendInput(f.cursorNotAfterOperand() ? "(" : ")");
                break;
            case R.id.btRootPower: f.appendInput("\u221a"); break;

            case R.id.memAdd:
                // An empty result leaves the cell unchanged. Otherwise the store adds the result
                // to the cell and returns the updated cell.
                if (!pagerAdapter.currentFragment().resultView.getText().toString().equals("")) {
                    currentMemCell = memoryStore.appendToCell(currentMemCell.index,
                            pagerAdapter.currentFragment().resultView.getText()
                                    .toString().substring(1));
                    TextView memInfoView = (TextView) findViewById(R.id.tvMemInfo);
                    // Disables the info line for 400 ms as a short visual signal that memory
                    // changed; the Runnable re-enables it.
                    memInfoView.setEnabled(false);
                    final Runnable r = new Runnable() {
                        public void run() {
                            memInfoView.setEnabled(true);
                        }
                    };
                    memInfoView.postDelayed(r, 400);
                }
                updateMemoryViews();
                break;

            case R.id.memSub:
                if (!pagerAdapter.currentFragment().resultView.getText().toString().equals("")) {
                    currentMemCell = memoryStore.appendMinus(currentMemCell.index,
                            pagerAdapter.currentFragment().resultView.getText()
                                    .toString().substring(1));
                    TextView memInfoView = (TextView) findViewById(R.id.tvMemInfo);
                    memInfoView.setEnabled(false);
                    final Runnable r = new Runnable() {
                        public void run() {
                            memInfoView.setEnabled(true);
                        }
                    };
                    memInfoView.postDelayed(r, 400);
                    updateMemoryViews();
                }
                else {
                    updateMemoryViews();
                }
                break;

            case R.id.memClear:
                // The local copy is reset first so the display updates at once, then the stored
                // cell is reset.
                currentMemCell.expression = "";
                currentMemCell.value = "0";
                updateMemoryViews();
                memoryStore.resetCell(currentMemCell.index);
                break;

            case R.id.memSelect:
                // Opens the cell picker with the current index; the dialog reports back through
                // selectMemCell, updateSelectedMemCell or clearMemCell.
                DialogFragment dialog = MemCellsDialog.newInstance(currentMemCell.index);
                dialog.show(getSupportFragmentManager(), "MemCellsDlg");
                break;

            case R.id.btHistory:
                DialogFragment historyDlg = HistoryDialogFragment.newInstance(10);
                historyDlg.show(getSupportFragmentManager(), "HistoryDlg");
                break;

            case R.id.tvMemInfo:
                // Tapping the memory info line inserts the stored value at the cursor.
                f.appendInput(currentMemCell.value);
                break;

            case R.id.btVoiceInput:
                // If we do not have permission to access audio, request the permission first, and
                // then the user will push the button again to start using voice recognition
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO)
                        != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this,
                            new String[]{Manifest.permission.RECORD_AUDIO},
                            recordAudioRequestCode);
                    break;
                }
                // Only the first press after each onResume checks recognizer availability. A
                // missing recognizer shows the install dialog and keeps the check pending.
                if (voiceCheckPending) {
                    if (!isVoiceRecognitionAvailable()) {
                        showInstallVoiceSearchDialog(this);
                        break;
                    }
                    voiceCheckPending = false;
                }
                // The button's activated state tracks listening: the first press starts it and the
                // next stops it. RecognitionCallback also clears the state when speech ends.
                if (!((ImageButton) findViewById(R.id.btVoiceInput)).isActivated()) {
                    try {
                        speechRecognizer.startListening(recognizerIntent);
                        ((ImageButton) findViewById(R.id.btVoiceInput)).setActivated(true);
                    }
                    catch (SecurityException e) {
                        // A SecurityException from startListening shows a dialog saying the system
                        // voice typing must be enabled. Other exceptions are ignored and the
                        // button stays off.
                        AlertDialog.Builder builder = new AlertDialog.Builder(this);
                        builder.setMessage(R.string.google_voice_typing_must_be_enabled);
                        builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        AlertDialog alert = builder.create();
                        alert.show();
                    }
                    catch (Exception ignored) {}
                }
                else {
                    ((ImageButton) findViewById(R.id.btVoiceInput)).setActivated(false);
                    speechRecognizer.stopListening();
                }
                break;

            case R.id.btPaste:
                String clipStr = readClipboardText();
                if (clipStr != null) {
                    f.appendInput(clipStr);
                    // The clipboard text is appended first, and then the page filters what was
                    // pasted.
                    f.filterPastedText();
                }
                break;
            } // switch (button.getId())
    }



    /**
     * An index of -1 clears the current cell unconditionally; any other index clears it only when
     * it is the selected cell. Only the in-memory copy and the display change here.
     */
    public void clearMemCell(long memCellIndex) {
        if (currentMemCell.index != memCellIndex && memCellIndex != -1) return;
        currentMemCell.expression = "";
        currentMemCell.value = "0";
        updateMemoryViews();
    }



    @Override
    protected void onDestroy() {
        // Releases the ad view and the recognizer before the activity is torn down.
        if (adView != null) adView.destroy();
        speechRecognizer.destroy();
        super.onDestroy();
    }



    @Override
    protected void onPause() {
        if (adView != null) adView.pause();
        super.onPause();
        // Saves the visible page so the next onCreate reopens it.
        prefs.edit().putInt("OPTION_CURRENT_PAGE", viewPager.getCurrentItem()).commit();
    }



    @Override
    protected void onResume() {
        super.onResume();
        // Makes the next voice press check recognizer availability again, for example after the
        // user has installed one.
        voiceCheckPending = true;
        if (adView != null) adView.resume();
    }



    @Override
    protected void onStart() {
        super.onStart();
    }



    @Override
    protected void onStop() {
        super.onStop();
    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getPreferences is private to this activity, so every option key in the activity lives in
        // one file.
        prefs = getPreferences(Context.MODE_PRIVATE);
        resources = getResources();
        // The theme has to be set before setContentView, or the inflated views ignore it.
        applySavedTheme();

        // Full screen
        boolean fullScreen = prefs.getBoolean("OPTION_FULL_SCREEN", false);
        if (fullScreen) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        }
        else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }

        setContentView(R.layout.main);

        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");

        adView = (AdView) findViewById(R.id.staView);
        LinearLayout mainLayout = (LinearLayout) findViewById(R.id.mainLayout);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                // Every failure code other than 3 hides the banner. With 3 the view keeps its
                // visibility, and onAdLoaded shows it later if an ad arrives.
                if (errorCode != 3) adView.setVisibility(View.GONE);
            }
            @Override
            public void onAdLoaded() {
                adLoaded = true;
                adView.setVisibility(View.VISIBLE);
            }
        });

        // Set up exception handling
        Thread.setDefaultUncaughtExceptionHandler(new CrashReportHandler(this));
        showAppTitle();

        vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);

        // Initialize the layout drawer
        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        // The drawer is also toggled by the menu key in onKeyDown.
        drawerLayout.setDrawerShadow(R.drawable.drawer_shadow, Gravity.START);

        // Loading the main entities
        loadOptions();
        // Runs after setContentView because it may hide the mainLayout view.
        checkActivationState();
        memoryStore = new CalculatorDatabase(this);
        // The current cell must be loaded before updateMemoryViews and before any button handler,
        // since all of them use currentMemCell.
        currentMemCell = memoryStore.getCell(prefs.getInt("OPTION_CURRENT_MEMCELL", 0));
        updateMemoryViews();
        // Setup the view pager
        pagerAdapter = new CalculatorPagerAdapter(getSupportFragmentManager());
        viewPager = (ViewPager)findViewById(R.id.displayViewPager);
        viewPager.setAdapter(pagerAdapter);
        // Restores the page saved in onPause; the default is the first of the five pages.
        viewPager.setCurrentItem(prefs.getInt("OPTION_CURRENT_PAGE", 0));

        // Initializing speech recognition
        speechRecognizer = SpeechRecognizer.createSpeechRecognizer(this);
        speechRecognizer.setRecognitionListener(new RecognitionCallback());

        recognizerIntent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        recognizerIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        // Sets the calling package only when it is missing.
        if (!recognizerIntent.hasExtra(RecognizerIntent.EXTRA_CALLING_PACKAGE))
            recognizerIntent.putExtra(RecognizerIntent.EXTRA_CALLING_PACKAGE, getPackageName());
        // Asks for up to five candidates, which RecognitionCallback passes together to
        // NumberParser.
        recognizerIntent.putExtra(RecognizerIntent.EXTRA_MAX_RESULTS, 5);
        String language = getRecognitionLanguageCode();
        // Maps the two-letter code to a recognizer locale; "en" and any code without a mapping use
        // en_US. The intent is built once, so a language change only takes effect after
        // recreate().
        String recognizerIntentLang = "en_US";
        if (language.equals("ru")) recognizerIntentLang = "ru_RU";
        else if (language.equals("de")) recognizerIntentLang = "de_DE";
        else if (language.equals("es")) recognizerIntentLang = "es_ES";
        else if (language.equals("it")) recognizerIntentLang = "it_IT";
        else if (language.equals("fr")) recognizerIntentLang = "fr_FR";
        else if (language.equals("pt")) recognizerIntentLang = "pt_BR";
        else if (language.equals("ja")) recognizerIntentLang = "ja_JP";
        else if (language.equals("ko")) recognizerIntentLang = "ko_KR";
        else if (language.equals("pl")) recognizerIntentLang = "pl_PL";
        else if (language.equals("tr")) recognizerIntentLang = "tr_TR";
        else if (language.equals("hr")) recognizerIntentLang = "hr_HR";
        else if (language.equals("zh")) recognizerIntentLang = "zh_CN";
        else if (language.equals("vi")) recognizerIntentLang = "vi_VN";
        else if (language.equals("hu")) recognizerIntentLang = "hu_HU";
        else if (language.equals("th")) recognizerIntentLang = "th_TH";
        else if (language.equals("cs")) recognizerIntentLang = "cs_CZ";
        else if (language.equals("sv")) recognizerIntentLang = "sv_SE";
        else if (language.equals("nl")) recognizerIntentLang = "nl_NL";
        else if (language.equals("hi")) recognizerIntentLang = "hi_IN";
        else if (language.equals("bn")) recognizerIntentLang = "bn_IN";
        else if (language.equals("ta")) recognizerIntentLang = "ta_IN";
        else if (language.equals("in")) recognizerIntentLang = "in_ID";
        else if (language.equals("ro")) recognizerIntentLang = "ro_RO";
        else if (language.equals("ar")) recognizerIntentLang = "ar_AE";
        else if (language.equals("el")) recognizerIntentLang = "el_GR";

        // The same locale is given as language, preference and only-preference, so the recognizer
        // keeps to the chosen language.
        recognizerIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, recognizerIntentLang);
        recognizerIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_PREFERENCE, recognizerIntentLang);
        recognizerIntent.putExtra(RecognizerIntent.EXTRA_ONLY_RETURN_LANGUAGE_PREFERENCE, recognizerIntentLang);

        // Long click on parentheses button inserts the opposite bracket
        findViewById(R.id.btParentheses).setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (prefs.getBoolean("OPTION_VIBRATION_ON_CLICK", false)) {
                    vibrator.vibrate(30);
                }
                DisplayFragment f = pagerAdapter.currentFragment();
                // Long press reverses the short-press choice, so a bracket of the other kind can
                // be typed where the automatic choice is wrong.
                f.appendInput(f.cursorNotAfterOperand() ? ")" : "(");
                return true;
            }
        });
        findViewById(R.id.btRootPower).setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (prefs.getBoolean("OPTION_VIBRATION_ON_CLICK", false)) {
                    vibrator.vibrate(30);
                }
                DisplayFragment f = pagerAdapter.currentFragment();
                // Long press on the root key inserts the power operator.
                f.appendInput("^");
                return true;
            }
        });
        // Runs on every creation, including recreate() after option changes, and each run advances
        // the rating counter.
        promptForRating();
    }



    @Override
    public boolean onKeyDown(final int keyCode, final KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_MENU:
                // The menu key toggles the options drawer; the event still goes to super
                // afterwards.
                if (drawerLayout.isDrawerOpen(Gravity.LEFT)) {
                    drawerLayout.closeDrawer(Gravity.LEFT);
                } else {
                    drawerLayout.openDrawer(Gravity.LEFT);
                }
                break;
        }
        return super.onKeyDown(keyCode, event);
    }



    @Override
    public void onUserInteraction() {
        super.onUserInteraction();
        // Any touch while the drawer is open enables the option spinners. The flag stays true
        // until loadOptions runs again, so the selections made by the setup code never count as
        // user changes.
        if (drawerLayout.isDrawerOpen(Gravity.LEFT)) optionsReady = true;
    }


    /**
     * Handles the drawer switches: it applies each change right away and stores the new state.
     */
    public void onOptionBtClick(View view) {
        switch (view.getId()) {
            case R.id.optionVibrationOnClick:
                boolean vibrationOnClick = ((Switch) findViewById(R.id.optionVibrationOnClick)).isChecked();
                if (vibrationOnClick) {
                    // Turning vibration on vibrates once as a preview.
                    vibrator.vibrate(30);
                }
                prefs.edit().putBoolean("OPTION_VIBRATION_ON_CLICK", vibrationOnClick).commit();
                break;
            case R.id.optionKeepLightOn:
                boolean keepLightOn = ((Switch)findViewById(R.id.optionKeepLightOn)).isChecked();
                Window window = getWindow();
                // The flag is applied at once; loadOptions applies it again on later creations.
                if (keepLightOn) window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                else window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                prefs.edit().putBoolean("OPTION_KEEP_LIGHT_ON", keepLightOn).commit();
                break;
            case R.id.optionDisplayMemoryButtons:
                // The info line shows only when the panel is enabled and the current cell is not
                // "0", the same rule updateMemoryViews uses.
                boolean displayMemButtons =
                        ((Switch)findViewById(R.id.optionDisplayMemoryButtons)).isChecked();
                ((TextView) findViewById(R.id.tvMemInfo)).setVisibility(
                        (currentMemCell.value.equals("0")) ?
                                View.GONE : (displayMemButtons ? View.VISIBLE : View.GONE));
                ((LinearLayout) findViewById(R.id.memButtonsPanel)).setVisibility(
                        displayMemButtons ? View.VISIBLE : View.GONE);
                prefs.edit().putBoolean("OPTION_DISPLAY_MEMORY_BUTTONS", displayMemButtons).commit();
                break;
            case R.id.optionFullScreen:
                boolean fullScreen = ((Switch)findViewById(R.id.optionFullScreen)).isChecked();
                prefs.edit().putBoolean("OPTION_FULL_SCREEN", fullScreen).commit();
                // Full-screen flags are applied in onCreate before inflation, so the activity is
                // recreated.
                recreate();
                break;
        }
    }



    public void onEnterCouponClick(View view) {
        CouponDialogFragment couponDialog = new CouponDialogFragment();
        // Uses the framework fragment manager, not the support one the other dialogs use.
        couponDialog.show(getFragmentManager(), "Enter Coupon Code");
    }



    public void openProductHomePage(View view) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        // The site address is built from the domain_ext string resource. If no browser can handle
        // it, the exception is swallowed.
        intent.setData(Uri.parse("https://calculator-vendor" + resources.getString(R.string.domain_ext) +
                ".example/calculator"));
        try {
            startActivity(intent);
        }
        catch (Exception e) {}
    }



    public void onRateAppClick(View view) {
        // Same store-link choice as the rating dialog, but the rating counter is not touched.
        String appStoreScheme = "https://play.google.com/store/apps/details?id=";
        try {
            getPackageManager().getPackageInfo("com.android.vending", 0);
            appStoreScheme = "market://details?id=";
        }
        catch (PackageManager.NameNotFoundException ignored) {}
        String url = appStoreScheme + getPackageName();
        try {
            Intent appStoreIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            startActivity(appStoreIntent);
        }
        catch (Exception ignored) {}
    }



    public void onShareClick(View view) {
        try {
            final Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            shareIntent.putExtra(Intent.EXTRA_SUBJECT,
                    getResources().getString(R.string.share_text_title));
            // The share text is a localized sentence, a colon and a line break, then the free
            // version's store link, offered through a chooser.
            String shareString = getResources().getString(R.string.share_text) + ":\n";
            shareString += "https://play.google.com/store/apps/details?id=com.elvevan.calculator.free";
            shareIntent.putExtra(Intent.EXTRA_TEXT, shareString);
            startActivity(Intent.createChooser(shareIntent,
                    getResources().getString(R.string.share_dialog_title)));
        }
        catch (Exception ignored) {}
    }



    public void onOrdClick(View view) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // Opens another package's store page through the market scheme only, with no web fallback;
        // failures are ignored.
        intent.setData(Uri.parse("market://details?id=com.elvevan.calculator"));
        try {
            startActivity(intent);
        } catch (Exception e) {}
    }



    /**
     * Supplies five DisplayFragment pages and finds the live fragment for a position through the
     * fragment manager.
     */
    public class CalculatorPagerAdapter extends SwitcherPagerAdapter {

        public CalculatorPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int i) {
            return DisplayFragment.newInstance(i);
        }

        @Override
        public int getCount() {
            // Fixed page count; positions 0 to 4 are the values onPause stores and onCreate
            // restores.
            return 5;
        }

        public String makeFragmentName(int viewId, long id) {
            // Builds the tag a fragment is looked up by, made of the pager view id and the item
            // id.
            return "android:switcher:" + viewId + ":" + id;
        }

        public DisplayFragment fragmentAt(int position) {
            String name = makeFragmentName(viewPager.getId(), getItemId(position));
            // findFragmentByTag returns null when no fragment has been added under this exact tag,
            // so this is null until the pager has built that page.
            return (DisplayFragment)getSupportFragmentManager().findFragmentByTag(name);
        }

        public DisplayFragment currentFragment() {
            // Every button handler goes through this, so they all act on the page the user sees.
            return fragmentAt(viewPager.getCurrentItem());
        }
    }

}
