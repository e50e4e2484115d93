/*
 * Immutable holder for one createDoubleSparseArray value, made through a Builder whose value stays
 * null unless setData is called.
 */
package o;

public final class DataContainer {

    private static final DataContainer EMPTY = DataContainer.builder().build();
    private final createDoubleSparseArray data;

    DataContainer(final createDoubleSparseArray data) {
        this.data = data;
    }

    public static Builder builder() {
        return new Builder();
    }

    public createDoubleSparseArray getData() {
        return data;
    }

    public static final class Builder {

        private createDoubleSparseArray data = null;

        Builder() {
        }

        public DataContainer build() {
            return new DataContainer(data);
        }


        /**
         * Returns the same builder so calls chain; a later setData replaces the earlier value.
         */
        public Builder setData(createDoubleSparseArray data) {
            this.data = data;
            return this;
        }

    }
}
