package app.di

import priravo.PriraVoPresenter
import di.core.TypeToken

/**
 * A second token class for PriraVoPresenter.
 */
class PriraVoPresenterTypeTokenB : TypeToken<PriraVoPresenter>() {
}
