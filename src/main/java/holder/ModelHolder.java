package holder;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

/**
 * A value made on first use by its initializer (DetourActivity's record DAO); a() gives it.
 */
public final class ModelHolder {
    private final Lazy<Object> value;

    public ModelHolder(Function0<Object> initializer) {
        this.value = LazyKt.lazy(initializer);
    }

    public Object a() {
        return value.getValue();
    }
}
