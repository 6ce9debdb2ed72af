/*
 * Kodein type key that binds or retrieves PromoSectionGateway by its type.
 */
package app.di

import app.promo.bridge.PromoSectionGateway
import org.kodein.di.TypeReference

class PromoSectionGatewayTypeToken : TypeReference<PromoSectionGateway>()
