package entities

import android.os.Parcelable

/**
 * The order being created, kept while its active order is shown, so that leaving the active order
 * can return to creation with it (a ride or a delivery draft).
 */
interface OrderDraft : Parcelable
