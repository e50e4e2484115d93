/*
 * Abstract base for mapping a NumberPicker into wireframe entries, passing the center gravity and
 * spacing defaults to WireframeMapper. Its helpers scale picker measurements and fixed constants
 * by contentScale through Scaling.scale. It also builds centered text entries and plain label
 * entries for subclasses to assemble.
 */
package o

import android.widget.NumberPicker

abstract class BooleanResult constructor(
        centerGravity: CenterGravity = CenterGravity,
        centerSpacing: CenterSpacing = CenterSpacing
) : WireframeMapper<NumberPicker, Wireframe.RemoteActionCompatParcelizer>
(
        centerGravity,
        centerSpacing
) {
    /**Scaled text size of the picker.*/
    protected fun measureTextSize(
            viewCore: NumberPicker,
            contentScale: Float
    ): Long {

        // textSize, like textColor below, is a NumberPicker property added in Android API 29.
        return Scaling.scale(
                viewCore.textSize.toLong(),
                contentScale
        )
    }

    /**
     * Scales the fixed constant 6, whatever the picker's size.
     */
    protected fun fixedHeight(
            contentScale: Float
    ): Long {

        return Scaling.scale(
                6L,
                contentScale
        )
    }

    /**
     * Returns the scaled start padding, not a width taken from the text.
     */
    protected fun measureTextWidth(
            viewCore: NumberPicker,
            contentScale: Float
    ): Long {

        return Scaling.scale(
                viewCore.paddingStart.toLong(),
                contentScale
        )
    }

    /**
     * Returns the scaled end padding, not a height taken from the text.
     */
    protected fun measureTextHeight(
            viewCore: NumberPicker,
            contentScale: Float
    ): Long {

        return Scaling.scale(
                viewCore.paddingEnd.toLong(),
                contentScale
        )
    }

    protected fun fixedWidth(
            contentScale: Float
    ): Long {

        // Scales the fixed constant 10, whatever the picker's size.
        return Scaling.scale(
                10L,
                contentScale
        )
    }

    protected fun centerOffset(
            viewPager: Bounds,
            pageWidth: Long
    ): Long {

        // Centers the page inside the bounds using integer division. For example, left 100, width
        // 301 and pageWidth 100 give 100 + 201 / 2 = 200. A page wider than the bounds gives an
        // offset left of them.
        return viewPager.left() + ((viewPager.width() - pageWidth) / 2)
    }

    protected fun getTextColorHex(
            viewCore: NumberPicker
    ): String {

        // Converts the picker's current text color, with 255 passed as the second argument.
        return toHexColor(
                viewCore.textColor,
                255
        )
    }

    protected fun createTextStyle(
            offsetX: Long,
            offsetY: Long,
            background: Long,
            border: Long,
            borderRadius: Long,
            text: String,
            size: Long,
            color: String
    ): Wireframe.RemoteActionCompatParcelizer.OffsetSource {

        // The font family is fixed, while size and color come from the caller.
        val font = Wireframe.Font(
                "Roboto, sans-serif",
                size,
                color
        )

        val hAlign = Wireframe.HorizontalAlignment.CENTER
        val vAlign = Wireframe.VerticalAlignment.CENTER

        // Text is centered both horizontally and vertically within the entry.
        val align = Wireframe.Alignment(
                horizontal = hAlign,
                vertical = vAlign
        )

        val layoutConfig = Wireframe.LayoutConfig(
                align = align
        )

        return Wireframe.RemoteActionCompatParcelizer.OffsetSource(
                offsetX = offsetX,
                offsetY = offsetY,
                background = background,
                border = border,
                borderRadius = borderRadius,
                text = text,
                fontSize = font,
                layoutConfig = layoutConfig
        )
    }

    protected fun createLabelStyle(
            offsetX: Long,
            offsetY: Long,
            background: Long,
            border: Long,
            borderRadius: Long,
            text: String
    ): Wireframe.RemoteActionCompatParcelizer.Stub {

        // The label carries only the text, with no font or alignment, unlike createTextStyle.
        val instruction = Wireframe.Label(
                at = text
        )

        return Wireframe.RemoteActionCompatParcelizer.Stub(
                offsetX = offsetX,
                offsetY = offsetY,
                background = background,
                border = border,
                borderRadius = borderRadius,
                instruction = instruction
        )
    }

    companion object
}
