package collectionutils

/** A map of [map]'s entries with both key and value turned, in [map]'s order. */
fun <K, V, R, S> transformMap(map: Map<K, V>, transformKey: (K) -> R, transformValue: (V) -> S): Map<R, S> =
    map.entries.associate { (key, value) -> transformKey(key) to transformValue(value) }
