/*
 * EditText for phone numbers. setText(String) formats its input with PhoneNumberUtils, and
 * setReadyPhoneNUmber stores text unchanged. isPhoneValid accepts text that has none of the
 * blacklisted characters, contains a '+', and is 7 to 20 characters long once separators are
 * stripped. getRawText returns that same stripped form.
 */
package ua.com.renritra.lib.features.shared.views;

import android.content.Context;
import android.telephony.PhoneNumberUtils;
import android.util.AttributeSet;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import ua.com.renritra.lib.logs.Logr;

public class PhoneEditText extends CustomEditText {

    public final static int MIN_DIGIT_NUMBERS = 7;
    public final static int MAXIMUM_DIGIT_NUMBERS = 20;

    public PhoneEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setText(String text) {
        try {
            // If formatting throws, the error is logged and the unformatted text is shown.
            text = PhoneNumberUtils.formatNumber(text);
        } catch (Exception e) {
            Logr.e(e);
        }
        super.setText(text);
    }

    public void setReadyPhoneNUmber(String text) {
        super.setText(text);
    }

    public boolean containsIllegals(String toExamine) {
        // Rejects Latin letters and ~ # @ * % { } ( ) < > / [ ] | " _ ^, while digits, '+',
        // spaces, dots and hyphens pass.
        Pattern illegals = Pattern.compile("[~#@*%{}()<>/\\[\\]|\"\\_^A-Za-z]");
        Matcher m = illegals.matcher(toExamine);
        return m.find();
    }

    public String getRawText() {
        return PhoneNumberUtils.stripSeparators(getText().toString());
    }

    public boolean isPhoneValid() {
        String phone = getText().toString();
        boolean result = false;
        if (!containsIllegals(phone) && phone.contains("+")) {
            String cleanPhone = PhoneNumberUtils.stripSeparators(phone);
            Logr.d("Final phone %s", cleanPhone);
            // Bounds are inclusive and count the '+': "+12 345 678" strips to "+12345678", 9
            // characters, so it is valid.
            result = cleanPhone.length() >= MIN_DIGIT_NUMBERS && cleanPhone.length() <= MAXIMUM_DIGIT_NUMBERS;
        }
        return result;
    }
}
