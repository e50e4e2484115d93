// Stand-in backend (stubs/server): tokens, accounts, profile, settings, devices, rich content and the
// static web pages and images the app links to.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.time.MonthDay;
import java.util.Map;

import static backend.BackendServer.Auth.ANY;
import static backend.BackendServer.Auth.NONE;
import static backend.BackendServer.Auth.USER;
import static backend.BackendServer.err;

final class AccountApi {
    private AccountApi() { }

    static void register(BackendServer s) {
        State st = s.state;

        s.on("POST", "v1/oauth/token", NONE, r -> {
            Map<String, String> f = r.form();
            String grant = String.valueOf(f.get("grant_type"));
            switch (grant) {
                case "client_credentials":
                    return st.tokenDto(null);
                case "password": {
                    JsonObject acc = st.account(f.get("username"));
                    if (acc == null || !J.s(acc, "password").equals(f.get("password")))
                        throw err(400, "invalid_grant", null, "The user name or password is incorrect");
                    return st.tokenDto(J.s(J.obj(acc, "user"), "email"));
                }
                case "refresh_token": {
                    String old = f.get("refresh_token");
                    State.Tok t = old == null ? null : st.tok(old, "refresh");
                    if (t == null || st.account(t.email()) == null) throw err(400, "invalid_grant", null, "refresh token invalid");
                    st.tokens.remove(old);
                    return st.tokenDto(t.email());
                }
                default:
                    throw err(400, "unsupported_grant_type", null, "grant_type " + grant + " is not supported");
            }
        });

        s.on("DELETE", "v1/me/authorization/tokens/token", NONE, r -> {
            String h = r.header("Authorization");
            if (h != null && h.length() > 7) st.tokens.remove(h.substring(7).trim());
            return new JsonObject();
        });

        // Sign-up (path chosen here; the app's UserService is missing): body UserRegistrationDTO.
        s.on("POST", "v1/users/register", ANY, r -> {
            JsonObject b = r.json();
            String email = J.s(b, "emailAddress", "").trim(), pw = J.s(b, "password", "");
            if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw err(400, "invalid_email", "INVALID_EMAIL", "the e-mail address is not valid");
            checkPassword(pw);
            if (J.s(b, "firstName", "").isBlank() || J.s(b, "lastName", "").isBlank()) throw err(400, "invalid_name", "INVALID_NAME", "first and last name are required");
            if (st.account(email) != null) throw err(400, "email_in_use", "EMAIL_ALREADY_EXISTS", "an account with this e-mail already exists");
            JsonObject user = J.o("firstName", J.s(b, "firstName").trim(), "lastName", J.s(b, "lastName").trim(), "exId", st.id("u"), "email", email,
                    "subMarket", J.s(b, "market", "GB"), "partner", false, "mobileNumber", J.s(b, "mobileNumber", ""), "gender", J.s(b, "gender", ""),
                    "generalEmailCommunicationRequired", J.b(b, "receiveGeneralEmailCommunications", false),
                    "personalizedEmailCommunicationRequired", J.b(b, "receivePersonalizedEmailCommunications", false),
                    "birthdate", J.s(b, "birthdate", ""), "birthDay", J.i(b, "birthDay", 0), "birthMonth", J.i(b, "birthMonth", 0),
                    "preferredCulture", J.s(b, "preferredCulture", r.q("locale", "en-GB")));
            JsonObject acc = J.o("password", pw, "user", user, "cards", new JsonArray(), "paymentMethods", new JsonArray(), "history", new JsonArray(),
                    "rewards", J.o("stars", 0, "towardReward", 0, "cardHolderSinceDate", J.now(), "coupons", new JsonArray()));
            String cardNumber = J.s(b, "cardNumber", "");
            JsonObject gift = cardNumber.isEmpty() ? null : CardApi.takeGiftCard(st, cardNumber, J.s(b, "cardPinCode", ""));
            normaliseNew(acc);
            st.accounts.add(acc);
            if (gift != null) CardApi.addCard(st, acc, J.s(gift, "cardNumber"), J.d(gift, "balance", 0), false);
            if (gift == null || J.b(b, "createDigitalCard", false)) CardApi.addCard(st, acc, null, 0, true);
            return J.o("user", J.o("requiresAccountVerification", false));
        });

        // Forgot password (path chosen here): an e-mail starts a reset and logs its token; a value sent
        // with a valid reset token (query "token" or Bearer) becomes the new password.
        s.on("POST", "v1/users/resetpassword", NONE, r -> {
            JsonObject b = r.json();
            String value = J.s(b, "emailAddress", J.s(b, "userName", ""));
            String h = r.header("Authorization"), token = r.q("token", h != null && h.length() > 7 ? h.substring(7).trim() : null);
            State.Tok reset = token == null ? null : st.tok(token, "reset");
            if (reset != null) {
                checkPassword(value);
                st.account(reset.email()).addProperty("password", value);
                st.tokens.remove(token);
                return new JsonObject();
            }
            if (!value.contains("@")) throw err(400, "invalid_email", "INVALID_EMAIL", "an e-mail address or a valid reset token is required");
            st.resetRequests.add(J.o("email", value, "at", J.now()));
            if (st.account(value) != null) System.err.println("[backend] password reset token for " + value + ": " + st.issue("reset", value, 3600));
            return new JsonObject();
        });

        // Confirm password (path chosen here): body ValidatePasswordDTO.
        s.on("POST", "v1/me/password/validate", USER, r -> {
            if (!J.s(r.account, "password").equals(J.s(r.json(), "password"))) throw err(400, "invalid_password", "INVALID_CREDENTIALS", "the password is incorrect");
            // When it was last confirmed: a payment method that asks for the password takes orders for a while after.
            r.account.addProperty("_passwordConfirmed", System.currentTimeMillis());
            return new JsonObject();
        });

        // Profile after sign-in (path chosen here): ProfileDTO without its card list (the app reads v1/me/cards).
        s.on("GET", "v1/me/profile", USER, r -> J.o("user", J.pub(J.obj(r.account, "user")),
                "paymentMethods", J.pub(J.arr(r.account, "paymentMethods")), "rewardsSummary", st.rewardStatus(r.account)));

        s.on("GET", "v1/me", USER, r -> J.pub(J.obj(r.account, "user")));

        s.on("PUT", "v1/me/birthday", USER, r -> {
            JsonObject b = r.json(), u = J.obj(r.account, "user");
            int day = J.i(b, "birthDay", 0), month = J.i(b, "birthMonth", 0);
            if (month > 12 && day <= 12) { int t = day; day = month; month = t; }
            try { MonthDay.of(month, day); } catch (Exception e) { throw err(400, "invalid_birthday", "INVALID_BIRTHDAY", "not a valid day and month"); }
            u.addProperty("birthDay", day);
            u.addProperty("birthMonth", month);
            String bd = J.s(u, "birthdate", "");
            u.addProperty("birthdate", (bd.length() >= 4 ? bd.substring(0, 4) : "1900") + String.format("-%02d-%02d", month, day));
            return new JsonObject();
        });

        s.on("PUT", "v1/me/partner", USER, r -> {
            JsonObject b = r.json(), u = J.obj(r.account, "user");
            String org = J.s(b, "organizationId", ""), payroll = J.s(b, "payrollId", "");
            if (org.isBlank() || payroll.isBlank()) throw err(400, "invalid_partner_number", "INVALID_PARTNER_NUMBER", "both numbers are required");
            u.addProperty("partner", true);
            u.add("_partnerIds", J.a(org, payroll));
            return new JsonObject();
        });

        s.on("PUT", "v1/preferences/email", USER, r -> {
            JsonObject b = r.json(), u = J.obj(r.account, "user");
            boolean before = J.b(u, "generalEmailCommunicationRequired", false);
            boolean general = J.b(b, "isGeneralEmailCommunicationRequired", before);
            u.addProperty("generalEmailCommunicationRequired", general);
            u.addProperty("personalizedEmailCommunicationRequired", J.b(b, "isPersonalizedEmailCommunicationRequired", false));
            String culture = J.s(b, "preferredCulture", "");
            if (culture.matches("[a-z]{2}[-_][A-Z]{2}")) u.addProperty("preferredCulture", culture.replace('_', '-'));
            boolean doubleOptIn = J.b(J.obj(st.settings, "features"), "doubleOptIn", false);
            return J.o("requiresOptInConfirmation", doubleOptIn && general && !before,
                    "generalEmailCommunicationRequired", general,
                    "personalizedEmailCommunicationRequired", J.b(u, "personalizedEmailCommunicationRequired", false),
                    "preferredCulture", J.s(u, "preferredCulture"));
        });

        s.on("GET", "v1/settings/android/([^/]+)/([^/]+)", ANY, r -> {
            JsonObject market = st.settings.deepCopy();
            if (r.account != null) market.addProperty("userId", J.s(J.obj(r.account, "user"), "exId"));
            JsonObject markets = J.o("GB", market);
            markets.add(r.p(2).toUpperCase(), market);
            return J.o("appSettings", J.o("markets", markets));
        });

        s.on("POST", "v1/me/devices/register", USER, r -> {
            JsonObject b = r.json();
            String id = J.s(b, "deviceId", J.s(b, "token", st.id("dev")));
            b.addProperty("_account", J.s(J.obj(r.account, "user"), "email"));
            b.addProperty("_registeredAt", J.now());
            st.devices.put(id, b);
            return new JsonObject();
        });

        s.on("POST", "v1/me/devices/reporting/report", USER, r -> {
            JsonObject b = r.json();
            String id = J.s(b, "deviceId", "unknown");
            JsonObject d = st.devices.computeIfAbsent(id, k -> new JsonObject());
            J.list(d, "_reports").add(b);
            return new JsonObject();
        });

        // Rich content (paths chosen here).
        s.on("GET", "v1/content/articles/([^/]+)", ANY, r -> {
            JsonObject a = J.obj(st.articles, r.p(1));
            if (a == null) throw err(404, "article_not_found", "NOT_FOUND", r.p(1));
            JsonObject out = J.pick(a, "type", "theme", "category", "image", "title", "summary", "body", "created", "ctas", "products");
            JsonArray related = new JsonArray();
            for (JsonElement id : J.arr(a, "related")) related.add(carouselItem(st, id.getAsString()));
            out.addProperty("related_content_title", "You may also like");
            out.add("related_content", related);
            return out;
        });

        s.on("GET", "v1/content/carousels", ANY, r -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : J.arr(st.seed, "carousels")) {
                JsonArray cards = new JsonArray();
                for (JsonElement id : J.arr(e.getAsJsonObject(), "cards")) cards.add(carouselItem(st, id.getAsString()));
                out.add(J.o("id", J.s(e.getAsJsonObject(), "id"), "cards", cards));
            }
            return out;
        });

        // Web pages the app opens (terms, privacy, help, data deletion) and shared store links.
        s.on("GET", "", NONE, r -> BackendServer.Resp.html(page("Local backend", "<ul>" + String.join("", PAGES.keySet().stream()
                .map(k -> "<li><a href=\"pages/" + k + "\">" + PAGES.get(k)[0] + "</a></li>").toList()) + "</ul>")));
        s.on("GET", "pages/([a-z-]+)", NONE, r -> {
            String[] p = PAGES.get(r.p(1));
            if (p == null) throw err(404, "not_found", "NOT_FOUND", r.path);
            return BackendServer.Resp.html(page(p[0], p[1]));
        });
        s.on("GET", "store/([^/]+)", NONE, r -> {
            JsonObject store = st.store(r.p(1));
            if (store == null) throw err(404, "store_not_found", "NOT_FOUND", r.p(1));
            JsonArray a = J.arr(store, "address");
            return BackendServer.Resp.html(page(J.s(store, "name"), "<p>" + a.get(0).getAsString() + ", " + a.get(1).getAsString() + " " + a.get(2).getAsString()
                    + "</p><p>Phone: " + J.s(store, "phoneNumber") + "</p>"));
        });
        s.on("GET", "img/([A-Za-z0-9_-]+)\\.png", NONE, r -> new BackendServer.Resp(200, "image/png", png(r.p(1))));
    }

    private static void normaliseNew(JsonObject acc) {
        for (String k : new String[]{"orders", "favoriteStores", "favoriteProducts"}) J.list(acc, k);
        acc.add("orderPreferences", J.o("drinkSize", "medium", "milk", "9110", "extraShots", 0));
        acc.addProperty("_historyModified", System.currentTimeMillis());
        acc.addProperty("_ordersModified", System.currentTimeMillis());
    }

    static void checkPassword(String pw) {
        if (pw == null || pw.length() < 8 || pw.length() > 25 || !pw.matches(".*[A-Za-z].*") || !pw.matches(".*\\d.*"))
            throw err(400, "invalid_password", "INVALID_PASSWORD", "the password needs 8 to 25 characters with letters and digits");
    }

    private static JsonObject carouselItem(State st, String id) {
        JsonObject a = J.obj(st.articles, id);
        if (a == null) return J.o("title", id);
        return J.o("image", J.s(a, "image"), "title", J.s(a, "title"), "category", J.s(a, "category"),
                "cta", J.o("label", "Read more", "type", "ARTICLE", "value", id));
    }

    private static final Map<String, String[]> PAGES = new java.util.LinkedHashMap<>();
    static {
        PAGES.put("terms", new String[]{"Terms of use", "<p>These terms apply to the use of this app with the local test backend.</p>"});
        PAGES.put("privacy", new String[]{"Privacy notice", "<p>The local test backend keeps its data in memory only and forgets it on restart.</p>"});
        PAGES.put("help", new String[]{"Help", "<p>Sign in with the seeded account, reload a card, order ahead and collect in store.</p>"});
        PAGES.put("deletion", new String[]{"Delete my data", "<p>To delete your account and data, contact support. On this local backend, restarting it deletes everything.</p>"});
        PAGES.put("info", new String[]{"About the rewards programme", "<p>Earn 2 stars for every pound spent; 150 stars give a free drink.</p>"});
    }

    static String page(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\"><title>" + title
                + "</title></head><body style=\"font-family:sans-serif;margin:16px\"><h1>" + title + "</h1>" + body + "</body></html>";
    }

    private static final Map<String, byte[]> IMAGES = new java.util.concurrent.ConcurrentHashMap<>();

    /** A plain image in a colour taken from the name. */
    private static byte[] png(String name) {
        return IMAGES.computeIfAbsent(name, n -> {
            try {
                boolean card = n.startsWith("card");
                BufferedImage img = new BufferedImage(card ? 320 : 160, card ? 200 : 160, BufferedImage.TYPE_INT_RGB);
                Color c = Color.getHSBColor((n.hashCode() & 0xff) / 255f, 0.55f, 0.6f);
                for (int x = 0; x < img.getWidth(); x++) for (int y = 0; y < img.getHeight(); y++) img.setRGB(x, y, c.getRGB());
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                ImageIO.write(img, "png", out);
                return out.toByteArray();
            } catch (java.io.IOException e) {
                throw new java.io.UncheckedIOException(e);
            }
        });
    }
}
