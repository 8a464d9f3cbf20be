/*
 * Stand-in for the app's backend API server: the account-side handlers (registration, sessions,
 * accounts, me, profile, push settings, bonuses, quests, codes, video rewards, store and receipts,
 * histories, admin, splash/maintenance/update gates).
 */
package backend;

import static backend.ApiServer.notFound;
import static backend.ApiServer.num;
import static backend.ApiServer.obj;
import static backend.ApiServer.objs;
import static backend.ApiServer.refused;
import static backend.ApiServer.str;

import backend.ApiServer.Req;
import backend.ApiServer.Router;
import backend.Data.User;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

final class AccountRoutes {

    private AccountRoutes() {
    }

    /** Whether version a (dotted numbers, e.g. 3.80.1) comes before version b. */
    static boolean olderThan(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? Integer.parseInt(x[i]) : 0, n = i < y.length ? Integer.parseInt(y[i]) : 0;
            if (p != n) return p < n;
        }
        return false;
    }

    static void register(Router r, Data d) {
        // -- registration, sessions, accounts --
        r.on("POST", "android/registrations", q -> {
            User u = d.newUser();
            d.touch(u);
            return d.userResponse(u, q.host);
        });
        r.on("GET", "me", q -> {
            User u = q.user();
            d.touch(u);
            return d.userResponse(u, q.host);
        });
        r.on("PUT", "sessions", q -> {
            String refresh = str(q.json(), "refresh_token");
            User u = d.users.values().stream().filter(x -> x.refresh.equals(refresh)).findFirst()
                    .orElseThrow(() -> refused(401, "invalid_refresh_token", "Unknown refresh token"));
            d.renewTokens(u);
            return d.userResponse(u, q.host);
        });
        r.on("POST", "user/accounts/registrations", q -> {
            User u = q.user();
            String email = str(q.json(), "email"), password = str(q.json(), "password");
            checkCredentials(email, password);
            if (byEmail(d, email) != null && byEmail(d, email) != u) {
                throw refused(461, "email_already_registered", "This email address is already registered");
            }
            u.email = email;
            u.password = password;
            return obj();
        });
        r.on("PUT", "user/accounts/registrations", q -> signIn(d, q, str(q.json(), "email"), str(q.json(), "password"), false));
        r.on("PUT", "user/accounts/registrations/model_change", q -> signIn(d, q, str(q.json(), "email"), str(q.json(), "password"), true));
        r.on("PUT", "android/registrations", q -> {
            JsonObject login = q.json().getAsJsonObject("login");
            JsonObject user = signIn(d, q, str(login, "email"), str(login, "password"), false);
            return obj("user", user.get("user"), "meta", obj("newly_created", false));
        });
        r.on("PUT", "me/emails", q -> {
            User u = q.user();
            String email = str(q.json(), "email");
            checkCredentials(email, "-");
            if (byEmail(d, email) != null && byEmail(d, email) != u) {
                throw refused(461, "email_already_registered", "This email address is already registered");
            }
            u.email = email;
            return obj();
        });
        r.on("DELETE", "android/reset", q -> {
            User old = q.user();
            User fresh = new User();
            fresh.id = old.id;
            fresh.token = old.token;
            fresh.refresh = old.refresh;
            fresh.code = old.code;
            fresh.createdAt = Data.now();
            d.fillNewUser(fresh);
            d.users.put(fresh.id, fresh);
            d.usersByToken.put(fresh.token, fresh);
            return obj();
        });
        for (String provider : List.of("twitter", "line", "yahoojp")) {
            r.on("POST", "user/accounts/registrations/" + provider, q -> noProvider(q));
            r.on("PUT", "user/accounts/registrations/" + provider, q -> noProvider(q));
            r.on("PUT", "user/accounts/model_changes/" + provider, q -> noProvider(q));
        }
        r.on("POST", "social_integration_nonces", AccountRoutes::noProvider);

        // -- me: profile, settings --
        r.on("PATCH", "me/profile", q -> {
            User u = q.user();
            Map<String, String> f = q.form();
            if (f.containsKey("profile[name]")) u.name = f.get("profile[name]");
            if (f.containsKey("profile[gender]")) u.gender = f.get("profile[gender]");
            if (f.containsKey("profile[genre]")) u.genre = f.get("profile[genre]");
            if (f.containsKey("profile[age]")) {
                try {
                    u.age = Integer.valueOf(f.get("profile[age]").trim());
                } catch (NumberFormatException e) {
                    throw refused(400, "invalid_age", "Age must be a number");
                }
            }
            if (f.containsKey("profile[icon]")) u.iconUrl = Data.image(q.host, "icons/" + u.id + "-" + System.nanoTime() + ".png");
            if (!u.profileBonus && !u.gender.isEmpty() && u.age != null) {
                u.profileBonus = true;
                JsonObject b = bonusMap(d).getAsJsonObject("update_profile");
                d.gain(u, str(b, "type"), num(b, "num", 0), null, "Profile bonus");
            }
            return d.userResponse(u, q.host);
        });
        r.on("GET", "me/push_settings", q -> pushSettings(q.user()));
        r.on("PATCH", "me/push_settings", q -> {
            User u = q.user();
            JsonObject p = q.json().getAsJsonObject("push_settings");
            if (p != null) {
                if (p.has("admin") && !p.get("admin").isJsonNull()) u.pushAdmin = p.get("admin").getAsBoolean();
                if (p.has("peep_recovery") && !p.get("peep_recovery").isJsonNull()) u.pushRecovery = p.get("peep_recovery").getAsBoolean();
                if (p.has("story_updates") && !p.get("story_updates").isJsonNull()) u.pushUpdates = p.get("story_updates").getAsBoolean();
                if (p.has("wait_free") && !p.get("wait_free").isJsonNull()) u.pushWaitFree = p.get("wait_free").getAsBoolean();
            }
            return pushSettings(u);
        });
        r.on("PUT", "me/device_token", q -> {
            JsonObject t = q.json().getAsJsonObject("token");
            q.user().deviceToken = t == null ? null : str(t, "body");
            return obj();
        });
        r.on("POST", "me/agree_with_terms", q -> {
            q.user().agreed = true;
            return obj();
        });
        r.on("GET", "me/splash_image", q -> {
            q.user();
            JsonObject s = d.src.getAsJsonObject("splash");
            return obj("id", num(s, "id", 1), "url", Data.image(q.host, str(s, "path")), "height", num(s, "height", 0), "width", num(s, "width", 0));
        });
        r.on("GET", "me/forced_update_screens", q -> {
            q.user();
            // An app older than the data's below_version gets the update screen.
            JsonObject f = d.src.getAsJsonObject("forced_update");
            boolean old = f != null && q.version != null && olderThan(q.version, str(f, "below_version"));
            return obj("info", old ? obj("type", str(f, "type"), "title_image_url", Data.image(q.host, str(f, "title_image"))) : null);
        });
        r.on("GET", "under_maintenance", q -> obj("alert", null));

        // -- bonuses --
        r.on("GET", "me/bonus_map", q -> bonusMapDto(d, q.user(), q.host));
        r.on("POST", "me/login_bonus", q -> {
            User u = q.user();
            String today = Data.today();
            if (today.equals(u.lastLoginBonus)) throw refused(409, "already_received", "Today's login bonus was already received");
            u.continuousLogins = u.lastLoginBonus != null && Data.daysSince(u.lastLoginBonus) == 1 ? u.continuousLogins + 1 : 1;
            u.lastLoginBonus = today;
            List<JsonObject> logins = objs(bonusMap(d), "logins");
            JsonObject b = logins.get((u.continuousLogins - 1) % logins.size());
            d.gain(u, str(b, "type"), num(b, "num", 0), null, "Login bonus day " + u.continuousLogins);
            return d.user(u, q.host);
        });
        r.on("POST", "me/comeback_login_bonus", q -> {
            User u = q.user();
            List<JsonObject> days = objs(bonusMap(d), "comeback_logins");
            if (u.comebackSince == null || u.comebackLogins >= days.size()) {
                throw refused(400, "not_comeback_user", "No comeback bonus is open for this account");
            }
            if (Data.today().equals(u.lastComebackBonus)) throw refused(409, "already_received", "Today's comeback bonus was already received");
            JsonObject b = days.get(u.comebackLogins);
            u.comebackLogins++;
            u.lastComebackBonus = Data.today();
            d.gain(u, str(b, "type"), num(b, "num", 0), null, "Comeback bonus day " + u.comebackLogins);
            return d.user(u, q.host);
        });
        r.on("POST", "me/initial_bonus", q -> {
            User u = q.user();
            if (u.initialBonus) throw refused(409, "already_received", "The initial bonus was already received");
            u.initialBonus = true;
            for (JsonObject b : objs(bonusMap(d), "initials")) d.gain(u, str(b, "type"), num(b, "num", 0), null, "Initial bonus");
            return obj("user", d.user(u, q.host));
        });
        r.on("POST", "me/twitter_follow_bonus", q -> {
            User u = q.user();
            if (u.twitterFollow) throw refused(409, "already_received", "The follow bonus was already received");
            u.twitterFollow = true;
            JsonObject b = bonusMap(d).getAsJsonObject("twitter_follow");
            d.gain(u, str(b, "type"), num(b, "num", 0), null, "Follow bonus");
            return obj("bonus", obj("bonus_value", num(b, "num", 0), "bonus_type", str(b, "type")), "user", d.user(u, q.host));
        });
        r.on("GET", "me/invite_code", q -> obj("code", q.user().code));
        r.on("POST", "me/inviter", q -> {
            User u = q.user();
            JsonObject c = q.json().getAsJsonObject("invite_code");
            String code = c == null ? null : str(c, "body");
            if (code == null || code.isBlank()) throw refused(400, "invalid_code", "Enter an invitation code");
            if (u.inviteBonus) throw refused(409, "already_used", "An invitation code was already entered");
            if (code.equalsIgnoreCase(u.code)) throw refused(400, "own_code", "This is your own invitation code");
            User inviter = d.users.values().stream().filter(x -> x.code.equalsIgnoreCase(code.trim())).findFirst()
                    .orElseThrow(() -> notFound("invitation code " + code));
            JsonObject b = bonusMap(d).getAsJsonObject("invite");
            u.inviteBonus = true;
            d.gain(u, str(b, "type"), num(b, "num", 0), null, "Invitation bonus");
            d.gain(inviter, str(b, "type"), num(b, "num", 0), null, "Invitation bonus (friend joined)");
            return d.user(u, q.host);
        });
        r.on("POST", "me/code_campaigns", q -> {
            User u = q.user();
            String code = str(q.json(), "code");
            if (code == null || code.isBlank()) throw refused(400, "invalid_code", "Enter a campaign code");
            JsonObject c = objs(d.src, "campaign_codes").stream().filter(x -> str(x, "code").equalsIgnoreCase(code.trim()))
                    .findFirst().orElseThrow(() -> notFound("campaign code " + code));
            if (!u.campaignCodes.add(str(c, "code"))) throw refused(409, "already_used", "This code was already used");
            if (c.has("star")) d.gain(u, "star", num(c, "star", 0), null, "Campaign " + str(c, "code"));
            if (c.has("rental_ticket")) d.gain(u, "rental_ticket", num(c, "rental_ticket", 0), null, "Campaign " + str(c, "code"));
            return obj("message", str(c, "message"));
        });
        r.on("GET", "v2/me/video_ad", q -> {
            User u = q.user();
            List<JsonObject> bonuses = new ArrayList<>();
            for (JsonObject b : objs(d.src, "video_bonuses")) bonuses.add(videoBonus(d, u, b, q.host));
            int rentLeft = d.limit("video_rent_per_day") - d.dailyUsed(u, "video:rent");
            return obj("star_home_icon_url", Data.image(q.host, "icons/video_star.png"),
                    "rental_ticket_home_icon_url", Data.image(q.host, "icons/video_ticket.png"), "get_bonuses", bonuses,
                    "rent_chapter", getBonus("rent_chapter", 1, rentLeft, Data.endOfToday()));
        });
        r.on("POST", "v2/me/video_ad_view", q -> {
            User u = q.user();
            String type = str(q.json(), "bonus_type");
            JsonObject b = objs(d.src, "video_bonuses").stream().filter(x -> str(x, "bonus_type").equals(type)).findFirst()
                    .orElseThrow(() -> refused(400, "invalid_bonus_type", "Unknown bonus type " + type));
            if (videoLeft(d, u, type) <= 0) throw refused(400, "limit_reached", "No more video rewards today");
            d.dailyUse(u, "video:" + type);
            d.gain(u, type, num(b, "bonus_value", 0), null, "Video reward");
            return obj("bonus", videoBonus(d, u, b, q.host), "user", d.user(u, q.host));
        });

        // -- quests --
        r.on("GET", "me/quests", q -> quests(d, q, null));
        r.on("GET", "me/quests/by_type", q -> quests(d, q, q.q("quest_type")));
        r.on("PUT", "me/quests/{quest_id}/progress", q -> {
            User u = q.user();
            u.questsClicked.add(num(d.questById(q.pi("quest_id")), "id", 0));
            return obj();
        });
        r.on("POST", "me/quests/{questId}/receive", q -> {
            User u = q.user();
            JsonObject bonus = d.claimQuest(u, d.questById(q.pi("questId")));
            return obj("bonus", bonus, "user", d.user(u, q.host));
        });
        r.on("POST", "me/quests/receive", q -> {
            User u = q.user();
            List<JsonObject> received = new ArrayList<>();
            for (JsonElement id : q.json().has("quest_ids") ? q.json().getAsJsonArray("quest_ids") : new com.google.gson.JsonArray()) {
                JsonObject quest = d.questById(id.getAsInt());
                if (!u.questsClaimed.contains(d.questKey(quest)) && d.questProgress(u, quest) >= num(quest, "size", 1)) {
                    received.add(d.claimQuest(u, quest));
                }
            }
            if (received.isEmpty()) throw refused(409, "nothing_to_receive", "There is no reward to receive");
            return obj("bonuses", received, "user", d.user(u, q.host));
        });

        // -- store, receipts, histories --
        r.on("POST", "me/play_store/pre_purchase_token", q -> {
            User u = q.user();
            u.prePurchaseToken = UUID.randomUUID().toString();
            return obj("pre_purchase_token", u.prePurchaseToken);
        });
        r.on("GET", "play_store/products", q -> {
            q.user();
            return d.src.getAsJsonObject("store_products").deepCopy();
        });
        for (String verify : List.of("consumption", "subscription", "subscription/restore")) {
            r.on("POST", "me/play_store/purchase_history/" + verify, q -> {
                q.user();
                throw refused(422, "invalid_receipt", "The receipt could not be verified");
            });
        }
        r.on("PUT", "me/play_store/subscription_billing_dialog_status", q -> {
            q.user();
            return obj("play_store_subscription_billing_dialog_status", obj("is_dialog", false));
        });
        r.on("GET", "me/subscription_plans", q -> {
            q.user();
            return obj("subscription_plans", List.of());
        });
        r.on("GET", "me/transactions", q -> {
            User u = q.user();
            int page = q.qi("page", 1);
            String type = q.q("type");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject t : u.transactions) {
                if (type == null || type.isEmpty() || type.equals(str(t, "flow_type")) || type.equals(str(t, "purchased_by"))) list.add(t);
            }
            // What is held of the asked type: tickets for the ticket histories, else stars.
            int held = "rental_ticket".equals(type) ? u.rentalTickets
                    : "gift_ticket".equals(type) ? u.giftTickets.values().stream().mapToInt(Integer::intValue).sum() : u.stars();
            return obj("meta", obj("current_page", page, "per_page", 10, "total_pages", (list.size() + 9) / 10, "total_count", list.size()),
                    "current_amount", obj("total_amount", held, "paid", u.starPaid, "free", u.starFree + u.starTrial),
                    "histories", Data.page(list, page));
        });
        r.on("GET", "me/common_purchase_histories", q -> {
            User u = q.user();
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject t : u.transactions) {
                if ("consumption".equals(str(t, "flow_type"))) {
                    list.add(obj("name", str(t, "title"), "amount", String.valueOf(num(t, "paid_amount", 0) + num(t, "free_amount", 0)),
                            "purchased_at", str(t, "transaction_date"), "payment_type", str(t, "purchased_by"), "currency_type", str(t, "purchased_by")));
                }
            }
            return obj("purchase_histories", list);
        });
        r.on("GET", "me/bonus_histories", q -> obj("histories", Data.page(q.user().bonusHistory, q.qi("page", 1))));
        r.on("GET", "cashback_campaign", q -> {
            q.user();
            JsonObject c = objs(d.src, "cashback_campaigns").stream().filter(x -> str(x, "product_id").equals(q.q("product_id"))).findFirst()
                    .orElseThrow(() -> notFound("cashback campaign for " + q.q("product_id")));
            return obj("cashback_campaign", obj("title", str(c, "title"), "text", str(c, "text")));
        });

        // -- debug (admin) --
        r.on("PUT", "admin/star", q -> {
            User u = q.user();
            u.starPaid = Math.max(0, num(q.json(), "star", 0));
            u.starFree = 0;
            u.starTrial = 0;
            return d.userResponse(u, q.host);
        });
        r.on("PUT", "admin/rental_ticket", q -> {
            User u = q.user();
            u.rentalTickets = Math.max(0, num(q.json(), "rental_ticket", 0));
            return d.userResponse(u, q.host);
        });
    }

    private static Object noProvider(Req q) {
        q.user();
        throw refused(400, "provider_unavailable", "Sign-in with this provider is not available on this server");
    }

    private static void checkCredentials(String email, String password) {
        if (email == null || !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw refused(400, "invalid_email", "Invalid email address");
        if (password == null || password.length() < 1) throw refused(462, "invalid_password", "Invalid password");
    }

    private static User byEmail(Data d, String email) {
        return d.users.values().stream().filter(x -> email.equalsIgnoreCase(x.email)).findFirst().orElse(null);
    }

    /** Switch account / device change: the account of email+password, with (for a device change) new tokens. */
    private static JsonObject signIn(Data d, Req q, String email, String password, boolean newDevice) {
        q.user();
        checkCredentials(email, password);
        User target = byEmail(d, email);
        if (target == null) throw notFound("account " + email);
        if (!password.equals(target.password)) throw refused(462, "invalid_password", "The password is wrong");
        if (newDevice) d.renewTokens(target);
        d.touch(target);
        return d.userResponse(target, q.host);
    }

    private static JsonObject pushSettings(User u) {
        return obj("push_settings", obj("admin", u.pushAdmin, "peep_recovery", u.pushRecovery,
                "story_updates", u.pushUpdates, "wait_free", u.pushWaitFree));
    }

    private static JsonObject bonusMap(Data d) {
        return d.src.getAsJsonObject("bonus_map");
    }

    private static JsonObject bonus(JsonObject b, String host) {
        return obj("num", num(b, "num", 0), "type", str(b, "type"),
                "available_number_of_times_per_day", num(b, "available_number_of_times_per_day", 1),
                "image_url", Data.image(host, "bonus/" + str(b, "type") + "-" + num(b, "num", 0) + ".png"), "banner_url", null,
                "is_limited_desplay", false, "is_new_term_user", false, "recovery_time_strings", List.of());
    }

    private static JsonObject bonusMapDto(Data d, User u, String host) {
        JsonObject m = bonusMap(d);
        List<JsonObject> logins = new ArrayList<>(), comebacks = new ArrayList<>(), initials = new ArrayList<>();
        for (JsonObject b : objs(m, "logins")) logins.add(bonus(b, host));
        for (JsonObject b : objs(m, "comeback_logins")) comebacks.add(bonus(b, host));
        if (!u.initialBonus) for (JsonObject b : objs(m, "initials")) initials.add(bonus(b, host));
        boolean comeback = u.comebackSince != null && u.comebackLogins < comebacks.size() && !Data.today().equals(u.lastComebackBonus);
        return obj("bonus_map", obj("logins", logins, "twitter_share", bonus(m.getAsJsonObject("twitter_share"), host),
                "twitter_follow", bonus(m.getAsJsonObject("twitter_follow"), host),
                "update_profile", bonus(m.getAsJsonObject("update_profile"), host),
                "video_ad_view", bonus(m.getAsJsonObject("video_ad_view"), host), "initials", initials,
                "login_bonus_config", obj("available", !Data.today().equals(u.lastLoginBonus), "header_image_url", Data.image(host, "bonus/login.png")),
                "comeback_logins", comebacks,
                "comeback_login_bonus_config", obj("available", comeback, "header_image_url", Data.image(host, "bonus/comeback.png"))));
    }

    private static JsonObject getBonus(String type, int value, int remaining, String resetsAt) {
        return obj("bonus_value", value, "bonus_type", type, "remaining_count", remaining, "enable", remaining > 0,
                "resets_at", resetsAt, "tab_image_url", null, "main_image_url", null, "recovery_frequency_text", "Every day",
                "description_text", null, "button_text", null);
    }

    private static int videoLeft(Data d, User u, String type) {
        return d.limit(type.equals("star") ? "video_star_per_day" : "video_ticket_per_day") - d.dailyUsed(u, "video:" + type);
    }

    private static JsonObject videoBonus(Data d, User u, JsonObject b, String host) {
        String type = str(b, "bonus_type");
        JsonObject o = getBonus(type, num(b, "bonus_value", 0), videoLeft(d, u, type), Data.endOfToday());
        o.addProperty("description_text", str(b, "description_text"));
        o.addProperty("button_text", str(b, "button_text"));
        o.addProperty("main_image_url", Data.image(host, "bonus/video-" + type + ".png"));
        return o;
    }

    private static JsonObject quests(Data d, Req q, String type) {
        User u = q.user();
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject quest : objs(d.src, "quests")) {
            if (type == null || type.isEmpty() || type.equals(str(quest, "quest_type"))) list.add(d.quest(u, quest, q.host));
        }
        return obj("quests", list, "user", d.user(u, q.host));
    }
}
