package drawer;

import android.widget.TextView;

import com.garlelor.area.MainActivity;

import units.UnitSetting;

/**
 * Applies a unit picked in UnitDialog: keeps it as "my_unit", shows its name in the drawer and
 * redraws the main list's areas in it.
 */
public final class UnitSelectionListener {
    public final UnitSetting unitSetting;
    public final MainActivity activity;
    public final TextView unitText;
    public final String[] units;

    public UnitSelectionListener(UnitSetting unitSetting, MainActivity activity, TextView unitText, String[] units) {
        this.unitSetting = unitSetting;
        this.activity = activity;
        this.unitText = unitText;
        this.units = units;
    }

    public void onUnitSelected(int unit) {
        unitSetting.unit = unit;
        activity.getSharedPreferences("sp", 0).edit().putInt("my_unit", unit).apply();
        if (unitText != null) {
            unitText.setText(units[unit]);
        }
        activity.adapter.unit = unit;
        activity.adapter.notifyDataSetChanged();
    }
}
