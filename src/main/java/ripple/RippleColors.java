package ripple;

import android.content.res.ColorStateList;
import android.graphics.Color;

/**
 * Ripple colour helpers.
 */
public final class RippleColors {
    private RippleColors() {
    }

    /** A RippleDrawable needs a colour: no list gives a transparent ripple. */
    public static ColorStateList sanitizeColor(ColorStateList rippleColor) {
        return rippleColor != null ? rippleColor : ColorStateList.valueOf(Color.TRANSPARENT);
    }
}
