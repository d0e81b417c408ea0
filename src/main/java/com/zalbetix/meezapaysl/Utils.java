package com.zalbetix.meezapaysl;

import android.content.Context;
import android.content.res.Configuration;
import android.text.TextUtils;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * Formatting for the secure display.
 */
public class Utils {

    /** "1234.5" -> "1,234.50"; text that is no number is returned as it is. */
    public static String formatCurrency(String amount) {
        try {
            return new DecimalFormat("#,##0.00", DecimalFormatSymbols.getInstance(Locale.ENGLISH))
                    .format(new BigDecimal(amount.trim()));
        } catch (RuntimeException e) {
            return amount;
        }
    }

    /** Shows a secure screen in the language the app asked for ("en", "ar"). */
    public static void applyLanguage(Context context, String language) {
        if (TextUtils.isEmpty(language)) {
            return;
        }
        Configuration config = context.getResources().getConfiguration();
        config.setLocale(new Locale(language));
        context.getResources().updateConfiguration(config, context.getResources().getDisplayMetrics());
    }
}
