package app.theme2

import androidx.compose.material.ButtonDefaults
import androidx.compose.material.ButtonElevation
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

/**
 * The Kotlin form of the compiled-Compose Java class (Composer parameters), which Kotlin
 * composables cannot call.
 */
object ButtonTheme {

  // Default and pressed elevation are both 0 dp, so buttons using this draw no shadow when
  // pressed.
  val buttonElevation: ButtonElevation
    @Composable get() = ButtonDefaults.elevation(0.dp, 0.dp)
}
