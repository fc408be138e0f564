/*
 * Drives the area converter screen by typing into its fields and reading the others back. Typing a
 * value into one unit field fills every other unit field. The circle radius, the rectangle sides
 * and the mu, fen and li fields each form an input of their own, and that input is cleared when a
 * different one is typed.
 */
package com.garlelor.area.activity;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import com.garlelor.area.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AreaCalculatorActivityTest {

    private AreaCalculatorActivity activity;

    @Before
    public void open() {
        activity = Robolectric.buildActivity(AreaCalculatorActivity.class).setup().get();
    }

    /** Focuses the field and types the text into it, as a user would. */
    private void type(int fieldId, String text) {
        EditText field = activity.findViewById(fieldId);
        // Focus is set first so the change arrives from the field being edited, as it would from a
        // keyboard.
        field.requestFocus();
        field.setText(text);
    }

    private String text(int fieldId) {
        return ((EditText) activity.findViewById(fieldId)).getText().toString();
    }

    private double value(int fieldId) {
        // An empty field or one holding text makes parseDouble throw, which fails the test.
        return Double.parseDouble(text(fieldId));
    }

    @Test
    public void acreFillsOtherUnitsAndClearsCircleRectangleAndMu() {
        // Radius and mu are filled first so the test can show that typing acres clears them.
        type(R.id.calculator_radius, "5");
        type(R.id.calculator_mu, "1");
        type(R.id.calculator_acre, "1");
        assertEquals(4046.9, value(R.id.calculator_square_metre), 0.1);
        // The acre factor 0.0002471 is rounded: 43560.9 square feet.
        assertEquals(43560, value(R.id.calculator_square_foot), 1);
        assertEquals(0.404694, value(R.id.calculator_hectare), 1e-5);
        // 1852 m squared is one square nautical mile.
        assertEquals(4046.9 / 3429904, value(R.id.calculator_square_nautical_mile), 1e-7);
        // The field typed into keeps its text exactly as entered.
        assertEquals("1", text(R.id.calculator_acre));
        assertEquals("", text(R.id.calculator_radius));
        assertEquals("", text(R.id.calculator_mu));
    }

    @Test
    public void squareNauticalMileFillsSquareMetres() {
        type(R.id.calculator_square_nautical_mile, "1");
        // 3429904 shown to six significant digits
        assertEquals(3429900, value(R.id.calculator_square_metre), 0);
    }

    @Test
    public void radiusGivesCircleArea() {
        type(R.id.calculator_radius, "2");
        // π × 2² = 12.566 m², and dividing by 10000 gives 0.0012566 ha.
        assertEquals(12.566, value(R.id.calculator_square_metre), 0.001);
        assertEquals(0.0012566, value(R.id.calculator_hectare), 1e-7);
    }

    @Test
    public void unparsableTextChangesNothing() {
        type(R.id.calculator_square_metre, "100");
        type(R.id.calculator_square_foot, "abc");
        // 100 m² still shows as 1 are, so the unparsable entry left every result as it was.
        assertEquals("100", text(R.id.calculator_square_metre));
        assertEquals("1", text(R.id.calculator_are));
    }

    @Test
    public void muFenAndLiAreSummed() {
        type(R.id.calculator_mu, "1");
        type(R.id.calculator_fen, "1");
        type(R.id.calculator_li, "1");
        // 666.667 + 66.6667 + 6.66667 square metres
        assertEquals(740, value(R.id.calculator_square_metre), 0.01);
    }

    @Test
    public void rectangleMultipliesLengthAndWidth() {
        type(R.id.calculator_width, "4");
        // Width alone does not make a rectangle, so the results stay empty.
        assertEquals("", text(R.id.calculator_square_metre));
        type(R.id.calculator_length, "3");
        // 4 × 3 = 12 m², shown without decimals, and 12 / 100 = 0.12 are.
        assertEquals("12", text(R.id.calculator_square_metre));
        assertEquals("0.12", text(R.id.calculator_are));
    }
}
