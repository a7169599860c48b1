/*
 * Holds Spanish word tables that map spoken arithmetic phrases to calculator symbols, as
 * package-private static String arrays with no methods. Apart from additionWords and bracketWords,
 * each array alternates a word or phrase with the text that replaces it, so even indexes hold what
 * to find and odd indexes what to put in. The tables cover spacing and phrase rewrites, operator
 * words, number words with decimal separators, and percent and half words. In numberWords each
 * scale word becomes one repeated placeholder character, twelve times for billón forms and six for
 * millón forms, while mil forms get a single different character.
 */
package com.elvevan.calculator.free;

/**
 * The class has only fields, all static and package-private, so code in
 * com.elvevan.calculator.free reads them through the class name.
 */
public class SpanishParserTables {
    /**
     * Four plain strings, the + sign and three words; más also maps to + in operatorSynonyms, and
     * mil also appears in numberWords as a scale word.
     */
    static String[] additionWords = {
	    "+", "plus",
	    "más", "mil"
    };
    /**
     * The spaces around y and x mean only standalone words match, so "treinta y cinco" becomes
     * "treinta cinco" and "ocho x dos" becomes "ocho × dos", while those letters inside longer
     * words stay untouched. Brackets and dots are padded so "(2+3)" becomes " ( 2+3 ) " with each
     * bracket as a separate token. Multi-word forms come before their shorter parts, "raíz cúbica"
     * before "raíz" and "cubos" before "cubo"; applied in array order, this keeps "raíz cúbica"
     * from becoming "√ cúbica" and "cubos" from becoming "^3s".
     */
    static String[] substitutions = {
	    " y ", " ",
	    " x ", " × ",
	    "(",   " ( ",
	    ")",   " ) ",
	    ".",   " . ",
	    "paréntesis de apertura",     "(", "paréntesis de cierre",     ")",
	    "paréntesis abierto",     "(", "cierre de paréntesis", ")",
	    "apertura de paréntesis", "(", "cerrar paréntesis", ")",
	    //------ Substitutions for square root and square (and cube) ---------------
	    "raíz cúbica",   "3√",
	    "cubos",         "^3",
	    "cubo",          "^3",
	    "raíz",          "√",
	    "cuadrado",      "^2"
    };




