/*
 * Wraps displayed text so that, once it holds at least minLength non-space characters, the first
 * maskedCount non-space characters show as '•' while spaces keep their places and the source
 * itself is left unchanged. getTransformation hands the view a live MaskedCharSequence over the
 * source, and get, getChars, subSequence and toString all read through it. get and getChars each
 * rescan the whole source for spaces on every call, so the mask follows edits without any cached
 * state.
 */
package o

import android.graphics.Rect
import android.text.GetChars
import android.text.TextUtils
import android.text.method.TransformationMethod
import android.view.View

internal class MaskingTransformationMethod(private val maskedCount: Int, private val minLength: Int) : TransformationMethod
{
    override fun getTransformation(source: CharSequence, view: View): CharSequence
    {
        // Wraps source by reference, so later edits to a mutable source show through.
        return MaskedCharSequence(source, maskedCount, minLength)
    }

    override fun onFocusChanged(view: View?, sourceText: CharSequence?, focused: Boolean, direction: Int, previouslyFocusedRect: Rect?)
    {
        // No-op
    }

    // Replaces the first maskedCount non-space characters with '•' once the text holds at least minLength non-space characters
    private class MaskedCharSequence(private val sequence: CharSequence, private val maskedCount: Int, private val minLength: Int) : CharSequence, GetChars
    {
        override val length: Int get()
        {
            return textLength()
        }

        override fun get(index: Int): Char
        {
            return maskCharAt(index)
        }

        override fun subSequence(startIndex: Int, endIndex: Int): CharSequence
        {
            // Builds the copy through getChars so it carries the same masking as get.
            val chars = CharArray(endIndex - startIndex)
            getChars(startIndex, endIndex, chars, 0)
            return String(chars)
        }

        override fun toString(): String
        {
            return subSequence(0, length).toString()
        }

        override fun getChars(start: Int, end: Int, dest: CharArray, destOffset: Int)
        {
            // Copies the raw characters first and then overwrites masked slots, so an early return
            // leaves the text unmasked.
            TextUtils.getChars(sequence, start, end, dest, destOffset)
            val len = textLength()
            var spaceCount = 0
            var spacesBefore = 0
            for (i in 0 until len)
            {
                if (isSpace(sequence[i]))
                {
                    if (i < start) spacesBefore++
                    spaceCount++
                }
            }

            // For "ab cd" with minLength 5, only 4 non-space characters exist, so nothing is
            // masked.
            if (len - spaceCount < minLength) return

            var i = start
            while (i < end)
            {
                if (isSpace(sequence[i]))
                {
                    spacesBefore++
                }
                else
                {
                    // i - spacesBefore is the position among non-space characters; for "ab cd"
                    // with maskedCount 3, 'c' has rank 2 and is masked while 'd' has rank 3 and is
                    // not, giving "•• •d".
                    if (i - spacesBefore < maskedCount)
                        dest[i - start + destOffset] = '•'
                }
                i++
            }
        }

        private fun maskCharAt(i: Int): Char
        {
            if (isSpace(sequence[i])) return sequence[i]

            val length = textLength()
            var index = 0
            var spaceCount = 0
            var spacesBefore = 0

            while (index < length)
            {
                if (isSpace(sequence[index]))
                {
                    if (index < i)
                        spacesBefore++
                    spaceCount++
                }
                index++
            }

            if (length - spaceCount < minLength) return sequence[i]

            return if (i - spacesBefore >= maskedCount) sequence[i] else '•'
        }

        private fun textLength(): Int
        {
            return sequence.length
        }

        private fun isSpace(c: Char): Boolean
        {
            return c == ' '
        }
    }
}
