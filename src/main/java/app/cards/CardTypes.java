package app.cards;

import java.util.List;

import kotlin.collections.v_2;

public final class CardTypes {
    /**
     * Returns six entries: one loading status card followed by five empty loading cards.
     */
    public static final List<ActiveOrderCardType> loadingCards() {
        return v_2.l(ActiveOrderCardType.LOADING_DATA_STATUS_CARD, ActiveOrderCardType.LOADING_DATA_EMPTY_CARD, ActiveOrderCardType.LOADING_DATA_EMPTY_CARD, ActiveOrderCardType.LOADING_DATA_EMPTY_CARD, ActiveOrderCardType.LOADING_DATA_EMPTY_CARD, ActiveOrderCardType.LOADING_DATA_EMPTY_CARD);
    }
}
