/*
 * Kinds of autocomplete row, each tied to the string resource that gives its section title.
 */
package ua.com.renritra.lib.features.autocomplete;

import android.content.Context;

import ua.com.renritra.lib.R;

public enum AutocompleteType {
    Location(R.string.autocomplete_nearby), Address(R.string.autocomplete_adresses),
    History(R.string.autocomplete_resent_addresses), Autocomplete(R.string.empty), Taximeter(R.string.autocomplete_other_option);

    private final int titleId;

    AutocompleteType(int titleId) {
        this.titleId = titleId;
    }

    /**
     * Resolves the title through the given context. Autocomplete maps to R.string.empty.
     */
    public static String typeTitle(AutocompleteType type, Context context) {
        return context.getString(type.titleId);
    }
}
