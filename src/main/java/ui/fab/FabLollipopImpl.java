/*
 * Supplies floating-action-button elevation, padding and background for platforms that have native
 * elevation and ripples. buildBackground builds a new shape drawable each time, optionally layers
 * it with a border drawable, and wraps the result in a RippleDrawable that becomes the content
 * background. On API 21 exactly, onStateChanged sets elevation and translationZ directly from the
 * button state. On other versions, setElevations installs a StateListAnimator that does this
 * instead. Padding is applied only when compat padding is on, or when padding is enabled and the
 * button is smaller than minSize.
 */
package ui.fab;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.StateListAnimator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Build;
import android.view.View;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.garlelor.area.R;

import java.util.ArrayList;
import java.util.Objects;

import app.permission.PermissionUtils;
import ripple.RippleColors;
import shape.ShapeAppearance;
import shape.ShapeState;

public final class FabLollipopImpl extends FabBaseImpl {
    @Override
    public final float getElevation() {
        // Reads the view's live elevation rather than a stored value.
        return fab.getElevation();
    }

    @Override
    public final void getPadding(Rect rect) {
        // With compat padding the base class decides the padding; otherwise padding
        // only enlarges a fab smaller than minSize.
        if (fab.getUseCompatPadding()) {
            super.getPadding(rect);
        } else if (!paddingEnabled || getSizeDimension() >= minSize) {
            rect.set(0, 0, 0, 0);
        } else {
            // For example, minSize 48 and a size of 40 give 4 on every side.
            int sizeDimension = (minSize - getSizeDimension()) / 2;
            rect.set(sizeDimension, sizeDimension, sizeDimension, sizeDimension);
        }
    }

    @Override // ui.fab.FabBaseImpl
    public final void buildBackground(ColorStateList backgroundTint, PorterDuff.Mode mode, ColorStateList rippleColor, int borderWidth) {
        // Each call replaces any earlier shape drawable with a new one.
        ShapeState createShapeDelegate = createShapeDelegate();
        shapeState = createShapeDelegate;
        createShapeDelegate.setTintList(backgroundTint);
        // A null mode leaves the drawable's default tint mode in place.
        if (mode != null) {
            shapeState.setTintMode(mode);
        }
        shapeState.initializeElevationOverlay(fab.getContext());
        Drawable drawable;
        // A width of zero or less means no border drawable, and the shape drawable is used
        // directly.
        if (borderWidth > 0) {
            Context context = fab.getContext();
            // Throws NullPointerException when no shape appearance has been set.
            FabBorderDrawable borderDrawable = new FabBorderDrawable(Objects.requireNonNull(shapeAppearance));
            int color = PermissionUtils.getColor(context, R.color.design_fab_stroke_top_outer_color);
            int color2 = PermissionUtils.getColor(context, R.color.design_fab_stroke_top_inner_color);
            int color3 = PermissionUtils.getColor(context, R.color.design_fab_stroke_end_inner_color);
            int color4 = PermissionUtils.getColor(context, R.color.design_fab_stroke_end_outer_color);
            borderDrawable.topOuterColor = color;
            borderDrawable.topInnerColor = color2;
            borderDrawable.endInnerColor = color3;
            borderDrawable.endOuterColor = color4;
            float width = borderWidth;
            // Work is done only when the width changes; a width of 3 gives a stroke of about 4.0.
            if (borderDrawable.borderWidth != width) {
                borderDrawable.borderWidth = width;
                borderDrawable.borderPaint.setStrokeWidth(width * 1.3333f);
                borderDrawable.rebuildRequired = true;
                borderDrawable.invalidateSelf();
            }
            // A null tint keeps the current border colour, although borderTint itself is still set
            // to null below.
            if (backgroundTint != null) {
                borderDrawable.currentBorderColor = backgroundTint.getColorForState(borderDrawable.getState(), borderDrawable.currentBorderColor);
            }
            borderDrawable.borderTint = backgroundTint;
            // Rebuilt and invalidated on every call, so new colours and tint take effect even when
            // the width is unchanged.
            borderDrawable.rebuildRequired = true;
            borderDrawable.invalidateSelf();
            this.borderDrawable = borderDrawable;
            Drawable[] drawableArr = new Drawable[2];
            this.borderDrawable.getClass();
            drawableArr[0] = this.borderDrawable;
            shapeState.getClass();
            drawableArr[1] = shapeState;
            // A LayerDrawable draws index 0 first, so the shape is painted over the border.
            drawable = new LayerDrawable(drawableArr);
        } else {
            this.borderDrawable = null;
            drawable = shapeState;
        }
        // With no mask, the ripple is confined to the content drawable.
        RippleDrawable rippleDrawable = new RippleDrawable(RippleColors.sanitizeColor(rippleColor), drawable, null);
        this.rippleDrawable = rippleDrawable;
        // The same object is kept as rippleDrawable, which setRippleColor later updates in place.
        contentBackground = rippleDrawable;
    }

    @Override // ui.fab.FabBaseImpl
    public final void onAttached() {
        updatePadding();
    }

    @Override // ui.fab.FabBaseImpl
    public final void onDetached() {
    }

    @Override // ui.fab.FabBaseImpl
    public final void onShadowChanged() {
    }

