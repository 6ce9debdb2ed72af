/*
 * Draws one settings list row: a Box stacks a text-and-icon Row with an optional divider. Title or
 * subtitle text fills the width, and an optional icon sits after it. The divider is aligned to the
 * bottom edge of the same Box.
 */
package app.ui2

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.resources.DimenIds
import app.theme2.ThemeLocals
import app.typography.Typography

@Composable
fun SettingsRow(
  modifier: Modifier = Modifier,
  title: String = "",
  subtitle: String = "",
  @DrawableRes icon: Int? = null,
  singleLine: Boolean = true,
  showDivider: Boolean = true,
) {
  // Box overlays its children, so the divider is drawn over the lower part of the row's vertical
  // padding rather than below the row.
  Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
    Row(
      modifier =
        Modifier
          .wrapContentWidth()
          .padding(
            horizontal = 0.dp,
            vertical = dimensionResource(DimenIds.itemSpacing),
          )
          .align(Alignment.Center),
      verticalAlignment = Alignment.Bottom,
      horizontalArrangement = Arrangement.Start,
    ) {
      // Falls back to the subtitle, shown in the hint color, when there is no title
      val text = title.ifEmpty { subtitle }
      val textColor =
        if (title.isEmpty()) {
          ThemeLocals.colors.hintText
        } else {
          ThemeLocals.colors.primaryText
        }
      // weight(1f) gives the text all width left after the spacer and icon, so long text is
      // ellipsized instead of pushing the icon off the row.
      Text(
        text = text,
        modifier = Modifier.weight(1f),
        overflow = TextOverflow.Ellipsis,
        maxLines = when {
          // With singleLine false, Integer.MAX_VALUE sets no practical line cap, so the text
          // wraps.
          singleLine -> 1
          else -> Integer.MAX_VALUE
        },
        style =
          Typography
            .bodyLarge()
            .copy(color = textColor),
      )
      // The spacer is added only with the icon, so a row without an icon has no trailing gap.
      if (icon != null) {
        Spacer(
          Modifier.width(dimensionResource(DimenIds.itemSpacing)),
        )
        // A null contentDescription marks the icon as decorative for accessibility, and
        // Color.Unspecified draws the drawable in its own colors without a tint.
        Icon(
          painter = painterResource(icon),
          contentDescription = null,
          modifier =
            Modifier
              .size(24.dp)
              .align(Alignment.CenterVertically),
          tint = Color.Unspecified,
        )
      }
    }
    if (showDivider) {
      Divider(
        modifier =
          Modifier
            .height(dimensionResource(DimenIds.dividerHeight))
            .align(Alignment.BottomCenter),
        color = ThemeLocals.colors.divider,
      )
    }
  }
}
