/*
 * Formats doubles as plain decimal strings for chart labels, with no grouping separators, a capped
 * number of fraction digits and no trailing fractional zeros.
 */
package cn.daltenex.pos.common.chart;

import java.text.NumberFormat;

public class NumberFormats {

    public static String formatNumber(double d, int maximumFractionDigits) {
        NumberFormat nf = NumberFormat.getNumberInstance();
        nf.setMaximumFractionDigits(maximumFractionDigits);
        nf.setGroupingUsed(false);
        String target = nf.format(d);
        // Strips trailing zeros after a '.' separator: "12.50" checks 0, then 5, and becomes
        // "12.5", while "7.00" ends as "7". In locales whose decimal separator is not '.', this
        // step is skipped.
        if (target.contains(".")) {
            String stringLeft = target.split("\\.")[0];
            String stringRight = target.split("\\.")[1];
            int length = stringRight.length();
            for (; length > 0; length--) {
                String endString = stringRight.substring(length - 1, length);
                String firstString = stringRight.substring(0, length);
                if (!endString.equals("0")) {
                    target = stringLeft + "." + firstString;
                    break;
                }
                target = stringLeft;
            }
        }
        return target;
    }

    public static String formatNumberOrDefault(Double d, int maximumFractionDigits, String defaultString) {
        // A null value returns defaultString without formatting.
        if (d == null) {
            return defaultString;
        } else {
            return formatNumber(d, maximumFractionDigits);
        }
    }

}
