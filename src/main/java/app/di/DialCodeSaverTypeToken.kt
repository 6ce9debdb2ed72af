package app.di

import app.auth.dialcode.DialCodeSaver
import di.core.TypeToken

/**
 * Keeps DialCodeSaver as a superclass type argument after erasure.
 */
class DialCodeSaverTypeToken : TypeToken<DialCodeSaver>()
