/*
 * Fills a driver-details block from an Order: driver name, rating and car text, plus whether the
 * call, SMS and dispatcher buttons show. The order and views are fixed at construction, and
 * initViews applies them. A missing driver, vehicle or dispatching part leaves its views
 * untouched.
 */
package ua.com.renritra.lib.features.search;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import ua.com.renritra.lib.features.shared.utils.TextUtils;
import ua.com.renritra.lib.features.shared.views.RatingBarVectorFix;
import ua.com.renritra.lib.network.model_json.Driver;
import ua.com.renritra.lib.network.model_json.Order;
import ua.com.renritra.lib.network.model_json.Vehicle;

public class DriverDetailsPresenter {

    private final Order order;
    private final TextView tvDriverName;
    private final TextView tvCar;
    private final RatingBarVectorFix rbDriver;
    private final ImageButton ibCallDriver;
    private final ImageButton ibSmsDriver;
    private final ImageButton ibCallDispatcher;

    public DriverDetailsPresenter(final Order order, TextView tvDriverName, TextView tvCar, RatingBarVectorFix rbDriver, ImageButton ibCallDriver, ImageButton ibSmsDriver, ImageButton ibCallDispatcher) {
        this.order = order;
        this.tvDriverName = tvDriverName;
        this.tvCar = tvCar;
        this.rbDriver = rbDriver;
        this.ibCallDriver = ibCallDriver;
        this.ibSmsDriver = ibSmsDriver;
        this.ibCallDispatcher = ibCallDispatcher;
    }

    public void initViews() {
        Driver driver = order.getDriver();

        if (driver != null) {
            tvDriverName.setText(driver.getName());
            rbDriver.setRating((float) driver.getRating());
            // One visibility value keeps the call and SMS buttons in step; an empty driver phone
            // hides both.
            int visibility = TextUtils.isEmpty(driver.getPhone()) ? View.GONE : View.VISIBLE;
            ibCallDriver.setVisibility(visibility);
            ibSmsDriver.setVisibility(visibility);
        }

        Vehicle vehicle = order.getVehicle();
        if (vehicle != null) {
            tvCar.setText(vehicle.getFullName());
        }

        // The dispatcher button changes only when dispatching exists, and shows only when its
        // phone is non-empty; otherwise it keeps its current visibility.
        if (order.getDispatching() != null) {
            ibCallDispatcher.setVisibility((!TextUtils.isEmpty(order.getDispatching().getPhone())) ? View.VISIBLE : View.GONE);
        }
    }
}
