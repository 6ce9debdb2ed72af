/*
 * Shows checkboxes for extra ride conditions and keeps them in step with the order model in both
 * directions. On view creation the checkboxes are set from the model's order, then bindModelToUi
 * re-runs that sync whenever the model reports condition changes, while bindUiToModel passes each
 * checkbox's boolean to updateCondition so the model gains or loses that condition. The sync in
 * refreshConditions changes only the checkboxes whose state differs from the model:
 * getRequiredConditions computes the difference and modifyCondition applies each entry. The driver
 * and sign options also open expandable sections and forward the transmission choice and sign text
 * to the model.
 */
package ua.com.renritra.lib.features.order.extra;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import ua.com.evrivel.internal.aeb;
import ua.com.evrivel.internal.vs;
import ua.com.evrivel.internal.vt;
import ua.com.evrivel.internal.vu;
import ua.com.renritra.lib.R;
import ua.com.renritra.lib.features.main.MainComponent;
import ua.com.renritra.lib.features.order.OrderModel;
import ua.com.renritra.lib.features.order.ProductCase;
import ua.com.renritra.lib.features.shared.BaseFragment;
import ua.com.renritra.lib.features.shared.utils.KeyboardUtils;
import ua.com.renritra.lib.features.shared.views.ExpandableLayout;
import ua.com.renritra.lib.network.model_json.Condition;
import ua.com.renritra.lib.network.model_json.Order;

/**
 * Both injected fields must be set by initializeInjector before onViewCreated runs, because every
 * sync and handler reads orderModel.
 */
public class OrderExtraFragment extends BaseFragment {

    @Inject ProductCase productCase;
    @Inject OrderModel orderModel;

    @BindView CheckBox cbPartners;
    @BindView CheckBox cbCheck;
    @BindView CheckBox cbSmoking;
    @BindView CheckBox cbBaggage;
    @BindView CheckBox cbAnimal;
    @BindView CheckBox cbConditioner;
    @BindView CheckBox cbEnglSpeaker;
    @BindView CheckBox cbCourier;
    @BindView CheckBox cbDriver;
    @BindView CheckBox cbMeetWithSign;
    @BindView CheckBox cbNonSmoking;
    @BindView CheckedTextView ctvDriver;
    @BindView CheckedTextView ctvMeetWithSign;
    @BindView ExpandableLayout elDriver;
    @BindView ExpandableLayout elMeetWithSign;
    @BindView RadioButton rbAutomatic;
    @BindView RadioButton rbManual;
    @BindView RadioGroup rgTransmission;
    @BindView EditText etMeetWithSign;
    @BindView LinearLayout driverContainer;
    @BindView LinearLayout meetSignContainer;

    private EnumMap<Condition, Boolean> conditionsForModify = new EnumMap<>(Condition.class);

    @Override protected int getLayoutId() {
        return R.layout.fragment_order_extra;
    }

    @Override protected int getScreenName() {
        return 0;
    }

    @Override protected void initializeInjector(Context context) {
        getComponent(MainComponent.class, context).inject(this);
    }

    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The partners checkbox is hidden unless the model says Evrivel drivers can be chosen at
        // all.
        cbPartners.setVisibility(orderModel.isEvrivelDriverAvailable() ? View.VISIBLE : View.GONE);
        // The checkbox means "partners allowed", which is the inverse of the model's Evrivel-only
        // flag.
        cbPartners.setChecked(!orderModel.isSearchEvrivelDriverOnly());

        // Runs before the two bind calls, so the first sync from the model sets checkboxes before
        // any UI handler is registered.
        refreshConditions();

