/*
 * Lists the extra options an order can have, each tied to an icon and a description string
 * resource. create maps a name to a constant, falling back to Baggage on unknown names, and
 * create4IconList turns up to four names into icon ids for a compact preview.
 */
package ua.com.renritra.lib.network.model_json;

import java.util.ArrayList;
import java.util.List;

import ua.com.renritra.lib.R;
import ua.com.renritra.lib.logs.Logr;

public enum Condition {

    Animal(R.drawable.ic_dop_animal_blue, R.string.order_condition_animal),
    Baggage(R.drawable.ic_dop_luggage_blue, R.string.order_condition_baggage),
    Check(R.drawable.ic_dop_check_blue, R.string.order_condition_check),
    Conditioner(R.drawable.ic_dop_conditioner_blue, R.string.order_condition_conditioner),
    CourierDelivery(R.drawable.ic_dop_courier_blue, R.string.order_condition_courier),
    Driver(R.drawable.ic_dop_drive_blue, R.string.order_condition_driver),
    EnglishSpeaker(R.drawable.ic_dop_eng_blue, R.string.order_condition_english_speeker),
    NonSmoker(R.drawable.ic_dop_no_smoke_blue, R.string.order_condition_non_smoker),
    Smoker(R.drawable.ic_dop_smoke_blue, R.string.order_condition_smoker),
    WithSign(R.drawable.ic_dop_nameplate_blue, R.string.order_condition_with_sign);

    /**
     * Fallback for names that valueOf does not recognise.
     */
    private static final Condition defaultCondition = Baggage;

    private final int icon;
    private final int description;

    Condition(int icon, int description) {
        this.icon = icon;
        this.description = description;
    }

    /**
     * An unrecognised name is logged and becomes Baggage, so the result is never null; a null name
     * makes valueOf throw NullPointerException, which is not caught.
     */
    public static Condition create(String name) {
        Condition condition;
        try {
            condition = valueOf(name);
        } catch (IllegalArgumentException e) {
            Logr.e(e, "Condition enum ->" + name);
            condition = defaultCondition;
        }
        return condition;
    }

    public int getIcon() {
        return icon;
    }

    public int getDescription() {
        return description;
    }

    /**
     * Takes at most the first four names in list order; e.g. ["Smoker", "Foo", "Animal", "Check",
     * "Driver"] gives the icons of Smoker, Baggage, Animal and Check. An empty list gives an empty
     * list, and an unknown name still adds the Baggage icon instead of being skipped.
     */
    public static List<Integer> create4IconList(List<String> names) {
        List<Integer> icons = new ArrayList<>();
        for (int i = 0; i < names.size() && i < 4; i++) {
            icons.add(create(names.get(i)).getIcon());
        }
        return icons;
    }
}
