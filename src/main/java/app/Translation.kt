package app

/**
 * A DTO for a translation value.
 * */
public data class Translation(
    /**
     * The language code.
     */
    @field:JsonExpose(serialize = false, deserialize = true)
    @field:JsonName(
        value = "iso",
    )
    public val iso: String,

    /**
     * The items that belong to this translation.
     */
    @field:JsonExpose(serialize = false, deserialize = true)
    @field:JsonName(
        value = "items",
    )
    public val items: List<TranslationItem>,

    /**
     * Whether this is the default translation or not, as an integer flag.
     *
     * @see isDefault
     */
    @field:JsonExpose(serialize = false, deserialize = true)
    @field:JsonName(
        value = "is_default",
    )
    private val _default: Int,

    ) {

    /**
     * Returns a boolean indicating if this is the default translation.
     */
    public val isDefault: Boolean
        get() = _default == 1
}
