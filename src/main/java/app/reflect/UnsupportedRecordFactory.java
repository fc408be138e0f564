/*
 * A RecordFactory for runtimes without records: isRecord answers false for every class, and the
 * accessor, constructor and component-name lookups each throw UnsupportedOperationException, so a
 * caller that checks isRecord first never reaches them.
 */
package app.reflect;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

import records.RecordFactory;

public final class UnsupportedRecordFactory extends RecordFactory {
    public UnsupportedRecordFactory() {
    }

    @Override
    public final Method getRecordAccessor(Class cls, Field filed) {
        throw new UnsupportedOperationException("Records are not supported on this JVM, this method should not be called");
    }

    @Override
    public final Constructor getRecordConstructor(Class clazz) {
        throw new UnsupportedOperationException("Records are not supported on this JVM, this method should not be called");
    }

    @Override
    public final String[] getRecordComponentNames(Class clazz) {
        throw new UnsupportedOperationException("Records are not supported on this JVM, this method should not be called");
    }

    @Override
    public final boolean isRecord(Class clazz) {
        // No class is treated as a record here, which keeps callers that test this first off the
        // three throwing methods.
        return false;
    }
}
