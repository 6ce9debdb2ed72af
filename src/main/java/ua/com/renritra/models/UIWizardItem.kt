/*
 * Describes one wizard page by resource ids; only the image is required, while the text ids may be
 * null.
 */
package ua.com.renritra.models

import android.os.Parcelable
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import kotlinx.android.parcel.Parcelize

@Parcelize
data class UIWizardItem(
        @StringRes val titleId: Int?,
        @StringRes val descriptionId: Int?,
        @StringRes val messageId: Int?,
        @DrawableRes val imageId: Int
) : Parcelable
