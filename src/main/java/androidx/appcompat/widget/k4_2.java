package androidx.appcompat.widget;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.baidu.mapapi.map.MapView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * The app's view binding of activity_detour (the package is where it was left): c reset, d save,
 * e the follow button, f the map, g start, h the toolbar; a() is the root.
 */
public final class k4_2 {
    public final ConstraintLayout root;
    public final MaterialButton c;
    public final MaterialButton d;
    public final FloatingActionButton e;
    public final MapView f;
    public final MaterialButton g;
    public final Toolbar h;

    public k4_2(ConstraintLayout root, MaterialButton reset, MaterialButton save, FloatingActionButton follow,
                MapView mapView, MaterialButton start, Toolbar toolbar, int kind) {
        this.root = root;
        this.c = reset;
        this.d = save;
        this.e = follow;
        this.f = mapView;
        this.g = start;
        this.h = toolbar;
    }

    public View a() {
        return root;
    }
}
