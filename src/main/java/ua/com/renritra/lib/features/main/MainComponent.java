/*
 * Declares the injection entry points shared by the main activity, its drawer and menu fragments,
 * several feature fragments and one dialog. Each screen calls the overload for its own type, as
 * MenuFragment does in initializeInjector.
 */
package ua.com.renritra.lib.features.main;

import ua.com.renritra.lib.dagger.SingleIn;
import ua.com.renritra.lib.features.adresses.AddressesFragment;
import ua.com.renritra.lib.features.cards.CardsFragment;
import ua.com.renritra.lib.features.notifications.NotificationsFragment;
import ua.com.renritra.lib.features.order.OrderFragment;
import ua.com.renritra.lib.features.order.extra.OrderExtraFragment;
import ua.com.renritra.lib.features.order_history.HistoryOrdersFragment;
import ua.com.renritra.lib.features.settings.template.TemplateConfigDialog;

@SingleIn(MainComponent.class)
public interface MainComponent {
  /**
   * The overload is chosen by the argument's static type, so a subclass passing this receives only
   * the fields known to the declared parameter type.
   */
  void inject(AddressesFragment target);

  void inject(CardsFragment target);

  void inject(DrawerFragment target);

  void inject(MainActivity target);

  void inject(MenuFragment target);

  void inject(NotificationsFragment target);

  void inject(OrderFragment target);

  void inject(OrderExtraFragment target);

  void inject(HistoryOrdersFragment target);

  void inject(TemplateConfigDialog target);
}
