package common

/** [block] applied to the three values when none is null; null otherwise (MenuEntity.toOrderMenuProduct). */
inline fun <A, B, C, R> letAll(a: A?, b: B?, c: C?, block: (A, B, C) -> R): R? =
    if (a != null && b != null && c != null) block(a, b, c) else null
