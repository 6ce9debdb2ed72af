package app.di

import app.auth.dialcode.DialCodeSaver
import di.core.TypeToken

/**
 * Type key for DialCodeSaver, the type that CpEProvider builds.
 */
internal class CpEKeySb : TypeToken<DialCodeSaver>()
