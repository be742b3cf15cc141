/* Stand-in for MPAndroidChart 2.1.x (com.github.mikephil.charting), which no registry serves: number formatting as the library does it. */
package com.github.mikephil.charting.utils;

import java.math.BigDecimal;

public final class Utils {

    private Utils() {
    }

    /**
     * The number rounded to digitCount decimals, as MPAndroidChart writes it: ',' before the decimals and, with
     * separateThousands, '.' between groups of three digits (12345.6 with 1 digit: "12.345,6").
     */
    public static String formatNumber(float number, int digitCount, boolean separateThousands) {
        String plain = new BigDecimal(Float.toString(number)).setScale(digitCount, BigDecimal.ROUND_HALF_UP).abs().toPlainString();
        String whole = plain.contains(".") ? plain.substring(0, plain.indexOf('.')) : plain;
        String decimals = plain.contains(".") ? "," + plain.substring(plain.indexOf('.') + 1) : "";
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < whole.length(); i++) {
            if (separateThousands && i > 0 && (whole.length() - i) % 3 == 0) {
                out.append('.');
            }
            out.append(whole.charAt(i));
        }
        boolean zero = plain.replaceAll("[0.]", "").isEmpty();
        return (number < 0 && !zero ? "-" : "") + out + decimals;
    }
}
