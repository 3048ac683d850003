package io.bhex.app.utils;

/**
 * Empty or non-numeric text counts as 0, and a zero divisor gives 0.
 */
public class NumberUtils {
    public static double sub(String a, String b) {
        return parse(a) - parse(b);
    }

    public static double div(String a, String b) {
        double divisor = parse(b);
        return divisor == 0 ? 0 : parse(a) / divisor;
    }

    private static double parse(String value) {
        try {
            return Double.parseDouble(value);
        } catch (RuntimeException e) {
            return 0;
        }
    }
}
