/*
 * Holds what every fab implementation shares: the shape, border and ripple drawables, the
 * elevation values and the minimum size, while subclasses build the background and respond to
 * attach, detach, state and shadow changes. The padding is derived from the size and elevation:
 * updatePadding computes it through getPadding and applies it to the fab, so it has to run again
 * after the elevations, minSize or paddingEnabled change. A background tint goes to both the shape
 * and the border, and a ripple colour goes to the ripple drawable; each is skipped while its
 * drawable is null.
 */
package ui.fab;

import android.animation.TimeInterpolator;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import androidx.interpolator.view.animation.FastOutLinearInInterpolator;

import com.garlelor.area.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import ripple.RippleColors;
import shape.ShapeAppearance;
import shape.ShapeState;

/**
 * A floating action button's background, elevation and padding: the state the platform-specific
 * implementations share.
 */
public abstract class FabBaseImpl {
    public static final TimeInterpolator ANIMATION_INTERPOLATOR = new FastOutLinearInInterpolator();
    public static final int[] PRESSED_STATE = {android.R.attr.state_pressed, android.R.attr.state_enabled};
    public static final int[] HOVERED_FOCUSED_STATE = {android.R.attr.state_hovered, android.R.attr.state_focused, android.R.attr.state_enabled};
    public static final int[] FOCUSED_STATE = {android.R.attr.state_focused, android.R.attr.state_enabled};
    public static final int[] HOVERED_STATE = {android.R.attr.state_hovered, android.R.attr.state_enabled};
    public static final int[] ENABLED_STATE = {android.R.attr.state_enabled};
    public static final int[] DISABLED_STATE = new int[0];

    public final FloatingActionButton fab;
    public ShapeAppearance shapeAppearance;
    public ShapeState shapeState;
    public FabBorderDrawable borderDrawable;
    public Drawable rippleDrawable;
    public Drawable contentBackground;
    /** Whether a fab smaller than minSize gets padding up to that size. */
    public boolean paddingEnabled;
    public int minSize;
    public float elevation;
    public float hoveredFocusedTranslationZ;
    public float pressedTranslationZ;
    private final Rect padding = new Rect();

    public FabBaseImpl(FloatingActionButton fab) {
        this.fab = fab;
    }

    public abstract float getElevation();

    public abstract void buildBackground(ColorStateList backgroundTint, PorterDuff.Mode mode, ColorStateList rippleColor, int borderWidth);

    public abstract void onAttached();

    public abstract void onDetached();

    public abstract void onShadowChanged();

    public abstract void onStateChanged(int[] state);

    public abstract void setElevations(float elevation, float hoveredFocusedTranslationZ, float pressedTranslationZ);

    public abstract boolean shouldUsePadding();

    /** Room for the shadow (half as much again below) or up to minSize, whichever is larger. */
    public void getPadding(Rect rect) {
        // Half the gap between minSize and the diameter goes on each side, using integer division;
        // for example, minSize 48 and a 40 px fab give 4. A fab already larger than minSize gives
        // a negative value, which the max below replaces.
        int minPadding = paddingEnabled ? (minSize - getSizeDimension()) / 2 : 0;
        // The pressed lift is added so that the padding covers the largest shadow; for example,
        // elevation 6 and pressedTranslationZ 6 give 12 left and right, and ceil(18) = 18 top and
        // bottom.
        float shadowSize = getElevation() + pressedTranslationZ;
        int horizontal = Math.max(minPadding, (int) Math.ceil(shadowSize));
        int vertical = Math.max(minPadding, (int) Math.ceil(shadowSize * 1.5f));
        rect.set(horizontal, vertical, horizontal, vertical);
    }

    public void setBackgroundTintList(ColorStateList tint) {
        if (shapeState != null) {
            shapeState.setTintList(tint);
        }
        if (borderDrawable != null) {
            borderDrawable.borderTint = tint;
            if (tint != null) {
                // The colour for the border's current state, falling back to the previous colour
                // when the list has no entry for it; a null tint keeps the old colour.
                borderDrawable.currentBorderColor = tint.getColorForState(borderDrawable.getState(), borderDrawable.currentBorderColor);
            }
            // The gradient has the border colour baked into it, so it must be rebuilt on the next
            // draw.
            borderDrawable.rebuildRequired = true;
            borderDrawable.invalidateSelf();
        }
    }

    public void setRippleColor(ColorStateList rippleColor) {
        if (rippleDrawable != null) {
            // A null ripple colour becomes transparent through sanitizeColor.
            rippleDrawable.setTintList(RippleColors.sanitizeColor(rippleColor));
        }
    }

    /** The fab's diameter in pixels: its custom size, else mini or normal (auto picks by screen). */
    public final int getSizeDimension() {
        // A custom size takes precedence over the mini, normal and auto settings.
        if (fab.getCustomSize() != FloatingActionButton.NO_CUSTOM_SIZE) {
            return fab.getCustomSize();
        }
        int size = fab.getSize();
        if (size == FloatingActionButton.SIZE_AUTO) {
            Configuration config = fab.getResources().getConfiguration();
            // Auto picks mini when the longer screen side is under 470 dp; for example, a 360 x
            // 460 dp screen gives mini, and 360 x 640 gives normal.
            size = Math.max(config.screenWidthDp, config.screenHeightDp) < 470 ? FloatingActionButton.SIZE_MINI : FloatingActionButton.SIZE_NORMAL;
        }
        return fab.getResources().getDimensionPixelSize(size == FloatingActionButton.SIZE_MINI ? R.dimen.design_fab_size_mini : R.dimen.design_fab_size_normal);
    }

    public final void updatePadding() {
        getPadding(padding);
        fab.setPadding(padding.left, padding.top, padding.right, padding.bottom);
    }
}
