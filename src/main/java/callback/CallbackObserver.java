package callback;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

/**
 * A LiveData observer that hands each value to a function.
 */
public final class CallbackObserver implements Observer<Object> {
    public final Function1<Object, ?> callback;

    @SuppressWarnings("unchecked")
    public CallbackObserver(Function1<?, ?> callback) {
        this.callback = (Function1<Object, ?>) callback;
    }

    @Override
    public void onChanged(Object value) {
        callback.invoke(value);
    }
}
