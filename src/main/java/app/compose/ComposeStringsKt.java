/*
 * Resolves a string resource id through LocalizedStrings, using the Context taken from the current
 * composition, so composable text goes through the same localized lookup as other callers of that
 * helper.
 */
package app.compose;

import android.content.Context;

import androidx.annotation.StringRes;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ReadOnlyComposable;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import app.localization.LocalizedStrings;

public final class ComposeStringsKt {
    @Composable
    @ReadOnlyComposable
    public static final String stringResource(@StringRes int i, Composer composer, int i2) {
        // The trailing int argument is never read; only the resource id and the composition's
        // context decide the returned string.
        return LocalizedStrings.getLocalizedString(currentContext(composer, 0), i);
    }

    @Composable
    @ReadOnlyComposable
    private static final Context currentContext(Composer composer, int i) {
        // Reading the configuration makes the caller recompose when it changes
        composer.consume(AndroidCompositionLocals_androidKt.getLocalConfiguration());
        return composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
    }
}
