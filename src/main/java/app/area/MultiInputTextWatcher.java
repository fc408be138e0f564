/*
 * Combines three input fields into one weighted sum and passes it, with the edited field, to
 * AreaCalculatorActivity.updateFromInput. The divisors 0.0015, 0.015 and 0.15 each belong to one
 * position. The id says which position the edited field holds, and input3 and input4 fill the
 * other two. A side field that is empty or does not parse counts as zero, but the edited field
 * must parse, and the three tv fields are cleared first.
 */
package app.area;

import android.text.Editable;
import android.text.TextWatcher;

import com.google.android.material.textfield.TextInputEditText;
import com.garlelor.area.activity.AreaCalculatorActivity;

import textutil.NumberParsing;

public final class MultiInputTextWatcher implements TextWatcher  {

	public final AreaCalculatorActivity pa;
	public final int id;
	public final TextInputEditText input, input3, input4;
	public final TextInputEditText tv1, tv2 , tv3;
	public MultiInputTextWatcher(final TextInputEditText input, final TextInputEditText tv1, final TextInputEditText tv2, final TextInputEditText tv3, final TextInputEditText input2, final TextInputEditText input3, final AreaCalculatorActivity pa, final int id) {
		this.id = id;
		this.input = input;
		this.tv1 = tv1;
		this.tv2 = tv2;
		this.tv3 = tv3;
		// Stored crosswise: the input2 argument becomes input3 and the input3 argument becomes
		// input4.
		this.input3 = input2;
		this.pa = pa;
		this.input4 = input3;

	}

	@Override
	public final void beforeTextChanged(final CharSequence s, final int st, final int cnt, final int a) {}
	@Override
	public final void onTextChanged(final CharSequence s, final int st, final int b, final int c) {}

	@Override
	public final void afterTextChanged(final Editable e) {

		switch(id) {
			case 0:{
					if (e == null || e.length() == 0) return;
					
					// Only a focused field recomputes, so text that code places in another field
					// does not start a new sum.
					if (!input.isFocused()) return;
					Double val = NumberParsing.parseDoubleOrNull(e.toString());
					if(val==null) return;
					
					tv1.setText(null);
					tv2.setText(null);
					tv3.setText(null);

					// The edited field takes divisor 0.0015, input3 takes 0.015 and input4 takes
					// 0.15: 0.003, 0.03 and 0.3 each add 2, giving 6.
					double b = ( val / 0.0015);

					// Empty or unparsable side fields count as zero
					final Editable text3 = input3.getText();
					final Double v3 = text3 != null ? NumberParsing.parseDoubleOrNull(text3.toString()) : null;
					b = b + ((v3 != null ? v3 : 0.0) / 0.015);
					final Editable text4 = input4.getText();
					final Double v4 = text4 != null ? NumberParsing.parseDoubleOrNull(text4.toString()) : null;
					b = b + ((v4 != null ? v4 : 0.0) / 0.15);

					AreaCalculatorActivity.updateFromInput(pa, input, b);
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

					final Editable text3 = input3.getText();
					final Double v3 = text3 != null ? NumberParsing.parseDoubleOrNull(text3.toString()) : null;
					// For id 1 the edited field takes the middle divisor, and input3 takes the
					// 0.0015 divisor.
					double b = (v3 != null ? v3 : 0.0) / 0.0015;

					b = b + val / 0.015;
					final Editable text4 = input4.getText();
					final Double v4 = text4 != null ? NumberParsing.parseDoubleOrNull(text4.toString()) : null;
					b = b + ((v4 != null ? v4 : 0.0) / 0.15);

					AreaCalculatorActivity.updateFromInput(pa, input, b);
					return;
			}
			default:{
					if (e == null || e.length() == 0) return;
					
					if (!input.isFocused()) return;
					Double val = NumberParsing.parseDoubleOrNull(e.toString());
					if(val==null) return;
					
					tv1.setText(null);
					tv2.setText(null);
					tv3.setText(null);

					final Editable text3 = input3.getText();
					final Double v3 = text3 != null ? NumberParsing.parseDoubleOrNull(text3.toString()) : null;
					double b = (v3 != null ? v3 : 0.0) / 0.0015;

					final Editable text4 = input4.getText();
					final Double v4 = text4 != null ? NumberParsing.parseDoubleOrNull(text4.toString()) : null;
					b = b + ((v4 != null ? v4 : 0.0) / 0.015);
					// For other ids the edited field takes the 0.15 divisor: input3 at 0.0015,
					// input4 at 0.03 and val at 0.3 give 1 + 2 + 2 = 5.
					b = b + val / 0.15;
					
					AreaCalculatorActivity.updateFromInput(pa, input, b);
					return;
			}

			
		}
	}

}
