package app.theme2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/**
 * Bold paragraph text (16sp, the size of Typography.bodyLarge) in the given colour.
 */
fun paragraphBold(color: Color): TextStyle =
    TextStyle(color = color, fontSize = 16.sp, fontWeight = FontWeight.Bold)
