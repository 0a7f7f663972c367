package util;

import java.util.Collection;

public final class Iterables {
    private Iterables() {}

    /** The size of a collection, or fallback when the iterable has none. */
    public static int sizeOrDefault(Iterable<?> iterable, int fallback) {
        return iterable instanceof Collection ? ((Collection<?>) iterable).size() : fallback;
    }
}
