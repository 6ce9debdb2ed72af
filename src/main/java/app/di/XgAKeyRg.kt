package app.di

import app.section.AppSectionController
import di.core.TypeToken

/**
 * Type key for AppSectionController, the type that XgAProvider builds.
 */
internal class XgAKeyRg : TypeToken<AppSectionController>()
