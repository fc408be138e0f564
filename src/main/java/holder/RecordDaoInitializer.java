package holder;

import android.content.Context;

import com.garlelor.area.zoom.MyZoom;

import kotlin.jvm.functions.Function0;

/**
 * The app's lazy initialisers, one per case: 1 and 2 give the record DAO held lazily by
 * MainActivity's and DetourActivity's ModelHolder.
 */
public final class RecordDaoInitializer implements Function0<Object> {
    public final Context owner;
    public final int kind;

    public RecordDaoInitializer(Context owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return MyZoom.instance.getDatabase(owner).recordDao();
    }
}
