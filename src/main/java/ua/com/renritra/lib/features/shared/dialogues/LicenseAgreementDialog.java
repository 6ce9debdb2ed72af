/*
 * Shows a license-agreement message in which the terms phrase is a tappable link, plus an accept
 * button, and reports each choice through the base dialog's result calls. getInstance stores the
 * id in the arguments, and onCreate picks a title-less theme. fillViews builds the styled text
 * from the four bound strings. The link reports ShowAgreement without dismissing, and the accept
 * button reports AcceptAgreement.
 */
package ua.com.renritra.lib.features.shared.dialogues;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import java.io.Serializable;

import androidx.core.content.ContextCompat;
import ua.com.renritra.lib.R;
import ua.com.renritra.lib.features.shared.utils.TextUtils;

public class LicenseAgreementDialog extends BaseDialogFragment {

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindString(R.string.license_agreement_have_nice_trip)
    String niceTrip;
    @BindString(R.string.license_agreement_welcome)
    String welcome;
    @BindString(R.string.license_agreement_you_agree)
    String youAgree;
    @BindString(R.string.license_agreement_terms_and_conditions)
    String termsAndConditions;

    /**
     * Puts the id into the argument bundle, which the framework restores when the fragment is
     * recreated.
     */
    public static LicenseAgreementDialog getInstance(Serializable id) {
        Bundle args = getBundleWithId(id);
        LicenseAgreementDialog dialog = new LicenseAgreementDialog();
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_license_agreement;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.RateDialogTheme);
    }

    @Override
    protected void fillViews(Bundle arguments) {
        super.fillViews(arguments);

        SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
        String process = TextUtils.format("%s\n\n%s %s\n\n%s", welcome, youAgree, termsAndConditions, niceTrip);
        stringBuilder.append(process);

        // Only the terms phrase becomes clickable; indexOf finds its first occurrence in the
        // joined text, and the span runs from that index to that index plus the phrase length.
        stringBuilder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                showAgreement();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Super applies the link colour and an underline; the underline is then turned off
                // so that only colour marks the link.
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
            }
        }, process.indexOf(termsAndConditions), process.indexOf(termsAndConditions) + termsAndConditions.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        tvTitle.setText(stringBuilder);
        // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpan, so the
        // link would do nothing. The transparent highlight hides the tap background, and the
        // colour list sets the link colour.
        tvTitle.setMovementMethod(LinkMovementMethod.getInstance());
        tvTitle.setHighlightColor(Color.TRANSPARENT);
        tvTitle.setLinkTextColor(ContextCompat.getColorStateList(getContext(), R.color.color_list_blue));
    }

    private void showAgreement() {
        // Reports ShowAgreement through the non-dismissing result call and also passes this
        // dialog, whereas accept uses plain onDialogResult.
        onDialogResultWithoutDissmiss(dialogId, ActionID.ShowAgreement, this);
    }

    @OnClick(R.id.btn_accept)
    void accept() {
        onDialogResult(dialogId, ActionID.AcceptAgreement);
    }

    public enum ActionID {
        ShowAgreement, AcceptAgreement
    }
}
