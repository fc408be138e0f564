/*
 * Builds a closed outline for a rectangle from four corner paths and four straight edges, and can
 * record the shadow ops of each piece for later drawing. The first loop builds each corner in its
 * own local frame. It also computes two transforms per corner: one placing the corner on its
 * bounds corner, and one placing the edge that follows it. The second loop walks the corners
 * clockwise from top-right, joining each corner's start to the outline and appending the corner
 * and then its edge. Edges that overlap a corner are gathered in a separate path that is unioned
 * in at the end. All scratch paths, matrices and arrays are fields reused by every call.
 */
package shape;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import appcompat.ShapeData;

import java.util.ArrayList;

public final class ShapeBuilder {
    /**
     * Index i is the corner: 0 top-right, 1 bottom-right, 2 bottom-left, 3 top-left; the same
     * index holds the edge that follows that corner.
     */
    public final Matrix[] cornerTransforms = new Matrix[4];

    public final Matrix[] edgeTransforms = new Matrix[4];

    public final ShapePath[] cornerPaths = new ShapePath[4];

    public final ShapePath edgePath = new ShapePath();

    public final PointF tempPoint = new PointF();

    public final float[] tempPoints = new float[2];

    public final float[] tempPoints2 = new float[2];

    public final Path cornerPath = new Path();
    public final Path edgePathA = new Path();
    public final Path edgePathB = new Path();
    public final Path clipPath = new Path();
    /**
     * Always true as constructed, so the edge overlap test always runs.
     */
    public final boolean shadowEnabled;

    public ShapeBuilder() {
        this.shadowEnabled = true;
        for (int i = 0; i < 4; i++) {
            this.cornerPaths[i] = new ShapePath();
            this.cornerTransforms[i] = new Matrix();
            this.edgeTransforms[i] = new Matrix();
        }
    }

