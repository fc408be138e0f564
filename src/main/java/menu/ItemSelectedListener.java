package menu;

import android.view.Menu;
import android.view.MenuItem;

/**
 * Acts on an item picked in a menu (the drawer's items).
 */
public interface ItemSelectedListener {
    boolean onNavigationItemSelected(Menu menu, MenuItem item);
}
