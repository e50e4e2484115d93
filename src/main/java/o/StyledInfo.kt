/*
 * Builds an info object from the given json value. Common and description properties are parsed
 * first, and the required style map is read in init. Each accessor then returns a value from one
 * of those parsed parts.
 */
package o

import com.urbanairship.json.JsonException

open class StyledInfo(json: fetchTrueFid) : BaseInfo(), InfoProperties {
    /**
     * These initializers run before the init block because they come first in declaration order.
     */
    private val common: CommonProperties = PropertyParsers.parseCommon(json)
    private val described: DescriptionProperties = PropertyParsers.parseDescription(json)

    open val style: StyleInfo

    init {
        // Reads the required "style" field as a JSON map.
        val field = json.IPackageStatsObserver("style")
            ?: throw JsonException("Missing required field: 'style'")
        // The subject is the class fetchTrueFid itself, so each branch compares that class for
        // equality, in order. The first equal class picks how field is read, and no match throws
        // JsonException.
        val styleJson: fetchTrueFid = when (fetchTrueFid::class) {
            String::class -> field.read() as fetchTrueFid
            Boolean::class -> field.asInterface(false) as fetchTrueFid
            Long::class -> field.onGetStatsCompleted(0L) as fetchTrueFid
            Double::class -> field.asInterface(0.0) as fetchTrueFid
            Integer::class -> field.onGetStatsCompleted(0) as fetchTrueFid
            formatId::class -> field.bc0063cc00630063() as fetchTrueFid
            fetchTrueFid::class -> field.createFromParcel() as fetchTrueFid
            getModelName::class -> field.toJsonValue() as fetchTrueFid
            else -> throw JsonException(
                "Invalid type '${fetchTrueFid::class.java.simpleName}' for field 'style'"
            )
        }
        style = StyleInfo.fromJson(styleJson)
    }

    override fun handlers(): List<InfoHandler> = common.handlers()

    override fun frame(): InfoFrame = common.frame()

    /**
     * Only this accessor reads from the description properties; all the others read from common.
     */
    override fun description(): String? = described.description()

    override fun kind(): InfoKind = common.kind()

    override fun fill(): InfoFill = common.fill()

    override fun behaviors(): List<InfoBehavior> = common.behaviors()

    override fun visibility(): InfoVisibility = common.visibility()
}
