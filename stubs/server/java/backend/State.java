// Stand-in backend (stubs/server): the in-memory state, seeded from seed.json, and the money, history,
// token and rewards rules shared by the handlers.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.LocalDate;
import java.time.YearMonth;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static backend.BackendServer.err;

final class State {
    record Tok(String kind, String email, long expires) {}

    final String base;
    final JsonObject seed;
    final List<JsonObject> accounts = new ArrayList<>();
    final JsonArray stores, giftCards, features;
    final JsonObject menu, settings, articles, program;
    final Map<String, Tok> tokens = new HashMap<>();
    final Map<String, JsonObject> intents = new HashMap<>(), sessions = new HashMap<>(), priced = new HashMap<>(),
            paymentErrors = new HashMap<>(), hosted = new HashMap<>(), devices = new LinkedHashMap<>();
    final List<JsonObject> resetRequests = new ArrayList<>();
    // Menu index: product variants by productId and by sku, customisation choices by sku.
    final Map<String, JsonObject> variantByPid = new LinkedHashMap<>(), variantBySku = new HashMap<>(), choiceBySku = new LinkedHashMap<>();
    final Map<Integer, JsonObject> itemById = new LinkedHashMap<>();
    final long started = System.currentTimeMillis();
    final long tokenTtl = Long.getLong("backend.tokenTtl", 3600);
    private final SecureRandom rnd = new SecureRandom();
    private int seq = 5000;

    State(String base) {
        this.base = base;
        this.seed = JsonParser.parseString(readSeed().replace("{base}", base)).getAsJsonObject();
        stores = J.arr(seed, "stores");
        giftCards = J.arr(seed, "giftCards");
        features = J.arr(seed, "features");
        menu = J.obj(seed, "menu");
        settings = J.obj(seed, "settings");
        articles = J.obj(seed, "articles");
        program = J.obj(seed, "rewardsProgram");
        for (JsonElement e : J.arr(menu, "items")) {
            JsonObject item = e.getAsJsonObject();
            itemById.put(J.i(item, "id", 0), item);
            for (JsonElement v : J.arr(item, "variants")) {
                JsonObject var = v.getAsJsonObject();
                var.addProperty("sku", "S" + J.s(var, "productId"));
                var.addProperty("_item", J.i(item, "id", 0));
                variantByPid.put(J.s(var, "productId"), var);
                variantBySku.put(J.s(var, "sku"), var);
            }
        }
        for (JsonElement e : J.arr(menu, "options"))
            for (JsonElement c : J.arr(e.getAsJsonObject(), "choices")) choiceBySku.put(J.s(c.getAsJsonObject(), "sku"), c.getAsJsonObject());
        for (JsonElement e : J.arr(seed, "accounts")) accounts.add(normalise(e.getAsJsonObject()));
    }

    private static String readSeed() {
        try (InputStream in = State.class.getResourceAsStream("/seed.json")) {
            if (in != null) return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            return Files.readString(Path.of(System.getProperty("backend.seed", "stubs/server/seed.json")));
        } catch (IOException e) {
            throw new UncheckedIOException("seed.json not found on the classpath nor at stubs/server/seed.json", e);
        }
    }

    private JsonObject normalise(JsonObject acc) {
        for (JsonElement c : J.list(acc, "cards")) completeCard(c.getAsJsonObject());
        for (JsonElement p : J.list(acc, "paymentMethods")) p.getAsJsonObject().addProperty("_declined", false);
        for (JsonElement h : J.list(acc, "history")) {
            JsonObject item = h.getAsJsonObject();
            item.addProperty("historyId", id("h"));
            if (!item.has("modifiedDate")) item.addProperty("modifiedDate", J.s(item, "isoDate"));
            item.addProperty("currency", "GBP");
            item.addProperty("localCurrency", "GBP");
            if (!item.has("purchaseChannel")) item.addProperty("purchaseChannel", "Mobile");
            JsonObject card = J.find(J.arr(acc, "cards"), "cardId", J.s(item, "cardId"));
            if (card != null) item.add("card", cardMini(card));
            if (item.has("store") && item.get("store").isJsonPrimitive()) item.add("store", storeMini(store(J.s(item, "store"))));
            JsonObject svc = J.obj(item, "svcTransaction");
            if (svc != null) { svc.addProperty("checkId", id("chk")); svc.addProperty("isVoid", false); svc.addProperty("localDate", J.s(item, "isoDate")); }
        }
        J.list(acc, "orders");
        J.list(acc, "favoriteStores");
        J.list(acc, "favoriteProducts");
        if (J.obj(acc, "rewards") == null) acc.add("rewards", J.o("stars", 0, "towardReward", 0, "cardHolderSinceDate", J.now(), "coupons", new JsonArray()));
        if (J.obj(acc, "orderPreferences") == null) acc.add("orderPreferences", J.o("drinkSize", "medium", "milk", "9110", "extraShots", 0));
        acc.addProperty("_historyModified", started);
        acc.addProperty("_ordersModified", started);
        return acc;
    }

