/*
 * Builds a two-part styled string and checks whether a TextView holds any text.
 */
package ua.com.renritra.lib.features.shared.utils;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.TextAppearanceSpan;
import android.widget.TextView;

public class TextViewUtil {

    /**
     * The master style covers [0, master.length()) and the sub style covers the rest; e.g. "Abc" +
     * "de" styles 0–3 and 3–5. EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge from taking
     * the style.
     */
    public static SpannableString formatSubMasterStringWithStyles(String master, String sub,
                                                                  int masterStyle, int subtitleStyle,
                                                                  Context context) {
        SpannableString ss1 = new SpannableString(master + sub);
        ss1.setSpan(new TextAppearanceSpan(context, masterStyle), 0, master.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss1.setSpan(new TextAppearanceSpan(context, subtitleStyle), master.length(),
                master.length() + sub.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ss1;
    }

    public static boolean isEmpty(TextView textView) {
        return TextUtils.isEmpty(textView.getText().toString());
    }

    public static boolean notEmpty(TextView textView) {
        return TextUtils.notEmpty(textView.getText().toString());
    }
}
