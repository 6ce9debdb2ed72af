package app.theme2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import colors.AppColors
import dimens.AppDimens
import typography.AppTypography

/**
 * The Kotlin form of the compiled-Compose Java class (Composer parameters), which Kotlin
 * composables cannot call.
 */
object ThemeLocals {

  /**
   * Reads the current CompositionLocal, so the result follows the nearest theme provider in the
   * tree.
   */
  // Read-only composable: it consumes a local without opening a group, so no start/end calls are
  // needed.
  val colors: AppColors
    @Composable @ReadOnlyComposable get() = colorsLocal.current

  val typography: AppTypography
    @Composable @ReadOnlyComposable get() = extrasLocal.current

  val dimens: AppDimens
    @Composable @ReadOnlyComposable get() = dimensionsLocal.current
}
