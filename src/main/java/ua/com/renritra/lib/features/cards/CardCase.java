/*
 * Manages the user's saved payment cards and chosen payment type, combining two preferences, a
 * network API and a card repository. Adding a card uses the addCard field: addCard passes
 * setAddCard into the response chain, buildRequestQuery turns that AddCard's getters into a
 * URL-encoded body, and proceedCardStatus matches a redirect URL against the same AddCard's return
 * URL before resetting the field to null. The selected card is kept only as an id in the cardId
 * preference, and each read resolves it through cardRepository.queryAndCopy.
 */
package ua.com.renritra.lib.features.cards;

import android.content.Context;
import android.os.Build;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.AbstractMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import okhttp3.HttpUrl;

import ua.com.evrivel.internal.adq;
import ua.com.evrivel.internal.aeb;
import ua.com.evrivel.internal.aed;
import ua.com.evrivel.internal.Preference;
import ua.com.renritra.lib.data.db.CardRepository;
import ua.com.renritra.lib.features.order.payment_type.PaymentType;
import ua.com.renritra.lib.features.order.payment_type.PaymentTypeItem;
import ua.com.renritra.lib.features.shared.misc.Pair;
import ua.com.renritra.lib.features.shared.utils.RxPretty;
import ua.com.renritra.lib.features.shared.utils.TextUtils;
import ua.com.renritra.lib.logs.Logr;
import ua.com.renritra.lib.network.INetworkService;
import ua.com.renritra.lib.network.model_json.AddCard;
import ua.com.renritra.lib.network.model_json.AddCardStatus;
import ua.com.renritra.lib.network.model_json.Card;

public class CardCase {

    private final Preference<PaymentType> currentPaymentType;
    /**
     * Only the id of the selected card is stored; an empty string is written when there is no
     * selection.
     */
    private final Preference<String> cardId;

    private final INetworkService networkService;
    private final CardRepository cardRepository;
    /**
     * Pending add-card state shared by buildRequestQuery and proceedCardStatus, held in memory on
     * this instance only.
     */
    private AddCard addCard;

    public CardCase(Preference<PaymentType> currentPaymentType,
                    Preference<String> cardId,
                    INetworkService networkService,
                    CardRepository cardRepository) {
        this.currentPaymentType = currentPaymentType;
        this.cardId = cardId;
        this.networkService = networkService;
        this.cardRepository = cardRepository;
    }

    /**
     * Add card
     */
    public adq<AddCard> addCard() {
        // setAddCard is handed in as a method reference so that the returned AddCard becomes the
        // pending one later read by buildRequestQuery and proceedCardStatus.
        return networkService.evrivelApi()
                .addCard()
                .b(this::setAddCard);
    }

    /**
     * Delete card
     */
    public adq<Void> delete(Card card) {
        return networkService.evrivelApi()
                .deleteCard(card.getId())
                .a(aeb.a())
                .b(res -> {
                    // Selection is compared by id because only the id is stored; if the deleted
                    // card was selected, the stored id is reset so it does not point at a removed
                    // card.
                    Card oldCard = getCard();
                    if (oldCard != null && oldCard.getId().equals(card.getId())) {
                        updateCard(null);
                    }
                })
                .b(res -> cardRepository.delete(card));
    }

    /**
     * Query and copy all cards, loading them if it is the first time
     */
    public adq<List<Card>> queryAllAndCopyOrLoadIfFirstTime() {
        return cardRepository.queryAllAndCopyOrLoadIfFirstTime();
    }

    /**
     * Query all cards
     */
    public adq<List<Card>> queryAll() {
        return cardRepository.queryAll();
    }

    /**
     * Load cards
     */
    public adq<List<Card>> load() {
        return cardRepository.load();
    }

    /**
     * Load cards, if they have not been loaded yet
     */
    public adq<List<Card>> loadIfFirstTime() {
        return cardRepository.loadIfFirstTime();
    }

    /**
     * Edit card
     */
    public adq<Void> edit(Card card) {
        return cardRepository.edit(card);
    }

    /**
     * Copy card
     */
    public Card queryAndCopy(Card card) {
        return cardRepository.queryAndCopy(card.getId());
    }

    /**
     * Obtain card status from network
     */
    public adq<AddCardStatus> proceedCardStatus(String url) {
        return adq.a(url)
                .c(worldPayUrl -> {
                    // With no pending AddCard the check is false, so a URL can only match while an
                    // add-card flow is pending.
                    AddCard pendingAddCard = getAddCard();
                    // Both tests are plain substring checks: the URL must contain the pending
                    // return URL and the text reasonCode somewhere.
                    return pendingAddCard != null && worldPayUrl.contains(pendingAddCard.getReturnUrl()) && worldPayUrl.contains("reasonCode");
                })
                .f(returnUrl -> HttpUrl.parse(returnUrl).queryParameter("reasonCode"))
                .d(reasonCode -> networkService.evrivelApi().addCardStatus(reasonCode))
                .b(res -> setAddCard(null));
    }

