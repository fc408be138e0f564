/*
 * Fills the outline of its ShapeAppearance, which ShapeBuilder rebuilds from the current bounds
 * into one reused Path on every draw. The fill paint's colour filter comes from the tint list and
 * tint mode, and each setter invalidates the drawable so the next draw uses the new values. The
 * snapshot arrays and flags are public state for shadow drawing that this class only allocates.
 */
package shape;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import com.google.android.material.elevation.ElevationOverlayProvider;

import java.util.BitSet;

/**
 * A drawable that fills its appearance's outline with the tint, and holds the shadow snapshots
 * ShapeBuilder records for each corner (0 to 3) and edge (4 to 7).
 */
public class ShapeState extends Drawable {
    public final ShapeAppearance appearance;
    /**
     * One bit for each of the four corner and four edge snapshots.
     */
    public final BitSet snapshotFlags = new BitSet(8);
    public final ShapePathSnapshot[] cornerSnapshots = new ShapePathSnapshot[4];
    public final ShapePathSnapshot[] edgeSnapshots = new ShapePathSnapshot[4];
    public ElevationOverlayProvider elevationOverlay;
    private final ShapeBuilder builder = new ShapeBuilder();
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private ColorStateList tintList;
    private PorterDuff.Mode tintMode = PorterDuff.Mode.SRC_IN;

    public ShapeState(ShapeAppearance appearance) {
        this.appearance = appearance;
    }

    @Override
    public void setTintList(ColorStateList tint) {
        tintList = tint;
        invalidateSelf();
    }

    @Override
    public void setTintMode(PorterDuff.Mode mode) {
        tintMode = mode;
        invalidateSelf();
    }

    /** Takes the theme's elevation overlay settings from the context. */
    public void initializeElevationOverlay(Context context) {
        elevationOverlay = new ElevationOverlayProvider(context);
    }

    @Override
    public void draw(Canvas canvas) {
        // With a tint list, the tint colour for the current state (transparent when the list has
        // none for it) replaces any filter from setColorFilter on every draw; without one, the
        // paint keeps the last filter it was given.
        if (tintList != null) {
            fillPaint.setColorFilter(new PorterDuffColorFilter(tintList.getColorForState(getState(), Color.TRANSPARENT), tintMode));
        }
        // An interpolation of 1.0 gives the full corner size. The path is rebuilt from the bounds
        // each time, so a bounds change needs no extra step.
        builder.appendShape(appearance, 1.0f, new RectF(getBounds()), null, path);
        canvas.drawPath(path, fillPaint);
    }

    @Override
    protected boolean onStateChange(int[] state) {
        // Reporting a change only when the tint is stateful makes the drawable redraw, and draw
        // then picks the tint colour for the new state.
        return tintList != null && tintList.isStateful();
    }

    @Override
    public void setAlpha(int alpha) {
        fillPaint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        fillPaint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
