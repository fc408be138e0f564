/*
 * Packs several small callbacks into one object, chosen by a kind number and a payload whose type
 * fits the role used. As a Failable it throws the payload as a message; hideViewAndDismiss hides a
 * view and reports state 0 to a callback. As the drawer's item listener it maps menu ids to
 * activity launches, dialogs, a share chooser and three toggles, where night mode flips a held
 * state and sets a theme mode, and the other two flip a switch widget and persist the new value to
 * the private "sp" preferences. Reselection does nothing.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.view.MenuItem;
import android.view.View;

import app.dialog.CustomDialog;
import app.dialog.LanguageDialog;
import app.main.NavigationListener;

import callback.StateCallback;

import com.garlelor.area.MainActivity;
import com.garlelor.area.MyApplication;
import com.garlelor.area.R;
import com.garlelor.area.activity.AreaCalculatorActivity;
import com.garlelor.area.activity.DistanceActivity;
import com.garlelor.base.activity.PrivacyActivity;
import com.garlelor.base.activity.SuggestActivity;

import common.Failable;

import app.listener.DialogClickListener;
import settings.LanguageCallback;
import drawer.UnitSelectionListener;

import error.MessageException;

import java.lang.reflect.Field;

import listener.ItemReselectedListener;

import menu.ItemSelectedListener;
import android.view.Menu;

import state.SatelliteState;

import maptype.SatelliteDialog;
import settings.UnitDialog;

import compat.ThemeHelper;

/**
 * One class serves several roles. Each method casts payload to its own type: a String for fail, a
 * StateCallback for hideViewAndDismiss, a NavigationListener for item selection, and a Field when kind
 * is 4. A mismatch throws ClassCastException.
 */
public final class MenuItemHandler implements Failable, ItemSelectedListener, ItemReselectedListener {
    /**
     * Only toString reads this, and only kind 4 changes its output; the other roles ignore it.
     */
    public final int kind;
    /**
     * Held as Object, so a handler built for one role can be called in another and fails only when
     * that method's cast runs.
     */
    public final Object payload;

    public MenuItemHandler(int kind, Object obj) {
        this.kind = kind;
        this.payload = obj;
    }

    @Override
    public final String toString() {
        // Kind 4 prints the wrapped Field's own description; any other kind falls back to Object's
        // class-name-and-hash form.
        switch (this.kind) {
            case 4:
                return ((Field) this.payload).toString();
            default:
                return super.toString();
        }
    }

    @Override
    public final Object fail() {
        // Never returns normally; the Object return type exists only to satisfy Failable.
        throw new MessageException((String) this.payload);
    }

    public final void hideViewAndDismiss(View v) {
        // A view with no parent keeps its visibility, but the callback below fires either way.
        if (v.getParent() != null) {
            v.setVisibility(View.GONE);
        }
        StateCallback callback = (StateCallback) this.payload;
        // Every call reports the same value 0; what it means is left to the StateCallback.
        callback.onStateChanged(0);
    }

