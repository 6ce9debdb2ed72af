package app.di

import di.core.TypeToken
import status.StatusHelper

/**
 * Type token that keys the StatusHelper binding.
 */
class StatusHelperTypeToken : TypeToken<StatusHelper>() {
}
