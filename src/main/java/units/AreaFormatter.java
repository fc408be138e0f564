package units;

import android.content.Context;

import com.garlelor.area.R;

import java.util.Locale;

/**
 * Formats an area in square metres in the unit at an index of R.array.units, with the unit's name.
 */
public final class AreaFormatter {
    /** How many of each unit of R.array.units make one square metre, in the array's order. */
    private static final double[] PER_SQUARE_METRE = {
            1, 0.000001, 0.0001, 0.01, 0.0002471, 0.000000386, 1.19599, 10.7639104, 1550.0031,
            0.0395369, 0.000015, 0.0015, 0.015};

    private AreaFormatter() {
    }

    public static String formatArea(Context context, int unit, double squareMetres) {
        String[] units = context.getResources().getStringArray(R.array.units);
        return String.format(Locale.getDefault(), "%.2f %s", squareMetres * PER_SQUARE_METRE[unit], units[unit]);
    }
}
