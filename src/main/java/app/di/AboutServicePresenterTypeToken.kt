/*
 * Captures AboutServicePresenter as a runtime type, keying its Kodein binding.
 */
package app.di

import org.kodein.di.TypeReference
import ui.aboutservice.AboutServicePresenter

class AboutServicePresenterTypeToken : TypeReference<AboutServicePresenter>() {
}
