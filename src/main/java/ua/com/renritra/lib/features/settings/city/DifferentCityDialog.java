/*
 * Cancelable dialog that shows a notice about a city and its country and offers accept and
 * settings actions. getInstance stores a CountryWrapper copy of the country, plus the city, in the
 * arguments. fillViews reads them back into fields and fills the notification text. Every outcome
 * goes through onDialogResult as a DialogAction holding a Pair whose first value is a DIFF_CITY_
 * code. accept and settings pair their code with the country and city, while cancel pairs it with
 * null.
 */
package ua.com.renritra.lib.features.settings.city;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import java.io.Serializable;

import ua.com.renritra.lib.R;
import ua.com.renritra.lib.features.shared.dialogues.BaseDialogFragment;
import ua.com.renritra.lib.features.shared.dialogues.DialogAction;
import ua.com.renritra.lib.features.shared.misc.Pair;
import ua.com.renritra.lib.features.shared.utils.TextUtils;
import ua.com.renritra.lib.network.model_json.City;
import ua.com.renritra.lib.network.model_json.Country;

public class DifferentCityDialog extends BaseDialogFragment {

    private static final String EXTRA_COUNTRY = "EXTRA_COUNTRY";
    private static final String EXTRA_CITY = "EXTRA_CITY";

    /**
     * The three codes are distinct single bits (2, 4 and 8), so a receiver can tell them apart by
     * equality or by masking.
     */
    public static final int DIFF_CITY_CANCEL = 0x00000002;
    public static final int DIFF_CITY_SETTINGS = 0x00000004;
    public static final int DIFF_CITY_OK = 0x00000008;

    public @interface DifferentCityResult {
    }

    @BindView(R.id.tv_title) TextView tvTitle;
    @BindView(R.id.iv_icon) ImageView ivIcon;

    @BindString(R.string.settings_different_city) String strNotification;
    @BindView(R.id.tv_diff_city_notification) TextView tvNotification;

    @BindView(R.id.btn_settings) Button btnSettings;

    /**
     * Set in fillViews and sent by accept and settings, so those clicks rely on fillViews having
     * run.
     */
    private CountryWrapper country;
    private City city;

    public static DifferentCityDialog getInstance(Serializable id, Country country, City city) {
        Bundle args = BaseDialogFragment.getBundleWithId(id);
        DifferentCityDialog instance = new DifferentCityDialog();

        args.putSerializable(EXTRA_COUNTRY, CountryWrapper.newInstance(country));
        args.putSerializable(EXTRA_CITY, city);
        instance.setArguments(args);

        return instance;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A cancelable dialog can be dismissed with back. That dismissal reaches onCancel, which
        // reports DIFF_CITY_CANCEL.
        setCancelable(true);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ivIcon.setImageResource(R.drawable.ic_city_blue);
        tvTitle.setText(R.string.all_error);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_different_city;
    }

    @Override
    protected void fillViews(Bundle args) {
        super.fillViews(args);
        country = (CountryWrapper) args.getSerializable(EXTRA_COUNTRY);
        city = (City) args.getSerializable(EXTRA_CITY);

        // strNotification is used as a format string with three arguments: the city name twice,
        // then the country name.
        tvNotification.setText(TextUtils.format(strNotification, city.getName(), city.getName(), country.getName()));
    }

    @OnClick(R.id.iv_accept)
    void accept() {
        onDialogResult(dialogId, new DialogAction(Pair.create(DIFF_CITY_OK, Pair.create(country, city))));
    }

    @OnClick(R.id.btn_settings)
    void settings() {
        onDialogResult(dialogId, new DialogAction(Pair.create(DIFF_CITY_SETTINGS, Pair.create(country, city))));
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        // The second value is null here, so a receiver must check the code before reading a
        // country and city.
        onDialogResult(dialogId, new DialogAction(Pair.create(DIFF_CITY_CANCEL, null)));
    }
}
