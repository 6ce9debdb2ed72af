/*
 * Wraps FragmentManager transactions that replace, add or remove fragments in an activity's
 * container or a fragment's child container. Each fragment is tagged with its class name, and find
 * looks fragments up by that tag, so only one instance per class can be found reliably. After each
 * commit, executePendingTransactions runs the transaction at once, so callers see the new fragment
 * state as soon as the method returns.
 */
package ua.com.renritra.lib.features.shared.misc;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.maps.SupportMapFragment;

import androidx.fragment.app.FragmentManager;
import ua.com.renritra.lib.logs.Logr;

public class FragmentNavigationHelper {

    public static void replaceWithBackStack(FragmentActivity activity, int container, Fragment fragment) {
        Logr.d("replaceWithBackStack " + fragment.getClass().getName());
        FragmentManager fm = activity.getSupportFragmentManager();
        // The class name serves as both the tag and the back-stack entry name, so a back press or
        // popBackStackImmediately undoes this replace.
        fm.beginTransaction().replace(container, fragment, fragment.getClass().getName())
                .addToBackStack(fragment.getClass().getName()).commit();
        fm.executePendingTransactions();
    }

    public static void replace(FragmentActivity activity, int container, Fragment fragment) {
        Logr.d("replace " + fragment.getClass().getName());
        FragmentManager fm = activity.getSupportFragmentManager();
        fm.beginTransaction().replace(container, fragment, fragment.getClass().getName()).commit();
        fm.executePendingTransactions();
    }

    public static void replaceNested(Fragment f, int container, Fragment fragment) {
        Logr.d("replace " + fragment.getClass().getName());
        FragmentManager fm = f.getChildFragmentManager();
        fm.beginTransaction().replace(container, fragment, fragment.getClass().getName()).commit();
        fm.executePendingTransactions();
    }

    public static void replaceAllowingStateLoss(FragmentActivity activity, int container, Fragment fragment) {
        Logr.d("replace " + fragment.getClass().getName());
        FragmentManager fm = activity.getSupportFragmentManager();
        // commitAllowingStateLoss does not throw when the activity state is already saved, but the
        // change can be lost if the activity is later restored.
        fm.beginTransaction().replace(container, fragment, fragment.getClass().getName()).commitAllowingStateLoss();
        fm.executePendingTransactions();
    }

    /**
     * The map goes into the current fragment's child manager with add rather than replace, so
     * fragments already in that container stay.
     */
    public static void addMapFragment(int container, Fragment currentFragment, SupportMapFragment map) {
        FragmentManager fm = currentFragment.getChildFragmentManager();
        fm.beginTransaction().add(container, map, map.getClass().getName()).commit();
        fm.executePendingTransactions();
    }

    public static void remove(FragmentActivity activity, Fragment fragment) {
        Logr.d("remove " + fragment.getClass().getName());
        FragmentManager fm = activity.getSupportFragmentManager();
        fm.beginTransaction().remove(fragment).commit();
        fm.executePendingTransactions();
    }

    public static void popBackStackImmediately(FragmentActivity activity) {
        Logr.d("popBackStackImmediately int ->" + activity.getClass().getName());
        // Pops only the top entry and runs it synchronously; the boolean result, which is false on
        // an empty stack, is ignored.
        activity.getSupportFragmentManager().popBackStackImmediate();
    }

    /**
     * Unlike the other helpers, this pop is queued and not executed immediately, so the stack is
     * still intact when the method returns.
     */
    public static void clearBackStack(FragmentActivity activity) {
        // 1 pops the whole back stack inclusively
        activity.getSupportFragmentManager().popBackStack(null, 1);
    }

    public static <T extends Fragment> T find(FragmentActivity activity, Class<T> fragmentClass) {
        // Returns null when no fragment carries the class-name tag; the unchecked cast relies on
        // tags having been set by the helpers above.
        return (T) activity.getSupportFragmentManager().findFragmentByTag(fragmentClass.getName());
    }
}
