package app.main;

import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.garlelor.area.MainActivity;
import com.google.android.material.navigation.NavigationView;

import app.ui.MenuItemHandler;
import state.SatelliteState;
import units.UnitSetting;

/**
 * The main screen's drawer listener: holds what MainActivity hands over (its night state, the
 * drawer's switches, the unit setting, text and names) and passes each picked item to
 * MenuItemHandler, which acts on it.
 */
public final class NavigationListener implements NavigationView.OnNavigationItemSelectedListener {
    public final MainActivity activity;
    public final SatelliteState nightState;
    public final SwitchCompat nightSwitch;
    public final SwitchCompat specificSwitch;
    public final SwitchCompat shakableSwitch;
    public final UnitSetting unitSetting;
    public final TextView unitText;
    public final String[] units;

    public NavigationListener(MainActivity activity, SatelliteState nightState, SwitchCompat nightSwitch,
            SwitchCompat specificSwitch, SwitchCompat shakableSwitch, UnitSetting unitSetting, TextView unitText,
            String[] units) {
        this.activity = activity;
        this.nightState = nightState;
        this.nightSwitch = nightSwitch;
        this.specificSwitch = specificSwitch;
        this.shakableSwitch = shakableSwitch;
        this.unitSetting = unitSetting;
        this.unitText = unitText;
        this.units = units;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // The handler does not use the menu.
        return new MenuItemHandler(0, this).onNavigationItemSelected(null, item);
    }
}
