/*
 * Converts a value typed into one area field into a common base quantity and passes it, with the
 * edited field, to AreaCalculatorActivity.updateFromInput. The id chosen at construction selects
 * the conversion: most ids divide by a per-unit factor, id 8 passes the value through, and ids 9
 * and 10 multiply. Work happens only for a focused, non-empty field whose text parses. The three
 * other fields are cleared before the update.
 */
package app.area;

import android.text.Editable;
import android.text.TextWatcher;

import com.google.android.material.textfield.TextInputEditText;
import com.garlelor.area.activity.AreaCalculatorActivity;

import textutil.NumberParsing;

public final class AreaTextWatcher implements TextWatcher {

	/**
	 * Selects the conversion in afterTextChanged; values 0 to 12 have their own case and any other
	 * value uses the default factor.
	 */
	public final int id;
	public final TextInputEditText input;
	/**
	 * The other fields of the group, emptied whenever this field produces a value.
	 */
	public final TextInputEditText tv1;
	public final  TextInputEditText tv2;
	public final TextInputEditText tv3;
	public final AreaCalculatorActivity pa;
	public AreaTextWatcher(final TextInputEditText input, final TextInputEditText tv1, final TextInputEditText tv2, final TextInputEditText tv3, final AreaCalculatorActivity pa, final int id) {
		this.id = id;
		this.input = input;
		this.tv1 = tv1;
		this.tv2 = tv2;
		this.tv3 = tv3;
		this.pa = pa;
	}

	@Override
	public final void beforeTextChanged(final CharSequence s, final int st, final int cnt, final int a) {}
	@Override
	public final void onTextChanged(final CharSequence s, final int st, final int b, final int c) {}

