/*
 * Exposes one parseDevice built from PaymentModuleDeclaration when RealmHolder is first accessed.
 */
package o

object RealmHolder {
  val realmModule: parseDevice = IPackageStatsObserver(false, PaymentModuleDeclaration)}
