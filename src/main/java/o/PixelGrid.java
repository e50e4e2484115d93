/*
 * Holds a one-byte-per-pixel image as a row-major array and derives new grids from it: subsample
 * crops a rectangle and optionally keeps every factor-th pixel, and rotate turns the image by
 * quarter turns through three static helpers. Each derived grid gets a fresh array except for an
 * unsupported angle.
 */
package o;

import android.graphics.Rect;

public class PixelGrid {

    /**
     * Row-major with width bytes per row; the constructor keeps the given array itself and
     * getPixels returns that same array.
     */
    private final byte[] pixels;
    private final int width;
    private final int height;

    public PixelGrid(byte[] pixels, int width, int height) {
        this.pixels = pixels;
        this.width = width;
        this.height = height;
    }

    public byte[] getPixels() {
        return pixels;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public PixelGrid subsample(Rect rect, int factor) {
        // read out pixels of interest; sample down when factor >= 2
        int subWidth = rect.width() / factor;
        int subHeight = rect.height() / factor;
        int readOffsetY = rect.top;
        byte[] subPixels = new byte[subWidth * subHeight];
        if (factor == 1) {
            // Index of the rect's top-left pixel; with factor 1 each output row is one arraycopy,
            // then the offset moves down one full grid row.
            int subPixelsOffset = readOffsetY * width + rect.left;
            for (int y = 0; y < subHeight; y++) {
                System.arraycopy(pixels, subPixelsOffset, subPixels, y * subWidth, subWidth);
                subPixelsOffset += width;
            }
        } else {
            int subPixelsOffset = readOffsetY * width + rect.left;
            for (int y = 0; y < subHeight; y++) {
                int offset = y * subWidth;
                int srcOffset = subPixelsOffset;
                for (int x = 0; x < subWidth; x++) {
                    subPixels[offset] = pixels[srcOffset];
                    // Keeps the top-left pixel of each factor-by-factor block: columns step by
                    // factor here and the row offset below skips factor grid rows at once.
                    srcOffset += factor;
                    offset++;
                }
                subPixelsOffset += width * factor;
            }
        }
        
        return new PixelGrid(subPixels, subWidth, subHeight);
    }

    public PixelGrid rotate(int angle) {
        byte[] rotatedPixels;

        switch (angle) {
            case 90:
                rotatedPixels = rotate90(pixels, width, height);
                return new PixelGrid(rotatedPixels, height, width);
            case 180:
                rotatedPixels = rotate180(pixels, width, height);
                return new PixelGrid(rotatedPixels, width, height);
            case 270:
                rotatedPixels = rotate270(pixels, width, height);
                return new PixelGrid(rotatedPixels, height, width);
        }
        // Any other angle returns this instance itself, sharing its pixel array

        return this;
    }

    public static byte[] rotate90(byte[] pixels, int width, int height) {
        byte[] output = new byte[width * height];

        // Rotate the pixel array 90 degrees
        int i = 0;
        // Walks source columns left to right, each read bottom to top, giving a clockwise turn
        // with width rows of height pixels: rows a b / c d / e f become e c a / f d b.
        for (int x = 0; x < width; x++) {
            for (int y = height - 1; y >= 0; y--) {
                output[i++] = pixels[y * width + x];
            }
        }

        return output;
    }

    public static byte[] rotate180(byte[] pixels, int width, int height) {
        int length = width * height;
        byte[] output = new byte[length];

        // Rotate the pixel array 180 degrees
        int i = length - 1;
        for (int p = 0; p < length; p++) {
            output[i--] = pixels[p];
        }

        return output;
    }

    public static byte[] rotate270(byte[] pixels, int width, int height) {
        int length = width * height;
        byte[] output = new byte[length];

        // Rotate the pixel array 270 degrees
        int i = length - 1;
        // Same walk as the 90-degree helper but filled from the end, so the output is that result
        // reversed: a b / c d / e f becomes b d f / a c e, a counterclockwise turn.
        for (int x = 0; x < width; x++) {
            for (int y = height - 1; y >= 0; y--) {
                output[i--] = pixels[y * width + x];
            }
        }

        return output;
    }
}
