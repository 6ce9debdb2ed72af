/*
 * Shows a Compose screen where the user enters a promo code and submits it to AddPromoViewModel.
 * newInstance stores an optional starting code in the fragment arguments, and PromoForm reads it
 * during composition, so the arguments must be set before the view is created. ScreenContent puts
 * a back button in the top bar and the form in the bottom bar. Confirming calls applyPromoCode,
 * which subscribes to the view model's add request. On success, onPromoApplied asks for a cost
 * recalculation, posts a PushPaymentRequest and finishes the activity.
 */
package promocode

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import app.compose.stringResource
import app.mapping.isValidNickname
import app.notice.PushPaymentRequest
import app.theme.TariffTheme
import app.text.AppTextStyles
import app.ui.components.MainActionButton
import app.ui.components.ShipsIconButton
import app.util3.addToComposite
import ua.com.renritra.R
import ua.com.renritra.screen.payment.addpromo.AddPromoViewModel
import ui.base2.SharedTransitionFragment

class PromoCodeFragment : SharedTransitionFragment<AddPromoViewModel>() {

    companion object {
        /**
         * Bundle key written by newInstance and read back by getPromoArgument.
         */
        private const val ARG_PROMO = "PROMO"

        /**
         * A null promo is stored as null, and PromoForm turns it into an empty string with
         * orEmpty, so the field starts blank.
         */
        fun newInstance(promo: String?): PromoCodeFragment {
            val fragment = PromoCodeFragment()
            fragment.arguments =
                Bundle(1).apply {
                    putString(ARG_PROMO, promo)
                }
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = ComposeView(requireContext()).apply {
        // Ties disposal of the composition to the view lifecycle rather than the fragment's, so
        // the UI is torn down whenever the view is destroyed.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnLifecycleDestroyed(viewLifecycleOwner))
        setContent { ScreenContent() }
    }

    @Composable
    private fun ScreenContent() {
        Surface(color = colorResource(R.color.uk_background)) {
            Scaffold(
                topBar = {
                    BackButton()
                },
                bottomBar = {
                    PromoForm { promo -> applyPromoCode(promo) }
                },
                backgroundColor = colorResource(R.color.uk_background),
            ) {
                // The Scaffold's inner padding values arrive as it and are passed on unchanged.
                PaddedContent.content(it)
            }
        }
    }

    @Composable
    private fun BackButton() {
        val shipsButtonModifier = Modifier
            .padding(dimensionResource(R.dimen.post_base_dimen))
            .size(dimensionResource(R.dimen.def_button_height))
        // Back closes the whole hosting activity instead of popping this fragment.
        ShipsIconButton(
            modifier = shipsButtonModifier,
            onClick = { requireActivity().finish() }
        )
    }

    @Composable
    private fun PromoForm(onSubmit: (String) -> Unit) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Bottom,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = stringResource(id = R.string.enter_promocode_title),
                modifier = Modifier.padding(
                    start = dimensionResource(id = R.dimen.double_dimen),
                    end = dimensionResource(id = R.dimen.double_dimen),
                    top = dimensionResource(id = R.dimen.base_dimen),
                ),
                style = AppTextStyles.titleStyle().copy(color = colorResource(R.color.uk_carbon_text)),
            )
            Text(
                text = stringResource(id = R.string.enter_promocode_gpay_description),
                modifier = Modifier.padding(
                    start = dimensionResource(id = R.dimen.double_dimen),
                    end = dimensionResource(id = R.dimen.double_dimen),
                    top = dimensionResource(id = R.dimen.base_dimen),
                ),
                style = AppTextStyles.descriptionStyle().copy(color = colorResource(R.color.uk_carbon_text)),
            )

            // Read on every recomposition, but only its first value counts, because the remembered
            // states below are built once.
            val promoCode = getPromoArgument().orEmpty()
            val focusRequester = FocusRequester()
            // The starting enabled state comes from the prefilled code, so an absent argument
            // checks isValidNickname on "".
            var isConfirmEnabled by remember { mutableStateOf(promoCode.isValidNickname()) }
            var promoCodeState by remember {
                // Placing the selection at promoCode.length puts the cursor after the prefilled
                // text, for example TextRange(3) for "ABC".
                mutableStateOf(TextFieldValue(promoCode, selection = TextRange(promoCode.length)))
            }

            // Keyed on Unit, so it runs once when the form enters composition and focuses the
            // field. The empty onDispose is required by the DisposableEffect API.
            DisposableEffect(Unit) {
                focusRequester.requestFocus()
                onDispose { /* nothing to dispose */ }
            }
            BasicTextField(
                value = promoCodeState,
                onValueChange = { newPromoCode ->
                    // Input longer than 20 characters is ignored; spaces are stripped
                    if (newPromoCode.text.length <= 20) {
                        // The length test runs on the raw text before spaces are removed. A
                        // 21-character paste that contains spaces is therefore rejected whole,
                        // even though stripping would shorten it. A rejected edit keeps the
                        // previous state, and the confirm flag below is then recomputed from that
                        // unchanged text. An accepted "AB CD" becomes "ABCD".
                        promoCodeState = newPromoCode.copy(
                            text = newPromoCode.text.replace(" ", "")
                        )
                    }
                    isConfirmEnabled = promoCodeState.text.isValidNickname()
                },
                modifier = Modifier
                    .focusRequester(focusRequester)
                    .fillMaxWidth()
                    .padding(
                        start = dimensionResource(id = R.dimen.double_dimen),
                        end = dimensionResource(id = R.dimen.double_dimen),
                        top = dimensionResource(id = R.dimen.base_dimen),
                        bottom = dimensionResource(id = R.dimen.base_dimen),
                    ),
                textStyle = AppTextStyles.mainTextStyle().copy(color = colorResource(R.color.uk_graphite_text)),
                cursorBrush = SolidColor(colorResource(id = R.color.uk_graphite_text)),
                singleLine = true,
                maxLines = 1,
            )
            // Enabled only while the current text passes isValidNickname. It submits the already
            // space-stripped field text.
            MainActionButton(
                text = stringResource(R.string.common_confirm),
                modifier = Modifier.padding(dimensionResource(R.dimen.base_dimen)),
                enabled = isConfirmEnabled,
                theme = TariffTheme.PROMOCODE,
                onClick = { onSubmit(promoCodeState.text) },
            )
        }
    }

    /**
     * This screen takes part in no shared-element transition.
     */
    override fun provideSharedViews(): List<View> = emptyList()

    /**
     * Names the view model class that the base fragment uses for viewModel.
     */
    override fun provideViewModelClass(): Class<AddPromoViewModel> = AddPromoViewModel::class.java

    /**
     * Null when there are no arguments or the key was never written.
     */
    private fun getPromoArgument(): String? = arguments?.getString(ARG_PROMO)

    private fun applyPromoCode(promoCode: String) {
        // Progress is shown when the request is subscribed. doFinally hides it on success, error
        // or disposal. Errors go to showError, and the subscription is added to stopDisposables.
        viewModel.addPromoCode(promoCode)
            .doOnSubscribe { showProgress2() }
            .doFinally(this::hideProgress2)
            .doOnError { hideProgress2() }
            .subscribe(
                {
                    // Reached only when addPromoCode completes without error.
                    onPromoApplied()
                },
                this::showError,
            )
            .addToComposite(stopDisposables)
    }

    private fun onPromoApplied() {
        // The recalculation request and the notification are both issued before finishing, while
        // the fragment is still attached to its activity.
        viewModel.forceRequestCostCalculation()
        notificator.post(PushPaymentRequest(requiredContext))
        // Ends the activity, which closes the promo screen once the code has been applied.
        requireActivity().finish()
    }
}
