package app.di

import app.carclass2.HistoryAuthGate
import di.core.e0_2

/**
 * Type token used to look up the HistoryAuthGate binding.
 */
class HistoryAuthGateTypeToken : e0_2<HistoryAuthGate>()
