package app.di

import di.core.TypeToken
import rating.RatingService

/**
 * Type token that keys the RatingService binding.
 */
class RatingServiceTypeToken : TypeToken<RatingService>() {
}
