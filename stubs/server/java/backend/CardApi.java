// Stand-in backend (stubs/server): stored-value cards, reloads, transfers, history, payment methods,
// the card tokenizer, 3-D Secure intents with their challenge page, and the hosted add-card page.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.YearMonth;
import java.time.ZoneOffset;
import java.util.Base64;
import java.util.Map;

import static backend.BackendServer.Auth.NONE;
import static backend.BackendServer.Auth.USER;
import static backend.BackendServer.Resp;
import static backend.BackendServer.err;

final class CardApi {
    private CardApi() { }

    static void register(BackendServer s) {
        State st = s.state;

        // ---- cards ----
        s.on("GET", "v1/me/cards", USER, r -> J.pub(J.arr(r.account, "cards")));

        s.on("GET", "v1/me/cards/history", USER, r -> {
            long modified = (long) J.d(r.account, "_historyModified", st.started);
            if (BackendServer.notModified(r, modified)) return new Resp(304, "application/json", new byte[0]);
            JsonArray all = J.arr(r.account, "history"), page = new JsonArray();
            int offset = Math.max(0, r.qi("offset", 0)), limit = Math.max(1, r.qi("limit", 50));
            for (int i = all.size() - 1 - offset; i >= 0 && page.size() < limit; i--) page.add(J.pub(all.get(i)));
            return BackendServer.withLastModified(Resp.json(200, J.o("historyItems", page, "paging", paging(all.size(), offset, limit, page.size()))), modified);
        });

        s.on("POST", "v1/me/cards/transfer", USER, r -> {
            JsonObject b = r.json();
            JsonObject from = st.card(r.account, J.s(b, "sourceCardId")), to = st.card(r.account, J.s(b, "targetCardId"));
            double amount = J.r2(J.d(b, "amount", 0));
            if (from == to) throw err(400, "invalid_transfer", "INVALID_TRANSFER", "source and target must differ");
            if (amount <= 0) throw err(400, "invalid_amount", "INVALID_AMOUNT", "the amount must be positive");
            if (J.d(to, "balance", 0) + amount > 500) throw err(400, "balance_limit", "BALANCE_LIMIT_EXCEEDED", "a card may hold at most 500.00");
            st.adjust(r.account, from, -amount, "BalanceTransferFrom", null, "Balance transfer to " + J.s(to, "nickname"));
            st.adjust(r.account, to, amount, "BalanceTransferTo", null, "Balance transfer from " + J.s(from, "nickname"));
            st.checkAutoReload(r.account, from);
            return J.a(State.cardBalance(from), State.cardBalance(to));
        });

        s.on("POST", "v1/me/cards/register", USER, r -> {
            JsonObject b = r.json();
            JsonObject gift = takeGiftCard(st, J.s(b, "cardNumber", ""), J.s(b, "pin", ""));
            return J.pub(addCard(st, r.account, J.s(gift, "cardNumber"), J.d(gift, "balance", 0), false));
        });

        s.on("POST", "v1/me/cards/register-digital", USER, r -> J.pub(addCard(st, r.account, null, 0, true)));

        s.on("GET", "v1/me/cards/([^/]+)/balance-realtime", USER, r -> {
            JsonObject c = st.card(r.account, r.p(1));
            c.addProperty("balanceDate", J.now());
            return State.cardBalance(c);
        });

        s.on("PUT", "v1/me/cards/([^/]+)", USER, r -> {
            JsonObject c = st.card(r.account, r.p(1));
            String nick = J.s(r.json(), "nickname", "").trim();
            if (nick.isEmpty() || nick.length() > 25) throw err(400, "invalid_nickname", "INVALID_NICKNAME", "1 to 25 characters");
            c.addProperty("nickname", nick);
            return new JsonObject();
        });

        s.on("PUT", "v1/me/cards/([^/]+)/primary", USER, r -> {
            JsonObject c = st.card(r.account, r.p(1));
            for (JsonElement e : J.arr(r.account, "cards")) e.getAsJsonObject().addProperty("primary", e == c);
            return new JsonObject();
        });

        s.on("POST", "v1/me/cards/([^/]+)/unregister", USER, r -> {
            JsonObject c = st.card(r.account, r.p(1));
            JsonArray cards = J.arr(r.account, "cards");
            cards.remove(c);
            if (J.b(c, "primary", false) && !cards.isEmpty()) cards.get(0).getAsJsonObject().addProperty("primary", true);
            return new JsonObject();
        });

        s.on("POST", "v1/me/cards/([^/]+)/reload", USER, r -> {
            JsonObject c = st.card(r.account, r.p(1)), b = r.json();
            double amount = J.r2(J.d(b, "amount", 0));
            if (amount <= 0 || amount > 250) throw err(400, "invalid_amount", "INVALID_AMOUNT", "reloads are 1 to 250");
            if (J.d(c, "balance", 0) + amount > 500) throw err(400, "balance_limit", "BALANCE_LIMIT_EXCEEDED", "a card may hold at most 500.00");
            String pmId = J.s(b, "paymentMethodId");
            if (pmId != null) {
                JsonObject pm = st.pm(r.account, pmId);
                if (J.b(pm, "_threeDs", false))
                    return deviceDataAction(st, newIntent(st, r.account, "RELOAD", pm, amount, returnUrl(b), J.o("cardId", J.s(c, "cardId"))));
                st.charge(pm, amount, "RELOAD", null);
            } else if (J.s(b, "paymentToken", "").isEmpty()) {
                throw err(400, "payment_required", "PAYMENT_METHOD_REQUIRED", "a payment method or wallet token is required");
            }
            st.adjust(r.account, c, amount, "Reload", null, "Reload");
            return State.cardBalance(c);
        });

        s.on("POST", "v1/me/cards/([^/]+)/autoreload", USER, r -> {
            JsonObject c = st.card(r.account, r.p(1)), b = r.json();
            JsonObject pm = st.pm(r.account, J.s(b, "paymentMethodId"));
            double amount = J.r2(J.d(b, "amount", 0)), trigger = J.r2(J.d(b, "triggerAmount", 0));
            if (amount <= 0 || trigger < 0) throw err(400, "invalid_amount", "INVALID_AMOUNT", "amount and trigger amount are required");
            JsonObject old = J.obj(c, "autoReloadProfile");
            JsonObject profile = J.o("autoReloadId", old == null ? st.id("ar") : J.s(old, "autoReloadId"), "cardId", J.s(c, "cardId"),
                    "autoReloadType", J.s(b, "autoReloadType", "Amount"), "status", "enabled", "day", J.i(b, "day", 0), "triggerAmount", trigger,
                    "amount", amount, "paymentMethodId", J.s(pm, "paymentMethodId"), "paymentType", J.s(pm, "paymentType"),
                    "expirationMonth", J.i(pm, "expirationMonth", 0), "expirationYear", J.i(pm, "expirationYear", 0), "acceptTerms", true,
                    "doRedirect", false, "currency", "GBP");
            if (J.b(pm, "_threeDs", false))
                return deviceDataAction(st, newIntent(st, r.account, "AUTORELOAD", pm, amount, returnUrl(b), J.o("cardId", J.s(c, "cardId"), "profile", profile)));
            c.add("autoReloadProfile", profile);
            st.checkAutoReload(r.account, c);
            return J.pub(profile);
        });

        s.on("PUT", "v1/me/cards/([^/]+)/autoreload/disable", USER, r -> {
            JsonObject p = J.obj(st.card(r.account, r.p(1)), "autoReloadProfile");
            if (p != null) p.addProperty("status", "disabled");
            return new JsonObject();
        });

        // ---- payment methods ----
        s.on("GET", "v1/me/paymentmethods", USER, r -> J.pub(J.arr(r.account, "paymentMethods")));

        s.on("POST", "v1/me/paymentmethods", USER, r -> {
            JsonObject b = r.json(), card = cardFromRequest(st, b);
            if (card == null) {
                JsonObject hp = J.obj(b, "hostedPayment");
                if (hp == null) throw err(400, "invalid_request", "INVALID_REQUEST", "card details, a session or hostedPayment are required");
                String ref = st.id("hp") + st.rand(4);
                st.hosted.put(ref, J.o("kind", "ADD_PM", "email", email(r), "returnUrl", J.s(hp, "returnUrl", r.url("pay/hosted/done")),
                        "nickname", J.s(b, "nickname"), "billingAddress", J.obj(b, "billingAddress")));
                return J.o("requiredAction", "hosted_checkout", "hostedPayment", J.o("reference", ref, "url", r.url("pay/hosted/" + ref)));
            }
            JsonObject pm = newPm(st, J.s(b, "fullName", J.s(J.obj(r.account, "user"), "firstName")), card, J.s(b, "nickname"), J.obj(b, "billingAddress"));
            if (J.b(b, "isDefault", false)) pm.addProperty("isDefault", true);
            if (J.b(pm, "_threeDs", false))
                return deviceDataAction(st, newIntent(st, r.account, "ADD_PM", pm, 0, returnUrl(b), J.o("pm", pm)));
            addPm(r.account, pm);
            // The address check fails for numbers ending 0036: the billing address is asked for again, sent to the card's session.
            if (J.s(card, "pan").endsWith("0036") && J.s(card, "_session") != null)
                return J.o("requiredAction", "hosted_payment", "paymentMethodId", J.s(pm, "paymentMethodId"), "intent", J.o("href", r.url("tokenizer/sessions/" + J.s(card, "_session"))));
            return J.o("requiredAction", "none", "paymentMethodId", J.s(pm, "paymentMethodId"));
        });

        s.on("PUT", "v1/me/paymentmethods/([^/]+)", USER, r -> J.pub(updatePm(st, r.account, st.pm(r.account, r.p(1)), r.json(), null)));

        s.on("DELETE", "v1/me/paymentmethods/([^/]+)/delete", USER, r -> {
            JsonObject pm = st.pm(r.account, r.p(1));
            JsonArray pms = J.arr(r.account, "paymentMethods");
            pms.remove(pm);
            if (J.b(pm, "isDefault", false) && !pms.isEmpty()) pms.get(0).getAsJsonObject().addProperty("isDefault", true);
            for (JsonElement c : J.arr(r.account, "cards")) {
                JsonObject p = J.obj(c.getAsJsonObject(), "autoReloadProfile");
                if (p != null && J.s(pm, "paymentMethodId").equals(J.s(p, "paymentMethodId"))) p.addProperty("status", "disabled");
            }
            return new JsonObject();
        });

        s.on("GET", "v1/me/payments/([^/]+)", USER, r -> {
            JsonObject e = st.paymentErrors.get(r.p(1));
            if (e == null) throw err(404, "payment_not_found", "NOT_FOUND", r.p(1));
            return J.pubObj(e);
        });

        // ---- 3-D Secure intents: device data, then challenge, then confirmation ----
        s.on("PUT", "v1/me/intents/([^/]+)", USER, r -> {
            JsonObject in = st.intents.get(r.p(1)), b = r.json();
            if (in == null || !email(r).equals(J.s(in, "email"))) throw err(404, "intent_not_found", "NOT_FOUND", r.p(1));
            if (b.has("deviceData")) {
                if (!J.s(in, "collectionReference", "").equals(J.s(J.obj(b, "deviceData"), "collectionReference")))
                    throw err(400, "invalid_device_data", "INVALID_DEVICE_DATA", "the collection reference is not the one device data collection gave");
                if (returnUrl(b) != null) in.addProperty("returnUrl", returnUrl(b));
                in.addProperty("stage", "challenge");
                return challengeAction(st, in);
            }
            if (!J.b(in, "authenticated", false))
                throw err(400, "authentication_failed", "AUTHENTICATION_FAILED", "3-D Secure authentication was not completed");
            st.intents.remove(r.p(1));
            JsonObject ctx = J.obj(in, "ctx");
            switch (J.s(in, "kind")) {
                case "ADD_PM": {
                    JsonObject pm = J.obj(ctx, "pm");
                    addPm(r.account, pm);
                    return J.pub(pm);
                }
                case "RELOAD": {
                    JsonObject c = st.card(r.account, J.s(ctx, "cardId"));
                    double amount = J.d(in, "amount", 0);
                    st.charge(st.pm(r.account, J.s(in, "pmId")), amount, "RELOAD", null);
                    st.adjust(r.account, c, amount, "Reload", null, "Reload");
                    return State.cardBalance(c);
                }
                case "AUTORELOAD": {
                    JsonObject c = st.card(r.account, J.s(ctx, "cardId")), profile = J.obj(ctx, "profile");
                    c.add("autoReloadProfile", profile);
                    st.checkAutoReload(r.account, c);
                    return J.pub(profile);
                }
                default:
                    return OrderApi.completeAuthenticated(st, r.account, in);
            }
        });

        for (String m : new String[]{"GET", "POST"}) s.on(m, "pay/3ds/ddc", NONE, r -> deviceDataPage(st, r.form()));
        for (String m : new String[]{"GET", "POST"}) {
            s.on(m, "pay/3ds/challenge/([^/]+)", NONE, r -> challengePage(st, r.p(1), null));
            s.on(m, "pay/(3ds|hosted)/done", NONE, r -> Resp.html(AccountApi.page("Done", "<p>You can return to the app.</p>")));
        }
        s.on("POST", "pay/3ds/challenge/([^/]+)/complete", NONE, r -> {
            JsonObject in = st.intents.get(r.p(1));
            if (in == null) throw err(404, "intent_not_found", "NOT_FOUND", r.p(1));
            Map<String, String> f = BackendServer.parseQuery(r.text());
            String back = J.s(in, "returnUrl", r.url("pay/3ds/done"));
            if ("cancel".equals(f.get("action"))) return Resp.redirect(withQuery(back, "transaction_id=" + r.p(1) + "&success=false"));
            if (!"1234".equals(f.getOrDefault("code", "").trim())) return challengePage(st, r.p(1), "That code is not right. Try again.");
            in.addProperty("authenticated", true);
            return Resp.redirect(withQuery(back, "transaction_id=" + r.p(1)));
        });

        // ---- hosted add-card page ----
        s.on("GET", "pay/hosted/([^/]+)", NONE, r -> hostedCardPage(st, r.p(1), null));
        s.on("POST", "pay/hosted/([^/]+)", NONE, r -> {
            JsonObject h = st.hosted.get(r.p(1));
            if (h == null) throw err(404, "not_found", "NOT_FOUND", r.p(1));
            Map<String, String> f = BackendServer.parseQuery(r.text());
            String back = J.s(h, "returnUrl");
            if ("cancel".equals(f.get("action"))) return Resp.redirect(withQuery(back, "success=false&transaction_id=" + r.p(1)));
            JsonObject card;
            try {
                card = validCard(f.get("number"), f.get("month"), f.get("year"), f.get("cvc"), true);
            } catch (BackendServer.ApiException e) {
                return hostedCardPage(st, r.p(1), J.s(e.body, "error_description"));
            }
            JsonObject acc = st.account(J.s(h, "email"));
            JsonObject pm = newPm(st, f.getOrDefault("name", ""), card, J.s(h, "nickname"), J.obj(h, "billingAddress"));
            pm.addProperty("_threeDs", false);
            addPm(acc, pm);
            st.hosted.remove(r.p(1));
            return Resp.redirect(withQuery(back, "success=true&transaction_id=" + r.p(1)));
        });

        // ---- card tokenizer (HAL discovery, then sessions holding the card details) ----
        s.on("GET", "tokenizer", NONE, r -> J.o("_links", J.o("service:sessions", J.o("href", r.url("tokenizer/sessions")),
                "service:verifiedTokens", J.o("href", r.url("tokenizer/verifiedTokens")))));
        s.on("GET", "tokenizer/sessions", NONE, r -> J.o("_links", J.o("sessions:card", J.o("href", r.url("tokenizer/sessions/card")),
                "sessions:paymentsCvc", J.o("href", r.url("tokenizer/sessions/paymentsCvc")))));
        s.on("GET", "tokenizer/verifiedTokens", NONE, r -> J.o("_links", J.o("verifiedTokens:sessions", J.o("href", r.url("tokenizer/verifiedTokens/sessions")))));
        s.on("POST", "tokenizer/(sessions|sessions/card|sessions/paymentsCvc|verifiedTokens/sessions)", NONE, r -> {
            JsonObject b = r.json(), exp = J.obj(b, "cardExpiryDate") != null ? J.obj(b, "cardExpiryDate") : J.obj(b, "expiry");
            String pan = J.s(b, "cardNumber", J.s(b, "pan", J.s(b, "number")));
            String cvc = J.s(b, "cvc", J.s(b, "cvv", J.s(b, "cvn")));
            JsonObject sess;
            if (pan == null) {
                if (cvc == null || !cvc.matches("\\d{3,4}")) throw err(400, "invalid_cvc", "INVALID_CVC", "a 3 or 4 digit security code is required");
                sess = J.o("cvc", cvc);
            } else {
                sess = validCard(pan, J.s(exp, "month", J.s(b, "expiryMonth")), J.s(exp, "year", J.s(b, "expiryYear")), cvc, cvc != null);
            }
            String id = "sess-" + st.rand(8), href = r.url("tokenizer/sessions/" + id);
            st.sessions.put(id, sess);
            return new Resp(201, "application/json", J.GSON.toJson(J.o("id", id, "href", href, "_links", J.o("self", J.o("href", href))))
                    .getBytes(StandardCharsets.UTF_8));
        });
        // Replace a payment method's card (billing address, new card details) through its session href.
        s.on("PUT", "tokenizer/sessions/([^/]+)", USER, r -> {
            JsonObject b = r.json(), sess = st.sessions.get(r.p(1));
            if (sess == null) throw err(404, "session_not_found", "NOT_FOUND", r.p(1));
            JsonObject pm = J.s(b, "paymentMethodId") != null ? st.pm(r.account, J.s(b, "paymentMethodId"))
                    : J.find(J.arr(r.account, "paymentMethods"), "_session", r.p(1));
            if (pm == null) throw err(404, "payment_method_not_found", "PAYMENT_METHOD_NOT_FOUND", r.p(1));
            return J.pub(updatePm(st, r.account, pm, b, sess.has("pan") ? sess : null));
        });
    }

