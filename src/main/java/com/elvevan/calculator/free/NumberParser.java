package com.elvevan.calculator.free;

import java.util.ArrayList;
import java.util.StringTokenizer;

/**
 * Instance fields hold one language's tables for one conversion; parseNumber creates a new
 * instance per call, while the static keywords array is shared by all calls.
 */
public class NumberParser
{

    /**
     * Except splitMarkers, these arrays are flat pair lists: each even index is a key and the
     * following odd index is its value. loadTables reassigns all five on every conversion.
     */
    public String[] wordMap;
    /**
     * Substring rewrites applied, in pair order, to the lowercased text before splitting and word
     * mapping; because the text is already lowercased, keys with capitals never match.
     */
    public String[] replacements;
    /**
     * Each marker found in the text opens a bracket at the start of the text and closes one where
     * the marker stood.
     */
    public String[] splitMarkers;
    /**
     * Substring rewrites applied to an operand after whole-token symbol mapping and before the
     * second symbolMap pass.
     */
    public String[] postReplacements;
    /**
     * Used twice in formatNumber: first as a case-insensitive whole-token lookup, then as
     * case-sensitive substring replacement, so keys inside longer tokens are also rewritten.
     */
    public String[] symbolMap;
    /**
     * Static and reassigned on each parseNumber call, so it holds the plus words of the most recent
     * language.
     */
    public static String[] keywords;
    public NumberParser()
    {
    }
    // Joins the next number part onto the number built so far, filling trailing zeros where possible
    public static String mergeNumber(String left, String right)
    {
        // A decimal point or percent sign is appended as is, so the fraction scan in formatNumber
        // can find the dot later.
        if(right.equals("."))
            return left + right;
        if(right.equals("%"))
            return left + right;
        int leftLength = left.length();
        int rightLength = right.length();
        if(left.equals("\u04E6\u04E6\u04E6\u04E6\u04E6\u04E6\u04E6\u04E6\u04E6\u04E6\u04E6\u04E6"))
        {
            leftLength++;
            left = "1\u04E6\u04E6\u04E6\u04E6\u04E6\u04E6\u04E6\u04E6\u04E6\u04E6\u04E6\u04E6";
        } else
        if(left.equals("\u04E6\u04E6\u04E6\u04E6\u04E6\u04E6\u04E6\u04E6\u04E6"))
        {
            leftLength++;
            left = "1\u04E6\u04E6\u04E6\u04E6\u04E6\u04E6\u04E6\u04E6\u04E6";
        } else
        if(left.equals("\u04E6\u04E6\u04E6\u04E6\u04E6\u04E6"))
        {
            leftLength++;
            left = "1\u04E6\u04E6\u04E6\u04E6\u04E6\u04E6";
        } else
        if(left.equals("\u021A"))
        {
            leftLength = 4;
            left = "1000";
        } else
        if(left.equals("\u1E26"))
        {
            leftLength = 3;
            left = "100";
        }
        if(right.equals("\u1E26"))
        {
            int index = left.lastIndexOf("\u04E6\u04E6");
            if(index != -1)
            {
                StringBuilder builder = new StringBuilder(left);
                builder.replace(index, index + 2, "");
                return builder + "00";
            } else
            {
                return left + "00";
            }
        }
        if(right.equals("\u021A"))
        {
            int index = left.lastIndexOf("\u04E6\u04E6\u04E6");
            if(index != -1)
            {
                StringBuilder builder = new StringBuilder(left);
                builder.replace(index, index + 3, "");
                return builder + "000";
            } else
            {
                return left + "000";
            }
        }
        // Larger scale runs are moved to the end of left rather than turned into zeros; when left
        // holds no such run, the run is just appended.
        if(right.equals("\u04E6\u04E6\u04E6\u04E6\u04E6\u04E6"))
        {
            int index = left.lastIndexOf("\u04E6\u04E6\u04E6\u04E6\u04E6\u04E6");
            if(index != -1)
            {
                StringBuilder builder = new StringBuilder(left);
                builder.replace(index, index + 6, "");
                return builder + "\u04E6\u04E6\u04E6\u04E6\u04E6\u04E6";
            } else
            {
                return left + "\u04E6\u04E6\u04E6\u04E6\u04E6\u04E6";
            }
        }
        if(right.equals("\u04E6\u04E6\u04E6\u04E6\u04E6\u04E6\u04E6\u04E6\u04E6"))
        {
            int index = left.lastIndexOf("\u04E6\u04E6\u04E6\u04E6\u04E6\u04E6\u04E6\u04E6\u04E6");
            if(index != -1)
            {
                StringBuilder builder = new StringBuilder(left);
                builder.replace(index, index + 9, "");
                return builder + "\u04E6\u04E6\u04E6\u04E6\u04E6\u04E6\u04E6\u04E6\u04E6";
            } else
            {
                return left + "\u04E6\u04E6\u04E6\u04E6\u04E6\u04E6\u04E6\u04E6\u04E6";
            }
        }
        // Overlays a shorter numeric right part onto left's trailing zeros or placeholders,
        // right-aligned: "20"+"5" gives "25" and "100"+"20" gives "120". If any target position
        // holds another digit, as in "25"+"3", the parts are concatenated to "253" instead.
        if(rightLength < leftLength && isNumeric(right) && isNumeric(left))
        {
            StringBuilder builder = new StringBuilder(left);
            for(int i = 0; i < rightLength; i++)
            {
                int pos = leftLength - i - 1;
                if(left.charAt(pos) != '0' && left.charAt(pos) != '\u04E6')
                    return left + right;
                // Writes right's digits from its last one backwards into left's last positions;
                // left itself stays unchanged, so an early return still concatenates the original
                // left.
                builder.setCharAt(pos, right.charAt(rightLength - i - 1));
            }

            return builder.toString();
        } else
        {
            return left + right;
        }
    }
    /**
     * Same test as String.startsWith; the length check keeps substring from throwing on a short
     * string.
     */
    private boolean startsWith(String s, String prefix)
    {
        return s.length() >= prefix.length() && s.substring(0, prefix.length()).equals(prefix);
    }
    public static boolean isNumeric(String s)
    {
        char chars[] = s.toCharArray();
        int length = chars.length;
        for(int j = 0; j < length; j++)
        {
            char c = chars[j];
            if(!Character.isDigit(c) && c != '.' && c != '%' && c != '-' && c != '\u04E6')
                return false;
        }

        return true;
    }
    /**
     * These tokens split the word stream into operands in convertWords; "%" is not among them, so
     * it stays inside an operand.
     */
    public static boolean isOperator(String s)
    {
        return s.equals("+") || s.equals("-") || s.equals("\u00D7") || s.equals("/") || s.equals("(") || s.equals(")");
    }
    /**
     * Takes candidate phrases and a language code, returns the converted expression, or "" when
     * the list is empty; list items are read through toString.
     */
    public static String parseNumber(ArrayList phrases, String language)
    {
        if(phrases.size() < 1)
            return "";
        loadKeywords(language);
        String phrase = phrases.get(0).toString();
        // Chooses the first candidate whose lowercased text contains any plus word, falling back
        // to the first phrase; a candidate equal to the fixed Cyrillic phrase ends the scan with
        // "10000", which then still goes through conversion.
        for(int i = 0; i < phrases.size(); i++)
        {
            if(phrases.get(i).toString().equals("10 \u0442\u044B\u0441\u044F\u0447"))
            {
                phrase = "10000";
                break;
            }
            String candidate = phrases.get(i).toString();
            boolean found = false;
            // The scan over plus words does not stop at the first hit, but each hit assigns the
            // same candidate, so the chosen phrase is the same.
            for(String word : keywords)
                if(candidate.toLowerCase().indexOf(word) > -1)
                {
                    phrase = candidate;
                    found = true;
                }

            if(found)
                break;
        }

        // For these three languages a dot followed by three digits is a thousands separator, so
        // "1.000.000" becomes "1000000" before conversion.
        if(language.equals("ru") || language.equals("ro") || language.equals("it"))
            phrase = stripGroupSeparators(phrase);
        return new NumberParser().convertWords(phrase, language);
    }
    private String convertWords(String text, String language)
    {
        // Lowercasing happens before every table lookup, so the replacement keys act on lowercase
        // text only.
        String working = text.toLowerCase();
        loadTables(language);
        for(int i = 0; i < replacements.length - 1; i += 2)
            working = working.replace(replacements[i], replacements[i + 1]);

        // Example: text "a M b" with marker M becomes " ( a  )  b"; the surrounding spaces make
        // the brackets separate tokens, which isOperator then treats as operators.
        for(String marker : splitMarkers)
            if(working.toLowerCase().indexOf(marker) > -1)
                working = " ( " + working.replace(marker, " ) ");

        StringTokenizer stringtokenizer = new StringTokenizer(working);
        String mapped;
        // Each whitespace token is replaced by the value of the first wordMap pair whose key
        // equals it ignoring case; tokens with no match are kept, and all are rejoined with single
        // spaces.
        for(mapped = ""; stringtokenizer.hasMoreTokens();)
        {
            String token = stringtokenizer.nextToken();
            String replacement = "";
            int j = 0;
            do
            {
                // Stopping at length - 1 ignores a trailing key that has no value.
                if(j >= wordMap.length - 1)
                    break;
                if(token.equalsIgnoreCase(wordMap[j]))
                {
                    replacement = wordMap[j + 1];
                    break;
                }
                j += 2;
            } while(true);
            mapped = mapped + (replacement.equals("") ? token : replacement) + " ";
        }

        // Non-operator tokens gather into an operand until an operator arrives; then the formatted
        // operand and the operator are appended without spaces. Tokens "( 5 + 2 )" give "(",
        // "(5+", and finally "(5+2)"; empty operands format to "".
        stringtokenizer = new StringTokenizer(mapped);
        String result = "";
        String operand = "";
        for(; stringtokenizer.hasMoreTokens();)
        {
            String token = stringtokenizer.nextToken();
            if(isOperator(token))
            {
                result = result + formatNumber(operand) + token;
                operand = "";
            } else
            {
                operand = operand + token + " ";
            }
        }

        // Flushes the operand after the last operator, or the whole text when no operator was
        // seen.
        result = result + formatNumber(operand);
        return result;
    }
    private String formatNumber(String s)
    {
        String mapped = "";
        s = s.trim();
        // An empty operand, as between two adjacent operators, yields "" without touching the
        // tables.
        if(s.equals(""))
            return "";
        StringTokenizer stringtokenizer = new StringTokenizer(s);
        for(; stringtokenizer.hasMoreTokens();)
        {
            String token = stringtokenizer.nextToken();
            String replacement = "";
            int i = 0;
            do
            {
                if(i >= symbolMap.length - 1)
                    break;
                if(token.equalsIgnoreCase(symbolMap[i]))
                {
                    replacement = symbolMap[i + 1];
                    break;
                }
                i += 2;
            } while(true);
            mapped = mapped + (replacement.equals("") ? token : replacement) + " ";
        }

        for(int j = 0; j < postReplacements.length - 1; j += 2)
            mapped = mapped.replace(postReplacements[j], postReplacements[j + 1]);

        for(int k = 0; k < symbolMap.length - 1; k += 2)
            mapped = mapped.replace(symbolMap[k], symbolMap[k + 1]);

        String merged = "";
        StringTokenizer partTokenizer = new StringTokenizer(mapped);
        if(partTokenizer.hasMoreTokens())
            merged = partTokenizer.nextToken();
        for(; partTokenizer.hasMoreTokens();)
            merged = mergeNumber(merged, partTokenizer.nextToken());

        int last = merged.length() - 1;
        char marker = '-';
        String number = "";
        String fraction = "";
        // Scan backwards; marker characters give the width of the fractional part collected after them
        for(int pos = last; pos >= 0; pos--)
        {
            char ch = merged.charAt(pos);
            if(ch == '\u04DA' || ch == '\u04DC' || ch == '\u04DE' || ch == '\u04E4' || ch == '\u04F8')
            {
                marker = ch;
                fraction = "";
                continue;
            }
            if(ch == '.')
            {
                int fractionLength = fraction.length();
                if(marker == '\u04DA' && fractionLength == 1)
                    number = number + "." + fraction;
                if(marker == '\u04DC')
                {
                    if(fractionLength == 2)
                        number = number + "." + fraction;
                    if(fractionLength == 1)
                        number = number + ".0" + fraction;
                }
                if(marker == '\u04DE')
                {
                    if(fractionLength == 3)
                        number = number + "." + fraction;
                    if(fractionLength == 2)
                        number = number + ".0" + fraction;
                    if(fractionLength == 1)
                        number = number + ".00" + fraction;
                }
                if(marker == '\u04E4')
                {
                    if(fractionLength == 6)
                        number = number + "." + fraction;
                    if(fractionLength == 5)
                        number = number + ".0" + fraction;
                    if(fractionLength == 4)
                        number = number + ".00" + fraction;
                    if(fractionLength == 3)
                        number = number + ".000" + fraction;
                    if(fractionLength == 2)
                        number = number + ".0000" + fraction;
                    if(fractionLength == 1)
                        number = number + ".00000" + fraction;
                }
                // A dot with no marker after it is kept as a plain decimal point: "3.5" scans to
                // "5", ".5", then "3.5".
                if(marker == '-')
                    number = "." + number;
                marker = '-';
                continue;
            }
            // While a marker is active characters go into the fraction, otherwise they are
            // prepended to the number.
            if(marker != '-')
                fraction = ch + fraction;
            else
                number = ch + number;
        }

        int fractionLength = fraction.length();
        if(marker == '\u04DA' && fractionLength == 1)
            number = number + "0." + fraction;
        if(marker == '\u04DC')
        {
            if(fractionLength == 2)
                number = number + "0." + fraction;
            if(fractionLength == 1)
                number = number + "0.0" + fraction;
        }
        if(marker == '\u04DE')
        {
            if(fractionLength == 3)
                number = number + "0." + fraction;
            if(fractionLength == 2)
                number = number + "0.0" + fraction;
            if(fractionLength == 1)
                number = number + "0.00" + fraction;
        }
        // "00000".substring(fractionLength - 1) supplies 6 - fractionLength zeros, so two digits
        // give "0.0000" followed by those digits, six places in all.
        if(marker == '\u04E4' && fractionLength >= 1 && fractionLength <= 6)
            number = number + "0." + "00000".substring(fractionLength - 1) + fraction;
        // A result that still begins with a scale symbol gets "1000", "100" or "1" in front,
        // matching the rule mergeNumber applies to a bare left part.
        if(startsWith(number, "\u04E6\u04E6\u04E6\u04E6\u04E6\u04E6\u04E6\u04E6\u04E6\u04E6\u04E6\u04E6") || startsWith(number, "\u04E6\u04E6\u04E6\u04E6\u04E6\u04E6\u04E6\u04E6\u04E6") || startsWith(number, "\u04E6\u04E6\u04E6\u04E6\u04E6\u04E6") || startsWith(number, "\u021A") || startsWith(number, "\u1E26"))
        {
            number = (startsWith(number, "\u021A") ? "1000" : startsWith(number, "\u1E26") ? "100" : "1") + number;
        }
        String plain = number.replace("\u04E6", "0");
        int plainLength = plain.length();
        String filtered = "";
        String allowed = "0123456789+-\u00D7/%().\u04E6\u221A^";
        for(int i = 0; i < plainLength; i++)
            filtered = filtered + (allowed.indexOf(plain.charAt(i)) > -1 ? plain.charAt(i) : "");

        filtered = filtered.trim();
        return filtered;
    }
    private static String stripGroupSeparators(String s)
    {
        StringBuilder builder = new StringBuilder(s);
        int length = builder.length();
        for(int i = 0; i < length; i++)
            if(builder.charAt(i) == '.' && i < length - 3 && "0123456789".indexOf(builder.charAt(i + 1)) > -1 && "0123456789".indexOf(builder.charAt(i + 2)) > -1 && "0123456789".indexOf(builder.charAt(i + 3)) > -1)
                builder.setCharAt(i, '\uA75A');

        String result = builder.toString().replace("\uA75A", "");
        return result;
    }
    /**
     * Points the five table fields at the arrays for the language code; any code not listed uses
     * DefaultTables.
     */
    private void loadTables(String language)
    {
        if(language.equals("ru"))
        {
            replacements = MathPhraseTable.replacementPairs;
            wordMap = MathPhraseTable.operatorWords;
            symbolMap = MathPhraseTable.numberWords;
            postReplacements = MathPhraseTable.percentWords;
            splitMarkers = MathPhraseTable.bracketWords;
        } else
        if(language.equals("de"))
        {
            replacements = GermanTerms.ReplacementPairs;
            wordMap = GermanTerms.OperatorWords;
            symbolMap = GermanTerms.NumberWords;
            postReplacements = GermanTerms.PercentWords;
            splitMarkers = GermanTerms.BracketWords;
        } else
        if(language.equals("es"))
        {
            replacements = SpanishParserTables.substitutions;
            wordMap = SpanishParserTables.operatorSynonyms;
            symbolMap = SpanishParserTables.numberWords;
            postReplacements = SpanishParserTables.percentWords;
            splitMarkers = SpanishParserTables.bracketWords;
        } else
        if(language.equals("it"))
        {
            replacements = ItalianKeywords.replacementWords;
            wordMap = ItalianKeywords.operatorWords;
            symbolMap = ItalianKeywords.numberWords;
            postReplacements = ItalianKeywords.percentWords;
            splitMarkers = ItalianKeywords.bracketWords;
        } else
        if(language.equals("fr"))
        {
            replacements = FrenchCalcTokens.replacementPairs;
            wordMap = FrenchCalcTokens.operatorWords;
            symbolMap = FrenchCalcTokens.pointWords;
            postReplacements = FrenchCalcTokens.percentWordsFr;
            splitMarkers = FrenchCalcTokens.bracketWords;
        } else
        if(language.equals("pt"))
        {
            replacements = VoiceCommandWords.symbolWords;
            wordMap = VoiceCommandWords.operatorWords;
            symbolMap = VoiceCommandWords.digitWords;
            postReplacements = VoiceCommandWords.percentWords;
            splitMarkers = VoiceCommandWords.bracketWords;
        } else
        if(language.equals("ja"))
        {
            replacements = JapaneseInputTerms.wordReplacements;
            wordMap = JapaneseInputTerms.rootPowerSymbols;
            symbolMap = JapaneseInputTerms.decimalPointWords;
            postReplacements = JapaneseInputTerms.postReplacements;
            splitMarkers = JapaneseInputTerms.bracketPhrases;
        } else
        if(language.equals("ko"))
        {
            replacements = RussianInputTerms.wordReplacements;
            wordMap = RussianInputTerms.operatorWords;
            symbolMap = RussianInputTerms.numberWords;
            postReplacements = RussianInputTerms.percentWords;
            splitMarkers = RussianInputTerms.bracketPhrases;
        } else
        if(language.equals("pl"))
        {
            replacements = PolishTables.symbolPhrases;
            wordMap = PolishTables.operatorWords;
            symbolMap = PolishTables.numberWords;
            postReplacements = PolishTables.percentWords;
            splitMarkers = PolishTables.bracketPhrases;
        } else
        if(language.equals("tr"))
        {
            replacements = TurkishTerms.ReplacementPairs;
            wordMap = TurkishTerms.OperatorWords;
            symbolMap = TurkishTerms.NumberWords;
            postReplacements = TurkishTerms.PercentWords;
            splitMarkers = TurkishTerms.BracketWords;
        } else
        if(language.equals("hr"))
        {
            replacements = CroatianKeywords.replacementWords;
            wordMap = CroatianKeywords.operatorWords;
            symbolMap = CroatianKeywords.numberWords;
            postReplacements = CroatianKeywords.percentWords;
            splitMarkers = CroatianKeywords.bracketWords;
        } else
        if(language.equals("zh"))
        {
            replacements = ChineseCalcTokens.replacementPairs;
            wordMap = ChineseCalcTokens.operatorWords;
            symbolMap = ChineseCalcTokens.numberWords;
            postReplacements = ChineseCalcTokens.percentWords;
            splitMarkers = ChineseCalcTokens.parenthesisWords;
        } else
        if(language.equals("vi"))
        {
            replacements = VietnameseTables.substitutions;
            wordMap = VietnameseTables.operatorSynonyms;
            symbolMap = VietnameseTables.numberWords;
            postReplacements = VietnameseTables.percentWords;
            splitMarkers = VietnameseTables.bracketWords;
        } else
        if(language.equals("hu"))
        {
            replacements = HungarianKeywords.replacementWords;
            wordMap = HungarianKeywords.operatorWords;
            symbolMap = HungarianKeywords.numberWords;
            postReplacements = HungarianKeywords.percentWords;
            splitMarkers = HungarianKeywords.bracketWords;
        } else
        if(language.equals("th"))
        {
            replacements = ThaiTerms.ReplacementPairs;
            wordMap = ThaiTerms.OperatorWords;
            symbolMap = ThaiTerms.DecimalWords;
            postReplacements = ThaiTerms.PostReplacements;
            splitMarkers = ThaiTerms.BracketWords;
        } else
        if(language.equals("cs"))
        {
            replacements = MathWordTables.replacementPairs;
            wordMap = MathWordTables.operatorWords;
            symbolMap = MathWordTables.numberWords;
            postReplacements = MathWordTables.percentWords;
            splitMarkers = MathWordTables.bracketWords;
        } else
        if(language.equals("sv"))
        {
            replacements = SwedishTables.replacementPairs;
            wordMap = SwedishTables.operatorWords;
            symbolMap = SwedishTables.numberWords;
            postReplacements = SwedishTables.percentWords;
            splitMarkers = SwedishTables.bracketWords;
        } else
        if(language.equals("nl"))
        {
            replacements = DutchTables.operatorPhrases;
            wordMap = DutchTables.operatorWords;
            symbolMap = DutchTables.decimalWords;
            postReplacements = DutchTables.percentWords;
            splitMarkers = DutchTables.bracketPhrases;
        } else
        if(language.equals("hi"))
        {
            replacements = HindiTables.replacementPairs;
            wordMap = HindiTables.operatorWords;
            symbolMap = HindiTables.numberWords;
            postReplacements = HindiTables.percentWords;
            splitMarkers = HindiTables.bracketWords;
        } else
        if(language.equals("bn"))
        {
            replacements = BengaliTables.replacementPairs;
            wordMap = BengaliTables.operatorWords;
            symbolMap = BengaliTables.numberWords;
            postReplacements = BengaliTables.percentWords;
            splitMarkers = BengaliTables.bracketWords;
        } else
        if(language.equals("ta"))
        {
            replacements = TamilTables.replacementPairs;
            wordMap = TamilTables.operatorWords;
            symbolMap = TamilTables.numberWords;
            postReplacements = TamilTables.percentWords;
            splitMarkers = TamilTables.bracketWords;
        } else
        if(language.equals("in"))
        {
            replacements = IndonesianTables.replacementPairs;
            wordMap = IndonesianTables.operatorWords;
            symbolMap = IndonesianTables.numberWords;
            postReplacements = IndonesianTables.percentWords;
            splitMarkers = IndonesianTables.bracketWords;
        } else
        if(language.equals("ro"))
        {
            replacements = RomanianTables.replacementPairs;
            wordMap = RomanianTables.operatorWords;
            symbolMap = RomanianTables.numberWords;
            postReplacements = RomanianTables.percentWords;
            splitMarkers = RomanianTables.bracketWords;
        } else
        if(language.equals("ar"))
        {
            replacements = ArabicTables.replacementPairs;
            wordMap = ArabicTables.operatorWords;
            symbolMap = ArabicTables.numberWords;
            postReplacements = ArabicTables.percentWords;
            splitMarkers = ArabicTables.bracketWords;
        } else
        if(language.equals("el"))
        {
            replacements = GreekTables.replacementPairs;
            wordMap = GreekTables.operatorWords;
            symbolMap = GreekTables.numberWords;
            postReplacements = GreekTables.percentWords;
            splitMarkers = GreekTables.bracketWords;
        } else
        {
            replacements = DefaultTables.replacementPairs;
            wordMap = DefaultTables.operatorWords;
            symbolMap = DefaultTables.numberWords;
            postReplacements = DefaultTables.percentWords;
            splitMarkers = DefaultTables.bracketWords;
        }
    }
    /**
     * Sets the static plus-word list for the language code, with DefaultTables for any code not
     * listed; parseNumber calls it before scanning candidates.
     */
    private static void loadKeywords(String language)
    {
        if(language.equals("ru"))
            keywords = MathPhraseTable.plusWords;
        else
        if(language.equals("de"))
            keywords = GermanTerms.PlusWords;
        else
        if(language.equals("es"))
            keywords = SpanishParserTables.additionWords;
        else
        if(language.equals("it"))
            keywords = ItalianKeywords.plusWords;
        else
        if(language.equals("fr"))
            keywords = FrenchCalcTokens.plusWords;
        else
        if(language.equals("pt"))
            keywords = VoiceCommandWords.plusWords;
        else
        if(language.equals("ja"))
            keywords = JapaneseInputTerms.plusWords;
        else
        if(language.equals("ko"))
            keywords = RussianInputTerms.plusWords;
        else
        if(language.equals("pl"))
            keywords = PolishTables.plusAliases;
        else
        if(language.equals("tr"))
            keywords = TurkishTerms.PlusWords;
        else
        if(language.equals("hr"))
            keywords = CroatianKeywords.plusWords;
        else
        if(language.equals("zh"))
            keywords = ChineseCalcTokens.plusTokens;
        else
        if(language.equals("vi"))
            keywords = VietnameseTables.additionWords;
        else
        if(language.equals("hu"))
            keywords = HungarianKeywords.plusWords;
        else
        if(language.equals("th"))
            keywords = ThaiTerms.PlusWords;
        else
        if(language.equals("cs"))
            keywords = MathWordTables.addWords;
        else
        if(language.equals("sv"))
            keywords = SwedishTables.plusWords;
        else
        if(language.equals("nl"))
            keywords = DutchTables.plusAliases;
        else
        if(language.equals("hi"))
            keywords = HindiTables.plusWords;
        else
        if(language.equals("bn"))
            keywords = BengaliTables.plusWords;
        else
        if(language.equals("ta"))
            keywords = TamilTables.plusWords;
        else
        if(language.equals("in"))
            keywords = IndonesianTables.plusWords;
        else
        if(language.equals("ro"))
            keywords = RomanianTables.plusWords;
        else
        if(language.equals("ar"))
            keywords = ArabicTables.plusWords;
        else
        if(language.equals("el"))
            keywords = GreekTables.plusWords;
        else
            keywords = DefaultTables.plusWords;
    }
}
