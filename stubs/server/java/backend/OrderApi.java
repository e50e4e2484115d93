// Stand-in backend (stubs/server): menu, products, nutrition, favourites, basket pricing, order
// submission and receipts, stores (nearby by distance, opening hours), travel times and rewards.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HexFormat;
import java.util.List;
import java.util.Map;

import static backend.BackendServer.Auth.ANY;
import static backend.BackendServer.Auth.NONE;
import static backend.BackendServer.Auth.USER;
import static backend.BackendServer.Resp;
import static backend.BackendServer.err;

/**
 * Registers the ordering routes on a BackendServer and serves them from its shared State: menu and
 * product listings built from the seed menu, nutrition, favourites and preferences kept on the
 * account, and stores with opening hours in London time. Ordering runs in order: priceOrder prices
 * the basket and keeps it in State.priced under a token, then submitOrder checks that token (same
 * store and email, not yet submitted, under 15 minutes old) and the tenders. It either finishes at
 * once through complete or returns a required action (password, billing address, 3-D Secure, or a
 * hosted card page whose PUT finishes the order). complete charges cards, debits stored-value
 * cards, redeems the coupon, adds stars and writes the receipt into the account's order history.
 */
final class OrderApi {
    private OrderApi() { }

    private static final ZoneId LONDON = ZoneId.of("Europe/London");
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSSSSS");
    private static final long PRICE_TTL_MS = 15 * 60 * 1000;
    /** How long a confirmed password lets a payment method flagged "_requiresPassword" pay. */
    private static final long PASSWORD_TTL_MS = 5 * 60 * 1000;

