package ua.com.renritra.lib.features.rate_order;

import android.content.Context;

import ua.com.evrivel.internal.adq;
import ua.com.evrivel.internal.aeb;
import ua.com.renritra.lib.R;
import ua.com.renritra.lib.data.ApplicationUsageStorage;
import ua.com.renritra.lib.data.CredentialsStorage;
import ua.com.renritra.lib.features.order_history.HistoryCase;
import ua.com.renritra.lib.network.INetworkService;
import ua.com.renritra.lib.network.model_json.BlackList;
import ua.com.renritra.lib.network.model_json.Message;
import ua.com.renritra.lib.network.model_json.Order;
import ua.com.renritra.lib.network.model_json.RateOrder;

/**
 * The type Rate order case.
 */
public class RateOrderCase {
    private final INetworkService networkService;
    private final HistoryCase historyCase;
    private final ApplicationUsageStorage applicationUsageStorage;
    private final CredentialsStorage credentialsStorage;

    /**
     * Instantiates a new Rate order case.
     *
     * @param networkService          the network service
     * @param historyCase             the history case
     * @param applicationUsageStorage the application usage storage
     * @param credentialsStorage      the credentials storage
     */
    public RateOrderCase(INetworkService networkService, HistoryCase historyCase,
                         ApplicationUsageStorage applicationUsageStorage, CredentialsStorage credentialsStorage) {
        this.networkService = networkService;
        this.historyCase = historyCase;
        this.applicationUsageStorage = applicationUsageStorage;
        this.credentialsStorage = credentialsStorage;
    }


    /**
     * Black list adq.
     *
     * @return adq emitting nothing
     */
    public adq<Void> blackList(String carUid, String comment) {
        return networkService.evrivelApi().blackList(new BlackList(carUid, comment));
    }

    /**
     * Rate order adq.
     *
     * @return adq emitting the server message
     */
    public adq<Message> rateOrder(final Order order, final Rate rate) {
        // Local history is updated only after the server replies, on the scheduler chosen by
        // aeb.a(); a failed request leaves the stored rating as it was.
        return networkService.evrivelApi()
            .rateOrder(new RateOrder(order.getUid(), rate.getMsg(), rate.getRating()))
            .a(aeb.a())
            .b(message -> historyCase.updateRating(order, rate.getRating()));
    }

    /**
     * Rate feedback order adq.
     *
     * @return adq emitting the server message
     */
    public adq<Message> rateFeedbackOrder(final Order order, final Rate rate) {
        return networkService.evrivelApi()
            .rateOrder(new RateOrder(order.getUid(), rate.getMsg(), rate.getRating()))
            .a(aeb.a())
            .b(message -> {
                // Unlike rateOrder, this records the feedback text and author name on the order
                // and saves the whole order, not only its rating.
                order.updateFeedback(rate, credentialsStorage.getNameOrTempNameIfAvailable());
                order.setRating(rate.getRating());
                historyCase.update(order);
            });
    }

    /**
     * Return adq emitting Order when its necessary to ask user rate it or nothing otherwise.
     *
     * @return adq emitting nothing or order to rate
     */
    public adq<Order> shouldRateLastOrder() {
        // Once either flag is set no history query runs and an empty adq is returned, so the
        // prompt appears at most once and never during the history instruction.
        if (applicationUsageStorage.isAlreadyShownRateOrderDialog()
                || applicationUsageStorage.isShowInstructionHistory()) {
            return adq.b();
        }
        // The flag is set only when an order passes isPossibleToRateLast, so a check that finds
        // nothing rateable does not use up the prompt.
        return historyCase.queryForLastOrderCopy()
            .c(Order::isPossibleToRateLast)
            .b(lastOrder -> applicationUsageStorage.setAlreadyShownRateOrderDialog(true));
    }

    /**
     * Rate last order.
     *
     * @return adq emitting the server message
     */
    public adq<Message> rateLastOrder(Rate rate) {
        // Runs on a copy of the last history order; if the history has none, no rating request is
        // sent.
        return historyCase.queryForLastOrderCopy()
            .d(order -> rateOrder(order, rate));
    }

    /**
     * Build terrible comment string.
     *
     * @param comment    the comment
     * @param crazyDrive the crazy drive
     * @param dirtyCar   the dirty car
     * @param brockenCar the brocken car
     * @param undrChange the undr change
     * @param ctx        the ctx
     * @return the string
     */
    String buildTerribleComment(String comment, boolean crazyDrive, boolean dirtyCar, boolean brockenCar, boolean undrChange,
                                Context ctx) {
        // Each ticked reason is added after ". "; for example "Late" with a dirty car gives "Late.
        // " followed by the dirty car string. An empty comment still starts with ". ".
        StringBuilder str = new StringBuilder(30);
        str.append(comment);
        if (crazyDrive) {
            str.append(". ").append(ctx.getString(R.string.rate_order_crazy_driver));
        }
        if (dirtyCar) {
            str.append(". ").append(ctx.getString(R.string.rate_order_dirty_car));
        }
        if (brockenCar) {
            str.append(". ").append(ctx.getString(R.string.rate_order_broken_car));
        }
        if (undrChange) {
            str.append(". ").append(ctx.getString(R.string.rate_order_no_change));
        }
        return str.toString();
    }

    /**
     * Build perfect comment string.
     *
     * @param comment    the comment
     * @param carQuality the car quality
     * @param serVice    the ser vice
     * @param style      the style
     * @param recommend  the recommend
     * @param ctx        the ctx
     * @return the string
     */
    String buildPerfectComment(String comment, boolean carQuality, boolean serVice, boolean style, boolean recommend,
                               Context ctx) {
        // Same joining rule as buildTerribleComment, and the four flags are always added in this
        // fixed order.
        StringBuilder str = new StringBuilder(30);
        str.append(comment);
        if (carQuality) {
            str.append(". ").append(ctx.getString(R.string.rate_order_car_quality));
        }
        if (serVice) {
            str.append(". ").append(ctx.getString(R.string.rate_order_service));
        }
        if (style) {
            str.append(". ").append(ctx.getString(R.string.rate_order_driving_style));
        }
        if (recommend) {
            str.append(". ").append(ctx.getString(R.string.rate_order_recommend));
        }
        return str.toString();
    }
}
