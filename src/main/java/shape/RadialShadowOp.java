/*
 * Draws a corner shadow as a pie slice of a radial gradient over the shadowArc bounds. A
 * non-negative sweep draws outside the arc: the bounds grow by the elevation and the arc's own
 * wedge is clipped out. A negative sweep keeps the bounds and reverses the colour order so the
 * shadow fades inward. The inner gradient stops come from the ratio of elevation to radius.
 */
package shape;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.Shader;

import shadow.ShadowPaints;

public final class RadialShadowOp extends ShadowOp {
    public final ShadowArc shadowArc;

    public RadialShadowOp(ShadowArc shadowArc) {
        super();
        this.shadowArc = shadowArc;
    }

    @Override
    public final void draw(Matrix transform, ShadowPaints shadowPaints, int shadowElevation, Canvas canvas) {
        float startAngle = this.shadowArc.startAngle;
        float sweepAngle = this.shadowArc.sweepAngle;
        RectF rectF2 = new RectF(this.shadowArc.left, this.shadowArc.top, this.shadowArc.right, this.shadowArc.bottom);
        shadowPaints.getClass();
        // A negative sweep draws the shadow inside the arc bounds.
        boolean drawInside = sweepAngle < 0;
        // scratchPath is shared through ShadowPaints; it is rebuilt only in the outside case,
        // which is the only case that uses it.
        Path arcPath = shadowPaints.scratchPath;
        if (drawInside) {
            ShadowPaints.cornerColors[0] = 0;
            ShadowPaints.cornerColors[1] = shadowPaints.endColor;
            ShadowPaints.cornerColors[2] = shadowPaints.middleColor;
            ShadowPaints.cornerColors[3] = shadowPaints.startColor;
        } else {
            arcPath.rewind();
            arcPath.moveTo(rectF2.centerX(), rectF2.centerY());
            arcPath.arcTo(rectF2, startAngle, sweepAngle);
            arcPath.close();
            rectF2.inset(-shadowElevation, -shadowElevation);

            ShadowPaints.cornerColors[0] = 0;
            ShadowPaints.cornerColors[1] = shadowPaints.startColor;
            ShadowPaints.cornerColors[2] = shadowPaints.middleColor;
            ShadowPaints.cornerColors[3] = shadowPaints.endColor;
        }

        // A radius of zero or less returns early, since RadialGradient rejects it and innerStop
        // would divide by zero.
        float shadowRadius = rectF2.width() / 2.0f;
        if ((shadowRadius <= 0.0f)) {
            return;
        }
        // Example, outside case: 20-wide bounds with elevation 10 grow to 40 wide, so the radius
        // is 20, innerStop is 0.5 and the middle stop is 0.75; startColor sits at the arc edge and
        // endColor at the outer rim.
        float innerStop = 1.0f - (shadowElevation / shadowRadius);
        ShadowPaints.cornerPositions[1] = innerStop;
        ShadowPaints.cornerPositions[2] = ((1.0f - innerStop) / 2.0f) + innerStop;

        Paint paint = shadowPaints.cornerPaint;
        RadialGradient shader = new RadialGradient(rectF2.centerX(), rectF2.centerY(), shadowRadius, ShadowPaints.cornerColors, ShadowPaints.cornerPositions, Shader.TileMode.CLAMP);
        paint.setShader(shader);

        canvas.save();
        canvas.concat(transform);
        canvas.scale(1.0f, rectF2.height() / rectF2.width());
        if (!drawInside) {
            canvas.clipPath(arcPath, Region.Op.DIFFERENCE);
            canvas.drawPath(arcPath, shadowPaints.clipPaint);
        }
        // useCenter true fills a wedge from the centre, so only the arc's sector of the gradient
        // is painted.
        canvas.drawArc(rectF2, startAngle, sweepAngle, true, paint);
        canvas.restore();
    }
}
