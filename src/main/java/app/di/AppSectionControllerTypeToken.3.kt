package app.di

import app.section.AppSectionController
import di.core.TypeToken

/**
 * Token subclass whose superclass type argument is AppSectionController.
 */
class AppSectionControllerTypeToken : TypeToken<AppSectionController>()
