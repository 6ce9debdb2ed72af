package app.di

import di.core.TypeToken
import ui.aboutservice.AboutServicePresenter

/**
 * Type token that keys the AboutServicePresenter binding.
 */
class AboutServicePresenterTypeToken : TypeToken<AboutServicePresenter>() {
}
