/*
 * Type token naming DriverFeedbacksUseCase, for resolution through instance(token).
 */
package app.di

import app.order.DriverFeedbacksUseCase
import org.kodein.di.TypeReference

class PlatformProviderTypeToken : TypeReference<DriverFeedbacksUseCase>()
