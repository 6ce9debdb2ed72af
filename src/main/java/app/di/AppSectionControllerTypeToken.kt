package app.di

import app.section.AppSectionController
import org.kodein.di.TypeReference

/**
 * Captures AppSectionController as a container lookup key via a generic subclass.
 */
class AppSectionControllerTypeToken : TypeReference<AppSectionController>()
