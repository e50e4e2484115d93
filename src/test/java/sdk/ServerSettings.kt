package backend

import com.google.gson.JsonObject

/** Turns one of the seed's `pay` methods on or off in the running backend replacement's settings answer. */
fun BackendServer.setPayMethod(method: String, enabled: Boolean) {
    state.settings.getAsJsonObject("pay").add(method, JsonObject().apply { addProperty("enabled", enabled) })
}
