/*
 * Parcelable wizard step holding nullable string and drawable resource ids for its title,
 * description, message and image.
 */
package app.order.ui

import android.os.Parcelable
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import kotlinx.parcelize.Parcelize

@Parcelize
data class WizardItem(
    @StringRes
    val titleId: Int?,
    @StringRes
    val descriptionId: Int?,
    @StringRes
    val messageId: Int? = null,
    @DrawableRes
    val imageId: Int? = null
) : Parcelable
