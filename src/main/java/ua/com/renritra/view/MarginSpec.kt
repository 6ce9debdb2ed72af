package ua.com.renritra.view

import android.content.res.Resources
import androidx.annotation.DimenRes

/**
 * Margins of an avatar image inside its rounded frame, one optional dimension per side; a side
 * without one gives null.
 */
enum class MarginSpec(
    @DimenRes private val leftRes: Int? = null,
    @DimenRes private val topRes: Int? = null,
    @DimenRes private val rightRes: Int? = null,
    @DimenRes private val bottomRes: Int? = null
) {
    AVATAR_MALE_MARGINS,
    AVATAR_FEMALE_MARGINS,
    AVATAR_MEDIATOR_MARGINS;

    fun left(resources: Resources): Float? = leftRes?.let { resources.getDimension(it) }

    fun top(resources: Resources): Float? = topRes?.let { resources.getDimension(it) }

    fun right(resources: Resources): Float? = rightRes?.let { resources.getDimension(it) }

    fun bottom(resources: Resources): Float? = bottomRes?.let { resources.getDimension(it) }
}