    /**
     * path is rewound and fully replaced. shadowData may be null; when it is given, its state must
     * be a ShapeState, and all four corner and all four edge snapshots in it are replaced.
     */
    public final void appendShape(ShapeAppearance appearance, float interpolation, RectF bounds, ShapeData shadowData, Path path) {
        float edgeLength;
        path.rewind();
        Path cornerPath = this.cornerPath;
        cornerPath.rewind();
        Path clipPath = this.clipPath;
        clipPath.rewind();
        clipPath.addRect(bounds, Path.Direction.CW);

        // Build each corner and the transform that places the edge following it.
        for (int i = 0; i < 4; i++) {
            CornerSize cornerTreatmentTemp;
            CornerTreatment edgeTreatmentTemp;
            switch (i) {
                case 1:
                    cornerTreatmentTemp = appearance.bottomRightSize;
                    break;
                case 2:
                    cornerTreatmentTemp = appearance.bottomLeftSize;
                    break;
                case 3:
                    cornerTreatmentTemp = appearance.topLeftSize;
                    break;
                default:
                    cornerTreatmentTemp = appearance.topRightSize;
                    break;
            }
            switch (i) {
                case 1:
                    edgeTreatmentTemp = appearance.bottomRightCorner;
                    break;
                case 2:
                    edgeTreatmentTemp = appearance.bottomLeftCorner;
                    break;
                case 3:
                    edgeTreatmentTemp = appearance.topLeftCorner;
                    break;
                default:
                    edgeTreatmentTemp = appearance.topRightCorner;
                    break;
            }
            ShapePath curCornerPath = this.cornerPaths[i];
            edgeTreatmentTemp.getClass();
            edgeTreatmentTemp.buildCornerPath(interpolation, cornerTreatmentTemp.getCornerSize(bounds), curCornerPath);
            // Rotations of 90, 180, 270 and 360 degrees turn local +x to down, left, up and right.
            // Each following edge therefore runs clockwise: the right edge down, the bottom edge
            // left, the left edge up and the top edge right.
            float edgeAngle = (i + 1) * 90;
            this.cornerTransforms[i].reset();

            PointF point = this.tempPoint;
            switch (i) {
                case 1:
                    point.set(bounds.right, bounds.bottom);
                    break;
                case 2:
                    point.set(bounds.left, bounds.bottom);
                    break;
                case 3:
                    point.set(bounds.left, bounds.top);
                    break;
                default:
                    point.set(bounds.right, bounds.top);
                    break;
            }
            // setTranslate followed by preRotate rotates a local point first and translates it
            // second, so the corner's local origin lands on the bounds corner.
            this.cornerTransforms[i].setTranslate(point.x, point.y);
            this.cornerTransforms[i].preRotate(edgeAngle);
            this.tempPoints[0] = curCornerPath.endX;
            this.tempPoints[1] = curCornerPath.endY;
            this.cornerTransforms[i].mapPoints(this.tempPoints);
            this.edgeTransforms[i].reset();
            // The edge frame starts where the mapped corner path ends, so the edge continues from
            // the corner without a gap.
            this.edgeTransforms[i].setTranslate(this.tempPoints[0], this.tempPoints[1]);
            this.edgeTransforms[i].preRotate(edgeAngle);
        }

        // Join the corners with straight edges.
        for (int i = 0; i < 4; i++) {
            this.tempPoints[0] = this.cornerPaths[i].startX;
            this.tempPoints[1] = this.cornerPaths[i].startY;
            this.cornerTransforms[i].mapPoints(this.tempPoints);

            // The first corner's start opens the subpath; each later start is reached by a line
            // from the previous edge's end.
            if (i == 0) {
                path.moveTo(this.tempPoints[0], this.tempPoints[1]);
            } else {
                path.lineTo(this.tempPoints[0], this.tempPoints[1]);
            }

            this.cornerPaths[i].applyToPath(this.cornerTransforms[i], path);
            if (shadowData != null) {
                Matrix currentCornerMatrix = this.cornerTransforms[i];
                ShapeState shadowElevation = (ShapeState) shadowData.state;
                ShapePath cornerPath1 = this.cornerPaths[i];
                // Snapshot flag i belongs to corner i; edges use flags 4 to 7.
                shadowElevation.snapshotFlags.set(i, false);
                cornerPath1.connectShadow(cornerPath1.shadowAngle);
                Matrix matrix = new Matrix(currentCornerMatrix);
                // The op list and the matrix are copied because the corner paths and transforms
                // are reused by the next call.
                ShapePathSnapshot elevationOverlayProvider = new ShapePathSnapshot(new ArrayList(cornerPath1.shadowOps), matrix);
                shadowElevation.cornerSnapshots[i] = elevationOverlayProvider;
            }
            int next = (i + 1) % 4;
            this.tempPoints[0] = this.cornerPaths[i].endX;
            this.tempPoints[1] = this.cornerPaths[i].endY;
            this.cornerTransforms[i].mapPoints(this.tempPoints);
            this.tempPoints2[0] = this.cornerPaths[next].startX;
            this.tempPoints2[1] = this.cornerPaths[next].startY;
            this.cornerTransforms[next].mapPoints(this.tempPoints2);
            float distance = (float) Math.hypot(this.tempPoints[0] - this.tempPoints2[0], this.tempPoints[1] - this.tempPoints2[1]);
            // The edge is shortened by 0.001 and clamped at zero. If corner 0 ends at (100,10) and
            // corner 1 starts at (100,40), the edge is 29.999 long; corners that touch give 0.
            edgeLength = Math.max(distance - 0.001f, 0.0f);
            this.tempPoints[0] = this.cornerPaths[i].endX;
            this.tempPoints[1] = this.cornerPaths[i].endY;
            this.cornerTransforms[i].mapPoints(this.tempPoints);
            if ((i == 1) || (i == 3)) {
                Math.abs(bounds.centerX() - tempPoints[0]);
            } else {
                Math.abs(bounds.centerY() - tempPoints[1]);
            }

            ShapePath shapePath = this.edgePath;
            // edgePath is a single reused ShapePath, reset for each of the four edges.
            shapePath.reset(0.0f, 270.0f, 0.0f);

            Object edgeTreatment;
            switch (i) {
                case 1:
                    edgeTreatment = appearance.bottomEdge;
                    break;
                case 2:
                    edgeTreatment = appearance.leftEdge;
                    break;
                case 3:
                    edgeTreatment = appearance.topEdge;
                    break;
                default:
                    edgeTreatment = appearance.rightEdge;
                    break;
            }

            edgeTreatment.getClass();
            // The edge is drawn in its own frame along +x from the origin, then mapped into place
            // by edgeTransforms[i].
            shapePath.lineTo(edgeLength, 0.0f);
            Path pathA = this.edgePathA;
            pathA.reset();
            shapePath.applyToPath(this.edgeTransforms[i], pathA);

            // An edge that overlaps the current or the next corner outline goes into the separate
            // cornerPath, starting at the edge's mapped start; any other edge goes straight into
            // the outline. edgeIntersects overwrites pathA with the intersection.
            if (this.shadowEnabled && (this.edgeIntersects(pathA, i) || this.edgeIntersects(pathA, next))) {
                pathA.op(pathA, clipPath, Path.Op.DIFFERENCE);
                this.tempPoints[0] = edgePath.startX;
                this.tempPoints[1] = edgePath.startY;
                this.edgeTransforms[i].mapPoints(this.tempPoints);
                cornerPath.moveTo(this.tempPoints[0], this.tempPoints[1]);
                shapePath.applyToPath(this.edgeTransforms[i], cornerPath);
            } else {
                shapePath.applyToPath(this.edgeTransforms[i], path);
            }

            if (shadowData != null) {
                Matrix currentEdgePathMatrix = this.edgeTransforms[i];
                ShapeState elevationAtTop = (ShapeState) shadowData.state;
                elevationAtTop.snapshotFlags.set(i + 4, false);
                shapePath.connectShadow(shapePath.shadowAngle);
                Matrix matrix5 = new Matrix(currentEdgePathMatrix);
                // Copying matters most here, because edgePath is shared by all four edges.
                ShapePathSnapshot edgeOverlay = new ShapePathSnapshot(new ArrayList(shapePath.shadowOps), matrix5);
                elevationAtTop.edgeSnapshots[i] = edgeOverlay;
            }
        }
        path.close();
        cornerPath.close();
        // The union runs only when some edge was set aside; otherwise the outline keeps its
        // hand-built contour.
        if (!cornerPath.isEmpty()) {
            path.op(cornerPath, Path.Op.UNION);
        }
    }

    /**
     * Reports whether path overlaps the outline of corner index once that corner is mapped into
     * place. path is replaced by the intersection, and the result is true when the intersection's
     * bounds are not empty.
     */
    public final boolean edgeIntersects(Path path, int index) {
        Path out = this.edgePathB;
        out.reset();
        this.cornerPaths[index].applyToPath(this.cornerTransforms[index], out);
        RectF rect1 = new RectF();
        path.computeBounds(rect1, true);
        out.computeBounds(rect1, true);

        path.op(out, Path.Op.INTERSECT);
        path.computeBounds(rect1, true);
        return !rect1.isEmpty() || (rect1.width() > 1.0f && rect1.height() > 1.0f);
    }
}
