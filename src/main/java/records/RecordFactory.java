package records;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Reflection over Java record classes: whether a class is a record, its component names, its
 * canonical constructor and a component's accessor.
 */
public abstract class RecordFactory {
    public abstract boolean isRecord(Class clazz);

    public abstract String[] getRecordComponentNames(Class clazz);

    public abstract Constructor getRecordConstructor(Class clazz);

    public abstract Method getRecordAccessor(Class cls, Field field);
}
