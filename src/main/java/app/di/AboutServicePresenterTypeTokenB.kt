package app.di

import di.core.TypeToken
import ui.aboutservice.AboutServicePresenter

/**
 * A second token class for AboutServicePresenter.
 */
class AboutServicePresenterTypeTokenB : TypeToken<AboutServicePresenter>() {
}
