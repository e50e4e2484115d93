/*
 * Scores a grid of 0/1 cells under four penalty rules and reports whether a mask formula gives
 * zero at a cell. Each calculate method reads the grid row by row through getArray, using getWidth
 * and getHeight as bounds, and returns its own weighted count. Combining the four scores is left
 * to the caller. The finder rule relies on the two range helpers, and both run directions share
 * countRuns.
 */
package o;

final class MaskPenalty {
    // Penalty for runs of five or more equal cells, in rows and in columns.
    static int calculateTotalPenalty(ByteGrid grid) {
        // Rows and columns are scored separately, so a cell can count in both a row run and a
        // column run.
        return countRuns(grid, true) + countRuns(grid, false);
    }

    // Penalty for 2x2 blocks of equal cells.
    static int calculateAdjacentPenalty(ByteGrid grid) {
        byte[][] array = grid.getArray();
        int width = grid.getWidth();
        int height = grid.getHeight();
        int count = 0;

        // Loops stop one short of each edge so x+1 and y+1 stay in bounds; overlapping blocks each
        // count, so a 3x3 area of one value gives four blocks and 12 points.
        for (int y = 0; y < height - 1; ++y) {
            byte[] row = array[y];
            for (int x = 0; x < width - 1; ++x) {
                byte value = row[x];
                if (value == row[x + 1]) {
                    byte[] nextRow = array[y + 1];
                    if (value == nextRow[x] && value == nextRow[x + 1]) {
                        ++count;
                    }
                }
            }
        }

        return count * 3;
    }

    // Penalty for 1:1:3:1:1 patterns with four clear cells on one side.
    static int calculateFinderPenalty(ByteGrid grid) {
        byte[][] array = grid.getArray();
        int width = grid.getWidth();
        int height = grid.getHeight();
        int count = 0;

        for (int y = 0; y < height; ++y) {
            for (int x = 0; x < width; ++x) {
                byte[] row = array[y];
                // Each cell starts both a horizontal and a vertical check. The seven-cell pattern
                // 1011101 must fit inside the grid and have four cells free of 1 either just
                // before it or just after it.
                if (x + 6 < width && row[x] == 1 && row[x + 1] == 0 && row[x + 2] == 1 && row[x + 3] == 1
                        && row[x + 4] == 1 && row[x + 5] == 0 && row[x + 6] == 1
                        && (isRowRangeClear(row, x - 4, x) || isRowRangeClear(row, x + 7, x + 11))) {
                    ++count;
                }

                if (y + 6 < height && array[y][x] == 1 && array[y + 1][x] == 0 && array[y + 2][x] == 1
                        && array[y + 3][x] == 1 && array[y + 4][x] == 1 && array[y + 5][x] == 0 && array[y + 6][x] == 1
                        && (isColumnRangeClear(array, x, y - 4, y) || isColumnRangeClear(array, x, y + 7, y + 11))) {
                    ++count;
                }
            }
        }

        // Each match is worth 40, so one row match plus one column match gives 80.
        return count * 40;
    }

    private static boolean isRowRangeClear(byte[] row, int from, int to) {
        // A range that starts before 0 or ends past the row counts as not clear, so a pattern at
        // x=2 can score only through its right side.
        if (from >= 0 && row.length >= to) {
            for (; from < to; ++from) {
                if (row[from] == 1) {
                    return false;
                }
            }
            return true;
        } else {
            return false;
        }
    }

    private static boolean isColumnRangeClear(byte[][] array, int column, int from, int to) {
        // Same bounds rule over rows; to may equal array.length because to itself is excluded.
        if (from >= 0 && array.length >= to) {
            for (; from < to; ++from) {
                if (array[from][column] == 1) {
                    return false;
                }
            }
            return true;
        } else {
            return false;
        }
    }

    // Penalty for the deviation of the share of set cells from one half.
    static int calculateBalancePenalty(ByteGrid grid) {
        byte[][] array = grid.getArray();
        int width = grid.getWidth();
        int height = grid.getHeight();
        int count = 0;

        for (int y = 0; y < height; ++y) {
            byte[] row = array[y];
            for (int x = 0; x < width; ++x) {
                if (row[x] == 1) {
                    ++count;
                }
            }
        }

        int total = grid.getHeight() * grid.getWidth();
        // count*2 - total is twice the distance from an even split, and integer division gives
        // steps of 10 per full 5 percent. For example, a 21x21 grid with 260 set cells gives
        // |520-441|=79, then 790/441=1, so 10. With zero cells the division throws
        // ArithmeticException.
        return Math.abs(count * 2 - total) * 10 / total * 10;
    }

    /**
     * Returns true when the pattern's formula gives 0 at (x, y); patterns outside 0..7 throw.
     * Addition binds tighter than &, so y + x & 1 means (y + x) & 1.
     */
    static boolean isMaskBitClear(int pattern, int x, int y) {
        boolean clear = true;
        int temp;
        int bit;
        switch (pattern) {
        case 0:
            bit = y + x & 1;
            break;
        case 1:
            bit = y & 1;
            break;
        case 2:
            // Yields 0..2, so only columns that are multiples of 3 are clear.
            bit = x % 3;
            break;
        case 3:
            bit = (y + x) % 3;
            break;
        case 4:
            bit = y / 2 + x / 3 & 1;
            break;
        case 5:
            // The sum is zero only when x*y is even and a multiple of 3, that is a multiple of 6;
            // x=2, y=3 gives 6 and is clear.
            temp = y * x;
            bit = (temp & 1) + temp % 3;
            break;
        case 6:
            temp = y * x;
            bit = (temp & 1) + temp % 3 & 1;
            break;
        case 7:
            bit = y * x % 3 + (y + x & 1) & 1;
            break;
        default:
            throw new IllegalArgumentException("Invalid mask pattern: " + pattern);
        }

        if (bit != 0) {
            clear = false;
        }

        return clear;
    }

    private static int countRuns(ByteGrid grid, boolean horizontal) {
        int outer = horizontal ? grid.getHeight() : grid.getWidth();
        int inner = horizontal ? grid.getWidth() : grid.getHeight();
        byte[][] array = grid.getArray();
        int penalty = 0;

        for (int i = 0; i < outer; ++i) {
            // For cells of 0 or 1, -1 never matches, so each line's first cell starts a new run of
            // length 1.
            byte previous = -1;
            int runLength = 0;

            for (int j = 0; j < inner; ++j) {
                byte value;
                if (horizontal) {
                    value = array[i][j];
                } else {
                    value = array[j][i];
                }

                if (value == previous) {
                    ++runLength;
                } else {
                    if (runLength >= 5) {
                        // A run of n cells, with n at least 5, scores n - 2; for example, seven
                        // equal cells give 5.
                        penalty += runLength - 5 + 3;
                    }
                    runLength = 1;
                    previous = value;
                }
            }

            // The last run ends at the line's edge with no change of value, so it is scored here.
            if (runLength >= 5) {
                penalty += runLength - 5 + 3;
            }
        }

        return penalty;
    }
}
