package app.di

import app.section.AppSectionController
import di.core.TypeToken

/**
 * Captures AppSectionController as a container lookup key via a generic subclass.
 */
class AppSectionControllerTypeToken : TypeToken<AppSectionController>()
