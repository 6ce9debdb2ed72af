/*
 * Pairs nine empty marker classes with providers that Kodein can call as binding functions. Each
 * provider ignores the injector it is given and returns a new instance of its class, so no entry
 * depends on any other binding.
 */
package app.di

import org.kodein.di.bindings.NoArgBindingKodein

// The entry types that the "presenters" module (ViewModelBindings) binds, one fresh instance per
// lookup through its provider. Nothing in the sources asks for them yet.

class HomeEntry

/**
 * The NoArgBindingKodein argument is never read, so this provider needs nothing else registered in
 * the injector; the providers below follow the same pattern.
 */
class HomeEntryProvider : (NoArgBindingKodein<*>) -> HomeEntry {
    override fun invoke(kodein: NoArgBindingKodein<*>): HomeEntry = HomeEntry()
}

/**
 * Has no state or members, so two instances differ only by identity.
 */
class ProfileEntry

class ProfileEntryProvider : (NoArgBindingKodein<*>) -> ProfileEntry {
    override fun invoke(kodein: NoArgBindingKodein<*>): ProfileEntry = ProfileEntry()
}

class PaymentEntry

class PaymentEntryProvider : (NoArgBindingKodein<*>) -> PaymentEntry {
    override fun invoke(kodein: NoArgBindingKodein<*>): PaymentEntry = PaymentEntry()
}

class HistoryEntry

class HistoryEntryProvider : (NoArgBindingKodein<*>) -> HistoryEntry {
    override fun invoke(kodein: NoArgBindingKodein<*>): HistoryEntry = HistoryEntry()
}

class SupportEntry

class SupportEntryProvider : (NoArgBindingKodein<*>) -> SupportEntry {
    override fun invoke(kodein: NoArgBindingKodein<*>): SupportEntry = SupportEntry()
}

class SettingsEntry

class SettingsEntryProvider : (NoArgBindingKodein<*>) -> SettingsEntry {
    override fun invoke(kodein: NoArgBindingKodein<*>): SettingsEntry = SettingsEntry()
}

class PromoEntry

class PromoEntryProvider : (NoArgBindingKodein<*>) -> PromoEntry {
    override fun invoke(kodein: NoArgBindingKodein<*>): PromoEntry = PromoEntry()
}

class RatingEntry

class RatingEntryProvider : (NoArgBindingKodein<*>) -> RatingEntry {
    override fun invoke(kodein: NoArgBindingKodein<*>): RatingEntry = RatingEntry()
}

/**
 * Like the other entry classes, it carries no data; only its type tells it apart.
 */
class NotificationEntry

class NotificationEntryProvider : (NoArgBindingKodein<*>) -> NotificationEntry {
    override fun invoke(kodein: NoArgBindingKodein<*>): NotificationEntry = NotificationEntry()
}
