package common;

/**
 * Something that fails on demand by throwing.
 */
public interface Failable {
    Object fail();
}
