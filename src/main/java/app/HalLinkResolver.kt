/*
 * Pulls the href of one named link out of a JSON body; resolve forwards to extractHref, whose
 * lookup runs inside the inherited parse wrapper.
 */
package app

import org.json.JSONObject

class HalLinkResolver(private val linkName: String) : JsonResponseParser() {
    override fun resolve(param: String): Any = extractHref(param)

    // Reads "_links" -> linkName -> "href" from the given JSON.
    fun extractHref(json: String) : String {
        // The block's value is cast to String, so parse must hand back what the block returned.
        return parse(json) {
            val jsonObj = JSONObject(json)
            val links = getJsonObject(jsonObj, "_links")
            val jsonObjLinks = getJsonObject(links, linkName)
            getStringValue(jsonObjLinks, "href")
        } as String
    }
}