    /**
     * Conjugated verb forms, nouns and English words map to +, -, × or /. Multiplication words map
     * to × rather than *, and the final pair turns a typed * into × too, so both spellings end as
     * the same symbol. Both cases of x are listed, and nouns such as entre, sobre, cuota and parte
     * map to division.
     */
    static String[] operatorSynonyms = {
	    "más", "+", "plus", "+",
	    "añadir", "+", "agrega", "+", "agregue", "+", "agregar", "+", "añade", "+",
	    "menos", "-", "minus", "-", "negativo", "-", "deducir", "-", "descontar", "-",
	    "deducción", "-", "deducirá", "-", "quita", "-", "quitan", "-",
	    //     Multiplications
	    "X", "×", "x", "×", "por","×",
	    "multiplica", "×", "multiplicaba", "×", "multiplicabais", "×",
	    "multiplicábamos", "×", "multiplicaban", "×", "multiplicabas", "×", "multiplicado", "×",
	    "multiplicáis", "×", "multiplicamos", "×", "multiplican", "×", "multiplicara", "×",
	    "multiplicará", "×", "multiplicarais", "×", "multiplicáramos", "×", "multiplicaran", "×",
	    "multiplicarán", "×", "multiplicaras", "×", "multiplicarás", "×", "multiplicare", "×",
	    "multiplicaré", "×", "multiplicaréis", "×", "multiplicaremos", "×", "multiplicares", "×",
	    "multiplicaría", "×", "multiplicaríais", "×", "multiplicaríamos", "×", "multiplicarían", "×",
	    "multiplicarías", "×", "multiplicaron", "×", "multiplicas", "×", "multiplicase", "×",
	    "multiplicaseis", "×", "multiplicásemos", "×", "multiplicasen", "×", "multiplicases", "×",
	    "multiplicaste", "×", "multiplicasteis", "×", "multiplico", "×", "multiplicó", "×",
	    "multiplique", "×", "multipliqué", "×", "multipliquéis", "×", "multipliquemos", "×",
	    "multipliquen", "×", "multipliques", "×", "multiplicada", "×", "multiplicados", "×",
	    "asterisco", "×", "asterisk", "×",
	    "multiplicar", "×", "multiplicarse", "×",
	    "multiply", "×", "times", "×",
	    
	    // Divisions
	    "entre", "/", "divida", "/", "dividáis", "/", "dividamos", "/", "dividan", "/", "dividas", "/",
	    "divide", "/", "dividen", "/", "divides", "/", "dividí", "/", "dividía", "/", "dividíais", "/",
	    "dividíamos", "/", "dividían", "/", "dividías", "/", "dividid", "/", "dividido", "/",
	    "dividiendo", "/", "dividiera", "/", "dividierais", "/", "dividiéramos", "/", "dividieran", "/",
	    "dividieras", "/", "dividiere", "/", "dividiereis", "/", "dividiéremos", "/", "dividieren", "/",
	    "dividieres", "/", "dividieron", "/", "dividiese", "/", "dividieseis", "/", "dividiésemos", "/",
	    "dividiesen", "/", "dividieses", "/", "dividimos", "/", "dividió", "/", "dividirá", "/",
	    "dividirán", "/", "dividirás", "/", "dividiré", "/", "dividiréis", "/", "dividiremos", "/",
	    "dividiría", "/", "dividiríais", "/", "dividiríamos", "/", "dividirían", "/", "dividirías", "/",
	    "dividís", "/", "dividiste", "/", "dividisteis", "/", "divido", "/", "diviso", "/",
	    "dividir", "/", "dividida", "/", "divididos", "/", "divididas", "/", "divide", "/",
	    "cuota", "/", "acción", "/", "participación", "/", "compartir", "/", "parte", "/",
	    "sobre", "/", "sobres", "/",
	    "*", "×"
    };
    // Scale words are replaced by placeholder characters
    static String[] numberWords = {
	    "billón", "\u04e6\u04e6\u04e6\u04e6\u04e6\u04e6\u04e6\u04e6\u04e6\u04e6\u04e6\u04e6",
	    "billones", "\u04e6\u04e6\u04e6\u04e6\u04e6\u04e6\u04e6\u04e6\u04e6\u04e6\u04e6\u04e6",
	    "millon", "\u04e6\u04e6\u04e6\u04e6\u04e6\u04e6",
	    "millón", "\u04e6\u04e6\u04e6\u04e6\u04e6\u04e6",
	    "millones", "\u04e6\u04e6\u04e6\u04e6\u04e6\u04e6",
	    "mil", "\u021a",
	    "miles", "\u021a",
	    "cero", "0",
	    "nulo", "0",
	    "nula", "0",
	    "uno", "1",
	    "una", "1",
	    "dos", "2",
	    "tres", "3",
	    "cuatro", "4",
	    "cinco", "5",
	    "seis", "6",
	    "siete", "7",
	    "ocho", "8",
	    "nueve", "9",
	    "diez", "10",
	    "once", "11",
	    "doce", "12",
	    "trece", "13",
	    "catorce", "14",
	    "quince", "15",
	    "dieciséis", "16",
	    "diecisiete", "17",
	    "dieciocho", "18",
	    "diecinueve", "19",
	    "vigésimo", "20",
	    "veinte", "20",
	    "veintiuno", "21",
	    "veintiuno", "21",
	    "veintidós", "22",
	    "veintitrés", "23",
	    "veinticuatro", "24",
	    "veinticinco", "25",
	    "veintiséis", "26",
	    "veintisiete", "27",
	    "veintiocho", "28",
	    "veintinueve", "29",
	    "treinta", "30",
	    "cuarenta", "40",
	    "cincuenta", "50",
	    "sesenta", "60",
	    "setenta", "70",
	    "ochenta", "80",
	    "noventa", "90",
	    "ciento", "100",
	    "doscientos", "200",
	    "trescientos", "300",
	    "cuatrocientos", "400",
	    "quinientos", "500",
	    "seiscientos", "600",
	    "setecientos", "700",
	    "ochocientos", "800",
	    "novecientos", "900",
	    "punto", ".",
	    "como", ".",
	    "coma", ".",
	    "puntos", ".",
	    "comas", ".",
	    ",", "."
    };
    /**
     * The leading space in the percent entries absorbs the gap before the word, so "50
     * porcentajes" becomes "50%". The plural " porcentajes" precedes " porcentaje", its prefix, so
     * that in array order no trailing "s" is left behind. mitad maps to ".5".
     */
    static String[] percentWords = {
	    "тысяч ных", "\u04de",
	    "mitad", ".5",
	    " porcentajes", "%",
	    " porcentaje", "%",
	    " porcentual", "%",
    };


    /**
     * A flat list of three bracket phrases, two Spanish and one English, with no replacement
     * strings.
     */
    static String[]  bracketWords = {
	    "entre paréntesis",
	    "en paréntesis",
	    "in brackets"
	    
	    
    };
}
