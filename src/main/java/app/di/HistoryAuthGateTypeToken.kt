/*
 * Captures HistoryAuthGate as a runtime-readable generic type for Kodein lookups.
 */
package app.di

import app.carclass2.HistoryAuthGate
import org.kodein.di.TypeReference

class HistoryAuthGateTypeToken : TypeReference<HistoryAuthGate>()
