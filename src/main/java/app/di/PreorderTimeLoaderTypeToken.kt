package app.di

import app.carclass2.PreorderTimeLoader
import di.core.TypeToken

/**
 * Type token for PreorderTimeLoader, used by PlannedTripPresenterProvider.
 */
class PreorderTimeLoaderTypeToken : TypeToken<PreorderTimeLoader>() {
}
