/*
 * Only keeps a state-handler reference; no member uses or exposes it.
 */
package app.geo2

import app.payment.model.AppRepository

class LocationSectionHolder(
    private val locationSection: AppRepository.StateHandler
)
