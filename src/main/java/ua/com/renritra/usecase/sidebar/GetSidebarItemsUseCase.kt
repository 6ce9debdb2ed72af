/*
 * Builds the sidebar menu items, with the set depending on whether the current account is
 * corporate and whether Uwallet is enabled.
 */
package ua.com.renritra.usecase.sidebar

import io.reactivex.Single
import ua.com.renritra.domain.contract.DataSource
import ua.com.renritra.domain.usecase.base.UseCase
import ua.com.renritra.models.SidebarMenuItem

class GetSidebarItemsUseCase(
    private val authSection: DataSource.AuthSection,
    private val productSection: DataSource.ProductSection
) : UseCase.SingleUseCase<List<SidebarMenuItem>> {

    private fun createSidebarItemsList() = arrayListOf<SidebarMenuItem>().apply {
        val isCorporate = authSection.isCurrentCorporate()
        add(SidebarMenuItem.TRIP)

        // A corporate account gets TRIP, WHATS_NEW, then the shared tail. A non-corporate account
        // with Uwallet enabled gets TRIP, PAYMENT, WHATS_NEW, PROMOCODES, then the same tail.
        if (isCorporate) {
            add(SidebarMenuItem.WHATS_NEW)
        } else {
            if (productSection.isUwalletEnabled()) {
                add(SidebarMenuItem.PAYMENT)
            }
            add(SidebarMenuItem.WHATS_NEW)
            add(SidebarMenuItem.PROMOCODES)
        }
        add(SidebarMenuItem.FAVORITE_ADDRESSES)
        add(SidebarMenuItem.DISPATCHER)
        add(SidebarMenuItem.NO_VALUE)
        add(SidebarMenuItem.SETTINGS)
        add(SidebarMenuItem.ABOUT)
    }

    /**
     * Single.just builds the list as soon as execute is called, not when the Single is subscribed,
     * so both section checks run on the caller's thread.
     */
    override fun execute(): Single<List<SidebarMenuItem>> = Single.just(createSidebarItemsList())
}
