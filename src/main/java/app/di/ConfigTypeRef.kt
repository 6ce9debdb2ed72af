package app.di

import app.error2.ErrorReporter
import di.core.TypeToken

// Type token for ErrorReporter.
class ConfigTypeRef : TypeToken<ErrorReporter?>()
