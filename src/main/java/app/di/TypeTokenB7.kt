package app.di

import app.userprefs.SettingsFetcher
import di.core.e0_2

/**
 * The subclass fixes SettingsFetcher from app.userprefs as its type argument.
 */
class TypeTokenB7 : e0_2<SettingsFetcher>()