    // ---- ids and tokens -----------------------------------------------------------------------

    String id(String prefix) { return prefix + "-" + (++seq); }

    String digits(int n) { StringBuilder b = new StringBuilder(); while (b.length() < n) b.append(rnd.nextInt(10)); return b.toString(); }

    String rand(int bytes) { byte[] b = new byte[bytes]; rnd.nextBytes(b); return HexFormat.of().formatHex(b); }

    String issue(String kind, String email, long ttlSeconds) {
        String t = rand(24);
        tokens.put(t, new Tok(kind, email, System.currentTimeMillis() + ttlSeconds * 1000));
        return t;
    }

    /** TokenDTO for a user (email) or, with email null, for the app. */
    JsonObject tokenDto(String email) {
        JsonObject o = J.o("access_token", issue(email == null ? "app" : "user", email, tokenTtl), "expires_in", tokenTtl,
                "requires_account_verification", false);
        if (email != null) o.addProperty("refresh_token", issue("refresh", email, 30L * 24 * 3600));
        return o;
    }

    Tok tok(String token, String kind) {
        Tok t = tokens.get(token);
        if (t == null) return null;
        if (t.expires < System.currentTimeMillis()) { tokens.remove(token); return null; }
        return kind.equals(t.kind) ? t : null;
    }

    JsonObject accountForToken(String token) {
        Tok t = tok(token, "user");
        return t == null ? null : account(t.email);
    }

    JsonObject account(String email) {
        if (email == null) return null;
        for (JsonObject a : accounts) if (email.equalsIgnoreCase(J.s(J.obj(a, "user"), "email"))) return a;
        return null;
    }

    // ---- stores -------------------------------------------------------------------------------

    /** Store by id or by store number. */
    JsonObject store(String idOrNumber) {
        JsonObject s = J.find(stores, "id", idOrNumber);
        return s != null ? s : J.find(stores, "storeNumber", idOrNumber);
    }

    static JsonObject storeMini(JsonObject s) {
        return s == null ? null : J.o("id", J.i(s, "id", 0), "name", J.s(s, "name"), "storeNumber", J.s(s, "storeNumber"));
    }

    // ---- cards and history --------------------------------------------------------------------

    void completeCard(JsonObject c) {
        String n = J.s(c, "cardNumber");
        if (!c.has("cardId")) c.addProperty("cardId", id("c"));
        c.addProperty("cardClass", "242");
        c.addProperty("type", J.b(c, "digital", true) ? "Digital" : "Physical");
        c.addProperty("balanceCurrencyCode", "GBP");
        c.addProperty("submarketCode", "GB");
        if (!c.has("balance")) c.addProperty("balance", 0.0);
        if (!c.has("balanceDate")) c.addProperty("balanceDate", J.now());
        if (!c.has("nickname")) c.addProperty("nickname", "Card " + n.substring(n.length() - 4));
        String img = "img/card-" + n.charAt(n.length() - 1) + ".png";
        c.add("imageUrls", J.a(J.o("imageType", "androidFullXxhdpi", "uri", base + img), J.o("imageType", "androidThumbXxhdpi", "uri", base + img)));
        for (String k : new String[]{"primary", "partner", "digital"}) if (!c.has(k)) c.addProperty(k, false);
        c.addProperty("owner", true);
        c.add("actions", J.a("Reload", "AutoReload", "Transfer", "Unregister"));
    }

    JsonObject card(JsonObject acc, String id) {
        JsonObject c = J.find(J.arr(acc, "cards"), "cardId", id);
        if (c == null) c = J.find(J.arr(acc, "cards"), "cardNumber", id);
        if (c == null) throw err(404, "card_not_found", "CARD_NOT_FOUND", "no card " + id + " on this account");
        return c;
    }

    static JsonObject cardMini(JsonObject c) {
        return J.pick(c, "cardId", "cardNumber", "nickname", "balanceCurrencyCode", "imageUrls", "actions", "digital", "primary");
    }

    static JsonObject cardBalance(JsonObject c) {
        return J.pick(c, "cardId", "balance", "balanceDate", "balanceCurrencyCode", "cardNumber");
    }

