package callbacks

import address.RestrictedPickupSector
import address.RestrictedPickupSectorPoint

/**
 * Answers of the restricted pickup sheet: a point of the sector is chosen, the sector is shown,
 * the choice is confirmed or the sheet is closed.
 */
interface RestrictedPickupCallback {
    fun onPointSelected(point: RestrictedPickupSectorPoint)

    fun onSectorShown(sector: RestrictedPickupSector)

    fun onConfirm()

    fun onClose()
}
