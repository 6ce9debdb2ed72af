/*
 * Holds one fixed list of notice card classes, built once when the class loads, and hands it out
 * through getScreens. Kotlin's listOf returns a read-only List, so callers can read and iterate it
 * but must not try to add or remove entries.
 */
package app.notification;

import app.notice.ArchiveCard;
import notice.BasicCard;
import app.notice.CautionCard;
import app.notice.ConfirmCard;
import app.notice.ErrorCard;
import app.notice.HardOfHearingCard;
import app.notice.HintCard;
import app.notice.ImagePreviewCard;
import app.notice.InfoCard;
import app.notice.MessageCard;
import app.notice.NoticeCard;
import app.notice.ProfileCard;
import app.notice.PromptCard;
import app.notice.PushAddressSelect;
import app.notice.PushConditionerAdd;
import app.notice.PushConditionerDescription;
import app.notice.PushDriverArrived;
import app.notice.PushDriverLate;
import app.notice.PushPaymentFailed;
import app.notice.PushPromo;
import app.notice.PushRideBonus;
import app.notice.PushRideCancelled;
import app.notice.PushRideFinished;
import app.notice.PushRideStarted;
import app.notice.PushRideStatus;
import app.notice.PushSupportCall;
import app.notice.ReminderCard;
import app.notice.ScheduleCard;
import app.notice.SearchCard;
import app.notice.SettingsCard;
import app.notice.ShareCard;
import app.notice.SpecialCard;
import notice.StandardCard;
import app.notice.SuccessCard;
import app.notice.TipCard;
import app.notice.UrgentCard;
import app.notification.VehicleClassPushNotification;

import java.util.List;

import ua.com.renritra.view.OrderSpotIdleBanner;
import ua.com.renritra.view.PseudoPushBetaBanner;

public final class DefaultNotificationReceivers {
    /**
     * Thirty-eight classes, kept in the order written, drawn from app.notice, notice, this package
     * and two banner views; a card type left out of this array is absent from getScreens. Because
     * the array is a raw Class[], the compiler does not check that each entry really extends
     * NoticeCard, so a wrong entry only fails where it is used as one.
     */
    private static final List<Class<? extends NoticeCard>> SCREENS = kotlin.collections.CollectionsKt.listOf(new Class[]{PushRideFinished.class, HardOfHearingCard.class, ConfirmCard.class, VehicleClassPushNotification.class, ReminderCard.class, ErrorCard.class, SearchCard.class, ImagePreviewCard.class, BasicCard.class, PushDriverArrived.class, PushAddressSelect.class, PushDriverLate.class, StandardCard.class, PushRideStatus.class, PushRideBonus.class, InfoCard.class, PushConditionerAdd.class, ArchiveCard.class, PushRideCancelled.class, PushConditionerDescription.class, PushRideStarted.class, CautionCard.class, TipCard.class, SpecialCard.class, ScheduleCard.class, ProfileCard.class, MessageCard.class, ShareCard.class, PushPromo.class, HintCard.class, PushSupportCall.class, PromptCard.class, PushPaymentFailed.class, UrgentCard.class, SuccessCard.class, OrderSpotIdleBanner.class, PseudoPushBetaBanner.class, SettingsCard.class});

    /**
     * Returns the shared list itself, not a copy, so every caller gets the same instance.
     */
    public static final List<Class<? extends NoticeCard>> getScreens() {
        return SCREENS;
    }
}
