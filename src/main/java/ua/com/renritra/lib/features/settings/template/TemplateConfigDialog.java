/*
 * Lets the user edit a saved order template: a car type, a drivers-only flag shown through an
 * inverted partners box, and ride conditions shown as checkboxes. fillViews sets up the car-type
 * list and the two smoking box handlers, then subscribes to the stored template so
 * loadOrderTemplate copies it into the views. Tapping accept reads the views back into a new
 * OrderTemplate, saves it in CredentialsStorage and pushes the same values into OrderModel before
 * reporting the result. The injected fields must be set by initializeInjector before fillViews or
 * accept touch them.
 */
package ua.com.renritra.lib.features.settings.template;

import android.content.Context;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import ua.com.evrivel.internal.vs;
import ua.com.renritra.lib.R;
import ua.com.renritra.lib.R2;
import ua.com.renritra.lib.dagger.HasComponent;
import ua.com.renritra.lib.data.CredentialsStorage;
import ua.com.renritra.lib.features.main.MainComponent;
import ua.com.renritra.lib.features.order.OrderModel;
import ua.com.renritra.lib.features.order.ProductCase;
import ua.com.renritra.lib.features.shared.dialogues.BaseDialogFragment;
import ua.com.renritra.lib.features.shared.utils.RxPretty;
import ua.com.renritra.lib.logs.Logr;
import ua.com.renritra.lib.network.model_json.CarType;
import ua.com.renritra.lib.network.model_json.Condition;

public class TemplateConfigDialog extends BaseDialogFragment {
    @BindView(R2.id.tv_title) TextView tvTitle;
    @BindView(R2.id.iv_icon) ImageView ivIcon;

    @BindView(R2.id.rv_car_types) RecyclerView rvCarTypes;

    @BindView(R2.id.cb_partners) CheckBox cbPartners;
    @BindView(R2.id.cb_check) CheckBox cbCheck;
    @BindView(R2.id.cb_animal) CheckBox cbAnimal;
    @BindView(R2.id.cb_conditioner) CheckBox cbConditioner;
    @BindView(R2.id.cb_engl_speaker) CheckBox cbEnglSpeaker;
    @BindView(R2.id.cb_non_smoking) CheckBox cbNonSmoking;
    @BindView(R2.id.cb_smoking) CheckBox cbSmoking;

    /**
     * These three are filled through MainComponent in initializeInjector and stay null until then.
     */
    @Inject CredentialsStorage credentialsStorage;
    @Inject OrderModel orderModel;
    @Inject ProductCase productCase;

    /**
     * Created in fillViews; loadOrderTemplate and accept both use its selection, so both rely on
     * fillViews having run first.
     */
    private CarTypesAdapter carAdapter;

    /**
     * The id travels in the arguments Bundle set with setArguments, which the framework restores
     * when it recreates the fragment.
     */
    public static TemplateConfigDialog getInstance(Serializable id) {
        Bundle arguments = getBundleWithId(id);
        TemplateConfigDialog dialog = new TemplateConfigDialog();
        dialog.setArguments(arguments);
        return dialog;
    }

    @Override
    protected void fillViews(Bundle args) {
        super.fillViews(args);

        ivIcon.setImageResource(R.drawable.ic_extra_blue_24dp);

        tvTitle.setText(R.string.settings_template);

        // The adapter must exist before bindModelToUI runs, because loadOrderTemplate sets the
        // selected car type on it.
        carAdapter = new CarTypesAdapter(getContext(), new ArrayList<>(), 0);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        rvCarTypes.setLayoutManager(layoutManager);
        rvCarTypes.setAdapter(carAdapter);

        // Every CarType value is listed up front; the success lambda below only passes the
        // received list, through a raw List cast, to setAvailableClasses, and the error lambda
        // only logs the message.
        carAdapter.setData(new ArrayList<>(Arrays.asList(CarType.values())));
        addToSubscriptions(productCase.getCarTypes()
                .a(carTypes -> carAdapter.setAvailableClasses((List) carTypes),
                        throwable -> Logr.d(throwable.getMessage()))
        );

        // When this handler receives true while the smoking box is checked, it clears the smoking
        // box; the next handler does the reverse, so neither handler leaves both boxes checked.
        addToSubscriptions(vs.a(cbNonSmoking)
                .c(checkedState -> {
                    if (checkedState && cbSmoking.isChecked()) {
                        cbSmoking.setChecked(false);
                    }
                }));

        addToSubscriptions(vs.a(cbSmoking)
                .c(checkedState -> {
                    if (checkedState && cbNonSmoking.isChecked()) {
                        cbNonSmoking.setChecked(false);
                    }
                }));

        bindModelToUI();
    }

