/*
 * Converts date text between the server's yyyy-MM-dd form and the app's dd/MM/yyyy form by parsing
 * with one SimpleDateFormat and printing with the other; empty or unparseable input gives an empty
 * string.
 */
package br.com.lanlezo.checkout_movel.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtils {
    private static final SimpleDateFormat formatServer = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT);
    private static final SimpleDateFormat formatApp = new SimpleDateFormat("dd/MM/yyyy", Locale.ROOT);

    public static String convertToAppFormat(String date) {
        return convert(date, formatApp, formatServer);
    }

    public static String convertToServerFormat(String date) {
        // The suffix is added even when conversion gives an empty string, so empty input returns
        // T00:00:00 alone.
        return convert(date, formatServer, formatApp) + "T00:00:00";
    }

    private static String convert(String date, SimpleDateFormat outFormat, SimpleDateFormat inFormat) {
        if (date.isEmpty())
            return "";
        try {
            Date unFormatedDate = inFormat.parse(date);
            return outFormat.format(unFormatedDate);
        } catch (ParseException e) {
            LogHelper.logEvent(e.getMessage());
            return "";
        }
    }
}
