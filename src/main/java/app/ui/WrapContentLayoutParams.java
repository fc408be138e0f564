/*
 * Margin layout params with width and height both -2, ViewGroup.LayoutParams.WRAP_CONTENT, so a
 * view sizes to its content.
 */
package app.ui;

import android.view.ViewGroup;

public final class WrapContentLayoutParams extends ViewGroup.MarginLayoutParams {
    public WrapContentLayoutParams() {
        super(-2, -2);
    }
}
