package app.di

import android.app.Application
import di.core.TypeToken

/**
 * The empty subclass keeps the generic Application type at runtime, so the container can look it
 * up.
 */
class ApplicationTypeToken : TypeToken<Application>()
