package app.di

import app.promo.bridge.PromoSectionGateway
import di.core.TypeToken

class TypeTokenH7 : TypeToken<PromoSectionGateway>()
