/*
 * Gives Compose Material buttons a shared elevation: buttonElevation builds it through
 * ButtonDefaults with its first two Dp arguments, the default and pressed elevations, set to 0.
 */
package app.theme2;

import androidx.compose.material.ButtonDefaults;
import androidx.compose.material.ButtonElevation;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.StabilityInferred;
import androidx.compose.ui.unit.Dp;

@StabilityInferred(parameters = 0)
public final class ButtonTheme {
  public static final ButtonTheme instance = new ButtonTheme();

  private ButtonTheme() {
  }

  @Composable
  public final ButtonElevation buttonElevation(Composer composer, int changed) {
    // The replaceable group wraps the ButtonDefaults call so Compose tracks it as one unit; the
    // start and end calls must stay paired.
    composer.startReplaceableGroup(746598620);
    ButtonElevation buttonElevation = ButtonDefaults.INSTANCE.elevation_yajeYGU(Dp.constructor_impl(0), Dp.constructor_impl(0), 0.0F, composer, 4150, 4);
    composer.endReplaceableGroup();
    return buttonElevation;
  }
}
