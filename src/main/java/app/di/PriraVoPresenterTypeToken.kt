package app.di

import priravo.PriraVoPresenter
import org.kodein.di.TypeReference

/**
 * Type token that keys the PriraVoPresenter binding.
 */
class PriraVoPresenterTypeToken : TypeReference<PriraVoPresenter>() {
}
