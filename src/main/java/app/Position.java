package app;

import android.view.Gravity;

import com.urbanairship.json.JsonException;

public class Position {
    private final HorizontalPosition horizontal;
    private final VerticalPosition vertical;

    /**
     * Basic field constructor
     *
     * @param horizontal The horizontal alignment.
     * @param vertical The vertical alignment.
     */
    public Position(HorizontalPosition horizontal, VerticalPosition vertical) {
        this.horizontal = horizontal;
        this.vertical = vertical;
    }

    /**
     * Parses JSON into a Position instance.
     *
     * @param json The JSON.
     * @return A Position instance.
     * @throws JsonException If the JSON does not have the correct fields
     *         or values.
     */
    public static Position parse(JsonFields json) throws JsonException {
        String horizontalString = json.get("horizontal").read();
        String verticalString = json.get("vertical").read();

        HorizontalPosition horizontal = HorizontalPosition.from(horizontalString);
        VerticalPosition vertical = VerticalPosition.from(verticalString);

        return new Position(horizontal, vertical);
    }

    /**
     * Gets the horizontal alignment.
     *
     * @return The horizontal alignment.
     */
    public HorizontalPosition getHorizontal() {
        return horizontal;
    }

    /**
     * Gets the vertical alignment.
     *
     * @return The vertical alignment.
     */
    public VerticalPosition getVertical() {
        return vertical;
    }

    /**
     * Gets the combined gravity.
     *
     * @return The combined gravity.
     */
    public int getCombinedGravity() {
        // CENTER is the base and the axis gravities are ORed into it, so an axis whose gravity
        // adds no bits stays centered.
        return Gravity.CENTER | horizontal.getGravity() | vertical.getGravity();
    }
}
