package app.di

import priravo.PriraVoPresenter
import di.core.TypeToken

/**
 * Type token that keys the PriraVoPresenter binding.
 */
class PriraVoPresenterTypeToken : TypeToken<PriraVoPresenter>() {
}