    static void register(BackendServer s) {
        State st = s.state;

        // ---- menu and products ----
        s.on("GET", "v2/menu", ANY, r -> {
            if (!r.q("storeNumber", "").isEmpty() && st.store(r.q("storeNumber")) == null) throw err(404, "store_not_found", "NOT_FOUND", r.q("storeNumber"));
            boolean featured = Boolean.parseBoolean(r.q("featured", "false"));
            JsonArray roots = new JsonArray(), entities = new JsonArray();
            for (JsonElement e : J.arr(st.menu, "categories")) {
                JsonObject c = e.getAsJsonObject();
                JsonArray items = J.arr(c, "items");
                if (featured) items = J.a(items.get(0));
                roots.add(J.i(c, "id", 0));
                entities.add(J.o("type", "CATEGORY", "name", J.s(c, "name"), "seqNumber", J.i(c, "id", 0), "children", items,
                        "translations", tr(J.s(c, "name")), "imageUrl", st.base + "img/category-" + J.i(c, "id", 0) + ".png"));
                for (JsonElement id : items) entities.add(menuItem(st, st.itemById.get(id.getAsInt())));
            }
            JsonObject sizes = new JsonObject(), beans = new JsonObject();
            J.obj(st.menu, "sizes").entrySet().forEach(en -> sizes.add(en.getKey(), J.o("translations", tr(en.getValue().getAsString()))));
            J.obj(st.menu, "beans").entrySet().forEach(en -> beans.add(en.getKey(), J.o("translations", tr(en.getValue().getAsString()))));
            return J.o("rootEntities", roots, "entities", entities, "sizes", sizes, "beans", beans);
        });

        s.on("GET", "v2/menu/metadata", ANY, r -> {
            JsonObject sizes = new JsonObject(), beans = new JsonObject(), milks = new JsonObject();
            int n = 0;
            for (Map.Entry<String, JsonElement> en : J.obj(st.menu, "sizes").entrySet())
                sizes.add(en.getKey(), J.o("translations", ptr(en.getValue().getAsString(), null), "sortOrder", ++n, "default", "medium".equals(en.getKey())));
            n = 0;
            for (Map.Entry<String, JsonElement> en : J.obj(st.menu, "beans").entrySet())
                beans.add(en.getKey(), J.o("translations", ptr(en.getValue().getAsString(), null), "sortOrder", ++n,
                        "sku", "BEAN-" + en.getKey().toUpperCase(), "default", n == 1));
            JsonObject milk = J.find(J.arr(st.menu, "options"), "type", "CHOICE");
            n = 0;
            for (JsonElement e : J.arr(milk, "choices")) {
                JsonObject c = e.getAsJsonObject();
                milks.add(J.s(c, "sku"), J.o("translations", ptr(J.s(c, "name"), null), "sortOrder", ++n, "sku", J.s(c, "sku"),
                        "default", J.i(c, "id", 0) == J.i(milk, "default", 0)));
            }
            return J.o("sizes", sizes, "beans", beans, "milkChoices", milks);
        });

        s.on("GET", "v3/products", ANY, r -> {
            if (BackendServer.notModified(r, st.started)) return new Resp(304, "application/json", new byte[0]);
            String modified = Instant.ofEpochMilli(st.started).truncatedTo(java.time.temporal.ChronoUnit.SECONDS).toString();
            JsonArray out = new JsonArray();
            for (JsonObject v : st.variantByPid.values()) {
                JsonObject item = st.itemById.get(J.i(v, "_item", 0));
                String size = J.s(v, "size");
                out.add(J.o("productId", J.s(v, "productId"), "sku", J.s(v, "sku"), "type", "PRODUCT",
                        "name", J.s(item, "name") + (size == null ? "" : " (" + J.s(J.obj(st.menu, "sizes"), size) + ")"),
                        "imageUrl", st.base + "img/" + J.s(item, "image") + ".png", "translations", ptr(J.s(item, "name"), item),
                        "nutritionalData", nutrition(v, 0, 0), "dietaryLabels", J.arr(item, "dietary"), "children", J.arr(item, "options"),
                        "dateModified", modified, "showAllergenDisclaimer", !J.arr(item, "allergens").isEmpty(), "productTags", new JsonArray(),
                        "seqNumber", Integer.parseInt(J.s(v, "productId")), "default", size != null && size.equals(J.s(item, "defaultSize"))));
            }
            for (JsonElement e : J.arr(st.menu, "groups")) {
                JsonObject g = e.getAsJsonObject();
                out.add(J.o("type", "GROUP", "seqNumber", J.i(g, "id", 0), "name", J.s(g, "name"), "children", J.arr(g, "children"),
                        "translations", ptr(J.s(g, "name"), null), "dateModified", modified));
            }
            for (JsonElement e : J.arr(st.menu, "options")) {
                JsonObject o = e.getAsJsonObject();
                JsonArray kids = new JsonArray();
                J.arr(o, "choices").forEach(c -> kids.add(J.i(c.getAsJsonObject(), "id", 0)));
                boolean counting = "COUNTING".equals(J.s(o, "type"));
                out.add(J.o("type", J.s(o, "type"), "seqNumber", J.i(o, "id", 0), "name", J.s(o, "name"), "children", kids,
                        "minCount", J.i(o, "min", 0), "maxCount", J.i(o, "max", 1), "defaultCount", counting ? J.i(o, "default", 0) : 1,
                        "defaultChoice", counting ? kids.get(0).getAsInt() : J.i(o, "default", 0), "firstAdd", 1,
                        "positiveEntity", kids.get(0).getAsInt(), "translations", ptr(J.s(o, "name"), null), "dateModified", modified));
                for (JsonElement c : J.arr(o, "choices")) {
                    JsonObject ch = c.getAsJsonObject();
                    out.add(J.o("type", "ITEM", "seqNumber", J.i(ch, "id", 0), "sku", J.s(ch, "sku"), "name", J.s(ch, "name"),
                            "translations", ptr(J.s(ch, "name"), null), "nutritionalData", nutrition(ch, 0, 0), "dateModified", modified));
                }
            }
            return BackendServer.withLastModified(Resp.json(200, out), st.started);
        });

        s.on("POST", "v1/products/nutrition/([^/]+)", ANY, r -> {
            JsonArray items = J.arr(r.json(), "items"), out = new JsonArray();
            if (items.isEmpty()) items = J.a(J.o("commerce", J.o("productId", r.p(1)), "quantity", 1));
            for (JsonElement e : items) {
                JsonObject item = e.getAsJsonObject();
                JsonObject v = variant(st, item);
                if (v == null) v = st.variantByPid.get(r.p(1));
                if (v == null) throw err(404, "product_not_found", "NOT_FOUND", r.p(1));
                double kcal = 0, caffeine = 0;
                for (JsonObject child : children(item)) {
                    JsonObject ch = st.choiceBySku.get(sku(child));
                    int q = Math.max(1, J.i(child, "quantity", 1));
                    if (ch != null) { kcal += J.d(ch, "kcal", 0) * q; caffeine += J.d(ch, "caffeine", 0) * q; }
                }
                JsonObject o = J.o("allergens", J.arr(st.itemById.get(J.i(v, "_item", 0)), "allergens"),
                        "commerce", J.obj(item, "commerce") != null ? J.obj(item, "commerce") : J.o("sku", J.s(v, "sku"), "productId", J.s(v, "productId")),
                        "nutritionalData", nutrition(v, kcal, caffeine));
                if (!children(item).isEmpty()) o.add("childItems", J.a(children(item).toArray()));
                out.add(o);
            }
            return J.o("items", out);
        });

        s.on("GET", "v1/me/products/favorites", USER, r -> J.o("favoriteProducts", J.pub(J.arr(r.account, "favoriteProducts"))));
        s.on("POST", "v1/me/products/favorites", USER, r -> {
            JsonObject b = r.json(), item = J.obj(b, "item") != null ? J.obj(b, "item") : b;
            String pid = J.s(item, "productId");
            if (pid == null || !st.variantByPid.containsKey(pid)) throw err(400, "invalid_product", "INVALID_PRODUCT", "unknown productId " + pid);
            JsonArray kids = J.arr(item, "childItems");
            for (JsonElement f : J.arr(r.account, "favoriteProducts")) {
                JsonObject fi = J.obj(f.getAsJsonObject(), "item");
                if (pid.equals(J.s(fi, "productId")) && kids.equals(J.arr(fi, "childItems"))) return J.pub(f);
            }
            JsonObject fav = J.o("favoriteProductId", st.id("fav"), "createDate", J.now(), "item", J.o("productId", pid, "childItems", kids));
            J.list(r.account, "favoriteProducts").add(fav);
            return fav;
        });
        s.on("DELETE", "v1/me/products/favorites/([^/]+)", USER, r -> {
            JsonArray favs = J.arr(r.account, "favoriteProducts");
            JsonObject f = J.find(favs, "favoriteProductId", r.p(1));
            if (f == null) for (JsonElement e : favs) if (r.p(1).equals(J.s(J.obj(e.getAsJsonObject(), "item"), "productId"))) f = e.getAsJsonObject();
            if (f == null) throw err(404, "favorite_not_found", "NOT_FOUND", r.p(1));
            favs.remove(f);
            return new JsonObject();
        });

        s.on("GET", "v2/preferences/order", USER, r -> J.pub(J.obj(r.account, "orderPreferences")));
        s.on("PUT", "v2/preferences/order", USER, r -> {
            JsonObject b = r.json(), p = J.obj(r.account, "orderPreferences");
            String size = J.s(b, "drinkSize");
            if (size != null && !J.obj(st.menu, "sizes").has(size)) throw err(400, "invalid_size", "INVALID_PREFERENCE", "unknown size " + size);
            int shots = J.i(b, "extraShots", J.i(p, "extraShots", 0));
            if (shots < 0 || shots > 4) throw err(400, "invalid_shots", "INVALID_PREFERENCE", "0 to 4 extra shots");
            if (size != null) p.addProperty("drinkSize", size);
            if (J.s(b, "milk") != null) p.addProperty("milk", J.s(b, "milk"));
            p.addProperty("extraShots", shots);
            return J.pub(p);
        });

        // ---- basket, pricing and orders ----
        s.on("POST", "v1/products/status/([^/]+)", USER, r -> {
            JsonObject b = r.json();
            JsonArray items = new JsonArray();
            for (JsonElement e : J.arr(b, "items")) items.add(priced(st, e.getAsJsonObject()));
            return J.o("items", items, "offers", J.arr(b, "offers"), "serviceTime", serviceTime(st, null, items.size()));
        });

        s.on("POST", "v2/([^/]+)/cross-sells", USER, r -> {
            JsonObject cart = J.obj(r.json(), "cart");
            String drink = null;
            boolean hasFood = false;
            List<String> inCart = new ArrayList<>();
            for (JsonElement e : J.arr(cart, "items")) {
                JsonObject v = variant(st, e.getAsJsonObject());
                if (v == null) continue;
                inCart.add(J.s(v, "productId"));
                boolean food = "ITEM".equals(J.s(st.itemById.get(J.i(v, "_item", 0)), "type"));
                hasFood |= food;
                if (!food && drink == null) drink = J.s(v, "productId");
            }
            JsonArray out = new JsonArray();
            for (JsonObject v : st.variantByPid.values()) {
                boolean food = "ITEM".equals(J.s(st.itemById.get(J.i(v, "_item", 0)), "type"));
                boolean suggest = drink != null && !hasFood ? food : hasFood && drink == null && "14002".equals(J.s(v, "productId"));
                if (suggest && !inCart.contains(J.s(v, "productId")))
                    out.add(J.o("parentProductId", drink != null ? drink : inCart.get(0), "crossSellProductId", J.s(v, "productId"),
                            "price", J.d(v, "price", 0), "starsEarned", Math.floor(J.d(v, "price", 0) * 2)));
            }
            return J.o("items", out, "recommendationId", "rec-" + st.rand(6));
        });

        s.on("POST", "v1/me/stores/([^/]+)/priceOrder", USER, r -> {
            JsonObject store = orderableStore(st, r.p(1)), b = r.json();
            JsonObject cart = J.obj(b, "cart") != null ? J.obj(b, "cart") : b;
            JsonArray items = new JsonArray();
            double subtotal = 0, maxUnit = 0;
            for (JsonElement e : J.arr(cart, "items")) {
                JsonObject p = priced(st, e.getAsJsonObject());
                if (!"Purchasable".equals(J.s(p, "status"))) throw err(400, "product_unavailable", "PRODUCT_UNAVAILABLE", "an item is not on the menu: " + e);
                subtotal += J.d(p, "price", 0);
                maxUnit = Math.max(maxUnit, J.d(p, "price", 0) / Math.max(1, J.i(p, "quantity", 1)));
                items.add(p);
            }
            if (items.isEmpty()) throw err(400, "empty_cart", "EMPTY_CART", "the basket is empty");
            double discount = 0;
            String coupon = null;
            for (JsonElement e : J.arr(cart, "offers")) {
                JsonObject o = e.getAsJsonObject();
                String code = J.s(o, "code", "");
                JsonObject c = coupon(r.account, code);
                JsonObject offer = J.find(J.arr(st.seed, "rewardOffers"), "rootOfferId", code);
                if (offer == null) offer = J.find(J.arr(st.seed, "rewardOffers"), "rootOfferId", J.s(o, "rewardStoreId"));
                if (c != null && coupon == null) { discount += maxUnit; coupon = J.s(c, "posCouponCode"); }
                else if (offer != null) discount += subtotal * J.d(offer, "percent", 0) / 100.0;
                else throw err(400, "invalid_offer", "INVALID_OFFER", "the offer " + code + " can't be used");
            }
            subtotal = J.r2(subtotal);
            discount = J.r2(Math.min(discount, subtotal));
            double total = J.r2(subtotal - discount), tax = J.r2(total / 6.0);
            int stars = (int) Math.floor(total * 2);
            String token = "ot-" + st.rand(8);
            JsonObject svcTime = serviceTime(st, store, items.size());
            JsonObject pricedCart = J.o("items", items, "offers", J.arr(cart, "offers"), "serviceTime", svcTime);
            st.priced.put(token, J.o("token", token, "email", J.s(J.obj(r.account, "user"), "email"), "storeId", J.s(store, "id"),
                    "subtotal", subtotal, "discount", discount, "total", total, "tax", tax, "stars", stars, "coupon", coupon,
                    "items", items, "serviceTime", svcTime, "created", System.currentTimeMillis(), "submitted", false));
            return J.o("cart", pricedCart, "orderToken", token, "signature", sha256(token + "|" + total + "|" + J.s(store, "storeNumber")),
                    "summary", J.o("discountAmount", discount, "subTotalAmount", subtotal, "taxAmount", tax, "totalAmount", total, "stars", stars),
                    "taxes", J.a(J.o("amount", tax, "localTaxRateName", "VAT 20%")),
                    "store", J.o("localCurrencyCode", "GBP", "storeNumber", J.s(store, "storeNumber")));
        });

        s.on("POST", "v1/me/stores/([^/]+)/orderToken/([^/]+)/submitOrder", USER, r -> {
            JsonObject store = orderableStore(st, r.p(1)), b = r.json();
            JsonObject p = st.priced.get(r.p(2));
            if (p == null || !J.s(store, "id").equals(J.s(p, "storeId")) || !J.s(J.obj(r.account, "user"), "email").equals(J.s(p, "email"))
                    || J.b(p, "submitted", false) || System.currentTimeMillis() - J.d(p, "created", 0) > PRICE_TTL_MS)
                throw err(400, "invalid_order_token", "INVALID_ORDER_TOKEN", "price the order again");
            JsonArray tenders = b.has("tenders") ? J.arr(b, "tenders") : J.a(b);
            double sum = 0, total = J.d(p, "total", 0);
            for (JsonElement e : tenders) sum += J.d(e.getAsJsonObject(), "amountToCharge", 0);
            if (tenders.isEmpty() || Math.abs(sum - total) > 0.005)
                throw err(400, "amount_mismatch", "AMOUNT_MISMATCH", String.format(java.util.Locale.ROOT, "tenders add up to %.2f, the order is %.2f", sum, total));
            for (JsonElement e : tenders) {
                JsonObject t = e.getAsJsonObject();
                String type = J.s(t, "type", "").toUpperCase(), id = J.s(t, "id");
                double amount = J.d(t, "amountToCharge", 0);
                if ("SVC".equals(type)) {
                    if (J.d(st.card(r.account, id), "balance", 0) + 1e-9 < amount) throw err(400, "insufficient_funds", "INSUFFICIENT_FUNDS", "the card balance is too low");
                } else if ("CARD".equals(type) && id != null) {
                    JsonObject pm = st.pm(r.account, id);
                    // Methods flagged in seed.json: one asks for the password again (unless confirmed in the last
                    // PASSWORD_TTL_MS), one for a billing address sent with its tender.
                    if (J.b(pm, "_requiresPassword", false) && System.currentTimeMillis() - J.d(r.account, "_passwordConfirmed", 0) > PASSWORD_TTL_MS)
                        return J.o("requiredAction", "confirm_password", "paymentMethodId", id);
                    JsonObject address = J.obj(t, "billingAddress");
                    if (J.b(pm, "_billingAddressRequired", false)
                            && (J.s(address, "address1", "").isBlank() || J.s(address, "city", "").isBlank() || J.s(address, "postalCode", "").isBlank()))
                        return J.o("requiredAction", "billing_address", "paymentMethodId", id);
                    if (J.b(pm, "_threeDs", false)) {
                        JsonObject in = CardApi.newIntent(st, r.account, "ORDER", pm, amount, J.s(J.obj(t, "challenge"), "returnUrl"), J.o("orderToken", r.p(2), "tenders", tenders));
                        JsonObject action = CardApi.deviceDataAction(st, in);
                        action.addProperty("paymentMethodId", id);
                        return action;
                    }
                } else if ("CARD".equals(type) || "KNET".equals(type)) {
                    JsonObject hp = J.obj(t, "hostedPayment");
                    String ref = st.id("ho") + st.rand(4);
                    st.hosted.put(ref, J.o("kind", "ORDER", "email", J.s(p, "email"), "orderToken", r.p(2), "tenders", tenders, "amount", amount,
                            "returnUrl", J.s(hp, "returnUrl", st.base + "pay/hosted/done"), "paid", false));
                    return J.o("requiredAction", "hosted_payment", "hostedPayment", J.o("reference", ref, "url", st.base + "pay/order/" + ref));
                } else if (!"WALLET".equals(type) || J.s(t, "token", "").isEmpty()) {
                    throw err(400, "invalid_tender", "INVALID_TENDER", "unsupported tender " + type);
                }
            }
            return complete(st, r.account, p, tenders);
        });

        // Hosted order payment: the page (GET/POST) and the app's confirmation (PUT).
        s.on("GET", "pay/order/([^/]+)", NONE, r -> orderPage(st, r.p(1), null));
        s.on("POST", "pay/order/([^/]+)", NONE, r -> {
            JsonObject h = hosted(st, r.p(1));
            Map<String, String> f = BackendServer.parseQuery(r.text());
            String back = J.s(h, "returnUrl");
            if ("cancel".equals(f.get("action"))) return Resp.redirect(CardApi.withQuery(back, "success=false&transaction_id=" + r.p(1)));
            try {
                JsonObject card = CardApi.validCard(f.get("number"), f.get("month"), f.get("year"), f.get("cvc"), true);
                if (J.s(card, "pan").endsWith("0002")) throw err(400, "payment_declined", "PAYMENT_DECLINED", "The card was declined.");
            } catch (BackendServer.ApiException e) {
                return orderPage(st, r.p(1), J.s(e.body, "error_description"));
            }
            h.addProperty("paid", true);
            return Resp.redirect(CardApi.withQuery(back, "success=true&transaction_id=" + r.p(1)));
        });
        s.on("PUT", "pay/order/([^/]+)", USER, r -> {
            JsonObject h = hosted(st, r.p(1));
            if (!J.s(J.obj(r.account, "user"), "email").equals(J.s(h, "email"))) throw err(404, "not_found", "NOT_FOUND", r.p(1));
            if (!J.b(h, "paid", false)) throw err(400, "payment_not_completed", "PAYMENT_NOT_COMPLETED", "the hosted payment was not completed");
            JsonObject p = st.priced.get(J.s(h, "orderToken"));
            if (p == null || J.b(p, "submitted", false)) throw err(400, "invalid_order_token", "INVALID_ORDER_TOKEN", "price the order again");
            st.hosted.remove(r.p(1));
            return complete(st, r.account, p, J.arr(h, "tenders"));
        });

        s.on("GET", "v1/me/orders", USER, r -> {
            long modified = (long) J.d(r.account, "_ordersModified", st.started);
            if (BackendServer.notModified(r, modified)) return new Resp(304, "application/json", new byte[0]);
            JsonArray all = J.arr(r.account, "orders"), page = new JsonArray();
            int offset = Math.max(0, r.qi("offset", 0)), limit = Math.max(1, r.qi("limit", 50));
            for (int i = all.size() - 1 - offset; i >= 0 && page.size() < limit; i--) page.add(J.pub(all.get(i)));
            return BackendServer.withLastModified(Resp.json(200, J.o("orderHistoryItems", page, "paging", CardApi.paging(all.size(), offset, limit, page.size()))), modified);
        });

        // ---- stores ----
        s.on("GET", "v1/stores/nearby", ANY, r -> {
            String[] ll = r.q("latlng", "").split(",");
            double lat, lng;
            try { lat = Double.parseDouble(ll[0].trim()); lng = Double.parseDouble(ll[1].trim()); } catch (Exception e) { throw err(400, "invalid_latlng", "INVALID_REQUEST", "latlng=lat,lng is required"); }
            double radius = Double.parseDouble(r.q("radius", "40"));
            int offset = Math.max(0, r.qi("offset", 0)), limit = Math.max(1, r.qi("limit", 50));
            List<JsonObject> near = new ArrayList<>();
            for (JsonElement e : st.stores) {
                JsonObject so = e.getAsJsonObject();
                double km = km(lat, lng, J.d(so, "lat", 0), J.d(so, "lng", 0));
                if (km <= radius) near.add(J.o("_km", km, "_store", so));
            }
            near.sort((a, b2) -> Double.compare(J.d(a, "_km", 0), J.d(b2, "_km", 0)));
            JsonArray out = new JsonArray();
            for (int i = offset; i < near.size() && out.size() < limit; i++) {
                JsonObject so = J.obj(near.get(i), "_store");
                boolean fav = r.account != null && J.find(J.arr(r.account, "favoriteStores"), "storeId", J.s(so, "id")) != null;
                out.add(J.o("distance", Math.round(J.d(near.get(i), "_km", 0) * 100) / 100.0, "isFavorite", fav, "store", storeDto(st, so)));
            }
            return J.o("stores", out, "paging", CardApi.paging(near.size(), offset, limit, out.size()));
        });

        s.on("GET", "v1/stores/number/([^/]+)", ANY, r -> {
            JsonObject so = J.find(st.stores, "storeNumber", r.p(1));
            if (so == null) throw err(404, "store_not_found", "NOT_FOUND", r.p(1));
            return storeDto(st, so);
        });

        s.on("GET", "v1/stores/([^/]+)/features", ANY, r -> {
            JsonObject so = st.store(r.p(1));
            JsonArray out = new JsonArray();
            for (JsonElement f : st.features)
                if (so == null || J.arr(so, "features").contains(f.getAsJsonObject().get("code"))) out.add(feature(f.getAsJsonObject()));
            return out;
        });

        s.on("GET", "v1/me/stores/favorites", USER, r -> J.pub(J.arr(r.account, "favoriteStores")));
        s.on("POST", "v1/me/stores/favorites", USER, r -> {
            JsonObject b = r.json();
            JsonObject so = st.store(J.s(b, "storeId", ""));
            if (so == null) throw err(400, "store_not_found", "STORE_NOT_FOUND", "unknown storeId " + J.s(b, "storeId"));
            JsonObject fav = J.find(J.arr(r.account, "favoriteStores"), "storeId", J.s(so, "id"));
            if (fav == null) J.list(r.account, "favoriteStores").add(fav = J.o("storeId", J.i(so, "id", 0)));
            fav.addProperty("nickName", J.s(b, "nickName", J.s(so, "name")));
            return new JsonObject();
        });
        s.on("DELETE", "v1/me/stores/favorites/([^/]+)", USER, r -> {
            JsonObject fav = J.find(J.arr(r.account, "favoriteStores"), "storeId", r.p(1));
            if (fav == null) throw err(404, "favorite_not_found", "NOT_FOUND", r.p(1));
            J.arr(r.account, "favoriteStores").remove(fav);
            return new JsonObject();
        });

        // Travel times between coordinates (replaces the maps distance-matrix service).
        s.on("GET", "maps/api/distancematrix/json", NONE, r -> {
            String mode = r.q("mode", "driving");
            // Travel time comes from fixed speeds in metres per second (walking 1.3, bicycling
            // 4.2, transit 6.0, anything else 8.5), unlike the public Distance Matrix service,
            // which routes over real roads and timetables; the units and key parameters are never
            // read here, so texts are always metric.
            double speed = switch (mode) { case "walking" -> 1.3; case "bicycling" -> 4.2; case "transit" -> 6.0; default -> 8.5; };
            double detour = "walking".equals(mode) ? 1.2 : 1.35;
            JsonArray rows = new JsonArray();
            for (String o : r.q("origins", "").split("\\||%7C")) {
                JsonArray elements = new JsonArray();
                double[] a = latLng(o);
                for (String d : r.q("destinations", "").split("\\||%7C")) {
                    double[] b = latLng(d);
                    // An origin or destination that isn't "lat,lng" gives an empty element here,
                    // where the public service would geocode the place or give that element the
                    // status NOT_FOUND.
                    if (a == null || b == null) { elements.add(new JsonObject()); continue; }
                    // Distance is the great-circle distance times a detour factor (1.2 walking,
                    // 1.35 otherwise); for example 2 km as the crow flies, driving, gives 2700 m,
                    // shown as "2.7 km", and 2700 / 8.5 ≈ 318 s, shown as "5 mins".
                    long m = Math.round(km(a[0], a[1], b[0], b[1]) * 1000 * detour), sec = Math.round(m / speed);
                    elements.add(J.o("distance", J.o("value", m, "text", m < 1000 ? m + " m" : String.format(java.util.Locale.UK, "%.1f km", m / 1000.0)),
                            "duration", J.o("value", sec, "text", duration(sec))));
                }
                rows.add(J.o("elements", elements));
            }
            // The answer carries only rows, with no top-level or per-element status and no origin
            // or destination addresses, which the public service includes.
            return J.o("rows", rows);
        });

        s.on("GET", "v1/me/rewards", USER, r -> st.rewardStatus(r.account));
    }

