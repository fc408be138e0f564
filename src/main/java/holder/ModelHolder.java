package holder;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

/**
 * A screen's lazily made record DAO: hands on to Kotlin's lazy with the given initialiser
 * (RecordDaoInitializer case 1 for MainActivity, case 2 for DetourActivity).
 */
public final class ModelHolder implements Lazy<Object> {
    private final Lazy<Object> lazy;

    public ModelHolder(Function0<Object> initializer) {
        this.lazy = LazyKt.lazy(initializer);
    }

    @Override
    public Object getValue() {
        return lazy.getValue();
    }

    @Override
    public boolean isInitialized() {
        return lazy.isInitialized();
    }
}
