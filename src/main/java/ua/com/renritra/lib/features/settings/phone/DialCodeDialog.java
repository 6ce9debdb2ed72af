/*
 * Shows a list of phone countries in a dialog and returns the tapped one under the dialog's id.
 * getInstance stores the id and the country list in the fragment arguments. getAdapter rebuilds a
 * DialCodeAdapter from those arguments, and the click listener reads rows back from that adapter
 * field. Because the data sits in arguments, the list survives when the fragment is recreated.
 */
package ua.com.renritra.lib.features.settings.phone;

import android.os.Bundle;
import android.widget.BaseAdapter;

import java.io.Serializable;

import ua.com.renritra.lib.R;
import ua.com.renritra.lib.features.settings.BaseListDialog;
import ua.com.renritra.lib.features.settings.DialogItemClickAction;
import ua.com.renritra.lib.features.shared.dialogues.BaseDialogFragment;
import ua.com.renritra.lib.features.shared.views.phone.PhoneCountry;

public class DialCodeDialog extends BaseListDialog {

    private static final String COUNTRIES = "COUNTRIES";
    private DialCodeAdapter countrySpinnerAdapter;

    /**
     * putSerializable needs the CountryList to be Serializable; getAdapter casts it back to the
     * same type.
     */
    public static DialCodeDialog getInstance(Serializable dialogId, PhoneCountry.CountryList countries) {
        Bundle bundle = BaseDialogFragment.getBundleWithId(dialogId);
        bundle.putSerializable(COUNTRIES, countries);

        DialCodeDialog dialog = new DialCodeDialog();
        dialog.setArguments(bundle);

        return dialog;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_list_container;
    }

    @Override
    protected int getTitleId() {
        return R.string.settings_country_code;
    }

    @Override
    protected int getIconId() {
        return R.drawable.ic_keyboard_toolbar_blue_24dp;
    }

    @Override
    protected BaseAdapter getAdapter(Bundle arguments) {
        // A fresh adapter is built on each call, and the field always points at the latest one,
        // which the click listener reads.
        countrySpinnerAdapter = new DialCodeAdapter(getContext());
        // addAll appends in list order, so each row index equals the country's index in the
        // CountryList.
        countrySpinnerAdapter.addAll((PhoneCountry.CountryList) arguments.getSerializable(COUNTRIES));
        return countrySpinnerAdapter;
    }

    @Override
    protected void setViewListeners() {
        super.setViewListeners();
        // Sends the tapped PhoneCountry together with its row index.
        list.setOnItemClickListener((parent, view, position, id) ->
                onDialogResult(dialogId, new DialogItemClickAction(countrySpinnerAdapter.getItem(position), position)));
    }
}