    // ---- menu helpers ----

    private static JsonArray tr(String name) { return J.a(J.o("language", "en", "name", name)); }

    private static JsonArray ptr(String name, JsonObject item) {
        return J.a(J.o("language", "en", "name", name, "description", J.s(item, "description", ""), "allergens", J.arr(item, "allergens")));
    }

    private static JsonObject menuItem(State st, JsonObject item) {
        JsonArray vs = J.arr(item, "variants");
        JsonObject o = J.o("type", J.s(item, "type"), "name", J.s(item, "name"), "seqNumber", J.i(item, "id", 0), "children", new JsonArray(),
                "translations", tr(J.s(item, "name")), "imageUrl", st.base + "img/" + J.s(item, "image") + ".png", "outOfStock", false, "default", false);
        if ("SIZED_BEVERAGE".equals(J.s(item, "type"))) {
            JsonObject sizes = new JsonObject();
            vs.forEach(v -> sizes.addProperty(J.s(v.getAsJsonObject(), "size"), J.s(v.getAsJsonObject(), "productId")));
            o.add("sizes", sizes);
            o.addProperty("defaultSize", J.s(item, "defaultSize"));
            o.addProperty("defaultBean", "signature");
            o.addProperty("sizeType", "BEVERAGE");
        } else {
            o.addProperty("productId", J.s(vs.get(0).getAsJsonObject(), "productId"));
            o.addProperty("sku", J.s(vs.get(0).getAsJsonObject(), "sku"));
        }
        return o;
    }