    JsonObject history(JsonObject acc, String type, JsonObject card, double total, JsonObject store) {
        String now = J.now();
        JsonObject h = J.o("historyId", id("h"), "historyType", type, "isoDate", now, "modifiedDate", now, "currency", "GBP",
                "localCurrency", "GBP", "totalAmount", J.r2(total), "purchaseChannel", "Payment".equals(type) ? "MOP" : "Mobile", "points", new JsonArray());
        if (card != null) { h.addProperty("cardId", J.s(card, "cardId")); h.add("card", cardMini(card)); }
        if (store != null) h.add("store", storeMini(store));
        J.list(acc, "history").add(h);
        acc.addProperty("_historyModified", System.currentTimeMillis());
        return h;
    }

    /** Changes a card's balance and writes the stored-value transaction to the history. */
    void adjust(JsonObject acc, JsonObject card, double delta, String txType, JsonObject store, String description) {
        double balance = J.r2(J.d(card, "balance", 0) + delta);
        if (balance < 0) throw err(400, "insufficient_funds", "INSUFFICIENT_FUNDS", "the card balance is too low");
        card.addProperty("balance", balance);
        card.addProperty("balanceDate", J.now());
        JsonObject h = history(acc, "SvcTransaction", card, Math.abs(delta), store);
        h.add("svcTransaction", J.o("checkId", id("chk"), "transactionType", txType,
                "storeId", store == null ? null : J.s(store, "id"), "storeNumber", store == null ? null : J.s(store, "storeNumber"),
                "storeType", store == null ? null : "Company", "description", description, "isVoid", false, "localDate", J.s(h, "isoDate"),
                "localizedStoreName", store == null ? null : J.s(store, "name"), "transactionAmount", J.r2(Math.abs(delta))));
        J.obj(h, "svcTransaction").entrySet().removeIf(en -> en.getValue().isJsonNull());
    }

    // ---- payment methods ----------------------------------------------------------------------

    JsonObject pm(JsonObject acc, String id) {
        JsonObject p = J.find(J.arr(acc, "paymentMethods"), "paymentMethodId", id);
        if (p == null) throw err(404, "payment_method_not_found", "PAYMENT_METHOD_NOT_FOUND", "no payment method " + id);
        return p;
    }

    /** Charges a payment method; declined or expired cards fail with the error body and a payment link. */
    void charge(JsonObject pm, double amount, String type, JsonObject store) {
        YearMonth exp = YearMonth.of(Math.max(1, J.i(pm, "expirationYear", 2100)), Math.min(12, Math.max(1, J.i(pm, "expirationMonth", 12))));
        boolean expired = exp.isBefore(YearMonth.now(ZoneOffset.UTC));
        if (!J.b(pm, "_declined", false) && !expired && amount > 0) return;
        if (amount <= 0) throw err(400, "invalid_amount", "INVALID_AMOUNT", "the amount must be positive");
        String ref = id("pay");
        paymentErrors.put(ref, J.o("type", type, "status", expired ? "EXPIRED" : "DECLINED", "timestamp", J.now(),
                "amount", String.format(java.util.Locale.ROOT, "%.2f", amount), "currency", "GBP", "reference", ref,
                "externalReference", "ext-" + rand(6), "storeNumber", store == null ? null : J.i(store, "storeNumber", 0)));
        JsonObject body = J.o("error", expired ? "card_expired" : "payment_declined", "code", expired ? "CARD_EXPIRED" : "PAYMENT_DECLINED",
                "error_description", expired ? "The card has expired" : "The card was declined", "links", J.o("payment", base + "v1/me/payments/" + ref));
        throw new BackendServer.ApiException(400, body);
    }

    /** Tops the card up from its auto-reload profile when the balance fell under the trigger amount. */
    void checkAutoReload(JsonObject acc, JsonObject card) {
        JsonObject p = J.obj(card, "autoReloadProfile");
        if (p == null || !"enabled".equalsIgnoreCase(J.s(p, "status"))) return;
        double amount = J.d(p, "amount", 0);
        if (J.d(card, "balance", 0) >= J.d(p, "triggerAmount", 0) || amount <= 0) return;
        JsonObject pm = J.find(J.arr(acc, "paymentMethods"), "paymentMethodId", J.s(p, "paymentMethodId"));
        try {
            if (pm == null) throw err(400, "payment_method_not_found", "PAYMENT_METHOD_NOT_FOUND", null);
            charge(pm, amount, "AUTO_RELOAD", null);
        } catch (BackendServer.ApiException e) {
            p.addProperty("status", "disabled");
            return;
        }
        adjust(acc, card, amount, "Reload", null, "Auto reload");
    }