    @Override // ui.fab.FabBaseImpl
    public final void onStateChanged(int[] state) {
        // Only API 21 handles state changes here; on other versions, the animator from
        // setElevations covers them. For example, an enabled, pressed button gets
        // pressedTranslationZ, while a disabled one gets elevation 0 and translationZ 0.
        if (Build.VERSION.SDK_INT == 21) {
            FloatingActionButton floatingActionButton = fab;
            if (floatingActionButton.isEnabled()) {
                floatingActionButton.setElevation(elevation);
                float translationZ;
                if (floatingActionButton.isPressed()) {
                    translationZ = pressedTranslationZ;
                    floatingActionButton.setTranslationZ(translationZ);
                    return;
                }
                if (floatingActionButton.isFocused() || floatingActionButton.isHovered()) {
                    translationZ = hoveredFocusedTranslationZ;
                    floatingActionButton.setTranslationZ(translationZ);
                    return;
                }
            } else {
                // Falls through to reset translationZ to 0 as well.
                floatingActionButton.setElevation(0.0f);
            }
            floatingActionButton.setTranslationZ(0.0f);
        }
    }

    @Override // ui.fab.FabBaseImpl
    public final void setRippleColor(ColorStateList colorStateList) {
        Drawable drawable = rippleDrawable;
        // While a RippleDrawable exists, the list becomes its colour.
        if (drawable instanceof RippleDrawable) {
            ((RippleDrawable) drawable).setColor(RippleColors.sanitizeColor(colorStateList));
        } else {
            super.setRippleColor(colorStateList);
        }
    }

    @Override // ui.fab.FabBaseImpl
    public final void setElevations(float elevation, float hoveredFocusedTranslationZ, float pressedTranslationZ) {
        int sdkInt = Build.VERSION.SDK_INT;
        FloatingActionButton floatingActionButton = fab;
        if (sdkInt == 21) {
            // No animator is built on API 21; refreshing the drawable state makes the view
            // recompute its state.
            floatingActionButton.refreshDrawableState();
        } else {
            StateListAnimator stateListAnimator = new StateListAnimator();
            // A StateListAnimator runs the first spec that matches, so pressed is checked before
            // hovered or focused, and plain enabled is only reached when none of those apply.
            stateListAnimator.addState(PRESSED_STATE, createElevationAnimator(elevation, pressedTranslationZ));
            stateListAnimator.addState(HOVERED_FOCUSED_STATE, createElevationAnimator(elevation, hoveredFocusedTranslationZ));
            stateListAnimator.addState(FOCUSED_STATE, createElevationAnimator(elevation, hoveredFocusedTranslationZ));
            stateListAnimator.addState(HOVERED_STATE, createElevationAnimator(elevation, hoveredFocusedTranslationZ));
            AnimatorSet animatorSet = new AnimatorSet();
            ArrayList arrayList = new ArrayList();
            arrayList.add(ObjectAnimator.ofFloat(floatingActionButton, "elevation", elevation).setDuration(0L));
            // On API 22 to 24, an extra 100 ms step runs before translationZ drops to 0.
            if (sdkInt >= 22 && sdkInt <= 24) {
                arrayList.add(ObjectAnimator.ofFloat(floatingActionButton, View.TRANSLATION_Z, floatingActionButton.getTranslationZ()).setDuration(100L));
            }
            arrayList.add(ObjectAnimator.ofFloat(floatingActionButton, View.TRANSLATION_Z, 0.0f).setDuration(100L));
            animatorSet.playSequentially((Animator[]) arrayList.toArray(new Animator[0]));
            animatorSet.setInterpolator(ANIMATION_INTERPOLATOR);
            stateListAnimator.addState(ENABLED_STATE, animatorSet);
            // A disabled button animates to an elevation of 0 and a translationZ of 0.
            stateListAnimator.addState(DISABLED_STATE, createElevationAnimator(0.0f, 0.0f));
            floatingActionButton.setStateListAnimator(stateListAnimator);
        }
        if (shouldUsePadding()) {
            updatePadding();
        }
    }

    @Override // ui.fab.FabBaseImpl
    public final boolean shouldUsePadding() {
        // Uses the same condition as getPadding; for example, no compat padding, padding enabled
        // and size 40 below minSize 48 gives true.
        return fab.getUseCompatPadding() || (paddingEnabled && getSizeDimension() < minSize);
    }

    public final AnimatorSet createElevationAnimator(float elevation, float translationZ) {
        AnimatorSet animatorSet = new AnimatorSet();
        // Elevation changes at once, with 0 ms, while translationZ animates over 100 ms, and both
        // start together.
        animatorSet.play(ObjectAnimator.ofFloat(fab, "elevation", elevation).setDuration(0L)).with(ObjectAnimator.ofFloat(fab, View.TRANSLATION_Z, translationZ).setDuration(100L));
        animatorSet.setInterpolator(ANIMATION_INTERPOLATOR);
        return animatorSet;
    }

    public final ShapeState createShapeDelegate() {
        ShapeAppearance shapeAppearance = this.shapeAppearance;
        // Throws NullPointerException when no shape appearance has been set.
        shapeAppearance.getClass();
        return new ShapeDelegate(shapeAppearance);
    }

    public FabLollipopImpl(FloatingActionButton fab) {
        super(fab);
    }
}
