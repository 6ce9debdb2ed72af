/*
 * Enumerates four tariff themes, each holding four color resource ids for the primary, secondary,
 * background and disabled text colors. The getters return those resource ids rather than resolved
 * colors, so callers must resolve them through Android resources.
 */
package app.theme;

import androidx.annotation.ColorRes;

import ua.com.renritra.R;

public enum TariffTheme {
    STANDARD_LIGHT(R.color.yellow, R.color.bt_main, R.color.uk_gray_background, R.color.bt_main),
    CORPORATE(R.color.blue_dark, R.color.white, R.color.uk_gray_background, R.color.white),
    /**
     * Uses the alpha_50 variants of the standard light colors and keeps the shared gray
     * background.
     */
    STANDARD_DISABLED(R.color.yellow_alpha_50, R.color.bt_main_alpha_50, R.color.uk_gray_background, R.color.bt_main_alpha_50),
    /**
     * Only this theme has a disabled text color that differs from its secondary color.
     */
    PROMOCODE(R.color.blue, R.color.white, R.color.uk_gray_background, R.color.uk_disabled_text);

    /**
     * Set once by the constructor; all four themes share the same background id.
     */
    private final int primaryColor;
    private final int secondaryColor;
    private final int backgroundColor;
    private final int disabledTextColor;

    TariffTheme(@ColorRes int primaryColor,
                @ColorRes int secondaryColor,
                @ColorRes int backgroundColor,
                @ColorRes int disabledTextColor) {
        this.primaryColor = primaryColor;
        this.secondaryColor = secondaryColor;
        this.backgroundColor = backgroundColor;
        this.disabledTextColor = disabledTextColor;
    }

    public final int getPrimaryColor() {
        return primaryColor;
    }

    public final int getSecondaryColor() {
        return secondaryColor;
    }

    public final int getBackgroundColor() {
        return backgroundColor;
    }

    public final int getDisabledTextColor() {
        return disabledTextColor;
    }
}
