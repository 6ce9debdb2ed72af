/*
 * Shows a promo code's details as a full-screen Compose screen hosted in a fragment. The code
 * travels as a Parcelable in the fragment arguments, is read back in onCreateView and is passed
 * down through every composable function. A header with a close button shows the code's name, a
 * scrollable body lists its description, rules link, accepted payment methods and eligible car
 * classes, and a bottom button closes the screen. Both close paths pop the fragment back stack.
 */
package promo.screen

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import kh.BaseFragment
import app.order.ui.UiCarClass
import app.ui.components.MainActionButton as ActionButton
import app.ui.components.ShipsIconButton as CloseButton
import app.mapping.OrderTextFormatter
import app.mapping.toPromoItems as carClasses
import app.mapping.describePromo
import app.mapping.toPromoCategories as promoCategories
import ua.com.renritra.view.holiday.HolidaysResourceHelper
import app.navigation.ActivityNavigator
import org.kodein.di.Kodein
import org.kodein.di.android.x.closestKodein
import org.kodein.di.generic.instance
import ua.com.renritra.models.wallet.UIPaymentType
import app.wallet2.UIPromoCode
import strings.localizedString
import app.theme.TariffTheme
import app.text.AppTextStyles
import ua.com.renritra.R

/**
 * The fragment keeps no state of its own beyond its arguments and injected helpers, so recreating
 * it from the same arguments rebuilds the same screen.
 */
class PromoCodeFragment : BaseFragment() {

    companion object {
        private const val KEY_PROMO_CODE = "KEY_PROMO_CODE"

        /**
         * Use this factory rather than the constructor, because onCreateView draws nothing when
         * the argument is absent. Bundle(1) only sizes the bundle for its single entry.
         */
        fun newInstance(promoCode: UIPromoCode): PromoCodeFragment {
            return PromoCodeFragment().also {
                it.arguments = Bundle(1)
                    .apply { putParcelable(KEY_PROMO_CODE, promoCode) }
            }
        }

        /**
         * Returns null when the bundle is null or has no value under the key, and callers treat
         * that as "nothing to show".
         */
        private fun readPromoCode(arguments: Bundle?) = arguments?.getParcelable<UIPromoCode>(KEY_PROMO_CODE)
    }

    /**
     * Resolved lazily from the container below the first time it is read, which happens while
     * composing the tariff row, so it needs the fragment to be attached by then.
     */
    private val resourceHelper: HolidaysResourceHelper by instance()

    /**
     * Takes the dependency container from the nearest enclosing context, such as the parent
     * fragment or activity, instead of building its own.
     */
    override val kodein: Kodein by closestKodein()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The base class result is ignored; the call is kept only for whatever the superclass does
        // as a side effect.
        super.onCreateView(inflater, container, savedInstanceState)
        // With no promo code the fragment returns no view at all, so the screen appears empty
        // instead of crashing on a missing argument.
        val promoCode = readPromoCode(arguments) ?: return null