    /** NutritionalDataDTO from the seed values, plus extra kcal and caffeine from customisations. */
    private static JsonObject nutrition(JsonObject v, double addKcal, double addCaffeine) {
        double base = J.d(v, "volume", J.d(v, "weight", 0)), kcal = J.d(v, "kcal", 0) + addKcal;
        JsonObject o = J.o("energy1", nutrient(kcal * 4.184, base), "energy2", nutrient(kcal, base),
                "caffeine", nutrient(J.d(v, "caffeine", 0) + addCaffeine, base));
        for (String k : new String[]{"fat", "sugar", "protein", "salt"}) if (v.has(k)) o.add(k, nutrient(J.d(v, k, 0), base));
        if (base > 0) { o.add(v.has("volume") ? "volume" : "weight", nutrient(base, base)); o.add("servingSize", nutrient(base, base)); }
        return o;
    }

    private static JsonObject nutrient(double whole, double base) {
        return J.o("wholeAmount", num(whole), "amountPer100", base > 0 ? num(whole * 100 / base) : null);
    }

    private static String num(double d) {
        return BigDecimal.valueOf(d).setScale(Math.abs(d) >= 100 ? 0 : Math.abs(d) >= 10 ? 1 : 2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }

    // ---- basket helpers ----

    private static String sku(JsonObject item) {
        JsonObject c = J.obj(item, "commerce");
        return J.s(c, "sku");
    }

    private static JsonObject variant(State st, JsonObject item) {
        String pid = J.s(J.obj(item, "commerce"), "productId", J.s(item, "productId")), sku = sku(item);
        JsonObject v = pid == null ? null : st.variantByPid.get(pid);
        if (v == null && sku != null) v = st.variantBySku.getOrDefault(sku, st.variantByPid.get(sku));
        return v;
    }

    /** Customisation lines of a cart item (CartItemDTO's "childItems"). */
    private static List<JsonObject> children(JsonObject item) {
        List<JsonObject> l = new ArrayList<>();
        J.arr(item, "childItems").forEach(e -> { if (e.isJsonObject()) l.add(e.getAsJsonObject()); });
        return l;
    }

    /** The cart item as sent, with "price" (line total) and "status" set from the menu. */
    private static JsonObject priced(State st, JsonObject item) {
        JsonObject out = item.deepCopy(), v = variant(st, item);
        int qty = Math.max(1, J.i(item, "quantity", 1));
        double unit = v == null ? 0 : J.d(v, "price", 0);
        boolean ok = v != null;
        for (JsonObject child : children(item)) {
            JsonObject ch = st.choiceBySku.get(sku(child));
            if (ch == null) { ok = false; continue; }
            unit += J.d(ch, "price", 0) * Math.max(1, J.i(child, "quantity", 1));
        }
        out.addProperty("quantity", qty);
        out.addProperty("price", J.r2(unit * qty));
        out.addProperty("status", ok ? "Purchasable" : "NotPurchasable");
        return out;
    }

    private static JsonObject coupon(JsonObject acc, String code) {
        for (JsonElement e : J.arr(J.obj(acc, "rewards"), "coupons")) {
            JsonObject c = e.getAsJsonObject();
            if ("Active".equals(J.s(c, "status")) && (code.equals(J.s(c, "posCouponCode")) || code.equals(J.s(c, "couponCode")))) return c;
        }
        return null;
    }

    private static JsonObject serviceTime(State st, JsonObject store, int items) {
        int queue = 0;
        if (store != null) for (JsonObject p : st.priced.values())
            if (J.b(p, "submitted", false) && J.s(store, "id").equals(J.s(p, "storeId")) && System.currentTimeMillis() - J.d(p, "created", 0) < 20 * 60_000) queue++;
        return J.o("minimumWait", 3 + items + queue, "maximumWait", 6 + 2 * items + 2 * queue, "lineLength", queue);
    }

    private static JsonObject orderableStore(State st, String id) {
        JsonObject so = st.store(id);
        if (so == null) throw err(404, "store_not_found", "NOT_FOUND", id);
        boolean open = J.b(J.obj(storeDto(st, so), "today"), "open", false);
        if (!J.arr(so, "features").contains(new com.google.gson.JsonPrimitive("XO")) || !"available".equals(J.s(so, "xopState")) || !open)
            throw err(400, "store_unavailable", "STORE_NOT_AVAILABLE", J.s(so, "name") + " is not taking orders now");
        return so;
    }

    private static String sha256(String s) {
        try { return HexFormat.of().formatHex(MessageDigest.getInstance("SHA-256").digest(s.getBytes(StandardCharsets.UTF_8))); }
        catch (Exception e) { throw new IllegalStateException(e); }
    }

    /** Called by the 3-D Secure intent once the challenge is done. */
    static JsonObject completeAuthenticated(State st, JsonObject acc, JsonObject intent) {
        JsonObject ctx = J.obj(intent, "ctx"), p = st.priced.get(J.s(ctx, "orderToken"));
        if (p == null || J.b(p, "submitted", false)) throw err(400, "invalid_order_token", "INVALID_ORDER_TOKEN", "price the order again");
        return complete(st, acc, p, J.arr(ctx, "tenders"));
    }

    /** Charges the tenders, stores the receipt, adds stars and history; answers SubmitOrderDTO keys. */
    private static JsonObject complete(State st, JsonObject acc, JsonObject p, JsonArray tenders) {
        JsonObject store = st.store(J.s(p, "storeId"));
        String token = J.s(p, "token");
        for (JsonElement e : tenders) {   // card charges first: they may be declined
            JsonObject t = e.getAsJsonObject();
            if ("CARD".equalsIgnoreCase(J.s(t, "type")) && J.s(t, "id") != null) st.charge(st.pm(acc, J.s(t, "id")), J.d(t, "amountToCharge", 0), "ORDER", store);
        }
        JsonArray payments = new JsonArray();
        JsonObject starsCard = null;
        for (JsonElement e : tenders) {
            JsonObject t = e.getAsJsonObject();
            String type = J.s(t, "type", "").toUpperCase(), id = J.s(t, "id");
            double amount = J.d(t, "amountToCharge", 0);
            String desc;
            if ("SVC".equals(type)) {
                JsonObject card = st.card(acc, id);
                st.adjust(acc, card, -amount, "Purchase", store, "Purchase");
                st.checkAutoReload(acc, card);
                starsCard = card;
                desc = "Card " + J.s(card, "cardNumber").substring(12);
            } else {
                JsonObject pm = id == null ? null : st.pm(acc, id);
                desc = pm != null ? J.s(pm, "paymentType") + " " + J.s(pm, "cardLast4Digits") : "WALLET".equals(type) ? "Google Pay" : "Card";
                JsonObject h = st.history(acc, "Payment", null, amount, store);
                h.add("payment", J.o("type", type, "status", "SUCCESSFUL", "merchantReference", token, "gatewayReference", "gw-" + st.rand(6),
                        "storeNumber", J.i(store, "storeNumber", 0)));
            }
            payments.add(J.o("tenderId", id == null ? type : id, "tenderAmount", amount, "tenderDescription", desc, "currencyCode", "GBP"));
        }
        JsonObject c = J.s(p, "coupon") == null ? null : coupon(acc, J.s(p, "coupon"));
        if (c != null) { c.addProperty("status", "Redeemed"); c.addProperty("lastRedemptionDate", J.now()); }
        if (starsCard == null) for (JsonElement e : J.arr(acc, "cards")) if (J.b(e.getAsJsonObject(), "primary", false)) starsCard = e.getAsJsonObject();
        st.addStars(acc, J.i(p, "stars", 0), starsCard);
        p.addProperty("submitted", true);
        p.addProperty("created", System.currentTimeMillis());

        JsonArray basket = new JsonArray(), lines = new JsonArray();
        for (JsonElement e : J.arr(p, "items")) {
            JsonObject it = e.getAsJsonObject(), v = variant(st, it);
            JsonArray kids = new JsonArray();
            for (JsonObject ch : children(it))
                kids.add(J.o("quantity", Math.max(1, J.i(ch, "quantity", 1)), "commerce", J.o("sku", sku(ch), "productId", sku(ch), "altProductIds", new JsonArray())));
            double price = J.d(it, "price", 0);
            basket.add(J.o("quantity", J.i(it, "quantity", 1), "commerce", J.o("sku", J.s(v, "sku"), "productId", J.s(v, "productId"), "altProductIds", new JsonArray()),
                    "status", "Completed", "price", J.o("amount", price, "overridden", false), "refunded", false, "taxed", true, "childItems", kids,
                    "summary", J.o("totalPrice", price, "discountAmount", 0, "subtotalAmount", price), "pointsEarned", Math.floor(price * 2)));
            lines.add(J.o("description", J.i(it, "quantity", 1) + " x " + J.s(st.itemById.get(J.i(v, "_item", 0)), "name") + String.format(java.util.Locale.UK, "  %.2f", price)));
        }
        lines.add(J.o("description", String.format(java.util.Locale.UK, "Total  %.2f GBP", J.d(p, "total", 0))));
        JsonObject svcTime = J.obj(p, "serviceTime");
        acc.getAsJsonArray("orders").add(J.o("id", token, "isVoid", false, "isoDate", J.now(), "orderType", 1, "purchaseChannel", "MobileOrder",
                "inStoreOrder", J.o("checkId", st.id("chk"), "checkNumber", J.arr(acc, "orders").size() + 101, "checkCloseDate", J.now(),
                        "storeNumber", J.s(store, "storeNumber"), "expressOrder", J.o("orderToken", token, "serviceTime", svcTime)),
                "basket", J.o("items", basket, "summary", J.o("discountAmount", J.d(p, "discount", 0), "taxAmount", J.d(p, "tax", 0),
                        "totalAmount", J.d(p, "total", 0), "currencyCode", "GBP")),
                "payments", payments, "taxes", J.a(J.o("localTaxRateName", "VAT 20%", "amount", J.d(p, "tax", 0))), "receiptLines", lines,
                "pointsEarned", J.i(p, "stars", 0), "tipInfo", J.o("amount", 0)));
        acc.addProperty("_ordersModified", System.currentTimeMillis());
        return J.o("orderToken", token, "storeNumber", J.i(store, "storeNumber", 0), "serviceTime", svcTime);
    }

    private static JsonObject hosted(State st, String ref) {
        JsonObject h = st.hosted.get(ref);
        if (h == null || !"ORDER".equals(J.s(h, "kind"))) throw err(404, "not_found", "NOT_FOUND", ref);
        return h;
    }

    private static Resp orderPage(State st, String ref, String error) {
        JsonObject h = hosted(st, ref);
        return Resp.html(AccountApi.page(String.format(java.util.Locale.UK, "Pay &pound;%.2f", J.d(h, "amount", 0)),
                (error == null ? "" : "<p style=\"color:#b00\">" + error + "</p>") + "<form method=\"post\" action=\"" + st.base + "pay/order/" + ref + "\">"
                + "<p><label>Card number <input name=\"number\" inputmode=\"numeric\" autocomplete=\"cc-number\"></label></p>"
                + "<p><label>Expiry month <input name=\"month\" size=\"2\"></label> <label>year <input name=\"year\" size=\"4\"></label></p>"
                + "<p><label>Security code <input name=\"cvc\" size=\"4\" inputmode=\"numeric\"></label></p>"
                + "<button name=\"action\" value=\"pay\">Pay</button> <button name=\"action\" value=\"cancel\">Cancel</button></form>"));
    }

    // ---- store helpers ----

    private static JsonObject feature(JsonObject f) {
        return J.o("code", J.s(f, "code"), "name", J.s(f, "name"), "iconResId", 0, "textResId", 0, "isFeature", true);
    }

    static JsonObject storeDto(State st, JsonObject so) {
        LocalDateTime now = LocalDateTime.now(LONDON);
        JsonArray days = new JsonArray();
        for (int i = 0; i < 7; i++) days.add(day(so, now.toLocalDate().plusDays(i), now));
        JsonArray features = new JsonArray(), a = J.arr(so, "address");
        for (JsonElement code : J.arr(so, "features")) {
            JsonObject f = J.find(st.features, "code", code.getAsString());
            if (f != null) features.add(feature(f));
        }
        return J.o("id", J.i(so, "id", 0), "name", J.s(so, "name"), "storeNumber", J.s(so, "storeNumber"), "phoneNumber", J.s(so, "phoneNumber"),
                "address", J.o("storeId", J.i(so, "id", 0), "streetAddressLine1", a.get(0).getAsString(), "streetAddressLine2", "", "streetAddressLine3", "",
                        "city", a.get(1).getAsString(), "countryCode", "GB", "postalCode", a.get(2).getAsString()),
                "coordinates", J.o("latitude", J.d(so, "lat", 0), "longitude", J.d(so, "lng", 0), "updateField", 0),
                "features", features, "hoursNext7Days", days, "today", days.get(0).deepCopy(), "xopState", J.s(so, "xopState"));
    }

    /** Day DTO: for today "open" means open now; for later days, open at all that day. */
    private static JsonObject day(JsonObject so, LocalDate date, LocalDateTime now) {
        String spec = J.arr(so, "hours").get(date.getDayOfWeek().getValue() - 1).getAsString();
        boolean h24 = "24h".equals(spec), closed = "closed".equals(spec), today = date.equals(now.toLocalDate());
        LocalDateTime open = date.atStartOfDay(), close = date.atTime(23, 59, 59);
        if (!h24 && !closed) {
            String[] p = spec.split("-");
            open = date.atTime(LocalTime.parse(p[0]));
            close = date.atTime(LocalTime.parse(p[1]));
            if (!close.isAfter(open)) close = close.plusDays(1);
        }
        boolean openNow = !closed && !now.isBefore(open) && now.isBefore(close);
        String opensIn = null, closesIn = null;
        if (today && !closed) {
            if (openNow) closesIn = java.time.Duration.between(now, close).withNanos(0).toString();
            else if (now.isBefore(open)) opensIn = java.time.Duration.between(now, open).withNanos(0).toString();
        }
        return J.o("open", today ? openNow : !closed, "open24hours", h24, "date", date.atStartOfDay().format(DAY), "holidayCode", null,
                "openTime", open.format(DAY), "closeTime", close.format(DAY), "localTime", now.withNano(0).format(DAY),
                "openAsOfLocalTime", today && openNow, "opensIn", opensIn, "closesIn", closesIn);
    }

    private static double km(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double h = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 6371.0 * 2 * Math.asin(Math.sqrt(h));
    }

    private static double[] latLng(String s) {
        try { String[] p = s.split(","); return new double[]{Double.parseDouble(p[0].trim()), Double.parseDouble(p[1].trim())}; }
        catch (Exception e) { return null; }
    }

    private static String duration(long sec) {
        long min = Math.max(1, Math.round(sec / 60.0));
        if (min < 60) return min + (min == 1 ? " min" : " mins");
        long h = min / 60, m = min % 60;
        return h + (h == 1 ? " hour" : " hours") + (m == 0 ? "" : " " + m + (m == 1 ? " min" : " mins"));
    }
}