    // ---- helpers ----

    static JsonObject paging(int total, int offset, int limit, int returned) {
        return J.o("total", total, "offset", offset, "limit", limit, "returned", returned);
    }

    private static String email(BackendServer.Req r) { return J.s(J.obj(r.account, "user"), "email"); }

    private static String returnUrl(JsonObject b) { return J.s(J.obj(b, "challenge"), "returnUrl"); }

    static String withQuery(String url, String q) { return url + (url.contains("?") ? "&" : "?") + q; }

    /** Takes an unregistered physical card out of the pool after checking its number and PIN. */
    static JsonObject takeGiftCard(State st, String number, String pin) {
        JsonObject g = J.find(st.giftCards, "cardNumber", number.replaceAll("\\s", ""));
        if (g == null || !J.s(g, "pin").equals(pin)) throw err(400, "invalid_card", "INVALID_CARD_NUMBER_OR_PIN", "the card number or PIN is not valid");
        st.giftCards.remove(g);
        return g;
    }

    static JsonObject addCard(State st, JsonObject acc, String number, double balance, boolean digital) {
        if (number == null) number = "7777" + st.digits(12);
        JsonArray cards = J.list(acc, "cards");
        JsonObject c = J.o("cardId", st.id("c"), "cardNumber", number, "balance", 0.0, "primary", cards.isEmpty(), "digital", digital);
        st.completeCard(c);
        cards.add(c);
        if (balance > 0) st.adjust(acc, c, balance, "Activation", null, "Card activation");
        return c;
    }

