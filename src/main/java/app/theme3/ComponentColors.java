/*
 * Builds Material button and switch colour sets for composables from the app's theme sources. Each
 * function opens a replaceable group on the given Composer, computes its colours, then closes the
 * group before returning, so start and end must stay paired on every path. Primary button colours
 * are read from ThemeLocals through the composer, and secondary and tertiary use palette getters
 * that take no composer.
 */
package app.theme3;

import androidx.compose.material.ButtonColors;
import androidx.compose.material.ButtonDefaults;
import androidx.compose.material.SwitchColors;
import androidx.compose.material.SwitchDefaults;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.StabilityInferred;

import app.colors.ColorPalette;
import app.theme2.ThemeLocals;

@StabilityInferred(parameters = 0)
public final class ComponentColors {
    private ComponentColors() {
    }

    @Composable
    public final ButtonColors primaryButtonColors(Composer composer, int i) {
        // Each function uses a distinct integer group key; new functions need their own key so
        // that groups don't collide.
        composer.startReplaceableGroup(-1322646331);
        ButtonDefaults defaults = ButtonDefaults.INSTANCE;
        ThemeLocals themeLocals = ThemeLocals.instance;
        // Arguments follow ButtonDefaults.buttonColors order, background then content, so the
        // button fills with primary and draws onPrimary content.
        ButtonColors colors = defaults.buttonColors_ro_MJ88(themeLocals.colors(composer, 8).getPrimary(),
                themeLocals.colors(composer, 8).getOnPrimary(), 0L, 0L, composer, 32768, 12);
        composer.endReplaceableGroup();
        return colors;
    }

    @Composable
    public final ButtonColors secondaryButtonColors(Composer composer, int i) {
        composer.startReplaceableGroup(-918317287);
        ButtonColors colors = ButtonDefaults.INSTANCE.buttonColors_ro_MJ88(ColorPalette.instance.getNeutralBackground(),
                ThemeColors.instance.getSurfaceColor(), 0L, 0L, composer, 32768, 12);
        composer.endReplaceableGroup();
        return colors;
    }

    @Composable
    public final ButtonColors tertiaryButtonColors(Composer composer, int i) {
        composer.startReplaceableGroup(-1400050108);
        ColorPalette palette = ColorPalette.instance;
        long accentBackground = palette.getAccentBackground();
        long neutralBackground = palette.getNeutralBackground();
        ThemeColors themeColors = ThemeColors.instance;
        long borderColor = themeColors.getBorderColor();
        long surfaceColor = themeColors.getSurfaceColor();
        // All four colours are given here: accent background and border colour while enabled,
        // neutral background and surface colour while disabled.
        ButtonColors colors = ButtonDefaults.INSTANCE.buttonColors_ro_MJ88(accentBackground, borderColor,
                neutralBackground, surfaceColor, composer, 32768, 0);
        composer.endReplaceableGroup();
        return colors;
    }

    @Composable
    public final SwitchColors switchColors(Composer composer, int i) {
        composer.startReplaceableGroup(-73452100);
        ThemeColors themeColors = ThemeColors.instance;
        long primaryColor = themeColors.getPrimaryColor();
        long backgroundColor = themeColors.getBackgroundColor();
        long secondaryColor = themeColors.getSecondaryColor();
        long uncheckedTrack = ThemeLocals.instance.colors(composer, 8).getUncheckedTrack();
        // In SwitchDefaults.colors order this sets the checked thumb to primary, the checked track
        // to secondary, the unchecked thumb to background and the unchecked track to the theme's
        // uncheckedTrack.
        SwitchColors colors = SwitchDefaults.INSTANCE.colors_SQMK_m0(primaryColor, secondaryColor, 0.0F,
                backgroundColor, uncheckedTrack, 0.0F, 0L, 0L, 0L, 0L, composer, 0, 8, 996);
        composer.endReplaceableGroup();
        return colors;
    }

    public static final ComponentColors instance = new ComponentColors();
}
