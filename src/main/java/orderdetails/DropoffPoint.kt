package orderdetails

import app.address.UIAddress

/**
 * A drop-off chosen before the pickup is known (from a deep link or a shared place); the route is
 * built once the pickup is set.
 */
data class DropoffPoint(val address: UIAddress)