    /** Card details from a tokenizer session href or from the plain fields of a PaymentMethodDTO; null when neither is given. */
    private static JsonObject cardFromRequest(State st, JsonObject b) {
        String href = J.s(J.obj(b, "session"), "href");
        if (href != null) {
            String id = href.replaceAll(".*/", "");
            JsonObject sess = st.sessions.get(id);
            if (sess == null || !sess.has("pan")) throw err(400, "invalid_session", "INVALID_SESSION", "unknown card session");
            JsonObject card = sess.deepCopy();
            card.addProperty("_session", id);
            return card;
        }
        String pan = J.s(b, "accountNumber");
        return pan == null ? null : validCard(pan, J.s(b, "expirationMonth"), J.s(b, "expirationYear"), J.s(b, "cvn"), false);
    }

    /** Checks number (Luhn), expiry and security code. */
    static JsonObject validCard(String pan, String month, String year, String cvc, boolean cvcRequired) {
        pan = pan == null ? "" : pan.replaceAll("[\\s-]", "");
        if (!pan.matches("\\d{12,19}") || !luhn(pan)) throw err(400, "invalid_card_number", "INVALID_CARD_NUMBER", "The card number is not valid.");
        int m, y;
        try { m = Integer.parseInt(month.trim()); y = Integer.parseInt(year.trim()); } catch (Exception e) { m = 0; y = 0; }
        if (y < 100) y += 2000;
        if (m < 1 || m > 12 || YearMonth.of(y, m).isBefore(YearMonth.now(ZoneOffset.UTC))) throw err(400, "invalid_expiry", "INVALID_EXPIRY_DATE", "The expiry date is not valid.");
        if ((cvcRequired || cvc != null) && (cvc == null || !cvc.trim().matches("\\d{3,4}"))) throw err(400, "invalid_cvc", "INVALID_CVC", "The security code is not valid.");
        return J.o("pan", pan, "month", m, "year", y);
    }

