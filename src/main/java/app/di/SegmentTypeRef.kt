package app.di

import app.payment.usecases.PromoCodeApplier
import org.kodein.di.TypeReference

// Type token for PromoCodeApplier.
class SegmentTypeRef : TypeReference<PromoCodeApplier>()