	@Override
	public final void afterTextChanged(final Editable e) {

		// Every case runs the same guards and clearing; only the factor applied to val differs.
		switch(id) {
			case 0: {
					// A field that is empty stops here without touching the others, for example
					// one just emptied by another watcher's setText(null).
					if (e == null || e.length() == 0) return;
					
					// Text that code places in a field without focus stops here, so only the
					// user's own edits trigger a conversion.
					if (!input.isFocused()) return;
					Double val = NumberParsing.parseDoubleOrNull(e.toString());
					// Text that does not parse leaves all fields as they are.
					if(val==null) return;
					
					tv1.setText(null);
					tv2.setText(null);
					tv3.setText(null);

					// Dividing by the factor gives the base quantity: typing 0.0002471 yields 1.0,
					// and typing 1 yields about 4047.
					AreaCalculatorActivity.updateFromInput(pa, input, val / 0.0002471);
					return;
			}
			case 1:{
					if (e == null || e.length() == 0) return;
					
					if (!input.isFocused()) return;
					Double val = NumberParsing.parseDoubleOrNull(e.toString());
					if(val==null) return;
					
					tv1.setText(null);
					tv2.setText(null);
					tv3.setText(null);

					// For example 10.7639104 becomes 1.0 and 21.5278208 becomes 2.0.
					AreaCalculatorActivity.updateFromInput(pa, input, val / 10.7639104);
					return;
			}
			case 2:{
					if (e == null || e.length() == 0) return;
					
					if (!input.isFocused()) return;
					Double val = NumberParsing.parseDoubleOrNull(e.toString());
					if(val==null) return;
					
					tv1.setText(null);
					tv2.setText(null);
					tv3.setText(null);

					AreaCalculatorActivity.updateFromInput(pa, input, val / 1550.0031);
					return;
			}
			case 3:{
					if (e == null || e.length() == 0) return;
					
					if (!input.isFocused()) return;
					Double val = NumberParsing.parseDoubleOrNull(e.toString());
					if(val==null) return;
					
					tv1.setText(null);
					tv2.setText(null);
					tv3.setText(null);

					AreaCalculatorActivity.updateFromInput(pa, input, val / 1.19599);
					return;
			}
			case 4:{
					if (e == null || e.length() == 0) return;
					
					if (!input.isFocused()) return;
					Double val = NumberParsing.parseDoubleOrNull(e.toString());
					if(val==null) return;
					
					tv1.setText(null);
					tv2.setText(null);
					tv3.setText(null);

					AreaCalculatorActivity.updateFromInput(pa, input, val / 0.0395369);
					return;
			}
			case 5:{
					if (e == null || e.length() == 0) return;
					
					if (!input.isFocused()) return;
					Double val = NumberParsing.parseDoubleOrNull(e.toString());
					if(val==null) return;
					
					tv1.setText(null);
					tv2.setText(null);
					tv3.setText(null);

					// A small factor makes the result large: 1 becomes about 66667.
					AreaCalculatorActivity.updateFromInput(pa, input, val / 0.00001500000);
					return;
			}
			case 6:{
					if (e == null || e.length() == 0) return;
					
					if (!input.isFocused()) return;
					Double val = NumberParsing.parseDoubleOrNull(e.toString());
					if(val==null) return;
					
					tv1.setText(null);
					tv2.setText(null);
					tv3.setText(null);

					// Division by an integer is still double division because val is a Double: 1
					// becomes about 0.111.
					AreaCalculatorActivity.updateFromInput(pa, input, val / 9);
					return;
			}
			case 7:{
					if (e == null || e.length() == 0) return;
					
					if (!input.isFocused()) return;
					Double val = NumberParsing.parseDoubleOrNull(e.toString());
					if(val==null) return;
					
					tv1.setText(null);
					tv2.setText(null);
					tv3.setText(null);

					AreaCalculatorActivity.updateFromInput(pa, input, val / 900);
					return;
			}
			case 8: {
					if (e == null || e.length() == 0) return;

					if (!input.isFocused()) return;
					Double val = NumberParsing.parseDoubleOrNull(e.toString());
					if(val==null) return;
					
					tv1.setText(null);
					tv2.setText(null);
					tv3.setText(null);

					// Factor 1: the typed value is already the base quantity.
					AreaCalculatorActivity.updateFromInput(pa, input, val);
					return;
			}
			case 9:{
					if (e == null || e.length() == 0) return;
					
					if (!input.isFocused()) return;
					Double val = NumberParsing.parseDoubleOrNull(e.toString());
					if(val==null) return;
					
					tv1.setText(null);
					tv2.setText(null);
					tv3.setText(null);

					// This case multiplies instead of dividing: 2 becomes 2000000.
					AreaCalculatorActivity.updateFromInput(pa, input, val * 1000000);
					return;
			}
			case 10:{
					if (e == null || e.length() == 0) return;
					
					if (!input.isFocused()) return;
					Double val = NumberParsing.parseDoubleOrNull(e.toString());
					if(val==null) return;
					
					tv1.setText(null);
					tv2.setText(null);
					tv3.setText(null);

					// For example 3.5 becomes 350.
					AreaCalculatorActivity.updateFromInput(pa, input, val * 100);
					return;
			}
			case 11:{
					if (e == null || e.length() == 0) return;
					
					if (!input.isFocused()) return;
					Double val = NumberParsing.parseDoubleOrNull(e.toString());
					if(val==null) return;
					
					tv1.setText(null);
					tv2.setText(null);
					tv3.setText(null);

					// The divisor is the square of a linear factor, about 2.9155e-7, so 1 becomes
					// roughly 3.43 million.
					AreaCalculatorActivity.updateFromInput(pa, input, val / (0.00053995680345572 * 0.00053995680345572));
					return;
			}
			case 12:{
					if (e == null || e.length() == 0) return;
					
					if (!input.isFocused()) return;
					Double val = NumberParsing.parseDoubleOrNull(e.toString());
					if(val==null) return;
					
					tv1.setText(null);
					tv2.setText(null);
					tv3.setText(null);

					// Dividing by 0.0001 equals multiplying by 10000: 0.5 becomes 5000.
					AreaCalculatorActivity.updateFromInput(pa, input, val / 0.0001);
					return;
			}
			// Reached for any id outside 0 to 12, including negative ones.
			default: {
					if (e == null || e.length() == 0) return;
					
					if (!input.isFocused()) return;
					Double val = NumberParsing.parseDoubleOrNull(e.toString());
					if(val==null) return;
					
					tv1.setText(null);
					tv2.setText(null);
					tv3.setText(null);

					// For example 1 becomes about 2.59 million.
					AreaCalculatorActivity.updateFromInput(pa, input, val / 0.000000386);
					return;
			}
			
		}
	}

}
