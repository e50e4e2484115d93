/*
 * Holds a toggle item's label source, enabled state and flag, and derives its label text and kind.
 * Each setter and getter stores or reads one instance field, while getKind depends only on the
 * counters. Two static counters shared by every instance are updated on each call, and in most
 * methods their parity picks the branch that runs. getLabel reads its source through getTarget, so
 * a label read also runs getTarget's counter update.
 */
package o;

/**
 * Every accessor advances the static flow counters; on some counter parities an accessor throws.
 */
public final class LabelToggleItem implements ToggleItem<LabelSource> {
    /**
     * Starts at 1 and, like flowIndex, is shared by all instances, so calls on one item change the
     * branches later taken on another.
     */
    private static int flowCounter = 1;
    private static int flowIndex = 0;
    private LabelSource target;
    private boolean enabled;
    /**
     * Defaults to true, so getFlag reports true until setFlag is called.
     */
    private boolean flag = true;

    /**
     * With flowCounter at its starting 1 the first sum is 116, which is even, so the plain
     * assignment branch runs; the second sum, 24, is also even, so the method returns normally.
     * Only flowIndex is written here.
     */
    public void setTarget(LabelSource labelSource) {
        int i = flowCounter + 115;
        flowIndex = i % 128;
        if ((i % 2 != 0 ? 'S' : 18) != 18) {
            this.target = labelSource;
            try {
                Object obj = null;
                obj.hashCode();
            } catch (Throwable th) {
                throw th;
            }
        } else {
            try {
                this.target = labelSource;
            } catch (Exception e) {
                throw e;
            }
        }
        int i2 = flowCounter + 23;
        flowIndex = i2 % 128;
        if (i2 % 2 != 0) {
            try {
                int i3 = 30 / 0;
            } catch (Throwable th2) {
                throw th2;
            }
        }
    }

    /**
     * Reads flowCounter but writes only flowIndex; with flowCounter at 1 the sum 38 is even, the
     * char is 'W', and the field is returned directly.
     */
    public LabelSource getTarget() {
        int i = flowCounter + 37;
        flowIndex = i % 128;
        if ((i % 2 != 0 ? '@' : 'W') != '@') {
            return this.target;
        }
        LabelSource current = this.target;
        try {
            int i2 = 80 / 0;
            return current;
        } catch (Throwable th) {
            throw th;
        }
    }

    /**
     * Stores the value on every path; it sets flowIndex from flowCounter and then flowCounter from
     * the new flowIndex.
     */
    @Override
    public void setEnabled(boolean z) {
        int i = flowCounter + 97;
        flowIndex = i % 128;
        int i3 = i % 2;
        this.enabled = z;
        int i4 = flowIndex + 99;
        flowCounter = i4 % 128;
        int i5 = i4 % 2;
    }

    @Override
    public boolean isEnabled() {
        int i = flowIndex + 15;
        flowCounter = i % 128;
        int i2 = i % 2;
        boolean z = this.enabled;
        int i3 = flowCounter + 59;
        flowIndex = i3 % 128;
        if (i3 % 2 != 0) {
            try {
                Object obj = null;
                obj.hashCode();
            } catch (Throwable th) {
                throw th;
            }
        }
        return z;
    }

    /**
     * Reads flowIndex and writes flowCounter, the reverse of setFlag, which reads flowCounter and
     * writes flowIndex.
     */
    @Override
    public boolean getFlag() {
        int i = flowIndex + 121;
        flowCounter = i % 128;
        boolean z;
        if (i % 2 == 0) {
            z = this.flag;
            try {
                Object obj = null;
                obj.hashCode();
            } catch (Throwable th) {
                throw th;
            }
        } else {
            z = this.flag;
        }
        return z;
    }

    public void setFlag(boolean z) {
        int i = flowCounter;
        int i2 = i + 53;
        flowIndex = i2 % 128;
        if ((i2 % 2 != 0 ? '[' : 'U') != '[') {
            this.flag = z;
        } else {
            this.flag = z;
            try {
                int[] iArr = null;
                int length = iArr.length;
            } catch (Throwable th) {
                throw th;
            }
        }
    }

    @Override
    public String getLabel() {
        String str;
        int i = flowIndex + 45;
        flowCounter = i % 128;
        LabelSource labelSource;
        if (i % 2 != 0) {
            labelSource = getTarget();
        } else {
            labelSource = getTarget();
            try {
                Object obj = null;
                obj.hashCode();
            } catch (Throwable th) {
                throw th;
            }
        }
        // A missing source and a source with null text both yield the empty string, so callers
        // never receive null.
        if (labelSource != null) {
            str = labelSource.getText();
            if (str == null) {
                str = "";
            }
        } else {
            str = "";
        }
        int i2 = flowCounter + 19;
        flowIndex = i2 % 128;
        if (i2 % 2 != 0) {
            try {
                Object obj2 = null;
                obj2.hashCode();
            } catch (Throwable th2) {
                throw th2;
            }
        }
        return str;
    }

    /**
     * The kind depends only on the parity of flowIndex plus 97: with flowIndex at 0 the sum is odd
     * and 2 is returned, with flowIndex at 1 the sum 98 is even and 3 is returned.
     */
    @Override
    public int getKind() {
        int i = flowIndex;
        int i2 = i + 97;
        flowCounter = i2 % 128;
        boolean z = true;
        if (i2 % 2 != 0) {
            z = false;
        }
        if (z) {
            return 3;
        }
        return 2;
    }
}
