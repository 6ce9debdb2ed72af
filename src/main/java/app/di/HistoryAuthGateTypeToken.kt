package app.di

import app.carclass2.HistoryAuthGate
import di.core.e0_2

/**
 * Fixes HistoryAuthGate as the generic argument so it stays readable at runtime.
 */
class HistoryAuthGateTypeToken : e0_2<HistoryAuthGate>()
