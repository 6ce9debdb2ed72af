/*
 * Turns amounts into currency strings of the form symbol, space, number, mapping known currency
 * codes to their symbols and passing other codes through unchanged. The currency comes either from
 * the stored credentials or from the caller, and every amount goes through the same two-decimal
 * rounding; distances use a localized resource pattern instead.
 */
package ua.com.renritra.lib.features.shared.formatters;

import android.content.Context;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import ua.com.renritra.lib.R;
import ua.com.renritra.lib.data.CredentialsStorage;
import ua.com.renritra.lib.network.model_json.RecommendedCost;

public class CostFormatter {
    /**
     * Only UAH and GEL have symbols; any other code, such as USD, is printed as the code itself.
     */
    private static final Map<String, String> CURRENCIES = new HashMap<String, String>() {
        {
            put("UAH", "₴");
            put("GEL", "₾");
        }
    };

    private final CredentialsStorage credentialsStorage;

    public CostFormatter(CredentialsStorage credentialsStorage) {
        this.credentialsStorage = credentialsStorage;
    }

    public String format(double value) {
        return String.format("%s %s", getCurrencySymbol(), round(value));
    }

    public String format(String cur, double value) {
        return String.format("%s %s", getCurrencySymbol(cur), round(value));
    }

    private static String round(double value) {
        // Locale.US fixes the decimal separator as a dot; the pattern keeps at most two decimals
        // and drops trailing zeros, so 7.456 gives 7.46 and 150.0 gives 150.
        final DecimalFormat f = new DecimalFormat("#.##", new DecimalFormatSymbols(Locale.US));
        return f.format(value);
    }

    private String getCurrencySymbol() {
        final String cur = credentialsStorage.getCurrency();
        return CURRENCIES.containsKey(cur) ? CURRENCIES.get(cur) : cur;
    }

    private static String getCurrencySymbol(String cur) {
        return CURRENCIES.containsKey(cur) ? CURRENCIES.get(cur) : cur;
    }

    public String formatDistance(double distance, Context context) {
        return String.format(context.getString(R.string.order_distance_format), new DecimalFormat("#.##").format(distance));
    }

    public static String formatRecommendedCost(String cur, double low, double high) {
        return String.format("%s %s...%s", getCurrencySymbol(cur), round(low), round(high));
    }

    public static String formatRecommendedCost(RecommendedCost cost) {
        return formatRecommendedCost(cost.getCurrency(), cost.getCostLow(), cost.getCostHigh());
    }
}
