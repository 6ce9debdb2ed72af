package app.di

import app.section.AppSectionController
import org.kodein.di.TypeReference

/**
 * Type token naming AppSectionController as the binding to resolve.
 */
class LanguageTypeToken : TypeReference<AppSectionController>()
