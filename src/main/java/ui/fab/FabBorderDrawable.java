/*
 * Strokes the outline of a ShapeAppearance with a vertical linear gradient built from four overlay
 * colours composited over the current border colour. The gradient is cached on borderPaint and
 * rebuilt in draw only while rebuildRequired is set. That flag is set when a stateful borderTint
 * yields a new colour in onStateChange, or when outside code changes the colours or the width. The
 * outline is rebuilt on every draw from the bounds, inset by half the paint's stroke width.
 */
package ui.fab;

import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

import androidx.core.graphics.ColorUtils;

import shape.ShapeAppearance;
import shape.ShapeBuilder;

/**
 * The fab's border: a stroke along the shape's outline, lit from the top and shaded towards the
 * end, over the border colour taken from the tint.
 */
public final class FabBorderDrawable extends Drawable {
    public final ShapeAppearance shapeAppearance;
    public final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public float borderWidth;
    public int topOuterColor;
    public int topInnerColor;
    public int endInnerColor;
    public int endOuterColor;
    public int currentBorderColor;
    public ColorStateList borderTint;
    /** Set when the colours or width change, so the gradient is rebuilt on the next draw. */
    public boolean rebuildRequired = true;
    private final ShapeBuilder builder = new ShapeBuilder();
    private final Path path = new Path();

    public FabBorderDrawable(ShapeAppearance shapeAppearance) {
        this.shapeAppearance = shapeAppearance;
        borderPaint.setStyle(Paint.Style.STROKE);
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        if (rebuildRequired) {
            borderPaint.setShader(createGradient(bounds));
            rebuildRequired = false;
        }
        RectF rect = new RectF(bounds);
        float half = borderPaint.getStrokeWidth() / 2.0f;
        // The stroke is centred on the path, so insetting by half its width keeps the whole stroke
        // inside the bounds; for example, a 2 px stroke is inset 1 px on each side.
        rect.inset(half, half);
        builder.appendShape(shapeAppearance, 1.0f, rect, null, path);
        canvas.drawPath(path, borderPaint);
    }

    /** Top colours over the first borderWidth, fading out to the middle, then the end colours. */
    private Shader createGradient(Rect bounds) {
        // The gradient spans the full height of the bounds, so the border width becomes a fraction
        // of it; for example, width 2 on a height of 56 gives about 0.036. Zero height uses 0 and
        // so avoids a division by zero.
        float ratio = bounds.height() > 0 ? borderWidth / bounds.height() : 0.0f;
        // Each overlay is composited over the border colour, so its alpha sets how strongly it
        // tints the border; the zero-alpha copies reduce to the plain border colour at the middle.
        int[] colors = {
                ColorUtils.compositeColors(topOuterColor, currentBorderColor),
                ColorUtils.compositeColors(topInnerColor, currentBorderColor),
                ColorUtils.compositeColors(ColorUtils.setAlphaComponent(topInnerColor, 0), currentBorderColor),
                ColorUtils.compositeColors(ColorUtils.setAlphaComponent(endInnerColor, 0), currentBorderColor),
                ColorUtils.compositeColors(endInnerColor, currentBorderColor),
                ColorUtils.compositeColors(endOuterColor, currentBorderColor)};
        // Both middle stops sit at 0.5, where the two fades reach the plain border colour, so the
        // top half and the end half meet there.
        float[] positions = {0.0f, ratio, 0.5f, 0.5f, 1.0f - ratio, 1.0f};
        // With x fixed at 0 the gradient varies only vertically, running from the top of the
        // bounds to their bottom in canvas coordinates.
        return new LinearGradient(0, bounds.top, 0, bounds.bottom, colors, positions, Shader.TileMode.CLAMP);
    }

    @Override
    public boolean isStateful() {
        return borderTint != null && borderTint.isStateful();
    }

    @Override
    protected boolean onStateChange(int[] state) {
        if (borderTint != null) {
            // When the state has no entry, the current colour is used, which counts as no change.
            int color = borderTint.getColorForState(state, currentBorderColor);
            if (color != currentBorderColor) {
                currentBorderColor = color;
                rebuildRequired = true;
                // Returning true tells Drawable that the appearance changed, so the drawable is
                // redrawn with the rebuilt gradient.
                return true;
            }
        }
        return false;
    }

    @Override
    public void setAlpha(int alpha) {
        borderPaint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        borderPaint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        // A border with zero width draws nothing visible, so it is reported as transparent.
        return borderWidth > 0 ? PixelFormat.TRANSLUCENT : PixelFormat.TRANSPARENT;
    }
}
