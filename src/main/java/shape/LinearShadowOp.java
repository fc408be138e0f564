/*
 * Draws a straight shadow strip along the segment from (startX, startY) to the shadowLine point.
 * draw builds a strip as tall as the elevation on the local x axis. It then rotates and moves the
 * strip onto the segment, on top of the given transform, and fills it with a gradient across the
 * strip using the shared ShadowPaints colours.
 */
package shape;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import shadow.ShadowPaints;

public final class LinearShadowOp extends ShadowOp {
    public final ShadowLine shadowLine;
    public final float startX;
    public final float startY;

    public LinearShadowOp(ShadowLine shadowLine, float startX, float startY) {
        super();
        this.shadowLine = shadowLine;
        this.startX = startX;
        this.startY = startY;
    }


    @Override
    public final void draw(Matrix transform, ShadowPaints shadowPaints, int shadowElevation, Canvas canvas) {
        // Example: from (0,0) to (3,4) the edge is 5 long, and with elevation 8 the rect becomes
        // (0,-8)-(5,0), a strip lying just above the local x axis.
        float edgeLength = (float) Math.hypot(shadowLine.y - startY, shadowLine.x - startX);
        RectF rectF = new RectF(0.0f, 0.0f, edgeLength, 0.0f);
        rectF.bottom += (float) shadowElevation;
        rectF.offset(0.0f, -shadowElevation);

        // Pre-operations apply to points first, so a point is rotated, then moved to the start
        // point, then mapped through the caller's transform.
        Matrix matrix = new Matrix(transform);
        matrix.preTranslate(this.startX, this.startY);
        matrix.preRotate(this.getRotation());

        Paint paint = shadowPaints.edgePaint;

        // The colour arrays are static and shared, so they are refilled just before each gradient;
        // startColor sits at the line (rect bottom) and endColor at the outer edge (rect top).
        ShadowPaints.edgeColors[0] = shadowPaints.endColor;
        ShadowPaints.edgeColors[1] = shadowPaints.middleColor;
        ShadowPaints.edgeColors[2] = (shadowPaints.startColor);

        LinearGradient linearGradient = new LinearGradient(rectF.left, rectF.top, rectF.left, rectF.bottom, ShadowPaints.edgeColors, ShadowPaints.edgePositions, Shader.TileMode.CLAMP);
        paint.setShader(linearGradient);

        canvas.save();
        canvas.concat(matrix);
        canvas.drawRect(rectF, paint);
        canvas.restore();
    }

    public final float getRotation() {
        // atan returns -90 to 90 degrees: (3,4) gives about 53.13. A vertical segment divides by
        // zero to Infinity, and atan then gives 90 or -90.
        return (float) Math.toDegrees(Math.atan((shadowLine.y - startY) / (shadowLine.x - startX)));
    }
}
