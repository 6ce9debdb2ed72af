/*
 * Shows a paged wizard whose content and closing action depend on a mode read from the launching
 * intent. On creation it wires the pager to its bottom sheet, page indicator and next button. It
 * then loads the items for that mode through the view model and fills the pager once they arrive.
 * When the host calls onFinish, the mode's completion action runs before the activity closes,
 * while the close button finishes at once without it.
 */
package ua.com.renritra.screen.info

import android.os.Bundle
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView

import androidx.compose.runtime.internal.StabilityInferred
import androidx.viewpager.widget.ViewPager

import app.host.OnboardingHost

import app.intent.getWizardType

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

import tabs.ItemPagerAdapter

import app.rx.schedulers.ioToMainSingle

import ua.com.renritra.R
import ua.com.renritra.uicomponents.views.custom.ViewPagerIndicator

import ui.base2.ViewModelActivity

import viewutils.attachViewHider
import viewutils.goToNextPageIfAvailable

import app.order.ui.WizardItem

@StabilityInferred(parameters = 0)
class WizardActivity : ViewModelActivity<OnboardingViewModel>(R.layout.activity_wizard), OnboardingHost {

    override fun provideViewModelClass() = OnboardingViewModel::class.java

    /**
     * Read from the intent on every access: 1 selects onboarding, 2 selects what's new, and any
     * other value falls through to the empty defaults.
     */
    private val wizardMode get() = intent.getWizardType()

    /**
     * The subscription joins the activity's disposables. On failure the default error handler runs
     * and the pager is left without an adapter.
     */
    private fun loadItems() = addToDisposables(dataItems
        .ioToMainSingle()
        .subscribe({ setupPager(it) }, this::defaultErrorHandle))

    /**
     * finish runs only after the completion action completes, so an error there leaves the
     * activity open and goes to the error handler.
     */
    override fun onFinish() {
        addToDisposables(finishAction
            .subscribe(this::finish, this::defaultErrorHandle))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Skips all view setup when the base class has already started finishing the activity.
        if (isFinishing) return
        supportActionBar?.hide()
        findViewById<ImageButton>(R.id.btnClose).setOnClickListener { finish() }

        initViews()
        loadItems()
    }

    private fun initViews() {
        findViewById<ViewPager>(R.id.viewPager).attachViewHider(findViewById<FrameLayout>(R.id.bottomSheet))
        findViewById<ViewPagerIndicator>(R.id.pagerIndicator).bindToViewPager(findViewById(R.id.viewPager))
        findViewById<ImageView>(R.id.ivNext).setOnClickListener { findViewById<ViewPager>(R.id.viewPager).goToNextPageIfAvailable() }
    }

    private fun setupPager(items: List<WizardItem>) {
        findViewById<ViewPager>(R.id.viewPager).apply {
            // Each time items arrive, a new adapter replaces any previous one.
            adapter = ItemPagerAdapter(supportFragmentManager).apply {
                setItems(items)
            }
        }
    }

    private val dataItems: Single<List<WizardItem>>
        get() = when (wizardMode) {
            TYPE_ONBOARDING -> viewModel.onboardingItems
            TYPE_WHATS_NEW -> viewModel.whatsNewItems
            else -> viewModel.emptyItems()
        }

    /**
     * For example, mode 2 yields setWhatsNewShown, while an unknown mode completes at once, so
     * onFinish closes immediately.
     */
    private val finishAction: Completable
        get() = when (wizardMode) {
            TYPE_ONBOARDING -> viewModel.setOnboardingShown()
            TYPE_WHATS_NEW -> viewModel.setWhatsNewShown()
            else -> viewModel.completeImmediately()
        }

    companion object {
        private const val TYPE_ONBOARDING = 1
        private const val TYPE_WHATS_NEW = 2
    }
}
