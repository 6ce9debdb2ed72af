package app.di

import app.section.AppSectionController
import org.kodein.di.TypeReference

/**
 * Type key for AppSectionController, the type that XgAProvider builds.
 */
internal class XgAKeyRg : TypeReference<AppSectionController>()
