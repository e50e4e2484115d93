// Stand-in for the expiry picker's hidden string table (o/ExpiryDatePickerDialog.kt reads it; the table
// is not in the tree and stays hidden): it yields no readable text. Each entry is empty, which the
// picker's number parsing rejects (its NumberFormatException is caught), so an unpicked month or year
// leaves the field as it is.
package o

object StringTable {
    operator fun get(index: Int): String = ""
}
