/*
 * Reads theme values from Compose composition locals: colors consumes the colors local, typography
 * the extras local and dimens the dimensions local, each from AppThemeKt, so each returns the
 * value from the nearest enclosing provider or the local's default. As read-only composables they
 * only read and write nothing into the composition.
 */
package app.theme2;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ReadOnlyComposable;
import androidx.compose.runtime.internal.StabilityInferred;
import colors.AppColors;
import dimens.AppDimens;
import typography.AppTypography;

@StabilityInferred(parameters = 0)
public final class ThemeLocals {
  public static final ThemeLocals instance = new ThemeLocals();

  private ThemeLocals() {
  }

  @Composable
  @ReadOnlyComposable
  public final AppColors colors(Composer composer, int changed) {
    return composer.consume(AppThemeKt.getColorsLocal());
  }

  @Composable
  @ReadOnlyComposable
  public final AppTypography typography(Composer composer, int changed) {
    return composer.consume(AppThemeKt.getExtrasLocal());
  }

  @Composable
  @ReadOnlyComposable
  public final AppDimens dimens(Composer composer, int changed) {
    return composer.consume(AppThemeKt.getDimensionsLocal());
  }
}
