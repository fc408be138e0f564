package androidx.lifecycle;

import android.content.Context;

import com.garlelor.area.zoom.MyZoom;

import kotlin.jvm.functions.Function0;

/**
 * The app's lazy initialisers that were left in this package, one per case: 1 and 2 give the
 * record DAO held lazily by MainActivity's and DetourActivity's MenuHelper.
 */
public final class i0_2 implements Function0<Object> {
    public final Context owner;
    public final int kind;

    public i0_2(Context owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return MyZoom.instance.getDatabase(owner).recordDao();
    }
}