    private static boolean luhn(String pan) {
        int sum = 0;
        for (int i = 0; i < pan.length(); i++) {
            int d = pan.charAt(pan.length() - 1 - i) - '0';
            if (i % 2 == 1) { d *= 2; if (d > 9) d -= 9; }
            sum += d;
        }
        return sum % 10 == 0;
    }

    /** New payment method; numbers starting 4000 need 3-D Secure, numbers ending 0002 are declined (0036: see the address check above). */
    static JsonObject newPm(State st, String fullName, JsonObject card, String nickname, JsonObject address) {
        String pan = J.s(card, "pan"), type = pan.startsWith("4") ? "VISA" : pan.matches("(5[1-5]|2[2-7]).*") ? "MASTERCARD" : pan.matches("3[47].*") ? "AMEX" : "CARD";
        String last4 = pan.substring(pan.length() - 4), id = st.id("pm");
        JsonObject pm = J.o("paymentMethodId", id, "nickname", nickname == null || nickname.isBlank() ? type + " " + last4 : nickname,
                "paymentType", type, "fullName", fullName, "cardLast4Digits", last4, "expirationMonth", J.i(card, "month", 1),
                "expirationYear", J.i(card, "year", 2030), "isDefault", false, "isTemporary", false, "currencyCode", "GBP",
                "_declined", pan.endsWith("0002"), "_threeDs", pan.startsWith("4000"), "_bin", pan.substring(0, 6), "_session", J.s(card, "_session"));
        if (address != null) {
            JsonObject a = J.pubObj(address);
            a.addProperty("addressId", "addr-" + id);
            pm.add("billingAddress", a);
            pm.addProperty("billingAddressId", "addr-" + id);
        }
        return pm;
    }

