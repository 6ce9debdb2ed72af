package app.di

import app.carclass2.HistoryAuthGate
import di.core.TypeToken

/**
 * Type token that keys the HistoryAuthGate binding.
 */
class HistoryAuthGateTypeToken : TypeToken<HistoryAuthGate>() {
}
