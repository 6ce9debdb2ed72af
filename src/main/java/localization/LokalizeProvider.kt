package localization

import com.lokalise.sdk.LokaliseResources

/**
 * An application that hands out the localised resources (EvrivelApp).
 */
interface LokalizeProvider {
    val lokaliseResources: LokaliseResources
}
