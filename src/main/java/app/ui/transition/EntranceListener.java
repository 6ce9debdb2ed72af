/*
 * Declares the callbacks for an entrance transition: showing and hiding view lists, setting stage
 * and delay, page changes, and results carried by domain objects. EntranceDefaults supplies the
 * default-argument path for clickEntrance. It fills in the omitted boolean and forwards the call
 * to the implementation.
 */
package app.ui.transition;

import android.view.View;

import app.address.UIAddress;
import app.holiday.HolidayTheme;
import app.order.ui.SuperappProduct;
import app.order.ui.UiCarClass;
import address.Address2;
import ua.com.renritra.uicomponents.contract.model.DestinationPlaceItem;
import ui.story.StoryPost;

import java.util.List;

public interface EntranceListener {

    public static final class EntranceDefaults {
        // Bit 8 of the mask marks the boolean argument as omitted; it then defaults to true
        public static void clickEntrance(EntranceListener entranceListener,
                List<? extends View> list, String str, Address2 address, boolean z, int i, Object obj) {
            // A non-null trailing object marks a super call, which this helper rejects with
            // UnsupportedOperationException instead of forwarding.
            if (obj == null) {
                if ((i & 8) != 0) {
                    z = true;
                }
                // When the mask bit is clear, the caller's boolean passes through unchanged: a
                // mask of 0 with false forwards false, while a mask of 8 forwards true.
                entranceListener.clickEntrance(list, str, address, z);
                return;
            }
            throw new UnsupportedOperationException(
                    "Super calls with default arguments not supported in this target, function: clickEntrance");
        }
    }

    void bindAction(SuperappProduct superappProduct);

    void clickEntrance(List<? extends View> list, String str, Address2 address, boolean z);

    void dismiss();

    void hide();

    void hideViews(List<? extends View> list, String str);

    void onAnimationEvent(UiCarClass uiCarClass);

    void onEntranceResult(HolidayTheme.HomeEasterEgg homeEasterEgg);

    void onPageChanged(UIAddress uIAddress, int i);

    void onTransitionEnd(DestinationPlaceItem destinationPlaceItem);

    void onTrigger(StoryPost storyPost);

    void reset();

    void setDelay(int i);

    void setStage(int i);

    void showViews(List<? extends View> list, String str);
}
