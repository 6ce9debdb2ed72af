package app.dimensions

import dimens.AppDimens

/**
 * The spacings the theme provides (app.theme2 dimensionsLocal), the same in light and dark.
 */
object ThemeDimensions : AppDimens()
