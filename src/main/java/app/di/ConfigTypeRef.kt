package app.di

import app.error2.ErrorReporter
import org.kodein.di.TypeReference

// Type token for ErrorReporter.
class ConfigTypeRef : TypeReference<ErrorReporter>()