    @Override
    public final boolean onNavigationItemSelected(Menu menu, MenuItem item) {
        NavigationListener navigationCallback = (NavigationListener) this.payload;
        // A null payload leaves the item unhandled by returning false; past this point every id
        // returns true.
        if (navigationCallback == null) {
            return false;
        }
        MainActivity activity = navigationCallback.activity;
        switch (item.getItemId()) {
            case R.id.nav_agreement:
                Intent privacy_tip = new Intent(activity, PrivacyActivity.class);
                // Agreement and privacy open the same PrivacyActivity, told apart only by the
                // my_name extra.
                privacy_tip.putExtra("my_name", "agreement");
                activity.startActivity(privacy_tip);
                break;
            case R.id.nav_calculator:
                Intent area = new Intent(activity, AreaCalculatorActivity.class);
                activity.startActivity(area);
                break;
            case R.id.nav_distance:
                Intent distance = new Intent(activity, DistanceActivity.class);
                activity.startActivity(distance);
                break;
            case R.id.nav_evaluate:
                CustomDialog dialog = new CustomDialog(activity);
                dialog.titleText = activity.getString(R.string.evaluate);
                dialog.positiveText = activity.getString(R.string.to_evaluate);
                dialog.messageText = activity.getString(R.string.evaluate_tip);
                // The evaluate and map-type dialogs get the same DialogClickListener variant, 0,
                // on the same activity.
                dialog.listener = new DialogClickListener(activity, 0);
                dialog.show();
                break;
            case R.id.nav_language:
                LanguageDialog language = new LanguageDialog(activity);
                // The callback holds the activity, so a language picked in the dialog is handled
                // against it.
                language.languageCallback = new LanguageCallback(activity);
                language.show();
                break;
            case R.id.nav_map_type:
                SatelliteDialog satellite = new SatelliteDialog(activity);
                satellite.listener = new DialogClickListener(activity, 0);
                satellite.show();
                break;
            case R.id.nav_mode:
                SatelliteState state = navigationCallback.nightState;
                // As in the share case, MyApplication.initialized is set before anything else in
                // this branch runs.
                MyApplication.initialized = true;
                // The held state, not the switch widget, decides the direction: enabled turns off
                // and passes mode 1, disabled turns on and passes mode 2, and a present switch is
                // set to match.
                if (state.enabled) {
                    state.enabled = false;
                    if (navigationCallback.nightSwitch != null) {
                        navigationCallback.nightSwitch.setChecked(false);
                    }
                    ThemeHelper.setDefaultNightMode(1);
                } else {
                    state.enabled = true;
                    if (navigationCallback.nightSwitch != null) {
                        navigationCallback.nightSwitch.setChecked(true);
                    }
                    ThemeHelper.setDefaultNightMode(2);
                }
                break;
            case R.id.nav_privacy:
                Intent privacy = new Intent(activity, PrivacyActivity.class);
                privacy.putExtra("my_name", "privacy");
                activity.startActivity(privacy);
                break;
            case R.id.nav_share:
                // A failure starting the chooser is caught, so the menu handler does not
                // throw.
                try {
                    MyApplication.initialized = true;
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.SEND");
                    intent.setType("text/plain");
                    // The shared text is a fixed store link, offered through a chooser rather than
                    // a single target app.
                    intent.putExtra("android.intent.extra.TEXT", "https://play.google.com/store/apps/details?id=com.garlelor.area");
                    activity.startActivity(Intent.createChooser(intent, "Google play"));
                    break;
                } catch (Throwable th) {
                    break;
                }
            case R.id.nav_shakable:
                // Unlike night mode, the current value comes from the switch itself and a missing
                // switch counts as unchecked, so with no switch every tap writes true.
                boolean isShakable = navigationCallback.shakableSwitch != null && navigationCallback.shakableSwitch.isChecked();
                if (isShakable) {
                    if (navigationCallback.shakableSwitch != null) {
                        navigationCallback.shakableSwitch.setChecked(false);
                    }
                    // apply writes the change asynchronously without blocking the menu callback;
                    // my_shakable in the "sp" file keeps the setting.
                    activity.getSharedPreferences("sp", Context.MODE_PRIVATE).edit().putBoolean("my_shakable", false).apply();
                    break;
                } else {
                    if (navigationCallback.shakableSwitch != null) {
                        navigationCallback.shakableSwitch.setChecked(true);
                    }
                    activity.getSharedPreferences("sp", Context.MODE_PRIVATE).edit().putBoolean("my_shakable", true).apply();
                    break;
                }
            case R.id.nav_specific:
                // Same toggle as shakable, read from its own switch and stored under isSpecific,
                // with the same rule that a missing switch always writes true.
                boolean isSpecific = navigationCallback.specificSwitch != null && navigationCallback.specificSwitch.isChecked();
                if (isSpecific) {
                    if (navigationCallback.specificSwitch != null) {
                        navigationCallback.specificSwitch.setChecked(false);
                    }
                    activity.getSharedPreferences("sp", Context.MODE_PRIVATE).edit().putBoolean("isSpecific", false).apply();
                    break;
                } else {
                    if (navigationCallback.specificSwitch != null) {
                        navigationCallback.specificSwitch.setChecked(true);
                    }
                    activity.getSharedPreferences("sp", Context.MODE_PRIVATE).edit().putBoolean("isSpecific", true).apply();
                    break;
                }
            case R.id.nav_suggest:
                Intent intent2 = new Intent(activity, SuggestActivity.class);
                activity.startActivity(intent2);
                break;
            case R.id.nav_unit:
                UnitDialog unitDialog = new UnitDialog(activity);
                // The listener gets the unit setting, unit text and unit array as they are when the
                // dialog opens.
                unitDialog.listener = new UnitSelectionListener(navigationCallback.unitSetting, activity, navigationCallback.unitText, navigationCallback.units);
                unitDialog.show();
                break;
        }
        // Ids matched by no case fall through here too and are still reported as handled.
        return true;
    }

    /**
     * Reselecting the current item is ignored on purpose by doing nothing.
     */
    @Override
    public final void onNavigationItemReselected(Menu menu) {
    }
}
