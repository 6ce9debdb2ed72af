package app.di

import app.payment.usecases.PromoCodeApplier
import di.core.TypeToken

// Type token for PromoCodeApplier.
class SegmentTypeRef : TypeToken<PromoCodeApplier>()
