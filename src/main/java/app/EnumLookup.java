package app;

public class EnumLookup {

    /**
     * This method is useful to obtain an Enum constant for a given String provided
     * @param enumType Enum class
     * @param name String provided for which
     * its constant is required
     * @return an Enum constant if the name provided is valid or returns <i>NULL</i>if none exists
     */
    public static <V extends Enum> V findEnumConstant(Class<V> enumType, String name) {
        // Returns the first constant whose name matches ignoring case. A null name throws
        // NullPointerException.
        for (V val : enumType.getEnumConstants()) {
            if (val.name().compareToIgnoreCase(name) == 0) {
                return val;
            }
        }
        return null;
    }
}
