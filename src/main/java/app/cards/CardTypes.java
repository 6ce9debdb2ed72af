/*
 * Returns a fixed list of six active-order card types: one LOADING_DATA_STATUS_CARD followed by
 * five LOADING_DATA_EMPTY_CARD entries.
 */
package app.cards;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class CardTypes {
    public static final List<ActiveOrderCardType> loadingCards() {
        return CollectionsKt.listOf(ActiveOrderCardType.LOADING_DATA_STATUS_CARD, ActiveOrderCardType.LOADING_DATA_EMPTY_CARD, ActiveOrderCardType.LOADING_DATA_EMPTY_CARD, ActiveOrderCardType.LOADING_DATA_EMPTY_CARD, ActiveOrderCardType.LOADING_DATA_EMPTY_CARD, ActiveOrderCardType.LOADING_DATA_EMPTY_CARD);
    }
}
