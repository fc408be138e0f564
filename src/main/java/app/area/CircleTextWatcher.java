/*
 * Computes a result from the edited field and passes it, with that field, to
 * AreaCalculatorActivity.updateFromInput. Id 0 squares the field's value and multiplies by pi.
 * Every other id multiplies the field's value by the number in tv2. Each case first requires input
 * to be focused and its text non-empty.
 */
package app.area;

import android.text.Editable;
import android.text.TextWatcher;

import com.google.android.material.textfield.TextInputEditText;
import com.garlelor.area.activity.AreaCalculatorActivity;

import textutil.NumberParsing;

public final class CircleTextWatcher implements TextWatcher {

	public final int id;
	public final TextInputEditText input;
	public final TextInputEditText tv;
	public final  TextInputEditText tv2;
	public final AreaCalculatorActivity pa;
	public CircleTextWatcher(final TextInputEditText input, final TextInputEditText tv, final TextInputEditText tv2, final AreaCalculatorActivity pa, final int id) {
		this.id = id;
		this.input = input;
		this.tv = tv;
		this.tv2 = tv2;
		this.pa = pa;
	}

	@Override
	public final void beforeTextChanged(final CharSequence s, final int st, final int cnt, final int a) {}
	@Override
	public final void onTextChanged(final CharSequence s, final int st, final int b, final int c) {}

	@Override
	public final void afterTextChanged(final Editable e) {

		switch(id) {
			case 0: {
					// Focus is checked before emptiness here; either failure returns before any
					// field is cleared.
					if (!input.isFocused()) return;
					if (e == null || e.length() == 0) return;
					
					tv.setText(null);
					tv2.setText(null);
					final Double val = NumberParsing.parseDoubleOrNull(e.toString());
					double res = 0.0;
					if(val != null) {
						// Computes pi times val squared: 2 gives about 12.566.
						res = Math.PI * val;
						res *= val;
					}
					// Text that does not parse still sends 0.0, after both other fields were
					// already cleared.
					AreaCalculatorActivity.updateFromInput(pa, input, res);
					return;
			}
			case 1: {
					if (!input.isFocused()) return;
					if (e == null || e.length() == 0) return;
					
					// Only tv is cleared, because tv2 supplies the second operand.
					tv.setText(null);
					
					final Editable textedit = tv2.getText();
					if (textedit == null) return;
					final String text = textedit.toString();
					if(text == null) return;

					final Double niba = NumberParsing.parseDoubleOrNull(text);
					// If tv2 is empty or not a number nothing is sent, though tv has already been
					// cleared.
					if(niba == null) return;
					final double v = niba;
					final Double val = NumberParsing.parseDoubleOrNull(e.toString());
					if(val == null) return;
					// The product of both fields: 3 here and 4 in tv2 give 12.
					AreaCalculatorActivity.updateFromInput(pa, input,  val*v);
					return;
			}
			default: {
					if (!input.isFocused()) return;
					if (e == null || e.length() == 0) return;
					
					tv.setText(null);
					
					final Editable textedit = tv2.getText();
					if (textedit == null) return;
					final String text = textedit.toString();
					if(text == null) return;

					final Double niba = NumberParsing.parseDoubleOrNull(text);
					if(niba == null) return;
					final double v = niba;
					final Double val = NumberParsing.parseDoubleOrNull(e.toString());
					if(val == null) return;
					AreaCalculatorActivity.updateFromInput(pa, input,  val*v);
					return;
			}
				
		}
	}

}
