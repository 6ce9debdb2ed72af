/*
 * Second token for AboutServicePresenter, naming the same type as AboutServicePresenterTypeToken.
 */
package app.di

import org.kodein.di.TypeReference
import ui.aboutservice.AboutServicePresenter

class AboutServicePresenterTypeTokenB : TypeReference<AboutServicePresenter>() {
}
