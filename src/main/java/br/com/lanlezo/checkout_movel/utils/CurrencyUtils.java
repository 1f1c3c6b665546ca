/*
 * Converts between BigDecimal amounts and dot-grouped, comma-decimal text, and computes cents and
 * discounts. formatValueToString normalises whatever separators the default-locale DecimalFormat
 * produces into that style, and formatValueFromString reads the style back; the currency and
 * percent helpers add a prefix or suffix taken from string resources.
 */
package br.com.lanlezo.checkout_movel.utils;

import android.content.Context;

import br.com.lanlezo.checkout_movel.R;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.regex.PatternSyntaxException;

public class CurrencyUtils {

    /**
     * Always prints two decimals, so a currency string always holds a decimal separator.
     */
    public static final DecimalFormat DF_CURRENCY = new DecimalFormat("#,###,##0.00");
    public static final DecimalFormat DF_PERCENT = new DecimalFormat("##0.##");
    private static final BigDecimal HUNDRED = new BigDecimal("100.00");

    public static String getValueWithCurrency(Context context, BigDecimal value) {
        String formatted = formatValueToString(DF_CURRENCY, value);
        return context.getString(R.string.prefix_currency) + formatted;
    }

    public static BigDecimal removeCurrencyAndFormat(Context context, String value) {
        String currencyPrefix = context.getString(R.string.prefix_currency);
        if (value.contains(currencyPrefix)) {
            value = value.replace(currencyPrefix, "");
        }
        return formatValueFromString(value);
    }

    public static BigDecimal createFromCents(int valueInCents) {
        // An int of cents divides exactly into scale 2, so 1999 becomes 19.99.
        return new BigDecimal(valueInCents).divide(HUNDRED, 2, RoundingMode.HALF_UP);
    }

    public static String formatValueToString(DecimalFormat type, BigDecimal value) {
        try {
            String formatResult = type.format(value);
            // Every comma becomes a dot and then only the last dot turns into a comma, so both
            // locale styles end the same: 1,234.50 and 1.234,50 each give 1.234,50.
            formatResult = formatResult.replaceAll(",", "\\.");

            if (formatResult.contains(".")) {
                int index = formatResult.lastIndexOf(".");
                if (index == -1) {
                    LogHelper.logEvent("Index equals -1");
                    return "";
                } else {
                    return new StringBuilder(formatResult).replace(index, index + 1, ",").toString();
                }
            } else {
                return formatResult;
            }
        } catch (IllegalArgumentException i) {
            LogHelper.logEvent(i.getMessage());
            return "";
        }
    }

    public static BigDecimal formatValueFromString(String value) {
        // Dots are taken as grouping and the comma as decimal point, so 1.234,50 becomes 1234.50;
        // text that still fails to parse yields zero.
        String result = value.replaceAll("\\.", "");
        result = result.replaceAll(",", "\\.");
        try {
            return new BigDecimal(result);
        } catch (NumberFormatException n) {
            LogHelper.logEvent(n.getMessage());
            return new BigDecimal("0");
        }
    }

    public static String getPercentageWithSymbol(Context context, BigDecimal value) {
        return CurrencyUtils.formatValueToString(CurrencyUtils.DF_PERCENT, value) + context.getString(R.string.suffix_percentage);
    }

    public static BigDecimal calculatePriceWithDiscount(BigDecimal originalPrice, BigDecimal percentage) {
        BigDecimal hundred = new BigDecimal("100");
        // The factor (100 - percentage) / 100 is cut to two decimals before multiplying: 12.5
        // percent off 50.00 uses 0.87 and gives 43.5000.
        return originalPrice.multiply(hundred.subtract(percentage).divide(hundred, 2, RoundingMode.DOWN));
    }

    public static String formatDiscText(String value) {
        try {
            // Turns every dot into a comma, so 12.5 becomes 12,5.
            return value.replaceAll("\\.", ",");
        } catch (PatternSyntaxException p) {
            LogHelper.logEvent(p.getMessage());
            return value;
        }
    }
}
