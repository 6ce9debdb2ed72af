/*
 * Declares the two injection targets of the settings scope; DaggerSettingsComponent implements
 * both inject methods.
 */
package ua.com.renritra.lib.features.settings;

import ua.com.renritra.lib.dagger.SingleIn;
import ua.com.renritra.lib.features.shared.AboutFragment;

@SingleIn(SettingsComponent.class)
public interface SettingsComponent {

  void inject(SettingsFragment fragment);

  void inject(AboutFragment fragment);
}
