/*
 * Wraps an AppRepository.StateHandler in a private field and exposes nothing from it.
 */
package app.delivery.bridge

import androidx.compose.runtime.internal.StabilityInferred
import app.payment.model.AppRepository

@StabilityInferred(parameters = 0)
class DataSectionHolder(private val dataSection: AppRepository.StateHandler)
