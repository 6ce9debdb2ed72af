package app.chat.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The driver's car as the chat screen shows it; travels in the chat's arguments under "VEHICLE".
 */
@Parcelize
data class ChatUiVehicle(
    val licensePlate: String,
    val make: String,
    val model: String?,
    val color: String,
    val comfortType: String?,
) : Parcelable
