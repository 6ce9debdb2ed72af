package address

import com.google.gson.m_2

/**
 * Named pickup area with its allowed points; openingHours may be absent.
 */
data class RestrictedPickupSector(val id: String, val name: String, val openingHours: String?, val location: m_2, val points: List<RestrictedPickupSectorPoint>)
