package com.zalbetix.meezapaysl;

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
}
