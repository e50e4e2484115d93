/*
 * Gives one pixel per matrix cell, at the matrix's own size, in ARGB_8888.
 */
package o

import android.graphics.Bitmap
import android.graphics.Color
import com.google.zxing.common.BitMatrix

/** A zxing bit matrix drawn as a black-on-white bitmap. */
class BitmapConverter {
    fun toBitmap(matrix: BitMatrix): Bitmap {
        val width = matrix.width
        val height = matrix.height
        // Cells are read row by row: with width 3, index 7 is column 1, row 2.
        val pixels = IntArray(width * height) { i -> if (matrix[i % width, i / width]) Color.BLACK else Color.WHITE }
        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888)
    }
}
