/*
 * Captures PromoSectionGateway as a reusable Kodein type token for binding lookup.
 */
package app.di

import app.promo.bridge.PromoSectionGateway
import org.kodein.di.TypeReference

class TypeTokenH7 : TypeReference<PromoSectionGateway>()
