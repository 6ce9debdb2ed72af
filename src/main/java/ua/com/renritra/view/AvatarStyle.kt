/*
 * Pairs an avatar drawable resource with its margins, with a shared default built from the male
 * avatar icon and margins.
 */
package ua.com.renritra.view

import androidx.annotation.DrawableRes
import ua.com.renritra.R

class AvatarStyle(@DrawableRes val iconRes: Int, val margins: MarginSpec) {
    companion object {
        val default = AvatarStyle(
            iconRes = R.drawable.ic_avatar_male,
            margins = MarginSpec.AVATAR_MALE_MARGINS
        )
    }
}
