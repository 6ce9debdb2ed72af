package app.di

import app.section.AppSectionController
import di.core.e0_2

/**
 * Type token naming AppSectionController as the binding to resolve.
 */
class LanguageTypeToken : e0_2<AppSectionController>()
