package app.di

import priravo.PriraVoPresenter
import org.kodein.di.TypeReference

/**
 * A second token class for PriraVoPresenter.
 */
class PriraVoPresenterTypeTokenB : TypeReference<PriraVoPresenter>() {
}
