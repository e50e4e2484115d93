// Stand-in backend (stubs/server): place search for the map (replaces the maps places web service):
// predictions for typed text among the seeded places and stores, nearest to the given location
// first, and a place's details with its location.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import static backend.BackendServer.Auth.NONE;
import static backend.BackendServer.err;

final class PlaceApi {
    private PlaceApi() {}

    static void register(BackendServer s) {
        State st = s.state;

        // Unlike the Google Places web service, which refuses a request without a valid key with
        // status REQUEST_DENIED, this handler reads no key parameter and answers every request.
        s.on("GET", "maps/api/place/autocomplete/json", NONE, r -> {
            String input = r.q("input", "").trim().toLowerCase(Locale.ROOT);
            double[] near = latLng(r.q("location", ""));
            List<JsonObject> hits = new ArrayList<>();
            if (!input.isEmpty()) for (JsonObject p : places(st))
                if ((J.s(p, "name") + " " + J.s(p, "address")).toLowerCase(Locale.ROOT).contains(input)) hits.add(p);
            if (near != null) hits.sort(Comparator.comparingDouble(p -> sq(near, p)));
            JsonArray out = new JsonArray();
            for (JsonObject p : hits.subList(0, Math.min(5, hits.size())))
                out.add(J.o("place_id", J.s(p, "id"), "description", J.s(p, "name") + ", " + J.s(p, "address"),
                        "structured_formatting", J.o("main_text", J.s(p, "name"), "secondary_text", J.s(p, "address"))));
            return J.o("predictions", out, "status", out.isEmpty() ? "ZERO_RESULTS" : "OK");
        });

        s.on("GET", "maps/api/place/details/json", NONE, r -> {
            String id = r.q("place_id", "");
            for (JsonObject p : places(st))
                if (id.equals(J.s(p, "id")))
                    return J.o("result", J.o("place_id", id, "name", J.s(p, "name"), "formatted_address", J.s(p, "address"),
                            "geometry", J.o("location", J.o("lat", J.d(p, "lat", 0), "lng", J.d(p, "lng", 0)))), "status", "OK");
            // The Places details service reports an unknown place id as HTTP 200 with the status
            // in the JSON body, whereas this handler throws an HTTP 404 error.
            throw err(404, "place_not_found", "NOT_FOUND", id);
        });
    }

    /** The seeded places, then every store under its name and address. */
    private static List<JsonObject> places(State st) {
        List<JsonObject> all = new ArrayList<>();
        int i = 0;
        for (JsonElement e : J.arr(st.seed, "places")) {
            JsonObject p = e.getAsJsonObject();
            all.add(J.o("id", "place-" + i++, "name", J.s(p, "name"), "address", J.s(p, "address"), "lat", J.d(p, "lat", 0), "lng", J.d(p, "lng", 0)));
        }
        for (JsonElement e : st.stores) {
            JsonObject so = e.getAsJsonObject();
            List<String> lines = new ArrayList<>();
            for (JsonElement l : J.arr(so, "address")) lines.add(J.str(l));
            all.add(J.o("id", "store-" + J.s(so, "id"), "name", J.s(so, "name"), "address", String.join(", ", lines),
                    "lat", J.d(so, "lat", 0), "lng", J.d(so, "lng", 0)));
        }
        return all;
    }

    private static double sq(double[] a, JsonObject p) {
        double dl = J.d(p, "lat", 0) - a[0], dg = (J.d(p, "lng", 0) - a[1]) * Math.cos(Math.toRadians(a[0]));
        return dl * dl + dg * dg;
    }

    private static double[] latLng(String s) {
        try { String[] p = s.split(","); return new double[]{Double.parseDouble(p[0].trim()), Double.parseDouble(p[1].trim())}; }
        catch (Exception e) { return null; }
    }
}
