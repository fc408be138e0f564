package com.garlelor.area.activity;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import app.area.AreaTextWatcher;
import app.area.CircleTextWatcher;
import app.area.MultiInputTextWatcher;

import com.garlelor.area.R;
import com.google.android.material.textfield.TextInputEditText;

import compat.HostActivity;

import java.math.BigDecimal;
import java.math.MathContext;

/**
 * Area unit calculator: a number typed into one unit field, a circle's radius, a rectangle's
 * length and width, or mu, fen and li fills every unit field with the same area.
 */
public class AreaCalculatorActivity extends HostActivity {

    /** Units per square metre, indexed by the AreaTextWatcher id of each unit field. */
    private static final double[] PER_SQUARE_METRE = {
            0.0002471,            // 0 acre
            10.7639104,           // 1 square foot
            1550.0031,            // 2 square inch
            1.19599,              // 3 square yard
            0.0395369,            // 4 square rod
            0.00001500000,        // 5 qing
            9,                    // 6 square chi
            900,                  // 7 square cun
            1,                    // 8 square metre
            1 / 1000000.0,        // 9 square kilometre
            1 / 100.0,            // 10 are
            0.00053995680345572 * 0.00053995680345572,  // 11 square nautical mile
            0.0001,               // 12 hectare
            0.000000386,          // 13 square mile
    };

    private static final int[] UNIT_FIELD_IDS = {
            R.id.calculator_acre, R.id.calculator_square_foot, R.id.calculator_square_inch,
            R.id.calculator_square_yard, R.id.calculator_square_rod, R.id.calculator_qing,
            R.id.calculator_square_chi, R.id.calculator_square_cun, R.id.calculator_square_metre,
            R.id.calculator_square_kilometre, R.id.calculator_are,
            R.id.calculator_square_nautical_mile, R.id.calculator_hectare,
            R.id.calculator_square_mile,
    };

    private final TextInputEditText[] unitFields = new TextInputEditText[UNIT_FIELD_IDS.length];

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_area_calculator);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.calculator_title);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        TextInputEditText radius = findViewById(R.id.calculator_radius);
        TextInputEditText length = findViewById(R.id.calculator_length);
        TextInputEditText width = findViewById(R.id.calculator_width);
        TextInputEditText mu = findViewById(R.id.calculator_mu);
        TextInputEditText fen = findViewById(R.id.calculator_fen);
        TextInputEditText li = findViewById(R.id.calculator_li);

        for (int id = 0; id < UNIT_FIELD_IDS.length; id++) {
            unitFields[id] = findViewById(UNIT_FIELD_IDS[id]);
            unitFields[id].addTextChangedListener(new AreaTextWatcher(unitFields[id], radius, length, mu, this, id));
        }
        radius.addTextChangedListener(new CircleTextWatcher(radius, length, width, this, 0));
        length.addTextChangedListener(new CircleTextWatcher(length, radius, width, this, 1));
        width.addTextChangedListener(new CircleTextWatcher(width, radius, length, this, 2));
        mu.addTextChangedListener(new MultiInputTextWatcher(mu, radius, length, width, fen, li, this, 0));
        fen.addTextChangedListener(new MultiInputTextWatcher(fen, radius, length, width, mu, li, this, 1));
        li.addTextChangedListener(new MultiInputTextWatcher(li, radius, length, width, mu, fen, this, 2));
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }

    /** Shows the area, given in square metres, in every unit field other than the one typed in. */
    public static void updateFromInput(AreaCalculatorActivity activity, TextInputEditText input, double valueInSquareMetres) {
        for (int id = 0; id < activity.unitFields.length; id++) {
            TextInputEditText field = activity.unitFields[id];
            if (field != input) {
                field.setText(format(valueInSquareMetres * PER_SQUARE_METRE[id]));
            }
        }
    }

    /** Six significant digits in plain notation, without trailing zeros. */
    private static String format(double value) {
        if (Double.isNaN(value) || Double.isInfinite(value)) {
            return String.valueOf(value);
        }
        return new BigDecimal(value).round(new MathContext(6)).stripTrailingZeros().toPlainString();
    }
}
