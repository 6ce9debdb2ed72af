package app.di

import app.section.AppSectionController
import org.kodein.type.TypeReference

/**
 * Subclassing TypeReference keeps AppSectionController as the reified type.
 */
class AppSectionControllerTypeToken : TypeReference<AppSectionController>()
