/*
 * Sealed base for menu entries: a drawable icon, a string-resource title and a plain description.
 */
package ua.com.renritra.models

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

sealed class UIMenuItem(
    @param:DrawableRes val imageId: Int,
    @param:StringRes val titleId: Int,
    val description: String
)