    // ---- rewards ------------------------------------------------------------------------------

    /** Adds stars; every full free-item threshold issues a free-drink coupon. */
    void addStars(JsonObject acc, int stars, JsonObject card) {
        if (stars <= 0) return;
        JsonObject rw = J.obj(acc, "rewards");
        rw.addProperty("stars", J.i(rw, "stars", 0) + stars);
        int toward = J.i(rw, "towardReward", 0) + stars, threshold = J.i(program, "freeItemThreshold", 150);
        JsonObject h = history(acc, "Points", card, stars, null);
        h.add("points", J.a(J.o("pointType", "Purchases", "promotionName", "Stars for your purchase", "pointsEarned", stars)));
        while (toward >= threshold) {
            toward -= threshold;
            JsonObject coupon = J.o("couponCode", "EFD", "name", "Free drink of your choice", "status", "Active",
                    "expirationDate", Instant.now().plusSeconds(30L * 86400).truncatedTo(java.time.temporal.ChronoUnit.SECONDS).toString(),
                    "posCouponCode", id("EFD"), "url", base + "pages/help");
            J.list(rw, "coupons").add(coupon);
            history(acc, "Coupon", null, 0, null).add("coupon", coupon.deepCopy());
        }
        rw.addProperty("towardReward", toward);
    }

    JsonObject rewardStatus(JsonObject acc) {
        JsonObject rw = J.obj(acc, "rewards");
        int stars = J.i(rw, "stars", 0), toward = J.i(rw, "towardReward", 0), threshold = J.i(program, "freeItemThreshold", 150);
        JsonArray tiers = J.arr(program, "tiers"), infos = new JsonArray();
        JsonObject current = tiers.get(0).getAsJsonObject(), next = null;
        for (int i = 0; i < tiers.size(); i++) {
            JsonObject t = tiers.get(i).getAsJsonObject();
            int exit = i + 1 < tiers.size() ? J.i(tiers.get(i + 1).getAsJsonObject(), "entry", 0) - 1 : 99999;
            infos.add(J.o("tierNumber", i + 1, "tierLevelName", J.s(t, "name"), "tierPointsEntryThreshold", J.i(t, "entry", 0),
                    "tierPointsExitThreshold", exit, "tierPointsReevaluationThreshold", J.i(t, "entry", 0), "tierPointsFreeItemThreshold", threshold));
            if (stars >= J.i(t, "entry", 0)) { current = t; next = i + 1 < tiers.size() ? tiers.get(i + 1).getAsJsonObject() : null; }
        }
        LocalDate since = LocalDate.ofInstant(Instant.parse(J.s(rw, "cardHolderSinceDate")), ZoneOffset.UTC), today = LocalDate.now(ZoneOffset.UTC);
        LocalDate reeval = since.withYear(today.getYear());
        if (!reeval.isAfter(today)) reeval = reeval.plusYears(1);
        JsonArray offers = new JsonArray();
        for (JsonElement e : J.arr(seed, "rewardOffers")) {
            JsonObject o = e.getAsJsonObject();
            offers.add(J.o("rootOfferId", J.s(o, "rootOfferId"), "rootStoreId", J.s(o, "rootStoreId"), "offerDetails", J.o("title", J.s(o, "title"))));
        }
        return J.o("currentLevel", J.s(current, "name"), "nextLevel", next == null ? J.s(current, "name") : J.s(next, "name"),
                "reevaluationDate", reeval.atStartOfDay(ZoneOffset.UTC).toInstant().toString(), "pointsTotal", stars,
                "pointsNeededForCurrentTierThreshold", Math.max(0, J.i(current, "entry", 0) - stars),
                "pointsNeededForNextLevel", next == null ? 0 : J.i(next, "entry", 0) - stars,
                "pointsNeededForNextFreeReward", threshold - toward, "pointsEarnedTowardNextFreeReward", toward,
                "pointsNeededForReevaluation", Math.max(0, J.i(current, "entry", 0) - stars),
                "cardHolderSinceDate", J.s(rw, "cardHolderSinceDate"), "dateRetrieved", J.now(), "myTiers", new JsonArray(),
                "rewardsProgram", J.o("programName", J.s(program, "programName"), "numberOfTiers", tiers.size(), "countryCodes", J.a("GB"), "tierInfos", infos),
                "rewardStoreOffers", offers, "coupons", J.pub(J.arr(rw, "coupons")));
    }
}
