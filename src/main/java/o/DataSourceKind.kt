/*
 * Names data source kinds as singleton objects; because the class is sealed, a when over them
 * needs no else branch.
 */
package o

sealed class DataSourceKind {
    object Default : DataSourceKind()

    object EmptySource : DataSourceKind()

    object LocalSource : DataSourceKind()

    object CachedSource : DataSourceKind()

    object Network : DataSourceKind()

    object Disk : DataSourceKind()

    object Memory : DataSourceKind()

    object Fallback : DataSourceKind()

    object Unknown : DataSourceKind()
}