        bindModelToUi();
        bindUiToModel();
    }

    private void bindModelToUi() {
        addScreenAliveSubscriptions(
                orderModel.conditionUpdates().a(conditions -> refreshConditions(), handleWithToast()),
                orderModel.evrivelDriverOnlySettingUpdate().a(isEvrivelOnly -> {
                    // Same inversion as in onViewCreated: a model flag of true (Evrivel only)
                    // leaves the box unchecked.
                    cbPartners.setChecked(!isEvrivelOnly);
                }, handleWithToast()));
    }

    private void bindUiToModel() {
        // Each lambda receives the new boolean for its widget; most just forward it as an insert
        // or remove of one Condition.
        addScreenAliveSubscriptions(
                vs.a(cbPartners).a(evrivelDriver -> orderModel.setEvrivelDriverOnly(!evrivelDriver), handleWithToast()),
                vs.a(cbCheck).a(checked -> updateCondition(checked, Condition.Check), handleWithToast()),
                vs.a(cbDriver).a(driver -> {
                    updateCondition(driver, Condition.Driver);
                    elDriver.show(driver);
                    // Passes the current radio state, so turning the driver option on sends
                    // whichever transmission is already selected.
                    orderModel.changeTransmission(driver, rbAutomatic.isChecked(), getContext());
                }, handleWithToast()),
                vs.a(cbCourier).a(courier -> updateCondition(courier, Condition.CourierDelivery), handleWithToast()),
                vs.a(cbMeetWithSign).a(sign -> {
                    updateCondition(sign, Condition.WithSign);
                    elMeetWithSign.show(sign);
                    // On uncheck the model is told first, with the text still in the field, and
                    // only then is the field cleared; the order matters because clearing first
                    // would send an empty name.
                    if (!sign) {
                        orderModel.changeSignName(false, etMeetWithSign.getText().toString(), getContext());
                        etMeetWithSign.setText("");
                    }
                }, handleWithToast()),
                vs.a(cbBaggage).a(checked -> updateCondition(checked, Condition.Baggage), handleWithToast()),
                vs.a(cbAnimal).a(checked -> updateCondition(checked, Condition.Animal), handleWithToast()),
                vs.a(cbConditioner).a(checked -> updateCondition(checked, Condition.Conditioner), handleWithToast()),
                vs.a(cbEnglSpeaker).a(checked -> updateCondition(checked, Condition.EnglishSpeaker), handleWithToast()),
                vs.a(cbNonSmoking).a(smoker -> {
                    updateCondition(smoker, Condition.NonSmoker);
                    // Keeps NonSmoker and Smoker from both being checked; the isChecked guard
                    // skips a redundant setChecked when the other box is already off.
                    if (smoker && cbSmoking.isChecked()) cbSmoking.setChecked(false);
                }, handleWithToast()),
                vs.a(cbSmoking).a(smoker -> {
                    updateCondition(smoker, Condition.Smoker);
                    // Mirror of the NonSmoker rule above.
                    if (smoker && cbNonSmoking.isChecked()) cbNonSmoking.setChecked(false);
                }, handleWithToast()),

                vt.a(rgTransmission)
                        .c(event -> cbDriver.isChecked())
                        .f(event -> rbAutomatic.isChecked())
                        .a(automatic -> orderModel.changeTransmission(true, automatic, getContext()), handleWithToast()),
                vu.b(etMeetWithSign)
                        .b(1)
                        .c(event -> cbMeetWithSign.isChecked())
                        .f(event -> event.toString())
                        .f(String::new)
                        .c(1L, TimeUnit.SECONDS)
                        .a(aeb.a()).e()
                        .a(nick -> orderModel.changeSignName(true, nick, getContext()), handleWithToast()),
                vu.a(etMeetWithSign).f(action -> action.a())
                        .c(id -> id == EditorInfo.IME_ACTION_DONE)
                        .a(id -> KeyboardUtils.hideKeyboard(getActivity()), handleWithToast())
        );
    }

    /**
     * Brings the checkboxes to the model's order state without touching boxes that already match,
     * so unchanged options are not set again.
     */
    private void refreshConditions() {
        Order order = orderModel.getUiOrder();
        // For example, UI checked [Animal, Baggage] and model [Baggage, Check] give {Animal=false,
        // Check=true}; Baggage is left alone.
        EnumMap<Condition, Boolean> requireChanges = getRequiredConditions(getCurrentConditions(),
                getModelConditions(order));
        for (Map.Entry<Condition, Boolean> item : requireChanges.entrySet()) {
            modifyCondition(item);
        }
        // Also refreshes the partners checkbox, which is not part of the condition diff.
        cbPartners.setVisibility(orderModel.isEvrivelDriverAvailable() ? View.VISIBLE : View.GONE);
        cbPartners.setChecked(!orderModel.isSearchEvrivelDriverOnly());
    }

    /**
     * Reads which condition boxes are checked now; the list order does not matter because it is
     * only used with removeAll.
     */
    private ArrayList<Condition> getCurrentConditions() {
        ArrayList<Condition> conditions = new ArrayList<>();
        if (cbAnimal.isChecked()) conditions.add(Condition.Animal);
        if (cbBaggage.isChecked()) conditions.add(Condition.Baggage);
        if (cbCheck.isChecked()) conditions.add(Condition.Check);
        if (cbConditioner.isChecked()) conditions.add(Condition.Conditioner);
        if (cbCourier.isChecked()) conditions.add(Condition.CourierDelivery);
        if (cbDriver.isChecked()) conditions.add(Condition.Driver);
        if (cbEnglSpeaker.isChecked()) conditions.add(Condition.EnglishSpeaker);
        if (cbNonSmoking.isChecked()) conditions.add(Condition.NonSmoker);
        if (cbMeetWithSign.isChecked()) conditions.add(Condition.WithSign);
        if (cbSmoking.isChecked()) conditions.add(Condition.Smoker);
        return conditions;
    }

    /**
     * Converts the order's condition strings to Condition values, one per string, keeping any
     * duplicates.
     */
    private ArrayList<Condition> getModelConditions(Order order) {
        ArrayList<String> modelConditions = order.getConditionsAsString();
        ArrayList<Condition> conditions = new ArrayList<>();
        for (String item : modelConditions) {
            conditions.add(Condition.create(item));
        }
        return conditions;
    }

    /**
     * Builds the set of changes: false for conditions checked in the UI but absent from the model,
     * true for those in the model but unchecked in the UI. A condition in both lists gets no
     * entry, and duplicates collapse because EnumMap keys are unique.
     */
    private EnumMap<Condition, Boolean> getRequiredConditions(ArrayList<Condition> uiConditions,
                                                              ArrayList<Condition> modelConditions) {
        EnumMap<Condition, Boolean> diffMap = new EnumMap<>(Condition.class);
        ArrayList<Condition> uiTemp = new ArrayList<>(uiConditions);
        ArrayList<Condition> modelTemp = new ArrayList<>(modelConditions);
        // removeAll works on copies so the caller's lists stay unchanged; it drops every
        // occurrence of a matching value.
        uiTemp.removeAll(modelConditions);
        modelTemp.removeAll(uiConditions);
        for (Condition code : uiTemp) {
            diffMap.put(code, false);
        }
        for (Condition code : modelTemp) {
            diffMap.put(code, true);
        }
        return diffMap;
    }

    /**
     * Applies one diff entry to its widgets; Condition values without a case here are ignored.
     */
    private void modifyCondition(Map.Entry<Condition, Boolean> item) {
        switch (item.getKey()) {
            case Baggage:
                cbBaggage.setChecked(item.getValue());
                break;
            case Animal:
                cbAnimal.setChecked(item.getValue());
                break;
            case Conditioner:
                cbConditioner.setChecked(item.getValue());
                break;
            case CourierDelivery:
                cbCourier.setChecked(item.getValue());
                break;
            case Check:
                cbCheck.setChecked(item.getValue());
                break;
            case Driver:
                cbDriver.setChecked(item.getValue());
                // The checked text view is kept matched with the hidden checkbox, and the
                // transmission radio is only set when the option turns on.
                ctvDriver.setChecked(item.getValue());
                if (item.getValue()) {
                    // The radio is chosen from the model's stored transmission, so the two radio
                    // buttons always leave exactly one selected after a sync.
                    if (orderModel.hasAutomatedTransmission(getContext())) rbAutomatic.setChecked(true);
                    else rbManual.setChecked(true);
                }
                break;
            case EnglishSpeaker:
                cbEnglSpeaker.setChecked(item.getValue());
                break;
            case NonSmoker:
                cbNonSmoking.setChecked(item.getValue());
                break;
            case Smoker:
                cbSmoking.setChecked(item.getValue());
                break;
            case WithSign:
                ctvMeetWithSign.setChecked(item.getValue());
                cbMeetWithSign.setChecked(item.getValue());
                // Fills the sign field from the model only when the option turns on; turning it
                // off here does not clear the text.
                if (item.getValue()) etMeetWithSign.setText(orderModel.getNameOnSign(getContext()));
                break;
        }
    }

    /**
     * Maps a checked state to a model insert or remove; it is public and holds no state, so
     * callers outside the handlers can reuse it.
     */
    public void updateCondition(boolean active, Condition conditionName) {
        if (active) {
            orderModel.insertUiCondition(conditionName);
        } else {
            orderModel.removeUiCondition(conditionName);
        }
    }

    /**
     * Flips the driver row's checked text view and its checkbox together so the two stay matched.
     */
    @OnClick void clickContainer() {
        ctvDriver.setChecked(!ctvDriver.isChecked());
        cbDriver.setChecked(!cbDriver.isChecked());
    }

    /**
     * Same pairing as clickContainer, for the meet-with-sign row.
     */
    @OnClick void clickMeetSignContainer() {
        ctvMeetWithSign.setChecked(!ctvMeetWithSign.isChecked());
        cbMeetWithSign.setChecked(!cbMeetWithSign.isChecked());
    }
}