        return ComposeView(requireContext()).apply {
            // Ties the composition to the view lifecycle rather than the fragment, so it is torn
            // down when the view is destroyed, for example on the back stack, and rebuilt by the
            // next onCreateView.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner))
            setContent {
                renderScreen(promoCode)
            }
        }
    }

    /**
     * Uses the same background color on the Surface and the Scaffold so no other color shows
     * between the bars and the content.
     */
    @Composable
    private fun renderScreen(promoCode: UIPromoCode) {
        Surface(color = colorResource(R.color.uk_background)) {
            Scaffold(
                topBar = { renderMessage(message = promoCode.name) },
                bottomBar = { renderHideButton() },
                backgroundColor = colorResource(R.color.uk_background)
            ) {
                // The padding Scaffold provides keeps the scrolling content from sliding under the
                // header and the bottom button.
                renderContent(promoCode, it)
            }
        }
    }

    /**
     * The bottom arrangement sets where the button sits if the column gets more height than it
     * needs.
     */
    @Composable
    private fun renderHideButton() {
        Column(
            modifier = Modifier.padding(dimensionResource(R.dimen.base_dimen)),
            verticalArrangement = Arrangement.Bottom
        ) {
            ActionButton(
                text = localizedString(R.string.promo_cc_hide_button_title),
                modifier = Modifier,
                theme = TariffTheme.PROMOCODE,
                onClick = { close() })
        }
    }

    /**
     * Sections appear top to bottom in the order written here, and the whole column scrolls as one
     * so long descriptions do not push the lists off screen.
     */
    @Composable
    private fun renderContent(promoCode: UIPromoCode, paddingValues: PaddingValues) {
        Column(
            modifier = Modifier
                .padding(paddingValues)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                modifier = Modifier.padding(
                    start = dimensionResource(R.dimen.double_dimen),
                    top = dimensionResource(R.dimen.medium_dimen),
                    end = dimensionResource(R.dimen.double_dimen)
                ),
                text = localizedString(R.string.promo_details_title),
                style = AppTextStyles.titleStyle().copy(color = colorResource(R.color.uk_dark_text))
            )

            Text(
                modifier = Modifier.padding(
                    start = dimensionResource(R.dimen.double_dimen),
                    top = dimensionResource(R.dimen.pre_double_dimen),
                    end = dimensionResource(R.dimen.double_dimen)
                ),
                text = with(promoCode) {
                    // describePromo is an extension on UIPromoCode that needs a Context, hence
                    // the with block and reading LocalContext inside composition.
                    describePromo(LocalContext.current)
                },
                style = AppTextStyles.mainTextStyle().copy(color = colorResource(R.color.uk_graphite_text))
            )

            // LocalContext can only be read during composition, so it is captured here for use
            // inside the click lambda, which runs later outside composition.
            val context = LocalContext.current
            // Zero content padding lines the button text up with its own layout bounds.
            TextButton(contentPadding = PaddingValues(0.dp), onClick = {
                ActivityNavigator.openUrl(context as Activity, "https://rides.example/akcii/pravyla_promokodiv/")
            }) {
                Text(text = localizedString(R.string.promo_rules_button_title))
            }

            Text(
                modifier = Modifier.padding(
                    start = dimensionResource(R.dimen.double_dimen),
                    top = dimensionResource(R.dimen.double_dimen),
                    end = dimensionResource(R.dimen.double_dimen)
                ),
                text = localizedString(R.string.promo_payment_title),
                style = AppTextStyles.titleStyle().copy(color = colorResource(R.color.uk_dark_text))
            )

            Text(
                modifier = Modifier.padding(start = dimensionResource(R.dimen.double_dimen), top = dimensionResource(R.dimen.pre_double_dimen), end = dimensionResource(R.dimen.double_dimen)),
                text = localizedString(R.string.promo_payment_description),
                style = AppTextStyles.mainTextStyle().copy(color = colorResource(R.color.uk_graphite_text))
            )

            // The payment icons come from the promoCategories mapping of the code; an empty list
            // leaves just the heading above an empty row.
            renderPaymentMethods(
                paymentMethods = promoCode.promoCategories(),
                modifier = Modifier.padding(
                    start = dimensionResource(R.dimen.double_dimen),
                    top = dimensionResource(R.dimen.medium_dimen),
                    end = dimensionResource(R.dimen.double_dimen)
                )
            )

            Text(
                modifier = Modifier.padding(
                    start = dimensionResource(R.dimen.double_dimen),
                    top = dimensionResource(R.dimen.medium_dimen),
                    end = dimensionResource(R.dimen.double_dimen)
                ),
                text = localizedString(R.string.promo_available_products_title),
                style = AppTextStyles.titleStyle().copy(color = colorResource(R.color.uk_dark_text))
            )

            // Eligible car classes come from the carClasses mapping; like the payment row, an
            // empty result renders nothing under the heading.
            renderTariffs(
                tariffs = promoCode.carClasses(),
                modifier = Modifier.padding(
                    start = dimensionResource(R.dimen.double_dimen),
                    top = dimensionResource(R.dimen.medium_dimen),
                    end = dimensionResource(R.dimen.double_dimen)
                )
            )
        }
    }

    /**
     * Each payment type supplies its own icon resource and uses its name as the accessibility
     * label.
     */
    @Composable
    private fun renderPaymentMethods(paymentMethods: List<UIPaymentType>, modifier: Modifier = Modifier) {
        LazyRow(
            modifier = modifier,
            horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.post_base_dimen))
        ) {
            items(paymentMethods) { paymentMethod ->
                Image(
                    painter = painterResource(paymentMethod.drawableRes),
                    contentDescription = paymentMethod.name
                )
            }
        }
    }

    /**
     * Every item gets the same fixed width, so long names and descriptions are cut to one line
     * with an ellipsis instead of widening the card.
     */
    @Composable
    private fun renderTariffs(tariffs: List<UiCarClass>, modifier: Modifier = Modifier) {
        LazyRow(
            modifier = modifier,
            horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.post_base_dimen))
        ) {
            items(tariffs) { tariff ->
                Column(
                    modifier = Modifier.width(dimensionResource(R.dimen.tariff_item_width)),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The icon is the active variant picked by the injected helper for the car
                    // class type, and the class id is used as its content description.
                    Image(
                        painter = painterResource(id = resourceHelper.getCarTypeIconActive(tariff.carClassType)),
                        contentDescription = tariff.id,
                        modifier = Modifier.width(dimensionResource(R.dimen.tariff_icon_width))
                    )
                    Text(
                        text = OrderTextFormatter.carClassName(requireContext(), tariff.carClassType),
                        modifier = Modifier.padding(top = dimensionResource(R.dimen.base_dimen)),
                        style = AppTextStyles.subtitleTextStyle().copy(color = colorResource(R.color.uk_graphite_text)),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                    Text(
                        text = OrderTextFormatter.carClassDescription(requireContext(), tariff).toString(),
                        modifier = Modifier.padding(top = dimensionResource(R.dimen.smallest_dimen)),
                        style = AppTextStyles.descriptionStyle().copy(color = colorResource(R.color.uk_subtitle)),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                }
            }
        }
    }

    /**
     * Used as the Scaffold top bar: a close button stacked above the promo code name.
     */
    @Composable
    private fun renderMessage(message: String) {
        Column(modifier = Modifier.fillMaxWidth(), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            CloseButton(
                modifier = Modifier
                    .padding(dimensionResource(R.dimen.post_base_dimen))
                    .size(dimensionResource(R.dimen.def_button_height)),
                onClick = { close() }
            )
            Text(
                modifier = Modifier.padding(
                    start = dimensionResource(R.dimen.double_dimen),
                    top = dimensionResource(R.dimen.post_double_dimen),
                    end = dimensionResource(R.dimen.double_dimen)
                ),
                text = message,
                style = AppTextStyles.buttonTextStyle().copy(color = colorResource(R.color.uk_graphite_text))
            )
        }
    }

    /**
     * Shared by the top close button and the bottom hide button. It pops the top back-stack entry,
     * so it only removes this screen if it was the latest entry added. When fragmentManager is
     * null nothing happens.
     */
    private fun close() {
        fragmentManager?.popBackStack()
    }
}
