/*
 * Holds a state handler reference privately and exposes no members.
 */
package app.ride2

import app.payment.model.AppRepository

class LocationSectionHolder(private val locationSection: AppRepository.StateHandler)
