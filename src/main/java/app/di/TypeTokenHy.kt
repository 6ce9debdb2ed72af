package app.di

import app.user.sections.UserCardProvider
import org.kodein.di.TypeReference

class TypeTokenHy : TypeReference<UserCardProvider>()
