package o;

public class Resolution implements Comparable {

    /**
     * Width of resolution
     */
    public final int width;
    /**
     * Height of resolution
     */
    public final int height;

    @Override
    public int compareTo(final Object o) {
        return compareArea((Resolution) o);
    }

    /**
     * Instantiates a new Resolution.
     *
     * @param width  the width
     * @param height the height
     */
    public Resolution(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public Resolution transpose() {
        return new Resolution(height, width);
    }

    /**
     * Scales this resolution to fit inside the location, keeping the aspect ratio.
     *
     * @param location The location to fit inside
     * @return The new resolution that is fit.
     */
    public Resolution maxFit(Resolution location) {
        // Cross-multiplying compares aspect ratios without division. E.g. 1920x1080 into
        // 1000x1000: 1920000 >= 1080000, so the result is 1000x562 (562.5 truncated). A zero width
        // or height throws ArithmeticException.
        return (width * location.height >= location.width * height)
                ? new Resolution(location.width, location.width * height / width)
                : new Resolution(location.height * width / height, location.height);
    }

    /**
     * Scales this resolution to cover the location, keeping the aspect ratio.
     *
     * @param location location to cover
     * @return the dimensions of the scaled resolution
     */
    public Resolution minFit(Resolution location) {
        // The test is reversed, so the result covers: 1920x1080 over 1000x1000 gives 1777x1000.
        return (width * location.height <= location.width * height)
                ? new Resolution(location.width, location.width * height / width)
                : new Resolution(location.height * width / height, location.height);
    }

    /**
     * Ordered by area only: 4x4 and 2x8 compare as 0 though equals says they differ.
     */
    public int compareArea(Resolution o) {
        int area = height * width;
        int oArea = o.height * o.width;
        if (oArea < area) {
            return 1;
        } else if (oArea > area) {
            return -1;
        } else {
            return 0;
        }
    }

    @Override
    public String toString() {

        return width + "x" + height;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        Resolution size = (Resolution) o;
        return width == size.width && height == size.height;
    }

    @Override
    public int hashCode() {
        int result = width;
        result = 31 * result + height;
        return result;
    }
}
