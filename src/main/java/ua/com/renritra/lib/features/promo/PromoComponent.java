/*
 * Declares the three promo screen classes whose fields this component injects.
 */
package ua.com.renritra.lib.features.promo;

import ua.com.renritra.lib.dagger.SingleIn;

@SingleIn(PromoComponent.class)
public interface PromoComponent {
    void inject(PromoFragment target);

    void inject(PromoFriendActivity target);

    void inject(PromoFriendFragment target);
}
