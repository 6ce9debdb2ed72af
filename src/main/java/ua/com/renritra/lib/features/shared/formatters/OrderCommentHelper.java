/*
 * Edits free-text order comments that carry markers built from localized labels: a transmission
 * marker and a sign marker holding a name, each written as '; ' plus label text ending in ';'.
 * Each edit strips any existing marker of its kind before appending a new one, so repeated calls
 * keep at most one marker of each kind.
 */
package ua.com.renritra.lib.features.shared.formatters;

import android.content.Context;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import ua.com.renritra.lib.R;

/*
* Description: Helper class to handle special markers in order comment.
* */

public class OrderCommentHelper {
    public static String formatWithTransmission(boolean _switch, boolean automatic, Context context, String comment) {
        final StringBuilder autoTransmission = new StringBuilder();
        final StringBuilder manualTransmission = new StringBuilder();
        autoTransmission.append(context.getString(R.string.order_condition_sent_to_server_transmission_type));
        manualTransmission.append(context.getString(R.string.order_condition_sent_to_server_transmission_type));
        autoTransmission.append(context.getString(R.string.order_condition_sent_to_server_transmission_automatic));
        manualTransmission.append(context.getString(R.string.order_condition_sent_to_server_transmission_manual));
        autoTransmission.append(";");
        manualTransmission.append(";");

        // Both variants are stripped, so switching from manual to automatic replaces the old
        // marker instead of adding a second one.
        final String commentWithoutTransmission = comment
                .replace("; " + autoTransmission.toString(), "")
                .replace("; " + manualTransmission.toString(), "");

        if (_switch) {
            return commentWithoutTransmission + "; " + (automatic ? autoTransmission.toString() : manualTransmission.toString());
        } else {
            return commentWithoutTransmission;
        }
    }

    public static boolean hasAutomatedTransmission(String comment, Context context) {
        return comment.contains(context.getString(R.string.order_condition_sent_to_server_transmission_automatic));
    }

    public static String formatSignName(boolean willBeShown, String name, Context context, String comment) {
        // The old name is read first to rebuild the exact marker text to remove; with no sign
        // marker the name is empty and nothing matches.
        String s = comment.replace(
                "; " + context.getString(R.string.order_condition_sent_to_server_sign) + " " + getNameOnSign(context, comment) + ";",
                "");

        if (willBeShown) {
            s += "; " + context.getString(R.string.order_condition_sent_to_server_sign) + " " + name + ";";
        }

        return s;
    }

    public static String getNameOnSign(Context context, String comment) {
        String name = "";
        if (comment.contains(context.getString(R.string.order_condition_sent_to_server_sign))) {
            // The lazy group captures text up to the first ';' after the label and a space, so
            // 'label N; x;' yields N.
            Pattern p = Pattern.compile(context.getString(R.string.order_condition_sent_to_server_sign) + " (.*?);");
            Matcher matcher = p.matcher(comment);
            if (matcher.find()) {
                name = matcher.group(1);
            }
        }
        return name;
    }
}
