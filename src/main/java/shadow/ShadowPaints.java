package shadow;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import androidx.core.graphics.ColorUtils;

/**
 * The paints and gradient colours the shadow ops draw with: a shadow colour fading from 0x44
 * alpha on the shape, through 0x14, to none at the elevation's distance.
 */
public final class ShadowPaints {
    public static final int[] edgeColors = new int[3];
    public static final float[] edgePositions = {0.0f, 0.5f, 1.0f};
    public static final int[] cornerColors = new int[4];
    public static final float[] cornerPositions = {0.0f, 0.0f, 0.5f, 1.0f};

    public final Paint cornerPaint = new Paint(Paint.DITHER_FLAG);
    public final Paint edgePaint;
    public final Paint clipPaint = new Paint();
    public final Path scratchPath = new Path();
    public final int startColor;
    public final int middleColor;
    public final int endColor;

    public ShadowPaints(int color) {
        startColor = ColorUtils.setAlphaComponent(color, 0x44);
        middleColor = ColorUtils.setAlphaComponent(color, 0x14);
        endColor = ColorUtils.setAlphaComponent(color, 0);
        cornerPaint.setStyle(Paint.Style.FILL);
        edgePaint = new Paint(cornerPaint);
        clipPaint.setColor(Color.TRANSPARENT);
    }
}
