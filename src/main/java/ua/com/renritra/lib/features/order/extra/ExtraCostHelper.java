/*
 * Holds the allowed range for an extra cost and offers an input filter for that range, along with
 * strict bound checks that the dialog uses to enable its plus and minus buttons.
 */
package ua.com.renritra.lib.features.order.extra;

import android.text.InputFilter;

import ua.com.renritra.lib.features.shared.views.InputFilterMinMax;

public class ExtraCostHelper {

    private final int lowestBound;
    private final int highestBound;

    public ExtraCostHelper(int lowestBound, int highestBound) {
        this.lowestBound = lowestBound;
        this.highestBound = highestBound;
    }

    public InputFilter[] getExtraCostInputFilters() {
        return new InputFilter[]{new InputFilterMinMax(lowestBound, highestBound)};
    }

    /**
     * The check is strict, so a value equal to the bound counts as outside; for example, with a
     * bound of 10, a value of 10 gives false.
     */
    public boolean insideLowestBound(int extraCost) {
        return extraCost > lowestBound;
    }

    public boolean insideHighestBound(int extraCost) {
        return extraCost < highestBound;
    }

    public static final int DEFAULT_HIGHEST_BOUND = 200;
}
