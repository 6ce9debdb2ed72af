/*
 * Renders routes as display text: each point becomes its address name plus a house number where
 * one applies, and a route is shown either as all of its points or as only the first and last, one
 * per line. The colored variants wrap the same text in a SpannableStringBuilder with
 * ForegroundColorSpan ranges. A null route yields empty text.
 */
package ua.com.renritra.lib.features.shared.formatters;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import java.util.List;

import ua.com.renritra.lib.features.autocomplete.Autocomplete;
import ua.com.renritra.lib.features.shared.utils.TextUtils;
import ua.com.renritra.lib.network.model_json.Route;
import ua.com.renritra.lib.network.model_json.RoutePoint;

public class RouteFormatter {
    public static String format(Route route) {
        String s = "";
        if (route != null) {
            final StringBuilder sb = new StringBuilder(60);
            List<RoutePoint> points = route.getRoutePoints();
            // Points are joined with newlines and no trailing newline, so three points give three
            // lines; an empty list gives an empty string.
            for (int i = 0; i < points.size(); i++) {
                sb.append(format(points.get(i)));

                if (i != points.size() - 1) {
                    sb.append("\n");
                }
            }
            s = sb.toString();
        }
        return s;
    }

    public static String formatOnly2(Route route) {
        String s = "";
        if (route != null) {
            List<RoutePoint> points = route.getRoutePoints();
            // Only the first and last points are used; a one-point route shows that point twice,
            // and an empty list throws IndexOutOfBoundsException.
            s += format(points.get(0));
            s += "\n";
            s += format(points.get(points.size() - 1));
        }
        return s;
    }

    public static SpannableStringBuilder formatOnly2WithColors(Route route, int colorFrom, int colorTo) {
        SpannableStringBuilder s = new SpannableStringBuilder();
        if (route != null) {
            List<RoutePoint> points = route.getRoutePoints();
            String from = format(points.get(0));
            s.append(from);
            // The span starts at the current length minus the appended text, so it covers exactly
            // the from text; the newline stays uncolored.
            s.setSpan(new ForegroundColorSpan(colorFrom), s.length() - from.length(), s.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            s.append("\n");
            String to = format(points.get(points.size() - 1));
            s.append(to);
            s.setSpan(new ForegroundColorSpan(colorTo), s.length() - to.length(), s.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            s = new SpannableStringBuilder("");
        }
        return s;
    }

    public static SpannableStringBuilder formatWithColor(Route route, int color) {
        final SpannableStringBuilder s = new SpannableStringBuilder(format(route));
        s.setSpan(new ForegroundColorSpan(color), 0, s.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return s;
    }

    public static String format(RoutePoint point) {
        StringBuilder s = new StringBuilder(30);
        s.append(point.getAddressName());
        // Places skip the house number; an address X with house 12 gives 'X, 12', and with an
        // empty house number just 'X'.
        if (!point.getIsPlace() && !TextUtils.isEmpty(point.getHouseNumber())) {
            s.append(", ");
            s.append(point.getHouseNumber());
        }
        return s.toString();
    }

    public static String format(Autocomplete autocomplete) {
        StringBuilder s = new StringBuilder(30);
        s.append(autocomplete.getAddressName());
        if (!autocomplete.isPlace() && !TextUtils.isEmpty(autocomplete.getHouseNumber())) {
            s.append(", ");
            s.append(autocomplete.getHouseNumber());
        }
        return s.toString();
    }
}
