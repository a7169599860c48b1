package com.elvevan.calculator;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.speech.RecognitionListener;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;
import android.text.Html;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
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
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class MainActivity extends FragmentActivity {

    private SpeechRecognizer speechRecognizer;
    public MemCellStore memCells;
    ViewPager viewPager;
    private DrawerLayout drawerLayout;
    SharedPreferences prefs;
    Resources resources;
    Vibrator vibrator = null;
    Boolean userInteracted;
    boolean firstSpeechRequest = true;
    MemCell currentMemCell;
    MainPagerAdapter pagerAdapter;
    Intent recognizerIntent;
    String logTag = "TAG";
    private int pendingState = 0;

    int audioPermissionRequestCode = 108;

    public void applyOperatorColors(Spannable text, String expr) {
        TypedValue tv = new TypedValue();
        Resources.Theme theme = getTheme();
        theme.resolveAttribute(R.attr.digitsColor, tv, true);
        int digitsColor = tv.data;
        theme.resolveAttribute(R.attr.operatorsColor, tv, true);
        int operatorsColor = tv.data;
        theme.resolveAttribute(R.attr.localDigitsColor, tv, true);
        int localDigitsColor = tv.data;
        text.setSpan(new ForegroundColorSpan(digitsColor), 0, expr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        char prevChar = '#';
        char nextChar = '#';
        char prevprevChar = '#';
        for (int i = 0; i < expr.length(); i++) {
            if (i > 0) {
                prevChar = expr.charAt(i - 1);
                if (prevChar == '\u200b') {
                    if (i > 1) {
                        prevChar = expr.charAt(i - 2);
                    }
                }
            }
            if (i > 1) {
                prevprevChar = expr.charAt(i - 2);
                if (prevChar == '\u200b') {
                    if (i > 2) {
                        prevChar = expr.charAt(i - 3);
                    }
                }
            }
            if (i < expr.length() - 1) {
                nextChar = expr.charAt(i + 1);
                if (nextChar == '\u200b') {
                    if (i < expr.length() - 2) {
                        nextChar = expr.charAt(i + 2);
                    }
                }
            }
            if (expr.charAt(i) == '\u00d7' || expr.charAt(i) == '+' || expr.charAt(i) == '/') {
                if (prevChar != '\u00d7' && prevChar != '+' && prevChar != '/' && prevChar != '-' && prevChar != '−') {
                    text.setSpan(new ForegroundColorSpan(operatorsColor), i, i + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
            if (expr.charAt(i) == '-' || expr.charAt(i) == '−') {
                if (prevChar != '^' && prevChar != '\u221a' &&
                        prevChar != '\u00d7' && prevChar != '+' && prevChar != '/' && prevChar != '-' && prevChar != '−' && i != 0 && prevChar != '(') {
                    text.setSpan(new ForegroundColorSpan(operatorsColor), i, i + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
            if (expr.charAt(i) == '^' || expr.charAt(i) == '\u221a') {
                text.setSpan(new ForegroundColorSpan(operatorsColor), i, i + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            if (expr.charAt(i) == '(' || expr.charAt(i) == ')') {
                text.setSpan(new ForegroundColorSpan(localDigitsColor), i, i + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            if (expr.charAt(i) == '%') {
                if ((Character.isDigit(prevChar) || prevChar == ')') && (Character.isDigit(nextChar) || nextChar == '(')) {
                    text.setSpan(new ForegroundColorSpan(operatorsColor), i, i + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }
    }

    public Spannable createHighlightedText(String input) {
        SpannableString spannableString = new SpannableString(input);
        applyOperatorColors(spannableString, input);
        return spannableString;
    }

    void loadNumberFormatSettings() {
        CalcSettings.lineBreaksType = prefs.getInt("OPTION_LINE_BREAKS_TYPE", 4);
        if (CalcSettings.lineBreaksType == 4) {
            if (CalcSettings.expressionGravity == '\u0005') CalcSettings.lineBreakMode = 2; else CalcSettings.lineBreakMode = 3;
        } else CalcSettings.lineBreakMode = CalcSettings.lineBreaksType;
        CalcSettings.numberFormat = prefs.getInt("OPTION_NUMBER_FORMAT", 0);
        char gotGroupingSeparator = DecimalFormatSymbols.getInstance().getGroupingSeparator();
        char gotDecimalSeparator = DecimalFormatSymbols.getInstance().getDecimalSeparator();
        if (CalcSettings.numberFormat == 0) {
            if (gotGroupingSeparator == '\u066C') gotGroupingSeparator = ',';
            if (gotDecimalSeparator == '\u066B') gotDecimalSeparator = '.';
            if (gotGroupingSeparator == '\u00A0')
                gotGroupingSeparator = '\u202F';
            if (gotGroupingSeparator == ',' || gotGroupingSeparator == '.' || gotGroupingSeparator == '\'' || gotGroupingSeparator == '\u202F') {
            } else
                gotGroupingSeparator = 0;
            if (gotDecimalSeparator != '.') gotDecimalSeparator = ',';
            if (gotGroupingSeparator == '.' && gotDecimalSeparator == '.')
                gotGroupingSeparator = ',';
            if (gotGroupingSeparator == ',' && gotDecimalSeparator == ',')
                gotDecimalSeparator = '.';
            boolean separatorsChanged = false;
            if (prefs.getInt("CUR_DECIMAL_SEP", -1) != gotDecimalSeparator) {
                separatorsChanged = (prefs.getInt("CUR_DECIMAL_SEP", -1) != -1);
                prefs.edit().putInt("CUR_DECIMAL_SEP", gotDecimalSeparator).commit();
            }
            if (prefs.getInt("CUR_GROUPING_SEP", -1) != gotGroupingSeparator) {
                if (prefs.getInt("CUR_GROUPING_SEP", -1) != -1) separatorsChanged = true;
                prefs.edit().putInt("CUR_GROUPING_SEP", gotGroupingSeparator).commit();
            }
            if (separatorsChanged) {
                finish();
                startActivity(getIntent());
            }
            CalcSettings.decimalSeparator = gotDecimalSeparator;
            CalcSettings.groupingSeparator = gotGroupingSeparator;
        } else {
            if (CalcSettings.numberFormat % 2 == 0)
                CalcSettings.decimalSeparator = ',';
            else
                CalcSettings.decimalSeparator = '.';
            switch (CalcSettings.numberFormat) {
                case 3:
                    CalcSettings.groupingSeparator = ',';
                    break;
                case 4:
                    CalcSettings.groupingSeparator = '.';
                    break;
                case 5:
                case 6:
                    CalcSettings.groupingSeparator = '\u202F';
                    break;
                case 7:
                case 8:
                    CalcSettings.groupingSeparator = '\'';
                    break;
                default:
                    CalcSettings.groupingSeparator = 0;
            }
        }
        Button decimalSeparatorButton = findViewById(R.id.bt_dot);
        decimalSeparatorButton.setText(String.valueOf(CalcSettings.decimalSeparator));
        userInteracted = false;
        Spinner spinner = (Spinner) findViewById(R.id.spinner_number_format);
        ArrayList options = new ArrayList();
        options.add(resources.getString(R.string.number_format_sys_default));
        options.add("1234.56");
        options.add("1234,56");
        options.add("1,234.56");
        options.add("1.234,56");
        options.add("1 234.56");
        options.add("1 234,56");
        options.add("1'234.56");
        options.add("1'234,56");
        int systemNumberFormatIndex = getGroupingSpinnerIndex(gotGroupingSeparator, gotDecimalSeparator);
        if (systemNumberFormatIndex != 0)
            options.set(systemNumberFormatIndex, (String) options.get(systemNumberFormatIndex) + " \uD83D\uDC48");
        ChoiceAdapter adapter = new ChoiceAdapter(this, R.layout.spinner_item_layout, options);
        adapter.setDropDownViewResource(R.layout.spinner_dropdown_item_layout);
        adapter.setSelectedIndex(CalcSettings.numberFormat);
        spinner.setAdapter(adapter);
        spinner.setSelection(CalcSettings.numberFormat, false);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                adapter.setSelectedIndex(position);
                if (userInteracted) {
                    prefs.edit().putInt("OPTION_NUMBER_FORMAT", position).commit();
                    finish();
                    startActivity(getIntent());
                }
            }

            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        userInteracted = false;
        Spinner lineBreaksSpinner = (Spinner) findViewById(R.id.spinner_line_breaks);
        ArrayList<String> lineBreakModes = new ArrayList<String>(Arrays.asList(getResources().getStringArray(R.array.line_break_modes)));
        ChoiceAdapter lineBreaksAdapter = new ChoiceAdapter(this, R.layout.spinner_item_layout, lineBreakModes);
        lineBreaksAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item_layout);
        lineBreaksAdapter.setSelectedIndex(CalcSettings.lineBreaksType);
        lineBreaksSpinner.setAdapter(lineBreaksAdapter);
        lineBreaksSpinner.setSelection(CalcSettings.lineBreaksType, false);
        lineBreaksSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                lineBreaksAdapter.setSelectedIndex(position);
                if (userInteracted) {
                    prefs.edit().putInt("OPTION_LINE_BREAKS_TYPE", position).commit();
                    finish();
                    startActivity(getIntent());
                }
            }

            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    private void showRateAppPromptIfDue() {
        final int firstPromptCount = 100;
        final int secondPromptCount = 700;
        long useCount = prefs.getLong("RATE_APP_USED_COUNT", 0) + 1;
        if (useCount > secondPromptCount) return;
        prefs.edit().putLong("RATE_APP_USED_COUNT", useCount).commit();
        if (useCount == firstPromptCount || useCount == secondPromptCount) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this)
                    .setTitle(replaceStoreName(getResources().getString(R.string.rate_app_dialog_title))).setMessage(getResources().getString(R.string.rate_app_dialog_message))
                    .setIcon(R.drawable.ic_launcher)
                    .setPositiveButton(getResources().getString(R.string.rate_app_dialog_yes),
                            new android.content.DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    if (useCount == firstPromptCount)
                                        prefs.edit().putLong("RATE_APP_USED_COUNT", firstPromptCount + 10).commit();
                                    if (useCount == secondPromptCount)
                                        prefs.edit().putLong("RATE_APP_USED_COUNT", secondPromptCount + 10).commit();
                                    if (getResources().getString(R.string.news_store_name).equals("RuStore")) {
                                        try {
                                            MainActivity.this.startActivity(new Intent(
                                                    Intent.ACTION_VIEW, Uri
                                                    .parse(getResources().getString(R.string.news_url_mask) + MainActivity.this.getPackageName())));
                                        } catch (Exception ex) {
                                        }
                                    } else {
                                        String appStoreID = "market://details?id=";
                                        try {
                                            getPackageManager().getPackageInfo("com.android.vending", 0);
                                        } catch (PackageManager.NameNotFoundException e) {
                                            appStoreID = getResources().getString(R.string.news_url_mask);
                                        }
                                        try {
                                            MainActivity.this.startActivity(new Intent(
                                                    Intent.ACTION_VIEW, Uri
                                                    .parse(appStoreID + MainActivity.this
                                                            .getPackageName())));
                                        } catch (Exception ex) {
                                        }
                                    }
                                }
                            }).setNeutralButton(getResources().getString(R.string.rate_app_dialog_later),
                            new android.content.DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    prefs.edit().putLong("RATE_APP_USED_COUNT", useCount - 30).commit();
                                }
                            }

                    ).setNegativeButton(getResources().getString(R.string.rate_app_dialog_never),
                            new android.content.DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    prefs.edit().putLong("RATE_APP_USED_COUNT", secondPromptCount + 10).commit();
                                }
                            }
                    ).setOnCancelListener(new DialogInterface.OnCancelListener() {
                        public void onCancel(DialogInterface dialogInterFace) {
                            prefs.edit().putLong("RATE_APP_USED_COUNT", useCount - 30).commit();
                        }
                    });
            builder.create().show();
        }
    }

    public void onContact(View view) {
        Intent browserIntent = new Intent();
        browserIntent.setAction(Intent.ACTION_VIEW);
        browserIntent.addCategory(Intent.CATEGORY_BROWSABLE);
        browserIntent.setData(Uri.parse("https://vendor.example" + resources.getString(R.string.domain_mask) + "/support/" + buildSourceQuery()));
        try {
            startActivity(browserIntent);
        } catch (Exception e) {
        }
    }

    public void onQNA(View view) {
        Intent browserIntent = new Intent();
        browserIntent.setAction(Intent.ACTION_VIEW);
        browserIntent.addCategory(Intent.CATEGORY_BROWSABLE);
        browserIntent.setData(Uri.parse("https://vendor.example" + resources.getString(R.string.domain_mask) + "/calculator/faq/" + buildSourceQuery()));
        try {
            startActivity(browserIntent);
        } catch (Exception e) {
        }
    }

    public void onShareClick(View view) {
        try {
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.setType("text/plain");
            sendIntent.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.share_subject));
            sendIntent.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.share_text) + ":\n" + getResources().getString(R.string.news_url_mask) + getPackageName());
            startActivity(Intent.createChooser(sendIntent, getResources().getString(R.string.share_chooser_header)));
        } catch (Exception e) {
        }
    }

    public void vibrateOnClick() {
        if (CalcSettings.silent) return;
        if (CalcSettings.vibrationMs > 0) {
            try {
                if (vibrator == null)
                    vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    vibrator.vibrate(VibrationEffect.createOneShot(CalcSettings.vibrationMs, 150));
                } else {
                    vibrator.vibrate(CalcSettings.vibrationMs);
                }
            } catch (Exception e) {
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prefs = getPreferences(MODE_PRIVATE);
        resources = getResources();
        final int optionScreenOrientation = prefs.getInt("OPTION_SCREEN_ORIENTATION", 2);
        if (optionScreenOrientation == 0)
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        if (optionScreenOrientation == 1)
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        if (isDarkTheme()) {
            if (prefs.getInt("CUR_LIGHT_THEME", 0) == 0)
                setTheme(R.style.ThemeLight);
            else
                setTheme(R.style.Theme);
        } else {
            setTheme(R.style.ThemeDark);
        }
        int vibrationInd = prefs.getInt("OPTION_VIBRATION_ON_CLICK_IND", -1);
        if (vibrationInd == -1) {
            if (prefs.getBoolean("OPTION_VIBRATION_ON_CLICK", false)) {
                CalcSettings.vibrationMs = 5;
                prefs.edit().putInt("OPTION_VIBRATION_ON_CLICK_IND", 5).commit();
            } else {
                CalcSettings.vibrationMs = 0;
                prefs.edit().putInt("OPTION_VIBRATION_ON_CLICK_IND", 0).commit();
            }
        } else CalcSettings.vibrationMs = CalcSettings.vibrationOptions[vibrationInd];
        setContentView(R.layout.two_drawer_layout);
        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(this));
        CalcSettings.memLetter = resources.getString(R.string.mem_letter_memory);
        if (Locale.getDefault().getLanguage().equals("ru")) {
            findViewById(R.id.mem_letter_group).setVisibility(View.VISIBLE);
            if (prefs.getInt("OPT_MEM_LETTER", 1) == 0) {
                CalcSettings.memLetter = "M";
                ((Button) findViewById(R.id.bt_mem_clear)).setText("MC");
                ((Button) findViewById(R.id.bt_mem_subtract)).setText("M–");
                ((Button) findViewById(R.id.bt_mem_add)).setText("M+");
            }
            userInteracted = false;
            Spinner memSpinner = (Spinner) findViewById(R.id.spinner_mem_letter);
            List<String> memLettersList = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.memory_letter_options)));
            ChoiceAdapter adapter = new ChoiceAdapter(this, R.layout.spinner_item_layout, memLettersList);
            adapter.setDropDownViewResource(R.layout.spinner_dropdown_item_layout);
            adapter.setSelectedIndex(prefs.getInt("OPT_MEM_LETTER", 1));
            memSpinner.setAdapter(adapter);
            memSpinner.setSelection(prefs.getInt("OPT_MEM_LETTER", 1), false);
            memSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    memSpinner.setSelection(position);
                    if (userInteracted) {
                        prefs.edit().putInt("OPT_MEM_LETTER", position).commit();
                        drawerLayout.closeDrawer(Gravity.LEFT);
                        recreate();
                    }
                }
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });
        }
        userInteracted = false;
        Spinner screenOrientationSpinner = (Spinner) findViewById(R.id.spinner_screen_orientation);
        List<String> screenOrientations = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.screen_orientation_options)));
        ChoiceAdapter screenOrientationAdapter = new ChoiceAdapter(this, R.layout.spinner_item_layout, screenOrientations);
        screenOrientationAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item_layout);
        screenOrientationAdapter.setSelectedIndex(prefs.getInt("OPTION_SCREEN_ORIENTATION", 2));
        screenOrientationSpinner.setAdapter(screenOrientationAdapter);
        screenOrientationSpinner.setSelection(prefs.getInt("OPTION_SCREEN_ORIENTATION", 2), false);
        screenOrientationSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                screenOrientationAdapter.setSelectedIndex(position);
                if (userInteracted) {
                    prefs.edit().putInt("OPTION_SCREEN_ORIENTATION", position).commit();
                    finish();
                    startActivity(getIntent());
                }
            }
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // gravity values: 3 = left, 5 = right, 17 = center
        CalcSettings.expressionGravity = '\u0003';
        if (prefs.getInt("OPTION_EXPRESSION_GRAVITY", 0) == 1) CalcSettings.expressionGravity = '\u0005';
        if (prefs.getInt("OPTION_EXPRESSION_GRAVITY", 0) == 2) CalcSettings.expressionGravity = '\u0011';
        userInteracted = false;
        Spinner gravitySpinner = (Spinner) findViewById(R.id.spinner_expression_gravity);
        ArrayList<String> gravityOptions = new ArrayList<String>(Arrays.asList(getResources().getStringArray(R.array.expression_gravity)));
        ChoiceAdapter gravityAdapter = new ChoiceAdapter(this, R.layout.spinner_item_layout, gravityOptions);
        gravityAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item_layout);
        gravityAdapter.setSelectedIndex(prefs.getInt("OPTION_EXPRESSION_GRAVITY", 0));
        gravitySpinner.setAdapter(gravityAdapter);
        gravitySpinner.setSelection(prefs.getInt("OPTION_EXPRESSION_GRAVITY", 0), false);
        gravitySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                gravityAdapter.setSelectedIndex(position);
                if (userInteracted) {
                    prefs.edit().putInt("OPTION_EXPRESSION_GRAVITY", position).commit();
                    finish();
                    startActivity(getIntent());
                }
            }
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        setupVibrationSpinner();
        loadNumberFormatSettings();
        showVersionLabel();
        drawerLayout = (DrawerLayout) findViewById(R.id.main_drawer_layout);
        drawerLayout.setDrawerShadow(R.drawable.drawer_shadow, Gravity.START);
        drawerLayout.bringToFront();
        setupSettingsSpinners();
        memCells = new MemCellStore(this);
        currentMemCell = memCells.getCell(prefs.getInt("OPTION_CURRENT_MEMCELL", 0));
        refreshMemCellButton();
        pagerAdapter = new MainPagerAdapter(getSupportFragmentManager());
        viewPager = (ViewPager) findViewById(R.id.pager);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(prefs.getInt("OPTION_CURRENT_PAGE", 0));
        speechRecognizer = SpeechRecognizer.createSpeechRecognizer(this);
        speechRecognizer.setRecognitionListener(new SpeechResultListener());
        recognizerIntent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        recognizerIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        if (!recognizerIntent.hasExtra("calling_package")) {
            recognizerIntent.putExtra("calling_package", this.getPackageName());
        }
        recognizerIntent.putExtra(RecognizerIntent.EXTRA_MAX_RESULTS, 5);
        String recognitionLanguage = getRecognitionLanguageCode();
        String rl = "en-US";
        if (recognitionLanguage.equals("ru")) rl = "ru-RU";
        if (recognitionLanguage.equals("de")) rl = "de-DE";
        if (recognitionLanguage.equals("es")) rl = "es-ES";
        if (recognitionLanguage.equals("it")) rl = "it-IT";
        if (recognitionLanguage.equals("fr")) rl = "fr-FR";
        if (recognitionLanguage.equals("pt")) rl = "pt-BR";
        if (recognitionLanguage.equals("ja")) rl = "ja-JP";
        if (recognitionLanguage.equals("ko")) rl = "ko-KR";
        if (recognitionLanguage.equals("pl")) rl = "pl-PL";
        if (recognitionLanguage.equals("tr")) rl = "tr-TR";
        if (recognitionLanguage.equals("hr")) rl = "hr-HR";
        if (recognitionLanguage.equals("zh")) rl = "zh-CN";
        if (recognitionLanguage.equals("vi")) rl = "vi-VN";
        if (recognitionLanguage.equals("hu")) rl = "hu-HU";
        if (recognitionLanguage.equals("th")) rl = "th-TH";
        if (recognitionLanguage.equals("cs")) rl = "cs-CZ";
        if (recognitionLanguage.equals("sv")) rl = "sv-SE";
        if (recognitionLanguage.equals("nl")) rl = "nl-NL";
        if (recognitionLanguage.equals("hi")) rl = "hi-IN";
        if (recognitionLanguage.equals("bn")) rl = "bn-IN";
        if (recognitionLanguage.equals("ta")) rl = "ta-IN";
        if (recognitionLanguage.equals("in")) rl = "in-ID";
        if (recognitionLanguage.equals("ro")) rl = "ro-RO";
        if (recognitionLanguage.equals("ar")) rl = "ar-AE";
        if (recognitionLanguage.equals("el")) rl = "el-GR";
        if (recognitionLanguage.equals("ml")) rl = "ml-IN";
        recognizerIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, rl);
        recognizerIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_PREFERENCE, rl);
        recognizerIntent.putExtra(RecognizerIntent.EXTRA_ONLY_RETURN_LANGUAGE_PREFERENCE, rl);
        findViewById(R.id.bt2).setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View v) {
                vibrateOnClick();
                pagerAdapter.currentPage().appendInput("00");
                return true;
            }
        });
        findViewById(R.id.bt3).setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View v) {
                vibrateOnClick();
                pagerAdapter.currentPage().appendInput("000");
                return true;
            }
        });
        findViewById(R.id.bt4).setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View v) {
                vibrateOnClick();
                pagerAdapter.currentPage().appendInput("0000");
                return true;
            }
        });
        findViewById(R.id.bt5).setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View v) {
                vibrateOnClick();
                pagerAdapter.currentPage().appendInput("00000");
                return true;
            }
        });
        findViewById(R.id.bt6).setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View v) {
                vibrateOnClick();
                pagerAdapter.currentPage().appendInput("000000");
                return true;
            }
        });
        findViewById(R.id.bt7).setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View v) {
                vibrateOnClick();
                pagerAdapter.currentPage().appendInput("0000000");
                return true;
            }
        });
        findViewById(R.id.bt8).setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View v) {
                vibrateOnClick();
                pagerAdapter.currentPage().appendInput("00000000");
                return true;
            }
        });
        findViewById(R.id.bt9).setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View v) {
                vibrateOnClick();
                pagerAdapter.currentPage().appendInput("000000000");
                return true;
            }
        });
        findViewById(R.id.bt_o).setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View v) {
                vibrateOnClick();
                CalcPadFragment activePage = pagerAdapter.currentPage();
                activePage.appendInput(activePage.nextParenIsOpen() ? ")" : "(");
                return true;
            }
        });
        findViewById(R.id.bt_sqrt).setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View v) {
                vibrateOnClick();
                pagerAdapter.currentPage().appendInput("^");
                return true;
            }
        });
        showRateAppPromptIfDue();
    }

    private void setupVibrationSpinner() {
        userInteracted = false;
        Spinner vibrationSpinner = (Spinner) findViewById(R.id.spinner_vibrate_ms);
        ArrayList<String> vibrationLabels = new ArrayList<String>();
        vibrationLabels.add(getResources().getString(R.string.vibrate_on_click_off));
        for (int i = 1; i < CalcSettings.vibrationOptions.length; i++) {
            vibrationLabels.add(getResources().getString(R.string.vibrate_on_click_on) + " (" + String.valueOf(CalcSettings.vibrationOptions[i]) + " " + getResources().getString(R.string.ms) + ")");
        }
        ChoiceAdapter vibrationAdapter = new ChoiceAdapter(this, R.layout.spinner_item_layout, vibrationLabels);
        vibrationAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item_layout);
        vibrationAdapter.setSelectedIndex(prefs.getInt("OPTION_VIBRATION_ON_CLICK_IND", 5));
        vibrationSpinner.setAdapter(vibrationAdapter);
        vibrationSpinner.setSelection(prefs.getInt("OPTION_VIBRATION_ON_CLICK_IND", 5), false);
        vibrationSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                vibrationAdapter.setSelectedIndex(position);
                if (userInteracted) {
                    prefs.edit().putInt("OPTION_VIBRATION_ON_CLICK_IND", position).commit();
                    if (position == 0)
                        CalcSettings.vibrationMs = 0;
                    else
                        CalcSettings.vibrationMs = CalcSettings.vibrationOptions[position];
                    drawerLayout.closeDrawer(Gravity.LEFT);
                }
            }
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    public static void disableSoftKeyboard(EditText editText) {
        if (editText == null)
            return;
        editText.setRawInputType(InputType.TYPE_CLASS_TEXT);
        editText.setTextIsSelectable(true);
        editText.setShowSoftInputOnFocus(false);
    }

    private void setupSettingsSpinners() {
        TextView newsButton = (TextView) findViewById(R.id.bt_news);
        String newsButtonText = getResources().getString(R.string.news_str_mask);
        newsButton.setText(replaceStoreName(newsButtonText));
        userInteracted = false;
        boolean optDisplayMemButtons = prefs.getBoolean("OPTION_DISPLAY_MEMORY_BUTTONS", false);
        ((TextView) findViewById(R.id.tv_mem_cell)).setVisibility(optDisplayMemButtons ? View.VISIBLE : View.GONE);
        ((LinearLayout) findViewById(R.id.mem_cells_box)).setVisibility(optDisplayMemButtons ? View.VISIBLE : View.GONE);
        ((Switch) findViewById(R.id.sw_display_memory_buttons)).setChecked(optDisplayMemButtons);
        ((Switch) findViewById(R.id.sw_keep_screen_on)).setChecked(prefs.getBoolean("OPTION_KEEP_LIGHT_ON", false));
        boolean fullScreen = false;
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            fullScreen = prefs.getBoolean("OPTION_FULL_SCREEN", false);
            ((Switch) findViewById(R.id.sw_full_screen)).setChecked(fullScreen);
        } else {
            fullScreen = prefs.getBoolean("OPTION_FULL_SCREEN_LAND", !CalcSettings.isTablet(this));
            ((Switch) findViewById(R.id.sw_full_screen_land)).setChecked(fullScreen);
        }
        if (fullScreen) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        } else getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        userInteracted = false;
        Spinner spinner = (Spinner) findViewById(R.id.spinner_post_period);
        ArrayList stringsArrayList = new ArrayList();
        for (int i = 0; i <= 40; i++) stringsArrayList.add(String.valueOf(i));
        ChoiceAdapter adapter = new ChoiceAdapter(this, R.layout.spinner_item_layout, stringsArrayList);
        adapter.setDropDownViewResource(R.layout.spinner_dropdown_item_layout);
        adapter.setSelectedIndex(prefs.getInt("OPTION_DIGITS_AFTER_POINT_VAL", 8));
        spinner.setAdapter(adapter);
        spinner.setSelection(prefs.getInt("OPTION_DIGITS_AFTER_POINT_VAL", 8), false);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                adapter.setSelectedIndex(position);
                if (userInteracted) {
                    prefs.edit().putInt("OPTION_DIGITS_AFTER_POINT_VAL", position).commit();
                    pagerAdapter.currentPage().refreshDisplay();
                    drawerLayout.closeDrawer(Gravity.LEFT);
                }
            }

            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        userInteracted = false;
        Spinner amoledSpinner = (Spinner) findViewById(R.id.spinner_amoled);
        ArrayList amoledOptions = new ArrayList();
        amoledOptions.add(resources.getString(R.string.light_light_ice));
        amoledOptions.add(resources.getString(R.string.light_amoled));
        ChoiceAdapter amoledAdapter = new ChoiceAdapter(this, R.layout.spinner_item_layout, amoledOptions);
        amoledAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item_layout);
        amoledAdapter.setSelectedIndex(prefs.getInt("CUR_LIGHT_THEME", 0));
        amoledSpinner.setAdapter(amoledAdapter);
        amoledSpinner.setSelection(prefs.getInt("CUR_LIGHT_THEME", 0), false);
        amoledSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                amoledAdapter.setSelectedIndex(position);
                if (userInteracted) {
                    prefs.edit().putInt("CUR_LIGHT_THEME", position).commit();
                    if (isDarkTheme()) {
                        drawerLayout.closeDrawer(Gravity.LEFT);
                        recreate();
                    }
                }
            }

            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        userInteracted = false;
        Spinner themeSpinner = (Spinner) findViewById(R.id.spinner_theme);
        ArrayList themeOptions = new ArrayList();
        themeOptions.add(resources.getString(R.string.theme_dark));
        themeOptions.add(resources.getString(R.string.theme_light));
        themeOptions.add(resources.getString(R.string.number_format_sys_default));
        ChoiceAdapter themeAdapter = new ChoiceAdapter(this, R.layout.spinner_item_layout, themeOptions);
        themeAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item_layout);
        themeAdapter.setSelectedIndex(prefs.getInt("CURRENT_THEME", 2));
        themeSpinner.setAdapter(themeAdapter);
        themeSpinner.setSelection(prefs.getInt("CURRENT_THEME", 2), false);
        themeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                if (userInteracted) {
                    prefs.edit().putInt("CURRENT_THEME", position).commit();
                    drawerLayout.closeDrawer(Gravity.LEFT);
                    recreate();
                }
            }

            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        userInteracted = false;
        Spinner languageSpinner = (Spinner) findViewById(R.id.spinner_language);
        ArrayList languages = new ArrayList();
        languages.add(resources.getString(R.string.speech_language_sys_default));
        languages.add("Čeština");
        languages.add("Deutsche");
        languages.add("English");
        languages.add("Español");
        languages.add("Ελληνικά");
        languages.add("Français");
        languages.add("Hrvatski");
        languages.add("Indonesia");
        languages.add("Italiano");
        languages.add("Magyar");
        languages.add("Nederlands");
        languages.add("Polski");
        languages.add("Português");
        languages.add("Русский");
        languages.add("Română");
        languages.add("Svenska");
        languages.add("Tiếng Việt");
        languages.add("Türkçe");
        languages.add('\u200E' + "العربية");
        languages.add("বাংলা");
        languages.add("中文");
        languages.add("हिन्दी");
        languages.add("日本語");
        languages.add("한국어");
        languages.add("தமிழ்");
        languages.add("ไทย ");
        languages.add("മലയാളം");
        ChoiceAdapter languageAdapter = new ChoiceAdapter(this, R.layout.spinner_item_layout, languages);
        languageAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item_layout);
        languageSpinner.setAdapter(languageAdapter);
        languageAdapter.setSelectedIndex(prefs.getInt("OPT_RECOGNITION_LANGUAGE", 0));
        languageSpinner.setSelection(prefs.getInt("OPT_RECOGNITION_LANGUAGE", 0), false);
        languageSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                if (userInteracted) {
                    prefs.edit().putInt("OPT_RECOGNITION_LANGUAGE", position).commit();
                    drawerLayout.closeDrawer(Gravity.LEFT);
                    recreate();
                }
            }

            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        if (prefs.getBoolean("OPTION_KEEP_LIGHT_ON", false)) {
            getWindow().addFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    private void showRecognitionInstallDialog(final Activity activity) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this)
                .setMessage(resources.getString(R.string.install_voice_recognition_app_message)).setTitle(resources.getString(R.string.install_voice_recognition_app))
                .setPositiveButton(resources.getString(R.string.video_help_btn_header), new android.content.DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        try {
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.google.android.googlequicksearchbox"));
                            intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                            startActivity(intent);
                            activity.finish();
                        } catch (Exception ex) {
                        }
                    }
                }).setNegativeButton(resources.getString(R.string.cancel), null);
        builder.create().show();
    }

    private boolean isSpeechRecognizerAvailable() {
        boolean available = false;
        try {
            List<ResolveInfo> list = getPackageManager().queryIntentActivities(new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH), 0);
            if (list.size() != 0) available = true;
        } catch (Exception ex) {
        }
        return available;
    }

    public void onBtClick(View view) {
        vibrateOnClick();
        final CalcPadFragment activePage = pagerAdapter.currentPage();
        switch (view.getId()) {
            case R.id.bt0:
                activePage.appendInput("0");
                break;
            case R.id.bt1:
                activePage.appendInput("1");
                break;
            case R.id.bt2:
                activePage.appendInput("2");
                break;
            case R.id.bt3:
                activePage.appendInput("3");
                break;
            case R.id.bt4:
                activePage.appendInput("4");
                break;
            case R.id.bt5:
                activePage.appendInput("5");
                break;
            case R.id.bt6:
                activePage.appendInput("6");
                break;
            case R.id.bt7:
                activePage.appendInput("7");
                break;
            case R.id.bt8:
                activePage.appendInput("8");
                break;
            case R.id.bt9:
                activePage.appendInput("9");
                break;
            case R.id.bt_plus:
                activePage.appendInput("+");
                break;
            case R.id.bt_divide:
                activePage.appendInput("/");
                break;
            case R.id.bt_dot:
                activePage.appendInput(String.valueOf(CalcSettings.decimalSeparator));
                break;
            case R.id.bt_minus:
                activePage.appendInput("\u2212");
                break;
            case R.id.bt_multiply:
                activePage.appendInput("\u00d7");
                break;
            case R.id.bt_sqrt:
                activePage.appendInput("\u221a");
                break;
            case R.id.bt_percent:
                activePage.appendInput("%");
                break;
            case R.id.bt_eq:
                activePage.evaluate();
                break;
            case R.id.bt_o:
                activePage.appendInput(activePage.nextParenIsOpen() ? "(" : ")");
                break;
            case R.id.bt_h:
                HistoryDialogFragment.newInstance(10).show(getSupportFragmentManager(), "HistoryDlg");
                break;
            case R.id.bt_history_back:
                KeyEvent keyDownEventBackspace = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL);
                KeyEvent keyUpEventBackspace = new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL);
                activePage.inputField.dispatchKeyEvent(keyDownEventBackspace);
                activePage.inputField.dispatchKeyEvent(keyUpEventBackspace);
                break;
            case R.id.bt_c:
                activePage.clearInput();
                break;
            case R.id.tv_mem_cell:
                activePage.appendInput(CalcSettings.decimalSeparator == '.' ? currentMemCell.value : currentMemCell.value.replace(".", ","));
                break;
            case R.id.bt_mem_clear:
                currentMemCell.expression = "";
                currentMemCell.value = "0";
                refreshMemCellButton();
                memCells.clearCell(currentMemCell.index);
                break;
            case R.id.bt_mem_add:
                if (!(activePage.expressionView.getText().toString()).equals("")) {
                    currentMemCell = memCells.addToCell(currentMemCell.index, CalcSettings.parseNumber(activePage.expressionView.getText().toString().substring(1)));
                    final TextView memValueButton = findViewById(R.id.tv_mem_cell);
                    memValueButton.setEnabled(false);
                    memValueButton.postDelayed(new Runnable() {
                        public void run() {
                            memValueButton.setEnabled(true);
                        }
                    }, 400);
                }
                refreshMemCellButton();
                break;
            case R.id.bt_mem_subtract:
                if (!(activePage.expressionView.getText().toString()).equals("")) {
                    currentMemCell = memCells.subtractFromCell(currentMemCell.index, CalcSettings.parseNumber(activePage.expressionView.getText().toString().substring(1)));
                    final TextView memValueButton = findViewById(R.id.tv_mem_cell);
                    memValueButton.setEnabled(false);
                    memValueButton.postDelayed(new Runnable() {
                        public void run() {
                            memValueButton.setEnabled(true);
                        }
                    }, 400);
                }
                refreshMemCellButton();
                break;
            case R.id.bt_mem_cell:
                MemCellsDialogFragment.newInstance(currentMemCell.index).show(getSupportFragmentManager(), "MemCellsDlg");
                break;
            case R.id.bt_audio_input:
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.RECORD_AUDIO}, audioPermissionRequestCode);
                } else {
                    if (firstSpeechRequest) {
                        if (!isSpeechRecognizerAvailable()) {
                            showRecognitionInstallDialog(this);
                            return;
                        }
                        firstSpeechRequest = false;
                    }
                    if (((ImageButton) findViewById(R.id.bt_audio_input)).isActivated()) {
                        ((ImageButton) findViewById(R.id.bt_audio_input)).setActivated(false);
                        speechRecognizer.stopListening();
                        return;
                    }
                    try {
                        speechRecognizer.startListening(recognizerIntent);
                        ((ImageButton) findViewById(R.id.bt_audio_input)).setActivated(true);
                    } catch (SecurityException se) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
                        builder.setMessage(R.string.RECORD_AUDIO_PERMISSION);
                        builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                            }
                        });
                        builder.create().show();
                    } catch (Exception ex) {
                    }
                }
                break;
            case R.id.bt_p:
                String textPaste = getClipboardText();
                if (textPaste != null) activePage.appendInput(textPaste);
                break;
            default:
                return;
        }
    }

    public String getClipboardText() {
        ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        String clipboardData = null;
        if (clipboard.hasPrimaryClip()) {
            ClipDescription description = clipboard.getPrimaryClipDescription();
            ClipData data = clipboard.getPrimaryClip();
            if (data != null && description != null && (description.hasMimeType(ClipDescription.MIMETYPE_TEXT_PLAIN) || description.hasMimeType("text/html")))
                clipboardData = String.valueOf(data.getItemAt(0).getText());
        }
        return clipboardData;
    }

    static class MemCell {
        String expression;
        String value;
        int index;
        String label;
    }

    public int getGroupingSpinnerIndex(char gotGroupingSeparator, char gotDecimalSeparator) {
        switch (gotGroupingSeparator) {
            case ',':
                return 3;
            case '.':
                return 4;
            case '\'':
                if (gotDecimalSeparator == '.') return 7; else return 8;
            case '\u00A0':
            case '\u202F':
                if (gotDecimalSeparator == '.') return 5; else return 6;
            case '\0':
                if (gotDecimalSeparator == '.') return 1; else return 2;
            default:
                return 0;
        }
    }

    public void clearMemCellIfMatch(long cellIndex) {
        MemCell memCell = currentMemCell;
        if (memCell.index != cellIndex && cellIndex != -1) return;
        memCell.expression = "";
        memCell.value = "0";
        refreshMemCellButton();
    }

    public void setCurrentMemCell(MemCell memCell) {
        prefs.edit().putInt("OPTION_CURRENT_MEMCELL", memCell.index).commit();
        currentMemCell = memCell;
        refreshMemCellButton();
    }

    public void updateMemCellIfMatch(long matchIndex, MemCell memCell) {
        if (currentMemCell.index != matchIndex) return;
        currentMemCell = memCell;
        refreshMemCellButton();
    }

    public void refreshMemCellButton() {
        ((Button) findViewById(R.id.bt_mem_cell)).setText(CalcSettings.memLetter + String.valueOf(currentMemCell.index + 1));
        TextView memValueButton = findViewById(R.id.tv_mem_cell);
        memValueButton.setVisibility((!currentMemCell.value.equals("0") && prefs.getBoolean("OPTION_DISPLAY_MEMORY_BUTTONS", false)) ? View.VISIBLE : View.GONE);
        memValueButton.setText((currentMemCell.label.equals("") ? resources.getString(R.string.mem_cell_edit_name) + " " + (currentMemCell.index + 1) : currentMemCell.label) + ": " + CalcSettings.formatValue(currentMemCell.value));
    }

    class SpeechResultListener implements RecognitionListener {
        long lastResultTime = 0;

        @Override
        public void onReadyForSpeech(Bundle params) {
        }

        @Override
        public void onBeginningOfSpeech() {
        }

        @Override
        public void onRmsChanged(float rmsdB) {
        }

        @Override
        public void onBufferReceived(byte[] buffer) {
        }

        @Override
        public void onEndOfSpeech() {
            ((ImageButton) findViewById(R.id.bt_audio_input)).setActivated(false);
        }

        @Override
        public void onError(int error) {
            if ((error == SpeechRecognizer.ERROR_NETWORK) || (error == SpeechRecognizer.ERROR_NETWORK_TIMEOUT) || (error == SpeechRecognizer.ERROR_SERVER)) {
                Toast.makeText(getApplicationContext(), resources.getString(R.string.check_microphone_data_transfer), Toast.LENGTH_SHORT).show();
            }
            if (error != SpeechRecognizer.ERROR_NO_MATCH)
                ((ImageButton) findViewById(R.id.bt_audio_input)).setActivated(false);
        }

        @Override
        public void onResults(Bundle results) {
            if (results != null) {
                long now = System.currentTimeMillis();
                if ((now - lastResultTime) < 1500) return;
                lastResultTime = now;
                ArrayList<String> resultsList = results.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);
                if (resultsList.size() > 0) {
                    StringBuilder expr = new StringBuilder(SpeechParser.parse(resultsList, getRecognitionLanguageCode())
                            .replace("-", "\u2212"));
                    // correcting recognized potential bad brackets
                    for (int i = 1; i < expr.length(); i++)
                        if (expr.charAt(i) == '(' && "0123456789)%.".contains(String.valueOf(expr.charAt(i - 1))))
                            expr.setCharAt(i, ')');
                    CalcPadFragment activePage = pagerAdapter.currentPage();
                    activePage.appendInput(CalcSettings.decimalSeparator == '.' ?
                            expr.toString() :
                            expr.toString().replace(".", ","));
                }
            }
            ((ImageButton) findViewById(R.id.bt_audio_input)).setActivated(false);
        }

        @Override
        public void onPartialResults(Bundle partialResults) {
        }

        @Override
        public void onEvent(int eventType, Bundle params) {
        }
    }

    String getRecognitionLanguageCode() {
        switch (prefs.getInt("OPT_RECOGNITION_LANGUAGE", 0)) {
            case 1:
                return "cs";
            case 2:
                return "de";
            case 4:
                return "es";
            case 5:
                return "el";
            case 6:
                return "fr";
            case 7:
                return "hr";
            case 8:
                return "in";
            case 9:
                return "it";
            case 10:
                return "hu";
            case 11:
                return "nl";
            case 12:
                return "pl";
            case 13:
                return "pt";
            case 14:
                return "ru";
            case 15:
                return "ro";
            case 16:
                return "sv";
            case 17:
                return "vi";
            case 18:
                return "tr";
            case 19:
                return "ar";
            case 20:
                return "bn";
            case 21:
                return "zh";
            case 22:
                return "hi";
            case 23:
                return "ja";
            case 24:
                return "ko";
            case 25:
                return "ta";
            case 26:
                return "th";
            case 27:
                return "ml";
            default:
                return "en";
            case 0:
                String osLanguageId = Locale.getDefault().getLanguage();
                if (osLanguageId.equals("uk") || osLanguageId.equals("kk") || osLanguageId.equals("be")) return "ru";
                if (!osLanguageId.equals("en") && !osLanguageId.equals("ru") && !osLanguageId.equals("de") && !osLanguageId.equals("es")
                        && !osLanguageId.equals("it") && !osLanguageId.equals("fr") && !osLanguageId.equals("pt") && !osLanguageId.equals("ja")
                        && !osLanguageId.equals("ko") && !osLanguageId.equals("pl") && !osLanguageId.equals("tr") && !osLanguageId.equals("hr")
                        && !osLanguageId.equals("zh") && !osLanguageId.equals("vi") && !osLanguageId.equals("hu") && !osLanguageId.equals("th")
                        && !osLanguageId.equals("cs") && !osLanguageId.equals("sv") && !osLanguageId.equals("nl") && !osLanguageId.equals("hi")
                        && !osLanguageId.equals("bn") && !osLanguageId.equals("ta") && !osLanguageId.equals("in") && !osLanguageId.equals("ro")
                        && !osLanguageId.equals("ar") && !osLanguageId.equals("el") && !osLanguageId.equals("ml"))
                    return "en";
                return osLanguageId;
        }
    }

    public void openProductHomePage(View view) {
        Intent browserIntent = new Intent();
        browserIntent.setAction(Intent.ACTION_VIEW);
        browserIntent.addCategory(Intent.CATEGORY_BROWSABLE);
        browserIntent.setData(Uri.parse("https://vendor.example" + resources.getString(R.string.domain_mask) + "/calculator"));
        try {
            startActivity(browserIntent);
        } catch (Exception e) {
        }
    }

    public void onRateAppClick(View view) {
        if (getResources().getString(R.string.news_store_name).equals("RuStore")) {
            try {
                this.startActivity(new Intent(
                        Intent.ACTION_VIEW, Uri
                        .parse(getResources().getString(R.string.news_url_mask) + getPackageName())));
            } catch (Exception ex) {
            }
        } else {
            String appStoreID = "market://details?id=";
            try {
                getPackageManager().getPackageInfo("com.android.vending", 0);
            } catch (PackageManager.NameNotFoundException e) {
                appStoreID = getResources().getString(R.string.news_url_mask);
            }
            try {
                this.startActivity(new Intent(
                        Intent.ACTION_VIEW, Uri
                        .parse(appStoreID + getPackageName())));
            } catch (Exception ex) {
            }
        }
    }

    public String buildSourceQuery() {
        String versionName = "";
        try {
            versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "?src=calculator" + (isProVersion() ? "_pro" : "_free") + "&ver=" + versionName + "&lng=" + Locale.getDefault().getLanguage();
    }

    public String replaceStoreName(String templateString) {
        if (getResources().getString(R.string.news_store_name).equals("RuStore")) {
            return templateString.replaceAll("Play ", "Ru").replaceAll("Play", "Ru");
        } else return templateString;
    }

    private void showVersionLabel() {
        String versionName = "";
        try {
            versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        TextView tvAbout = findViewById(R.id.textView_version);
        tvAbout.setText(resources.getString(R.string.about));
    }

    @Override
    public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        if (keyCode == android.view.KeyEvent.KEYCODE_MENU) {
            if (drawerLayout.isDrawerOpen(Gravity.LEFT)) drawerLayout.closeDrawer(Gravity.LEFT); else drawerLayout.openDrawer(Gravity.LEFT);
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        firstSpeechRequest = true;
    }

    public class MainPagerAdapter extends StatePagerAdapter
    {
        public MainPagerAdapter(FragmentManager fm) {
            super(fm);
        }
        public String makeFragmentName(int viewId, long id) {
            return "android:switcher:" + viewId + ":" + id;
        }
        public CalcPadFragment currentPage() {
            return pageAt(viewPager.getCurrentItem());
        }
        public CalcPadFragment pageAt(int position) {
            int pagerId = viewPager.getId();
            long itemId = getItemId(position);
            String tag = makeFragmentName(pagerId, itemId);
            Fragment f = getSupportFragmentManager().findFragmentByTag(tag);
            return ((CalcPadFragment) f);
        }
        @Override
        public int getCount() {
            return getResources().getInteger(R.integer.pages_count);
        }

        @Override
        public Fragment getItem(int position) {
            return CalcPadFragment.newInstance(position);
        }
    }

    public boolean isDarkTheme() {
        int theme = prefs.getInt("CURRENT_THEME", 2);
        switch (theme) {
            case 1:
                return false;
            case 2:
                return ((getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK)
                        != Configuration.UI_MODE_NIGHT_YES);
        }
        return true;
    }

    public boolean isProVersion() {
        return (this.getResources().getInteger(R.integer.pages_count) > 16);
    }

    @Override
    public void onUserInteraction() {
        super.onUserInteraction();
        if ((drawerLayout != null) && (drawerLayout.isDrawerOpen(Gravity.LEFT))) {
            userInteracted = true;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        prefs.edit().putInt("OPTION_CURRENT_PAGE", viewPager.getCurrentItem()).commit();
    }

    @Override
    protected void onDestroy() {
        speechRecognizer.destroy();
        super.onDestroy();
    }

    public void openDrawer() {
        drawerLayout.openDrawer(Gravity.LEFT);
    }

    public void onSpinnerOptionClick(View view) {
        switch (view.getId()) {
            case R.id.spinner_holder_line_breaks:
                ((Spinner) findViewById(R.id.spinner_line_breaks)).performClick();
                break;
            case R.id.spinner_holder_number_format:
                ((Spinner) findViewById(R.id.spinner_number_format)).performClick();
                break;
            case R.id.spinner_holder_post_period:
                ((Spinner) findViewById(R.id.spinner_post_period)).performClick();
                break;
            case R.id.spinner_holder_amoled:
                ((Spinner) findViewById(R.id.spinner_amoled)).performClick();
                break;
            case R.id.spinner_holder_theme:
                ((Spinner) findViewById(R.id.spinner_theme)).performClick();
                break;
            case R.id.spinner_holder_language:
                ((Spinner) findViewById(R.id.spinner_language)).performClick();
                break;
            case R.id.spinner_holder_screen_orientation:
                ((Spinner) findViewById(R.id.spinner_screen_orientation)).performClick();
                break;
            case R.id.spinner_holder_mem_letter:
                ((Spinner) findViewById(R.id.spinner_mem_letter)).performClick();
                break;
            case R.id.spinner_holder_vibrate_ms:
                ((Spinner) findViewById(R.id.spinner_vibrate_ms)).performClick();
                break;
            case R.id.spinner_holder_expression_gravity:
                ((Spinner) findViewById(R.id.spinner_expression_gravity)).performClick();
                break;

        }
    }

    public void onOptionBtClick(View view) {
        switch (view.getId()) {
            case R.id.sw_display_memory_buttons:
                boolean displayMemoryButtons = ((Switch) findViewById(R.id.sw_display_memory_buttons)).isChecked();
                if (currentMemCell.value.equals("0")) ((TextView) findViewById(R.id.tv_mem_cell)).setVisibility(View.GONE); else ((TextView) findViewById(R.id.tv_mem_cell)).setVisibility(displayMemoryButtons ? View.VISIBLE : View.GONE);
                ((LinearLayout) findViewById(R.id.mem_cells_box)).setVisibility(displayMemoryButtons ? View.VISIBLE : View.GONE);
                prefs.edit().putBoolean("OPTION_DISPLAY_MEMORY_BUTTONS", displayMemoryButtons).commit();
                drawerLayout.closeDrawer(Gravity.LEFT);
                break;
            case R.id.sw_keep_screen_on:
                boolean optionKeepLightOn = ((Switch) findViewById(R.id.sw_keep_screen_on)).isChecked();
                if (optionKeepLightOn) {
                    getWindow().addFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                } else {
                    getWindow().clearFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                }
                prefs.edit().putBoolean("OPTION_KEEP_LIGHT_ON", optionKeepLightOn).commit();
                break;
            case R.id.sw_full_screen:
                boolean fullScreen = ((Switch) findViewById(R.id.sw_full_screen)).isChecked();
                prefs.edit().putBoolean("OPTION_FULL_SCREEN", fullScreen).commit();
                drawerLayout.closeDrawer(Gravity.LEFT);
                recreate();
                break;
            case R.id.sw_full_screen_land:
                boolean fullScreenLand = ((Switch) findViewById(R.id.sw_full_screen_land)).isChecked();
                prefs.edit().putBoolean("OPTION_FULL_SCREEN_LAND", fullScreenLand).commit();
                drawerLayout.closeDrawer(Gravity.LEFT);
                recreate();
                break;
        }
    }

    public void onAbout(View view) {
        String versionName = "";
        try {
            versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        String version = versionName + (isProVersion() ? " (Pro)" : "");
        String html = version + " <br><br>"
                + "<a href=\"https://vendor.example" + resources.getString(R.string.domain_mask) + "/calculator" + buildSourceQuery() + "\">"
                + resources.getString(R.string.home_page_url_query)
                + "</a><br><br>"
                + "<a href=\"https://vendor.example" + resources.getString(R.string.domain_mask) + "/calculator/privacy_policy_pro" + buildSourceQuery() + "\">"
                + resources.getString(R.string.privacy_policy)
                + "</a><br><br>"
                + "© Vendor 2014-"
                + Calendar.getInstance().get(Calendar.YEAR);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(resources.getString(R.string.about));
        builder.setIcon(R.drawable.ic_launcher);
        builder.setMessage(Html.fromHtml(html));
        builder.setPositiveButton("OK", null);
        Dialog dlg = builder.show();
        TextView tvAbout = (TextView) dlg.findViewById(android.R.id.message);
        tvAbout.setLinkTextColor(ContextCompat.getColor(this, R.color.link_text_color));
        tvAbout.setGravity(Gravity.CENTER);
        ((TextView) dlg.findViewById(android.R.id.message)).setMovementMethod(LinkMovementMethod.getInstance());
    }

}
