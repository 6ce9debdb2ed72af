/*
 * Wraps content in the shared base app theme. Dark mode follows the system setting unless the
 * caller overrides darkTheme.
 */
package theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import app.theme2.Content as BaseAppTheme

@Composable
fun AppTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    content : @Composable () -> Unit
) {
    // No composition locals are provided at this level
    CompositionLocalProvider(

    ) {
        BaseAppTheme(
            darkTheme = darkTheme,
            content = content
        )
    }
}
