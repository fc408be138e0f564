package listener;

import android.view.Menu;

/**
 * Told when a menu's selected item is picked again.
 */
public interface ItemReselectedListener {
    void onNavigationItemReselected(Menu menu);
}
