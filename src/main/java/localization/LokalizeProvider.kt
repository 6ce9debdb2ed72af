package localization

import com.lokalise.sdk.LokaliseResources
import org.kodein.di.Kodein

/**
 * Implemented by the application: hands out its Kodein container and the localized resources.
 */
interface LokalizeProvider {
    val lokaliseResources: LokaliseResources

    fun provideKodein(): Kodein
}
