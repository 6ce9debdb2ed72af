/*
 * Holds five fixed Compose colours and exposes them through getters on a shared instance. Each is
 * built once at class load from a packed ARGB long, and ComponentColors reads them for its button
 * and switch colours.
 */
package app.theme3;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.compose.ui.graphics.ColorKt;

@StabilityInferred(parameters = 0)
public final class ThemeColors {
    private ThemeColors() {
    }

    public final long getPrimaryColor() {
        return ThemeColors.primaryColor;
    }

    public final long getSecondaryColor() {
        return ThemeColors.secondaryColor;
    }

    public final long getSurfaceColor() {
        return ThemeColors.surfaceColor;
    }

    public final long getBorderColor() {
        return ThemeColors.borderColor;


    }

    public final long getBackgroundColor() {
        return ThemeColors.backgroundColor;
    }

    /**
     * Created before the colour fields are set, which does no harm because the constructor reads
     * none of them and the getters read the fields only when called.
     */
    public static final ThemeColors instance = new ThemeColors();
    private static final long primaryColor = ColorKt.Color(4280012473L);

    private static final long backgroundColor = ColorKt.Color(4292861919L);

    private static final long secondaryColor = ColorKt.Color(4278243487L);

    private static final long borderColor = ColorKt.Color(4282730324L);
    private static final long surfaceColor = ColorKt.Color(4288848809L);
}
