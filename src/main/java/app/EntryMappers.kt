/*
 * Builds a MappedEntry from a SourceEntry's reference and its value() result.
 */
package app

public fun toMappedEntry(source: SourceEntry): MappedEntry
{
    return MappedEntry(source.reference, source.value())
}
