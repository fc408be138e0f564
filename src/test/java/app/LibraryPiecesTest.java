/*
 * Exercises shape, fab, chip-group and coroutine-context pieces under Robolectric with native
 * graphics, so outlines and shadows are checked as real pixels and Region bounds rather than only
 * as object state. ShapeBuilder turns a ShapeAppearance into a Path, and, when given ShapeData,
 * into per-corner and per-edge shadow snapshots that the test draws itself. FabLollipopImpl builds
 * a layered ripple background that is then drawn, re-tinted and rebuilt without a border. The chip
 * listener and CombinedContext tests follow their maps and element chains through additions and
 * removals. Each test builds its own objects and shares only ctx.
 */
package app;

import static org.junit.Assert.*;

import android.app.Application;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.*;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;
import android.view.ContextThemeWrapper;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import app.coroutine.CombinedContext;
import app.ui.ChipGroupHierarchyListener;
import appcompat.ShapeData;
import com.garlelor.area.R;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineName;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import shadow.ShadowPaints;
import shape.*;
import ui.fab.FabLollipopImpl;

/** The given library pieces through their public calls. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = Application.class)
public class LibraryPiecesTest {
    /**
     * Config uses a plain Application, so the Material widgets built from ctx get R.style.AppTheme
     * only through this wrapper.
     */
    private final Context ctx = new ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.AppTheme);

    /**
     * Uses one CornerTreatment and one CornerSize; the tests pass 0 for square corners and 10 or
     * 28 for rounded ones.
     */
    private static ShapeAppearance rounded(float size) {
        return new ShapeAppearance(new CornerTreatment(), new CornerSize(size));
    }

    @Test
    public void outlineOfRectangleWithZeroCornersIsThatRectangle() {
        Path path = new Path();
        // No ShapeData is passed, so only the outline is written into path; the Region is clipped
        // to a 200 by 200 square that holds the whole rectangle.
        new ShapeBuilder().appendShape(rounded(0), 1f, new RectF(10, 20, 110, 70), null, path);
        Region region = new Region();
        region.setPath(path, new Region(0, 0, 200, 200));
        assertTrue(region.isRect());
        assertEquals(new Rect(10, 20, 110, 70), region.getBounds());

        // With corners of 10, the point (11,21), one unit in from the top-left corner, lies
        // outside the arc, while (60,21) on the top edge stays inside.
        new ShapeBuilder().appendShape(rounded(10), 1f, new RectF(10, 20, 110, 70), null, path);
        region.setPath(path, new Region(0, 0, 200, 200));
        assertFalse(region.contains(11, 21));
        assertTrue(region.contains(60, 21));
    }

    @Test
    public void shadowOpsDrawOntoBitmap() {
        ShapeState state = new ShapeState(rounded(10));
        // Passing ShapeData makes appendShape fill the state's corner and edge snapshots; corner 0
        // starts with a radial op and edge 0 with a linear one.
        new ShapeBuilder().appendShape(state.appearance, 1f, new RectF(10, 20, 110, 70), new ShapeData(state), new Path());
        assertTrue(state.cornerSnapshots[0].ops.get(0) instanceof RadialShadowOp);
        assertTrue(state.edgeSnapshots[0].ops.get(0) instanceof LinearShadowOp);

        Bitmap bitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        ShadowPaints paints = new ShadowPaints(Color.BLACK);
        // Draws all eight snapshots, four corners and four edges, each with its own matrix, the
        // third argument fixed at 8.
        for (int i = 0; i < 4; i++) {
            for (ShapePathSnapshot s : new ShapePathSnapshot[] {state.cornerSnapshots[i], state.edgeSnapshots[i]}) {
                for (ShadowOp op : s.ops) {
                    op.draw(s.matrix, paints, 8, canvas);
                }
            }
        }
        // (112,45) is 2 px right of the right edge at x 110, and (109,21) sits inside the bounding
        // box but in the corner the radius-10 arc cuts away; (60,45) is the shape's middle and
        // (190,190) is far from it.
        assertTrue(Color.alpha(bitmap.getPixel(112, 45)) > 0); // beside the right edge
        assertTrue(Color.alpha(bitmap.getPixel(109, 21)) > 0); // outside the top-right arc
        assertEquals(0, Color.alpha(bitmap.getPixel(60, 45))); // under the shape
        assertEquals(0, Color.alpha(bitmap.getPixel(190, 190)));
    }

    @Test
    public void fabBuildsRippleBackgroundWithBorderOnlyWhenWidthAboveZero() {
        FabLollipopImpl impl = new FabLollipopImpl(new FloatingActionButton(ctx));
        impl.shapeAppearance = rounded(28);
        // A border width of 3 is asserted below as a stroke width of 4, so this test fixes how the
        // width becomes a stroke.
        impl.buildBackground(ColorStateList.valueOf(Color.RED), null, null, 3);
        // With a border, the ripple's first layer is a LayerDrawable holding the border below the
        // shape.
        LayerDrawable layers = (LayerDrawable) ((RippleDrawable) impl.contentBackground).getDrawable(0);
        assertSame(impl.borderDrawable, layers.getDrawable(0));
        assertSame(impl.shapeState, layers.getDrawable(1));
        assertEquals(4f, impl.borderDrawable.borderPaint.getStrokeWidth(), 0.01f);
        assertEquals(Color.RED, impl.borderDrawable.currentBorderColor);

        Bitmap bitmap = Bitmap.createBitmap(56, 56, Bitmap.Config.ARGB_8888);
        impl.contentBackground.setBounds(0, 0, 56, 56);
        impl.contentBackground.draw(new Canvas(bitmap));
        assertEquals(Color.RED, bitmap.getPixel(28, 28));
        // A corner size of 28 on a 56 px square makes a circle, so the pixel at (1,1) stays
        // transparent.
        assertEquals(0, Color.alpha(bitmap.getPixel(1, 1))); // outside the round corner

        // A later background tint reaches the shape and the border.
        impl.setBackgroundTintList(ColorStateList.valueOf(Color.BLUE));
        assertEquals(Color.BLUE, impl.borderDrawable.currentBorderColor);
        impl.contentBackground.draw(new Canvas(bitmap));
        assertEquals(Color.BLUE, bitmap.getPixel(28, 28));

        // A width of 0 drops the border, and the shape state becomes the ripple's first layer
        // directly.
        impl.buildBackground(ColorStateList.valueOf(Color.RED), null, null, 0);
        assertNull(impl.borderDrawable);
        assertSame(impl.shapeState, ((RippleDrawable) impl.contentBackground).getDrawable(0));

        // Padding only centres a fab smaller than minSize: a gap of 9 gives 4 each side.
        impl.paddingEnabled = true;
        // 9 / 2 gives 4, so the odd pixel of the gap is not padded.
        impl.minSize = impl.getSizeDimension() + 9;
        Rect padding = new Rect();
        impl.getPadding(padding);
        assertEquals(new Rect(4, 4, 4, 4), padding);
        assertTrue(impl.shouldUsePadding());
    }

    @Test
    public void chipGroupListenerTracksCheckedChipAddedAndRemoved() {
        ChipGroup group = new ChipGroup(ctx);
        ChipGroupHierarchyListener listener = new ChipGroupHierarchyListener(group);
        // The listener only learns of chips added after it is registered, so it is set before
        // addView.
        group.setOnHierarchyChangeListener(listener);
        Chip chip = new Chip(ctx);
        chip.setCheckable(true);
        chip.setChecked(true);
        group.addView(chip);
        // The chip had no id before it was added, so a real id here shows the group or listener
        // assigned one.
        assertNotEquals(View.NO_ID, chip.getId());
        assertSame(chip, listener.selection.itemsById.get(chip.getId()));
        assertTrue(listener.selection.checkedIds.contains(chip.getId()));
        chip.setChecked(false);
        assertTrue(listener.selection.checkedIds.isEmpty());
        chip.setChecked(true);
        assertTrue(listener.selection.checkedIds.contains(chip.getId()));
        // Removing the chip clears it from both the id map and the checked set, even while it is
        // still checked.
        group.removeView(chip);
        assertTrue(listener.selection.itemsById.isEmpty());
        assertTrue(listener.selection.checkedIds.isEmpty());
    }

    @Test
    public void combinedContextFindsFoldsAndRemovesElements() {
        CoroutineName name = new CoroutineName("a");
        // The unconfined dispatcher is cast to an Element because it is found under
        // ContinuationInterceptor.Key.
        CoroutineContext.Element unconfined = (CoroutineContext.Element) Dispatchers.getUnconfined();
        Job job = JobKt.Job(null);
        CombinedContext pair = new CombinedContext(name, unconfined);
        // three nests pair inside it, so get and fold must walk down through the inner
        // CombinedContext; fold visits job, name and unconfined, counting 3.
        CombinedContext three = new CombinedContext(job, pair);
        assertSame(name, three.get(CoroutineName.Key));
        assertSame(unconfined, three.get(ContinuationInterceptor.Key));
        assertEquals(Integer.valueOf(3), three.fold(0, (n, e) -> n + 1));
        // toString lists the second constructor argument before the first.
        assertEquals("[Dispatchers.Unconfined, CoroutineName(a)]", pair.toString());
        // Removing a middle element rebuilds a new CombinedContext that equals one made from the
        // two left, compared by content.
        assertEquals(new CombinedContext(job, unconfined), three.minusKey(CoroutineName.Key));
        // Removing the outer element returns the inner pair instance itself; from a pair, removal
        // leaves the bare element, and an absent key gives back the same instance.
        assertSame(pair, three.minusKey(Job.Key));
        assertSame(unconfined, pair.minusKey(CoroutineName.Key));
        assertSame(pair, pair.minusKey(Job.Key));
        assertNotEquals(pair, three);
    }
}
