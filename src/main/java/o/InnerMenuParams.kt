/*
 * Holds a sequence number and a menu query as parameters, with equality, hashing and text form
 * written out by hand.
 */
package o

class InnerMenuParams(val seqNumber: Long, val menuType: MenuQuery)
{

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is InnerMenuParams) {
            return false

        }
        if (seqNumber != other.seqNumber) {
            return false

        }
        // The menu query must be the very same instance, not just an equal one, for two params to
        // match.
        if (menuType !== other.menuType) {
            return false

        }
        return true
    }

    override fun hashCode(): Int {
        // For seqNumber 2 this gives 62 plus the query's hash.
        return (31 * (seqNumber.hashCode())) + menuType.hashCode()
    }

    override fun toString(): String {
        return "GetInnerMenuUseCaseParam(seqNumber=${seqNumber}, menuType=${menuType})"
    }
}
