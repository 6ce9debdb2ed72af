package modifiers

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Modifier

/** Fills the width available only when the condition holds; else the modifier stays as it is. */
fun Modifier.fillWidthIf(condition: Boolean): Modifier = if (condition) fillMaxWidth() else this
