/*
 * Resolves a string resource id inside a composable through LocalizedStrings, using the Context
 * read from the current composition.
 */
package app.order.text;

import android.content.Context;

import androidx.annotation.StringRes;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ReadOnlyComposable;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import app.localization.LocalizedStrings;

public final class StringResourcesKt {
    @Composable
    @ReadOnlyComposable
    private static final Context readContext(Composer composer, int i) {
        // The configuration value read here is discarded. Reading it still makes this composable
        // run again when the configuration changes, for example the locale, so the text is looked
        // up again.
        composer.consume(AndroidCompositionLocals_androidKt.getLocalConfiguration());
        return composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
    }

    @Composable
    @ReadOnlyComposable
    public static final String stringResource(@StringRes int i, Composer composer, int i2) {
        return LocalizedStrings.getLocalizedString(readContext(composer, 0), i);
    }
}
