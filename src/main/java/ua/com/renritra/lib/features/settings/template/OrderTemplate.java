/*
 * Holds an order preset made of a car type, a flag and a list of conditions, and maps it to JSON
 * through Gson's Expose and SerializedName keys. insertCondition keeps the list free of
 * duplicates. The conditions can be read back as a map over six known conditions, or as a
 * comma-separated description built from string resources.
 */
package ua.com.renritra.lib.features.settings.template;

import android.content.Context;

import java.util.ArrayList;
import java.util.EnumMap;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import ua.com.renritra.lib.R;
import ua.com.renritra.lib.network.model_json.CarType;
import ua.com.renritra.lib.network.model_json.Condition;

public class OrderTemplate {

    @Expose
    @SerializedName("car_type")
    private CarType carType = CarType.Standart;

    @Expose
    @SerializedName("evrivel_drivers_only")
    private boolean evrivelDriversOnly;

    @Expose
    @SerializedName("conditions")
    private ArrayList<Condition> conditions = new ArrayList<>();

    public CarType getCarType() {
        return carType;
    }

    public void setCarType(CarType carType) {
        this.carType = carType;
    }

    public boolean isEvrivelDriversOnly() {
        return evrivelDriversOnly;
    }

    public void setEvrivelDriversOnly(boolean evrivelDriversOnly) {
        this.evrivelDriversOnly = evrivelDriversOnly;
    }

    public ArrayList<Condition> getConditions() {
        return conditions;
    }

    public EnumMap<Condition, Boolean> getConditionsAsMap() {
        // All six conditions start as false, so the map has a key for each even when the list is
        // empty; for example, the list [Smoker] gives Smoker true and the other five false.
        EnumMap<Condition, Boolean> map = new EnumMap<>(Condition.class);
        map.put(Condition.Animal, false);
        map.put(Condition.Conditioner, false);
        map.put(Condition.Check, false);
        map.put(Condition.EnglishSpeaker, false);
        map.put(Condition.NonSmoker, false);
        map.put(Condition.Smoker, false);
        for (Condition condition : getConditions()) {
            map.put(condition, true);
        }
        return map;
    }

    public void setConditions(ArrayList<Condition> conditions) {
        this.conditions = conditions;
    }

    public void insertCondition(Condition condition) {
        // Ignores duplicates; setConditions applies no such check to a list handed in whole.
        if (!conditions.contains(condition)) conditions.add(condition);
    }

    public void removeCondition(Condition condition) {
        // Removes the first equal element; an absent condition leaves the list unchanged.
        conditions.remove(condition);
    }

    @Override
    public String toString() {
        return "OrderTemplate{" +
                "carType=" + carType +
                ", evrivelDriversOnly=" + evrivelDriversOnly +
                ", conditions=" + conditionsToString() +
                '}';
    }

    private String conditionsToString() {
        String result = "{}";
        // A null or empty list gives "{}". Otherwise each name is preceded by ", ", so [Animal,
        // Check] gives ", Animal, Check".
        if (conditions != null && conditions.size() != 0) {
            StringBuilder builder = new StringBuilder();
            for (Condition condition : conditions) {
                builder.append(", ").append(condition.name());
            }
            result = builder.toString();
        }
        return result;
    }

    public String getDescription(Context context) {
        StringBuilder sb = new StringBuilder();

        sb.append(context.getString(getCarType().getIdTitle()));

        // The partner-cars phrase is added only when the flag is false.
        if (!isEvrivelDriversOnly()) {
            sb.append(", ");
            sb.append(context.getString(R.string.order_extra_search_partners_car));
        }

        // Each condition's description string follows the car type title, separated by commas, in
        // list order.
        for (Condition condition : conditions) {
            sb.append(", ").append(context.getString(condition.getDescription()));
        }

        return sb.toString();
    }
}