    private static void addPm(JsonObject acc, JsonObject pm) {
        JsonArray pms = J.list(acc, "paymentMethods");
        if (pms.isEmpty()) pm.addProperty("isDefault", true);
        if (J.b(pm, "isDefault", false)) for (JsonElement e : pms) e.getAsJsonObject().addProperty("isDefault", false);
        pms.add(pm);
    }

    private static JsonObject updatePm(State st, JsonObject acc, JsonObject pm, JsonObject b, JsonObject newCard) {
        if (newCard != null) {
            JsonObject fresh = newPm(st, J.s(pm, "fullName"), newCard, J.s(pm, "nickname"), null);
            for (String k : new String[]{"paymentType", "cardLast4Digits", "expirationMonth", "expirationYear", "_declined", "_threeDs", "_bin"}) pm.add(k, fresh.get(k));
        }
        for (String k : new String[]{"nickname", "fullName"}) if (!J.s(b, k, "").isBlank()) pm.addProperty(k, J.s(b, k).trim());
        if (b.has("expirationMonth") && J.i(b, "expirationMonth", 0) > 0) {
            JsonObject v = validCard("4111111111111111", J.s(b, "expirationMonth"), J.s(b, "expirationYear"), null, false);
            pm.addProperty("expirationMonth", J.i(v, "month", 1));
            pm.addProperty("expirationYear", J.i(v, "year", 2030));
        }
        if (J.obj(b, "billingAddress") != null) {
            JsonObject a = J.pubObj(J.obj(b, "billingAddress"));
            a.addProperty("addressId", "addr-" + J.s(pm, "paymentMethodId"));
            pm.add("billingAddress", a);
            pm.addProperty("billingAddressId", J.s(a, "addressId"));
        }
        if (J.b(b, "isDefault", false) && !J.b(pm, "isDefault", false)) {
            for (JsonElement e : J.arr(acc, "paymentMethods")) e.getAsJsonObject().addProperty("isDefault", false);
            pm.addProperty("isDefault", true);
        }
        return pm;
    }

