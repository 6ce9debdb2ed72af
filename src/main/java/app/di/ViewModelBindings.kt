/*
 * Adds nine provider bindings to a Kodein builder. Each time one of these types is retrieved, its
 * provider object is called again.
 */
package app.di

import org.kodein.di.Kodein
import org.kodein.di.generic.bind
import org.kodein.di.generic.provider

object ViewModelBindings {
    /**
     * Call this inside a Kodein builder block. Each provider object is created once here, and
     * binding these types twice in one builder is rejected unless overriding is allowed.
     */
    fun Kodein.Builder.bindViewModels() {
        bind<HomeEntry>() with provider(HomeEntryProvider())
        bind<ProfileEntry>() with provider(ProfileEntryProvider())
        bind<PaymentEntry>() with provider(PaymentEntryProvider())
        bind<HistoryEntry>() with provider(HistoryEntryProvider())
        bind<SupportEntry>() with provider(SupportEntryProvider())
        bind<SettingsEntry>() with provider(SettingsEntryProvider())
        bind<PromoEntry>() with provider(PromoEntryProvider())
        bind<RatingEntry>() with provider(RatingEntryProvider())
        bind<NotificationEntry>() with provider(NotificationEntryProvider())
    }
}
