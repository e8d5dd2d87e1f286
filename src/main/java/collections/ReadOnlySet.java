package collections;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

/** Builds an unmodifiable set that keeps the order of its items. */
public final class ReadOnlySet {
  private ReadOnlySet() {}

  @SafeVarargs
  public static <T> Set<T> of(T... items) {
    return Collections.unmodifiableSet(new LinkedHashSet<>(Arrays.asList(items)));
  }
}