    // ---- intents (3-D Secure) ----

    static JsonObject newIntent(State st, JsonObject acc, String kind, JsonObject pm, double amount, String returnUrl, JsonObject ctx) {
        String ref = st.id("int") + st.rand(4);
        JsonObject in = J.o("ref", ref, "kind", kind, "email", J.s(J.obj(acc, "user"), "email"), "pmId", J.s(pm, "paymentMethodId"),
                "amount", amount, "bin", J.s(pm, "_bin", ""), "returnUrl", returnUrl == null ? st.base + "pay/3ds/done" : returnUrl, "stage", "device_data",
                "authenticated", false, "ctx", ctx);
        st.intents.put(ref, in);
        return in;
    }

    private static String jwt(JsonObject in) {
        Base64.Encoder b64 = Base64.getUrlEncoder().withoutPadding();
        return b64.encodeToString("{\"alg\":\"none\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8)) + "."
                + b64.encodeToString(J.o("jti", J.s(in, "ref"), "amount", J.d(in, "amount", 0)).toString().getBytes(StandardCharsets.UTF_8)) + ".";
    }

    /** The collection URL carries the card's bin and the intent's JWT, which the 3-D Secure SDK posts to it. */
    static JsonObject deviceDataAction(State st, JsonObject in) {
        String jwt = jwt(in), bin = J.s(in, "bin", "");
        String url = st.base + "pay/3ds/ddc?Bin=" + URLEncoder.encode(bin, StandardCharsets.UTF_8) + "&JWT=" + URLEncoder.encode(jwt, StandardCharsets.UTF_8);
        return J.o("requiredAction", "device_data_collection",
                "deviceDataCollection", J.o("jwt", jwt, "url", url, "bin", bin),
                "intent", J.o("href", st.base + "v1/me/intents/" + J.s(in, "ref"), "token", J.s(in, "ref")));
    }

    /**
     * Device data collection: the posted JWT names the intent (its jti) and the posted Bin must be its card's; the page
     * reports the collection reference (SessionId) made from them, which the device data sent to the intent must carry.
     */
    private static Resp deviceDataPage(State st, Map<String, String> form) {
        String token = form.getOrDefault("JWT", ""), bin = form.getOrDefault("Bin", "");
        String[] parts = token.split("\\.");
        JsonObject claims;
        try {
            claims = JsonParser.parseString(new String(Base64.getUrlDecoder().decode(parts[1]), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (RuntimeException e) {
            throw err(400, "invalid_jwt", "INVALID_JWT", "the posted JWT cannot be read");
        }
        String ref = J.s(claims, "jti", "");
        JsonObject in = st.intents.get(ref);
        if (in == null || !jwt(in).equals(token)) throw err(400, "invalid_jwt", "INVALID_JWT", "the posted JWT names no open intent");
        if (!J.s(in, "bin", "").equals(bin)) throw err(400, "invalid_bin", "INVALID_BIN", "the posted Bin is not the card's");
        String reference = "ddc-" + ref + "-" + bin;
        in.addProperty("collectionReference", reference);
        return Resp.html("<!DOCTYPE html><html><body><script>window.parent.postMessage(JSON.stringify("
                + J.o("MessageType", "profile.completed", "SessionId", reference, "Status", true) + "), \"*\");</script></body></html>");
    }

    static JsonObject challengeAction(State st, JsonObject in) {
        String ref = J.s(in, "ref");
        return J.o("requiredAction", "3ds_challenge",
                "challenge", J.o("reference", ref, "url", st.base + "pay/3ds/challenge/" + ref, "jwt", jwt(in),
                        "payload", Base64.getEncoder().encodeToString(("ref=" + ref).getBytes(StandardCharsets.UTF_8))),
                "intent", J.o("href", st.base + "v1/me/intents/" + ref, "token", ref));
    }

    private static Resp challengePage(State st, String ref, String error) {
        JsonObject in = st.intents.get(ref);
        if (in == null) throw err(404, "intent_not_found", "NOT_FOUND", ref);
        double amount = J.d(in, "amount", 0);
        String what = amount > 0 ? String.format(java.util.Locale.UK, "a payment of &pound;%.2f", amount) : "your card";
        return Resp.html(AccountApi.page("Verify " + what, (error == null ? "" : "<p style=\"color:#b00\">" + error + "</p>")
                + "<p>Your bank asks you to confirm " + what + ". Enter the one-time code (test code: 1234).</p>"
                + "<form method=\"post\" action=\"" + st.base + "pay/3ds/challenge/" + ref + "/complete\">"
                + "<input name=\"code\" inputmode=\"numeric\" autocomplete=\"one-time-code\"> "
                + "<button name=\"action\" value=\"submit\">Submit</button> <button name=\"action\" value=\"cancel\">Cancel</button></form>"));
    }

    private static Resp hostedCardPage(State st, String ref, String error) {
        if (!st.hosted.containsKey(ref)) throw err(404, "not_found", "NOT_FOUND", ref);
        return Resp.html(AccountApi.page("Add a card", (error == null ? "" : "<p style=\"color:#b00\">" + error + "</p>")
                + "<form method=\"post\" action=\"" + st.base + "pay/hosted/" + ref + "\">"
                + "<p><label>Name on card <input name=\"name\" autocomplete=\"cc-name\"></label></p>"
                + "<p><label>Card number <input name=\"number\" inputmode=\"numeric\" autocomplete=\"cc-number\"></label></p>"
                + "<p><label>Expiry month <input name=\"month\" size=\"2\"></label> <label>year <input name=\"year\" size=\"4\"></label></p>"
                + "<p><label>Security code <input name=\"cvc\" size=\"4\" inputmode=\"numeric\"></label></p>"
                + "<button name=\"action\" value=\"save\">Save card</button> <button name=\"action\" value=\"cancel\">Cancel</button></form>"));
    }
}