    public adq<byte[]> buildRequestQuery() {
        AddCard addCard = getAddCard();
        if (addCard == null) {
            return adq.b();
        } else {
            // Below API level 19 the secure type is set to NON3DS before the getters are read, so
            // the change is part of the sent query.
            if (Build.VERSION.SDK_INT < 19) {
                addCard.setMerchantTransactionSecureType("NON3DS");
            }
            // The request body is built by reflection over AddCard's declared methods rather than
            // a fixed list of fields.
            return adq.a(AddCard.class.getDeclaredMethods())
                    .a(HashSet<Map.Entry<String, String>>::new, (entries, method) -> {
                        // Any method whose name starts with get adds a parameter, so a new getter
                        // on AddCard is sent automatically.
                        if (method.getName().startsWith("get") && !method.getName().startsWith("getClass")) {
                            Object value;
                            try {
                                value = method.invoke(addCard);
                            } catch (Exception e) {
                                throw new RuntimeException(e);
                            }
                            // The parameter name comes from the getter name, for example
                            // getReturnUrl becomes ReturnUrl after dropping get, then returnUrl
                            // after lowering the first character.
                            String entryName = method.getName().substring(3);
                            char[] charArray = entryName.toCharArray();
                            charArray[0] = Character.toLowerCase(charArray[0]);
                            entryName = new String(charArray);
                            // String.valueOf turns a null value into the text null, and the set
                            // drops an identical name and value pair, so parameter order follows
                            // the set's iteration.
                            entries.add(new AbstractMap.SimpleEntry<>(entryName, String.valueOf(value)));
                        }
                    })
                    .e(entries -> entries)
                    .a("", (query, entry) -> {
                        try {
                            // Each encoded pair is put in front of the text built so far, with &
                            // added only when that text is non-empty; with query a=1 and entry b=2
                            // the result is b=2&a=1.
                            return URLEncoder.encode(entry.getKey(), "utf-8") + "=" + URLEncoder.encode(entry.getValue(), "utf-8") +
                                    (query.length() == 0 ? "" : "&") + query;
                        } catch (UnsupportedEncodingException e) {
                            throw aed.a(e);
                        }
                    })
                    .b(query -> Logr.d("Send query -> " + query))
                    .f(query -> ((String) query).getBytes());
        }
    }

    /**
     * Update PaymentType to added Card
     */
    public adq<Card> updatePaymentTypeToAddedCard(String worldPayUrl) {
        // After the status call the card list is loaded again, and its last element is taken as
        // the new card and selected through updateCard.
        return proceedCardStatus(worldPayUrl)
                .d(ignored -> load())
                .c(RxPretty::notEmpty)
                .f(cards -> cards.get(cards.size() - 1))
                .b(this::updateCard);
    }

    /**
     * Save PaymentType
     */
    public void savePaymentType(PaymentTypeItem paymentTypeItem) {
        // Payment type and card are saved separately, so an item whose card is null clears the
        // selected id.
        setCurrentPaymentType(paymentTypeItem.getPaymentType());
        updateCard(paymentTypeItem.getCard());
    }

    /**
     * Update selected card id
     */
    public void updateCard(Card card) {
        // A null card is stored as an empty id rather than null.
        if (card == null) {
            setCardId("");
        } else {
            setCardId(card.getId());
        }
    }

    private void setCurrentPaymentType(PaymentType paymentType) {
        this.currentPaymentType.set(paymentType);
    }

    public void setCardId(String paymentId) {
        cardId.set(paymentId);
    }

    public void clear() {
        cardRepository.clear();
        currentPaymentType.delete();
        cardId.delete();
    }

    /**
     * Each call reads both preferences and looks the card up again, so the text matches what is
     * stored at that moment.
     */
    public Pair<PaymentType, String> getFormattedPaymentType(Context context) {
        return Pair.create(
                currentPaymentType.get(),
                formatPaymentType(context, currentPaymentType.get(), cardRepository.queryAndCopy(cardId.get()))
        );
    }

    public adq<Pair<PaymentType, String>> paymentTypeUpdate(Context context) {
        return cardId
                .d()
                .f(ignore -> getFormattedPaymentType(context));
    }

    public PaymentType getCurrentPaymentType() {
        return currentPaymentType.get();
    }

    public String getPaymentTypeAsString() {
        return currentPaymentType.get().getParamName();
    }

    public Card getCard() {
        return cardRepository.queryAndCopy(cardId.get());
    }

    public void setAddCard(AddCard addCard) {
        this.addCard = addCard;
    }

    public AddCard getAddCard() {
        return addCard;
    }

    public String formatPaymentType(Context context, PaymentType paymentType, Card card) {
        // Card details are shown only for the CARD type with a card that was found; for example,
        // CARD with no matching card falls back to the type's description resource.
        return paymentType == PaymentType.CARD && card != null
                ? formatPaymentType(card)
                : formatPaymentType(context, paymentType);
    }

    public String formatPaymentType(Context context, PaymentType paymentType) {
        return context.getString(paymentType.getDescriptionResourceId());
    }

    public String formatPaymentType(Card card) {
        // The card name is preferred, and the truncated PAN is used when the name is empty.
        return TextUtils.isEmpty(card.getName()) ? card.getPanTruncated() : card.getName();
    }
}
