package com.elvevan.calculator.free;

/**
 * Defines the words for parsing spoken input.
 */
public class VoiceCommandWords {

    /* Words and symbols that map to brackets, separators, roots and powers */
    static String symbolWords[] = {
                    " x ", " × ",
                    "(", " ( ",
                    ")", " ) ",
                    ",", ".",
                    ".", " . ",
                    "  ", " ",
//Portuguese
            "parêntesis aberto", "(",
            "parêntese de fechamento", ")",
            "parêntese de abertura", "(",
            "parêntese de fecho", ")",
            "parêntesis de abertura", "(",
            "parêntesis de finalização", ")",
            "parênteses de abertura", "(",
            "parênteses de fechamento", ")",
            "cubo-root", "3√",
            "raiz", "√",
            "praça", "^2",
            "quadrado", "^2",
            "quadrada", "^2",
            "cubado", "^3",
            "ao cubo", "^3",
            "cubada", "^3",
            "cubed", "^3"
    };

    /** Words for digits, decimal points and powers */
    static String digitWords[] = {
//Portuguese
            "ponto", ".",
            "apontar", ".",
            "vírgula", ".",
            "coma", ".",
            "vírgulas", ".",
//Russian
            "всем", "7",
            "сайт", "6",
            "чистые", "4",
            "я", "5",
            "степень", "^",
            "степени", "^",
    };

    /** Percent words */
    static String percentWords[] = {
            " percentagem", "%",
            " porcento", "%",
            " por cento", "%"
    };

    /** Various bracket words */
    static String bracketWords[] = {
            "em suportes",
            "em suportes",
            "in brackets"
    };

    /** List of plus words */
    static String plusWords[] = {
            "plus", "+",
    };

//List of known operator words
    static String operatorWords[] = {
            "√", "√",
            "^", "^",
            "plus", "+",
            "mais", "+",
            "acrescido", "+",
            "acrescida", "+",
            "add", "+",
            "adicionar", "+",
            "adicionar", "+",
            "add", "+",
            "minus", "-",
            "menos", "-",
            "subtração", "-",
            "subtrair", "-",
            "subtraia", "-",
            "subtraem", "-",
            "subtract", "-",
            "subtrai", "-",
            "redução", "-",
            "X", "×",
            "x", "×",
            "multiplique", "×",
            "multiplicada", "×",
            "multiplicado", "×",
            "multiplicadas", "×",
            "times", "×",
            "vezes", "×",
            "dividido", "/",
            "dividida", "/",
            "divididas", "/",
            "dividido", "/",
            "dividida", "/",
            "*", "×",
    };
}