    /**
     * Templates from observeOrderTemplate pass through RxPretty::notNull on their way to
     * loadOrderTemplate, and the subscription is kept with the others added in fillViews.
     */
    private void bindModelToUI() {
        addToSubscriptions(credentialsStorage.observeOrderTemplate()
                .c(RxPretty::notNull)
                .c(this::loadOrderTemplate));
    }

    /**
     * Boxes are only checked here, never unchecked, so a condition missing from the template
     * leaves its box as it was. The partners box is inverted: checked means drivers beyond Evrivel
     * are allowed.
     */
    final void loadOrderTemplate(OrderTemplate orderTemplate) {
        carAdapter.setSelectedPosition(orderTemplate.getCarType());

        cbPartners.setChecked(!orderTemplate.isEvrivelDriversOnly());
        Iterable<Condition> conditions = orderTemplate.getConditions();

        // Example: a template holding Animal and NonSmoker checks exactly those two boxes and
        // leaves the other four as they are.
        for (Condition condition : conditions) {
            setCondition(condition);
        }
    }

    private void setCondition(Condition condition) {
        switch (condition) {
            case Animal:
                cbAnimal.setChecked(true);
                break;
            case Conditioner:
                cbConditioner.setChecked(true);
                break;
            case Check:
                cbCheck.setChecked(true);
                break;
            case EnglishSpeaker:
                cbEnglSpeaker.setChecked(true);
                break;
            case NonSmoker:
                cbNonSmoking.setChecked(true);
                break;
            case Smoker:
                cbSmoking.setChecked(true);
                break;
            // Any other Condition has no checkbox here and is ignored, so accept, which rebuilds
            // conditions only from the six boxes, drops it from the saved template.
            default:
                break;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Adds nothing beyond the base implementation.
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    protected void initializeInjector() {
        // Goes through getComponent below, so the hosting context must provide a MainComponent.
        getComponent(MainComponent.class, getContext()).inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_template_config;
    }

    @OnClick(R.id.iv_accept)
    void accept() {
        // A fresh template is built, so nothing outside the car type, the partners box and the six
        // boxes is carried over from the stored one.
        OrderTemplate orderTemplate = new OrderTemplate();
        orderTemplate.setCarType(carAdapter.getSelectedCarType());

        // Same inversion as on load: an unchecked partners box means Evrivel drivers only.
        orderTemplate.setEvrivelDriversOnly(!cbPartners.isChecked());

        // Only checked boxes become conditions. Example: Animal and NonSmoker checked with
        // partners unchecked gives a template with those two conditions and drivers-only set to
        // true.
        if (cbAnimal.isChecked()) orderTemplate.insertCondition(Condition.Animal);
        if (cbConditioner.isChecked()) orderTemplate.insertCondition(Condition.Conditioner);
        if (cbCheck.isChecked()) orderTemplate.insertCondition(Condition.Check);
        if (cbEnglSpeaker.isChecked()) orderTemplate.insertCondition(Condition.EnglishSpeaker);
        if (cbNonSmoking.isChecked()) orderTemplate.insertCondition(Condition.NonSmoker);
        if (cbSmoking.isChecked()) orderTemplate.insertCondition(Condition.Smoker);

        // The template is saved and its preference set before OrderModel is updated, and
        // onDialogResult comes last, after every update has been applied.
        credentialsStorage.setOrderTemplate(orderTemplate);
        credentialsStorage.setTemplatePref(true);

        orderModel.insertUiConditions(orderTemplate.getConditionsAsMap());
        orderModel.updateUiCarType(orderTemplate.getCarType());
        orderModel.setEvrivelDriverOnly(orderTemplate.isEvrivelDriversOnly());
        onDialogResult(dialogId);
    }

    /**
     * Both casts are checked only at run time: a null context throws NullPointerException, and a
     * context that does not implement HasComponent, or a component of another type, throws
     * ClassCastException.
     */
    protected <C> C getComponent(Class<C> componentType, Context context) {
        return componentType.cast(((HasComponent) context).getComponent());
    }
}
