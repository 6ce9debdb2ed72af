/*
 * Holds one country's name, ISO code, dial code and priority, plus the list type that
 * CountryCodeLoader fills and searches. Equality compares ISO codes ignoring case, and the nested
 * list finds the first entry that matches an ISO code or a dial code.
 */
package ua.com.renritra.lib.features.shared.views.phone;

import android.content.Context;

import java.io.Serializable;
import java.util.ArrayList;

public class PhoneCountry implements Serializable {

    private final String name;
    private final String iso;
    private final int dialCode;
    private final int priority;

    public PhoneCountry(String name, String iso, int dialCode, int priority) {
        this.name = name;
        this.iso = iso;
        this.dialCode = dialCode;
        this.priority = priority;
    }

    public String getName() {
        return name;
    }

    public int getPriority() {
        return priority;
    }

    public String getIso() {
        return iso;
    }

    public int getDialCode() {
        return dialCode;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof PhoneCountry && ((PhoneCountry) o).getIso().toUpperCase().equals(getIso().toUpperCase());
    }

    public int getFlagResource(Context context) {
        // Looks up a drawable named "country_" plus the lowercase ISO, e.g. "country_ua" for "UA";
        // getIdentifier returns 0 when no such drawable exists.
        return context.getResources().getIdentifier("country_" + getIso().toLowerCase(), "drawable", context.getPackageName());
    }

    public String getFormattedDialogCode() {
        // Dial code 380 gives "+380".
        return String.format("+%s", getDialCode());
    }

    public static class CountryList extends ArrayList<PhoneCountry> {

        public int indexOfIso(String iso) {
            for (int i = 0; i < this.size(); i++) {
                if (this.get(i).getIso().toUpperCase().equals(iso.toUpperCase())) {
                    return i;
                }
            }
            return -1;
        }

        /**
         * Returns the first match, so list order decides which of several countries sharing a dial
         * code is found; returns -1 when none matches.
         */
        public int indexOfDialCode(final int dialCode) {
            for (int i = 0; i < this.size(); i++) {
                if (this.get(i).getDialCode() == dialCode) {
                    return i;
                }
            }
            return -1;
        }
    }
}
