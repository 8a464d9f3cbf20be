/*
 * Stand-in for the app's backend API server: the reading-side handlers (chapter lists, read
 * methods, reading a chapter of each kind, unlocking by stars / tickets / wait-free / 0-yen / video,
 * premium balloons, likes and scores, markers, drafts, bulk purchase, and the branch stories:
 * choices, save data slots, story variables, endings).
 */
package backend;

import static backend.ApiServer.bool;
import static backend.ApiServer.notFound;
import static backend.ApiServer.num;
import static backend.ApiServer.obj;
import static backend.ApiServer.objs;
import static backend.ApiServer.refused;
import static backend.ApiServer.str;

import backend.ApiServer.Req;
import backend.ApiServer.Router;
import backend.Data.Chapter;
import backend.Data.Slot;
import backend.Data.Story;
import backend.Data.User;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

final class ReadingRoutes {

    private static final Random RANDOM = new Random();

    private ReadingRoutes() {
    }

    /** How a chapter is rendered: "chapter" (DetailedChapterDTO) or "novel" (NovelChapterDTO), under which key. */
    private record Shape(String key, boolean novel) {
    }

    private static final Shape CHAPTER = new Shape("chapter", false);
    private static final Shape NOVEL = new Shape("chapter", true);
    private static final Shape CHOICE = new Shape("choice_chapter", false);
    private static final Shape CHOICE_NOVEL = new Shape("choice_chapter", true);

    static void register(Router r, Data d) {
        // -- chapter lists --
        r.on("GET", "stories/{storyId}/chapters", q -> {
            User u = q.user();
            Story s = d.story(q.p("storyId"));
            List<Chapter> list = s.branch ? d.route(s, u.choices) : s.chapters;
            int limit = q.qi("limit", list.size());
            List<JsonObject> out = new ArrayList<>();
            for (Chapter c : list.subList(0, Math.min(limit, list.size()))) out.add(d.listItem(u, c, q.host));
            return obj("chapters", out);
        });
        r.on("GET", "choice_stories/{uuid}/chapters", q -> choiceChapters(d, q, q.user(), branchStory(d, q.p("uuid")), q.user().choices));
        r.on("GET", "draft/chapters", q -> {
            User u = q.user();
            Story s = d.story(String.valueOf(q.qi("story_id", 0)));
            List<JsonObject> out = new ArrayList<>();
            for (Chapter c : s.drafts) out.add(d.listItem(u, c, q.host));
            JsonObject o = new JsonObject();
            o.add("draft/story/chapters", ApiServer.arr(out));
            return o;
        });
        r.on("GET", "draft/chapters/{chapter_id}", q -> obj("chapter", d.detailed(q.user(), d.chapter(q.p("chapter_id"), true), q.host)));

        // -- read methods, status --
        r.on("GET", "chapters/{chapterId}/read_methods", q -> readMethods(d, q, d.chapter(q.p("chapterId"))));
        r.on("GET", "choice_chapters/{chapterUuid}/read_methods", q -> readMethods(d, q, d.chapter(q.p("chapterUuid"))));
        r.on("GET", "stories/{storyId}/wait_free_status", q -> waitFreeStatus(d, q.user(), d.story(q.p("storyId"))));
        r.on("GET", "stories/{storyId}/after_readings/wait_free_status", q -> waitFreeStatus(d, q.user(), d.story(q.p("storyId"))));
        r.on("PUT", "stories/{storyId}/wait_free_status/push_available", q -> {
            User u = q.user();
            Story s = d.story(q.p("storyId"));
            if (!s.waitFree()) throw notFound("wait-free status of story " + s.id);
            if (!u.waitFreePushOff.remove(s.id)) u.waitFreePushOff.add(s.id);
            return waitFreeStatus(d, u, s);
        });
        r.on("GET", "stories/{story_id}/cm0yen_status", q -> cm0yen(d, q.user(), d.story(q.p("story_id"))));

        // -- reading --
        r.on("GET", "chapters/{chapter_id}", q -> read(d, q, d.chapter(q.p("chapter_id")), CHAPTER));
        r.on("GET", "chapters/{chapter_id}/illust_novel", q -> read(d, q, d.chapter(q.p("chapter_id")), NOVEL));
        r.on("GET", "choice_chapters/{uuid}", q -> read(d, q, d.chapter(q.p("uuid")), CHOICE));
        r.on("GET", "illust_novel_game/chapters/{uuid}", q -> read(d, q, d.chapter(q.p("uuid")), CHOICE_NOVEL));
        r.on("GET", "choice_chapter_questions/{uuid}/choice_chapter", q -> read(d, q, byQuestion(d, q.p("uuid")), CHOICE));
        r.on("GET", "illust_novel_game/chapter_questions/{uuid}/chapter", q -> read(d, q, byQuestion(d, q.p("uuid")), CHOICE_NOVEL));
        r.on("GET", "chapters/{chapter_id}/preload_items", q -> obj("preload_items", preload(d, q, d.chapter(q.p("chapter_id")))));
        r.on("GET", "choice_chapters/{chapter_uuid}/preload_items", q -> obj("choice_chapter_preload", obj("urls", preload(d, q, d.chapter(q.p("chapter_uuid"))))));
        r.on("GET", "choice_chapters/{chapterUuid}/balloon_groups/{balloonGroupId}/next_sounds", q -> {
            q.user();
            d.chapter(q.p("chapterUuid"));
            return obj("sound_urls", List.of());
        });
        r.on("POST", "chapters/{chapterId}/read_complete", q -> {
            User u = q.user();
            Chapter c = d.chapter(q.p("chapterId"));
            if (!d.canRead(u, c)) throw refused(403, "chapter_locked", "This chapter is locked");
            u.completed.add(c.id);
            return obj();
        });

        // -- unlocking --
        r.on("POST", "chapters/{chapter_id}/purchase", q -> unlock(d, q, d.chapter(q.p("chapter_id")), "purchase", CHAPTER));
        r.on("POST", "chapters/{chapterId}/illust_novel/purchase", q -> unlock(d, q, d.chapter(q.p("chapterId")), "purchase", NOVEL));
        r.on("POST", "choice_chapters/{uuid}/purchase", q -> unlock(d, q, d.chapter(q.p("uuid")), "purchase", CHOICE));
        r.on("POST", "illust_novel_game/chapters/{uuid}/purchase", q -> unlock(d, q, d.chapter(q.p("uuid")), "purchase", CHOICE_NOVEL));
        r.on("POST", "choice_chapters/{chapterUuid}/purchase/by_ticket", q -> unlock(d, q, d.chapter(q.p("chapterUuid")), "gift_ticket", CHOICE));
        r.on("POST", "chapters/{chapterId}/rent/by_ticket", q -> unlock(d, q, d.chapter(q.p("chapterId")), rentedBy(q), CHAPTER));
        r.on("POST", "chapters/{chapterId}/illust_novel/rent/by_ticket", q -> unlock(d, q, d.chapter(q.p("chapterId")), rentedBy(q), NOVEL));
        r.on("POST", "illust_novel_game/chapters/{uuid}/rent/by_ticket", q -> unlock(d, q, d.chapter(q.p("uuid")), rentedBy(q), CHOICE_NOVEL));
        r.on("POST", "chapters/{chapterId}/rent/by_wait_free", q -> unlock(d, q, d.chapter(q.p("chapterId")), "wait_free", CHAPTER));
        r.on("POST", "chapters/{chapterId}/illust_novel/rent/by_wait_free", q -> unlock(d, q, d.chapter(q.p("chapterId")), "wait_free", NOVEL));
        r.on("POST", "illust_novel_game/chapters/{uuid}/rent/by_wait_free", q -> unlock(d, q, d.chapter(q.p("uuid")), "wait_free", CHOICE_NOVEL));
        r.on("POST", "chapters/{chapter_id}/illust_novel/rent/by_cmzero", q -> unlock(d, q, d.chapter(q.p("chapter_id")), "cm_zero", NOVEL));
        r.on("POST", "illust_novel_game/chapters/{uuid}/rent/by_cmzero", q -> unlock(d, q, d.chapter(q.p("uuid")), "cm_zero", CHOICE_NOVEL));
        r.on("POST", "me/video_ad_histories/rent_chapters", q -> unlock(d, q, d.chapter(String.valueOf(num(q.json(), "chapter_id", 0))), "video", CHAPTER));
        r.on("POST", "me/share_reward/twitter", q -> {
            User u = q.user();
            Chapter c = d.chapter(String.valueOf(num(q.json(), "chapter_id", 0)));
            if (!u.shareRewarded.add(c.id)) throw refused(409, "already_received", "The share reward of this chapter was already received");
            if (!d.canRead(u, c)) d.rent(u, c);
            JsonObject share = d.src.getAsJsonObject("bonus_map").getAsJsonObject("twitter_share");
            d.gain(u, str(share, "type"), num(share, "num", 0), null, "Share bonus");
            if (c.story.novel()) return obj("illust_novel_chapter", d.novel(u, c, q.host));
            return obj("chapter", d.detailed(u, c, q.host));
        });
        r.on("GET", "stories/{storyUuid}/cover/bulk_purchase", q -> {
            User u = q.user();
            Story s = d.story(q.p("storyUuid"));
            List<JsonObject> chapters = new ArrayList<>();
            for (Chapter c : s.chapters) {
                JsonObject item = d.listItem(u, c, q.host);
                item.addProperty("selectable", !d.canRead(u, c) || d.rented(u, c));
                chapters.add(item);
            }
            JsonObject bulk = s.src.getAsJsonObject("bulk");
            return obj("page_title", str(s.src, "title"), "stories", List.of(obj("id", s.id, "cover_url", d.cover(q.host, s),
                    "title", str(s.src, "title"), "season", str(s.src, "season", ""), "is_choice", s.branch, "chapters", chapters,
                    "bulk_purchase_info", bulk == null ? null : bulk.deepCopy())));
        });
        r.on("POST", "stories/{storyUuid}/cover/bulk_purchase", q -> {
            User u = q.user();
            Story s = d.story(q.p("storyUuid"));
            List<Chapter> picked = new ArrayList<>();
            for (JsonElement id : q.json().has("chapter_ids") ? q.json().getAsJsonArray("chapter_ids") : new com.google.gson.JsonArray()) {
                Chapter c = d.chapter(id.getAsString());
                if (c.story != s) throw notFound("chapter " + c.id + " of story " + s.id);
                if (d.canRead(u, c) && !d.rented(u, c)) throw refused(409, "already_purchased", "Chapter " + c.number + " is already open");
                if (!picked.contains(c)) picked.add(c);
            }
            if (picked.isEmpty()) throw refused(400, "no_chapters", "Pick at least one chapter");
            int total = 0;
            for (Chapter c : picked) total += c.price;
            JsonObject bulk = s.src.getAsJsonObject("bulk");
            if (bulk != null && picked.size() >= num(bulk, "required_chapters", Integer.MAX_VALUE)) {
                total -= total * num(bulk, "discount_percentage", 0) / 100;
            }
            d.spend(u, "star", total, "Bulk purchase: " + str(s.src, "title") + " (" + picked.size() + " chapters)");
            for (Chapter c : picked) u.purchased.add(c.id);
            return obj("story", d.story(u, s, q.host), "user", d.user(u, q.host));
        });
        r.on("POST", "chapters/{chapter_id}/balloons/{balloon_id}/purchase", q -> {
            User u = q.user();
            Chapter c = d.chapter(q.p("chapter_id"));
            if (!d.canRead(u, c)) throw refused(403, "chapter_locked", "This chapter is locked");
            int id = q.pi("balloon_id");
            JsonObject balloon = d.balloons(u, c, q.host).stream().filter(b -> num(b, "id", 0) == id).findFirst()
                    .orElseThrow(() -> notFound("balloon " + id));
            int price = num(balloon, "num_required_stars", 0);
            if (price == 0) throw refused(400, "not_premium", "This balloon is free");
            if (u.balloons.contains(id)) throw refused(409, "already_purchased", "This balloon is already open");
            d.spend(u, "star", price, "Premium balloon of " + c.title());
            u.balloons.add(id);
            JsonObject open = d.balloons(u, c, q.host).stream().filter(b -> num(b, "id", 0) == id).findFirst().orElseThrow();
            return obj("balloon", open, "user", d.user(u, q.host));
        });
        r.on("POST", "chapters/{chapterId}/balloons/{balloonId}/collectable_image/collect", q -> collect(d, q, d.chapter(q.p("chapterId")), q.pi("balloonId")));
        r.on("POST", "illust_novel_game/balloons/{balloonId}/collectable_image/collect", q -> {
            int id = q.pi("balloonId");
            Chapter c = d.chapters.get(id / 100);
            if (c == null) throw notFound("balloon " + id);
            return collect(d, q, c, id);
        });

        // -- likes, scores, markers --
        r.on("POST", "chapters/{chapterId}/like_score", q -> {
            User u = q.user();
            Chapter c = d.chapter(q.p("chapterId"));
            u.chapterLikes.put(c.id, Math.max(0, Math.min(10, num(q.json(), "num_likes", 0))));
            return obj("num_likes", d.chapterLikes(c));
        });
        r.on("POST", "chapters/{chapter_id}/score", q -> score(d, q, "chapter:" + d.chapter(q.p("chapter_id")).id));
        r.on("PUT", "chapters/{chapter_id}/score", q -> score(d, q, "chapter:" + d.chapter(q.p("chapter_id")).id));
        r.on("POST", "choice_chapters/{chapter_uuid}/balloon_groups/{balloon_group_id}/score",
                q -> score(d, q, "group:" + d.chapter(q.p("chapter_uuid")).id + ":" + q.p("balloon_group_id")));
        r.on("PUT", "choice_chapters/{chapter_uuid}/balloon_groups/{balloon_group_id}/score",
                q -> score(d, q, "group:" + d.chapter(q.p("chapter_uuid")).id + ":" + q.p("balloon_group_id")));
        r.on("POST", "choice_chapters/{chapter_uuid}/balloon_groups/{balloon_group_id}/feedback", q -> {
            User u = q.user();
            Chapter c = d.chapter(q.p("chapter_uuid"));
            String body = str(q.json(), "body");
            if (body == null || body.isBlank()) throw refused(400, "empty_feedback", "The feedback is empty");
            u.scores.put("feedback:" + c.id + ":" + q.p("balloon_group_id"), body.length());
            return obj();
        });
        r.on("POST", "choice_chapters/{chapterUuid}/balloon_groups/{balloonGroupId}/like_score", q -> {
            User u = q.user();
            Chapter c = d.chapter(q.p("chapterUuid"));
            u.chapterLikes.put(c.id, Math.max(0, Math.min(10, num(q.json(), "num_likes", 0))));
            return obj("num_likes", d.chapterLikes(c));
        });
        r.on("PUT", "stories/{story_id}/marker", q -> {
            User u = q.user();
            Story s = d.story(q.p("story_id"));
            Chapter c = d.chapter(String.valueOf(num(q.json(), "chapter_id", 0)));
            if (c.story != s) throw notFound("chapter " + c.id + " of story " + s.id);
            u.markers.put(s.id, new int[] {c.id, num(q.json(), "position", 0)});
            return d.userResponse(u, q.host);
        });
        r.on("PUT", "choice_stories/{uuid}/marker", q -> {
            User u = q.user();
            Story s = branchStory(d, q.p("uuid"));
            Chapter c = d.chapter(str(q.json(), "choice_chapter_uuid"));
            if (c.story != s) throw notFound("chapter " + c.uuid + " of story " + s.uuid);
            u.branchMarkers.put(s.uuid, new Object[] {c.uuid, num(q.json(), "balloon_id", 0)});
            return d.userResponse(u, q.host);
        });

        // -- branch: choices, reset, save data, variables, endings --
        r.on("PUT", "choice_chapters/{choice_chapter_uuid}/choices/{uuid}", q -> choose(d, q, CHOICE));
        r.on("PUT", "illust_novel_game/chapters/{choice_chapter_uuid}/choices/{uuid}", q -> choose(d, q, CHOICE_NOVEL));
        r.on("PUT", "choice_reread/stories/{uuid}", q -> {
            User u = q.user();
            Story s = branchStory(d, q.p("uuid"));
            for (Chapter c : s.chapters) if (c.question != null) u.choices.remove(str(c.question, "uuid"));
            u.branchMarkers.put(s.uuid, new Object[] {s.first().uuid, s.first().balloonId(1)});
            return obj("choice_chapter", d.detailed(u, s.first(), q.host));
        });
        r.on("GET", "choice_stories/{uuid}/save_data", q -> {
            User u = q.user();
            Story s = branchStory(d, q.p("uuid"));
            List<JsonObject> out = new ArrayList<>();
            for (Slot slot : u.saves.getOrDefault(s.uuid, List.of())) {
                out.add(obj("uuid", slot.uuid, "memo", slot.memo, "updated_at", slot.updatedAt));
            }
            return obj("choice_histories", out);
        });
        r.on("POST", "choice_stories/{uuid}/save_data", q -> {
            User u = q.user();
            Story s = branchStory(d, q.p("uuid"));
            List<Slot> slots = u.saves.computeIfAbsent(s.uuid, k -> new ArrayList<>());
            if (slots.size() >= 10) throw refused(400, "save_slots_full", "All save slots are used");
            Slot slot = new Slot();
            slot.uuid = s.uuid + "-save-" + (slots.size() + 1);
            fillSlot(d, u, s, slot, str(q.json(), "memo", ""), num(q.json(), "choice_chapter_balloon_id", 0));
            slots.add(slot);
            return choiceChapters(d, q, u, s, slot.choices);
        });
        r.on("GET", "choice_stories/{story_uuid}/save_data/{uuid}", q -> {
            User u = q.user();
            Story s = branchStory(d, q.p("story_uuid"));
            return choiceChapters(d, q, u, s, slot(u, s, q.p("uuid")).choices);
        });
        r.on("PUT", "choice_stories/{story_uuid}/save_data/{uuid}", q -> {
            User u = q.user();
            Story s = branchStory(d, q.p("story_uuid"));
            Slot slot = slot(u, s, q.p("uuid"));
            Object[] m = u.branchMarkers.get(s.uuid);
            fillSlot(d, u, s, slot, str(q.json(), "memo", slot.memo), m == null ? 0 : (Integer) m[1]);
            return choiceChapters(d, q, u, s, slot.choices);
        });
        r.on("PUT", "choice_stories/{story_uuid}/save_data/{uuid}/memo", q -> {
            User u = q.user();
            Story s = branchStory(d, q.p("story_uuid"));
            Slot slot = slot(u, s, q.p("uuid"));
            slot.memo = str(q.json(), "memo", "");
            slot.updatedAt = Data.now();
            return choiceChapters(d, q, u, s, slot.choices);
        });
        r.on("PUT", "choice_stories/{story_uuid}/save_data/{uuid}/load", q -> {
            User u = q.user();
            Story s = branchStory(d, q.p("story_uuid"));
            Slot slot = slot(u, s, q.p("uuid"));
            for (Chapter c : s.chapters) if (c.question != null) u.choices.remove(str(c.question, "uuid"));
            u.choices.putAll(slot.choices);
            u.branchMarkers.put(s.uuid, new Object[] {slot.chapterUuid, slot.balloonId});
            return choiceChapters(d, q, u, s, u.choices);
        });
        r.on("GET", "choice_story_groups/{choice_story_group_uuid}/variables/random", q -> {
            q.user();
            Story s = byGroup(d, q.p("choice_story_group_uuid"));
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject v : objs(s.src, "variables")) {
                List<JsonElement> options = new ArrayList<>();
                v.getAsJsonArray("choices").forEach(options::add);
                out.add(obj("uuid", str(v, "uuid"), "label", str(v, "label"), "variable", str(v, "variable"),
                        "text", options.get(RANDOM.nextInt(options.size())).getAsString()));
            }
            return obj("choice_story_group_variables", out);
        });
        r.on("POST", "choice_story_groups/{choice_story_group_uuid}/variables", q -> saveVariables(d, q));
        r.on("PUT", "choice_story_groups/{choice_story_group_uuid}/variables/bulk_update", q -> saveVariables(d, q));
        r.on("GET", "illust_novel_game/stories/{uuid}/reached_ending_message", q -> {
            User u = q.user();
            Story s = branchStory(d, q.p("uuid"));
            Chapter reached = null;
            for (Chapter c : d.route(s, u.choices)) if (str(c.src, "ending") != null && u.read.contains(c.id)) reached = c;
            if (reached == null) throw notFound("reached ending of story " + s.uuid);
            JsonObject m = s.src.getAsJsonObject("ending_message");
            return obj("reached_ending_message", obj("image_url", Data.image(q.host, "endings/" + reached.id + ".png"),
                    "text", str(m, "text", "Ending " + str(reached.src, "ending")), "chapter_uuid", reached.uuid,
                    "button_text", str(m, "button_text", "OK")));
        });
    }

    // ---- helpers ----

    private static Story branchStory(Data d, String key) {
        Story s = d.story(key);
        if (!s.branch) throw notFound("choice story " + key);
        return s;
    }

    private static Story byGroup(Data d, String group) {
        for (Story s : d.stories.values()) if (group.equals(str(s.src, "group_uuid"))) return s;
        throw notFound("story group " + group);
    }

    private static Chapter byQuestion(Data d, String uuid) {
        Chapter c = d.chapterByQuestion.get(uuid);
        if (c == null) throw notFound("question " + uuid);
        return c;
    }

    private static String rentedBy(Req q) {
        return "gift_ticket".equals(str(q.json(), "rented_by")) ? "gift_ticket" : "rental_ticket";
    }

    private static JsonObject render(Data d, User u, Chapter c, Shape shape, String host) {
        return shape.novel ? d.novel(u, c, host) : d.detailed(u, c, host);
    }

    /** Reading a chapter: the chapter (contents only when open); an open chapter joins the read history. */
    private static JsonObject read(Data d, Req q, Chapter c, Shape shape) {
        User u = q.user();
        if (d.canRead(u, c)) d.recordRead(u, c);
        return obj(shape.key, render(d, u, c, shape, q.host));
    }

    private static List<String> preload(Data d, Req q, Chapter c) {
        User u = q.user();
        List<String> urls = new ArrayList<>();
        if (!d.canRead(u, c)) return urls;
        if (c.story.comicLike()) {
            for (int i = 1; i <= num(c.src, "pages", 1); i++) urls.add(Data.image(q.host, "pages/" + c.id + "/" + i + ".png"));
        } else {
            urls.add(Data.image(q.host, "backgrounds/" + c.id + ".png"));
            for (JsonObject ch : objs(c.story.src, "characters")) urls.add(Data.image(q.host, "characters/" + num(ch, "id", 0) + ".png"));
        }
        return urls;
    }

    private static JsonObject readMethods(Data d, Req q, Chapter c) {
        User u = q.user();
        Story s = c.story;
        List<JsonObject> methods = new ArrayList<>();
        if (!d.canRead(u, c)) {
            methods.add(obj("type", "consumable", "text", "Read with " + c.price + " stars", "info_text", "You have " + u.stars() + " stars"));
            if (c.rentable() && u.rentalTickets > 0) {
                methods.add(obj("type", "rental_ticket", "text", "Rent with a ticket", "info_text", u.rentalTickets + " tickets left"));
            }
            if (c.rentable() && u.giftTickets.getOrDefault(s.id, 0) > 0) {
                methods.add(obj("type", "gift_ticket", "text", "Use a gift ticket", "info_text", u.giftTickets.get(s.id) + " gift tickets"));
            }
            if (c.rentable() && d.waitFreeReady(u, s)) {
                methods.add(obj("type", "wait_free", "text", "Read free by waiting", "info_text", "Available now"));
            }
            if (c.rentable() && bool(s.src, "video_rental") && d.dailyUsed(u, "video:rent") < d.limit("video_rent_per_day")) {
                methods.add(obj("type", "daily_bonus", "text", "Watch a video to rent", "info_text",
                        (d.limit("video_rent_per_day") - d.dailyUsed(u, "video:rent")) + " left today"));
            }
            if (c.rentable() && bool(s.src, "cm0yen") && d.dailyUsed(u, "cm0yen:" + s.id) < d.limit("cm0yen_per_day")) {
                methods.add(obj("type", "cm_zero", "text", "Read free after an ad", "info_text",
                        (d.limit("cm0yen_per_day") - d.dailyUsed(u, "cm0yen:" + s.id)) + " left today"));
            }
        }
        return obj("read_methods", methods, "currency", obj("star", obj("paid", u.starPaid, "free", u.starFree, "trial", u.starTrial, "will_expire", null),
                "rental_ticket", u.rentalTickets, "num_limit_rental_tickets", d.limit("rental_tickets"),
                "gift_ticket", u.giftTickets.getOrDefault(s.id, 0)), "banner", null);
    }

    private static JsonObject waitFreeStatus(Data d, User u, Story s) {
        if (!s.waitFree()) return obj("available_at", null, "push_available", false, "recovery_period_minutes", 0);
        return obj("available_at", Data.at(Math.max(System.currentTimeMillis(), u.waitFreeAt.getOrDefault(s.id, 0L))),
                "push_available", !u.waitFreePushOff.contains(s.id), "recovery_period_minutes", num(s.src, "recovery_minutes", 0));
    }

    private static JsonObject cm0yen(Data d, User u, Story s) {
        int size = bool(s.src, "cm0yen") ? d.limit("cm0yen_per_day") : 0;
        int left = Math.max(0, size - d.dailyUsed(u, "cm0yen:" + s.id));
        return obj("size", size, "remaining_count", left, "enable", left > 0, "resets_at", Data.endOfToday(),
                "recovery_time_string", "Resets at midnight", "is_unlimited", false);
    }

    /** Opens a locked chapter by the given way; refused (400) when the way is not offered or the balance is short. */
    private static JsonObject unlock(Data d, Req q, Chapter c, String way, Shape shape) {
        User u = q.user();
        Story s = c.story;
        if (!d.canRead(u, c)) {
            switch (way) {
                case "purchase" -> {
                    d.spend(u, "star", c.price, str(s.src, "title") + " " + c.title());
                    u.purchased.add(c.id);
                }
                case "rental_ticket" -> {
                    rentable(c);
                    if (u.rentalTickets <= 0) throw refused(400, "not_enough_rental_ticket", "No rental tickets left");
                    u.rentalTickets--;
                    d.rent(u, c);
                }
                case "gift_ticket" -> {
                    if (u.giftTickets.getOrDefault(s.id, 0) <= 0) throw refused(400, "not_enough_gift_ticket", "No gift tickets for this story");
                    u.giftTickets.merge(s.id, -1, Integer::sum);
                    d.rent(u, c);
                }
                case "wait_free" -> {
                    rentable(c);
                    if (!s.waitFree()) throw refused(400, "not_wait_free", "This story is not wait-free");
                    if (!d.waitFreeReady(u, s)) throw refused(400, "wait_free_not_ready", "Wait-free opens at "
                            + Data.at(u.waitFreeAt.get(s.id)));
                    u.waitFreeAt.put(s.id, System.currentTimeMillis() + num(s.src, "recovery_minutes", 1440) * 60_000L);
                    d.rent(u, c);
                }
                case "cm_zero" -> {
                    rentable(c);
                    if (num(cm0yen(d, u, s), "remaining_count", 0) <= 0) throw refused(400, "cm0yen_not_available", "No free reads left today");
                    d.dailyUse(u, "cm0yen:" + s.id);
                    d.rent(u, c);
                }
                case "video" -> {
                    rentable(c);
                    if (!bool(s.src, "video_rental")) throw refused(400, "video_rental_unavailable", "This story cannot be rented with a video");
                    if (d.dailyUsed(u, "video:rent") >= d.limit("video_rent_per_day")) throw refused(400, "limit_reached", "No more video rentals today");
                    d.dailyUse(u, "video:rent");
                    d.rent(u, c);
                }
                default -> throw new IllegalArgumentException(way);
            }
        }
        d.recordRead(u, c);
        return obj(shape.key, render(d, u, c, shape, q.host), "user", d.user(u, q.host));
    }

    private static void rentable(Chapter c) {
        if (!c.rentable()) throw refused(400, "not_rentable", "This chapter cannot be rented");
    }

    private static JsonObject collect(Data d, Req q, Chapter c, int balloonId) {
        User u = q.user();
        if (!d.canRead(u, c)) throw refused(403, "chapter_locked", "This chapter is locked");
        if (balloonId != c.balloonId(1) || c.number != 1 || !c.story.novel()) throw notFound("collectable image of balloon " + balloonId);
        if (!u.collected.add(balloonId)) throw refused(409, "already_collected", "This image was already collected");
        return obj();
    }

    private static JsonObject score(Data d, Req q, String key) {
        User u = q.user();
        JsonElement body = q.json().get("body");
        if (body == null || body.isJsonNull()) throw refused(400, "invalid_score", "A score is needed");
        u.scores.put(key, body.getAsInt());
        return obj();
    }

    /** A choice: saved (and paid when it costs) and read back in the chapter's question. */
    private static JsonObject choose(Data d, Req q, Shape shape) {
        User u = q.user();
        Chapter c = d.chapter(q.p("choice_chapter_uuid"));
        if (c.question == null) throw notFound("question of chapter " + c.uuid);
        JsonObject choice = objs(c.question, "choices").stream().filter(x -> str(x, "uuid").equals(q.p("uuid"))).findFirst()
                .orElseThrow(() -> notFound("choice " + q.p("uuid")));
        if (!d.canRead(u, c)) throw refused(403, "chapter_locked", "This chapter is locked");
        String questionUuid = str(c.question, "uuid");
        if (!str(choice, "uuid").equals(u.choices.get(questionUuid))) {
            // A choice taken before goes on free; one never taken costs its price (its reselect cost, the same).
            if (!u.reachedChoices.contains(str(choice, "uuid"))) {
                d.spend(u, str(choice, "cost_unit", "peep"), num(choice, "cost", 0), "Choice: " + str(choice, "text"));
            }
            u.reachedChoices.add(str(choice, "uuid"));
            u.choices.put(questionUuid, str(choice, "uuid"));
        }
        u.branchMarkers.put(c.story.uuid, new Object[] {c.uuid, num(q.json(), "choice_chapter_balloon_id", 0)});
        return obj("choice_chapter", render(d, u, c, shape, q.host), "user", d.user(u, q.host));
    }

    private static JsonObject choiceChapters(Data d, Req q, User u, Story s, Map<String, String> choices) {
        Map<String, String> saved = new HashMap<>(u.choices);
        u.choices.putAll(choices);
        List<JsonObject> out = new ArrayList<>();
        try {
            for (Chapter c : d.route(s, choices)) out.add(d.listItem(u, c, q.host));
        } finally {
            u.choices.clear();
            u.choices.putAll(saved);
        }
        JsonObject marker = d.marker(u, s);
        if (marker == null) {
            marker = obj("chapter_id", s.first().id, "chapter_title", s.first().title(), "chapter_number", s.first().number,
                    "choice_chapter_uuid", s.first().uuid, "position", 0);
        }
        return obj("choice_chapters", out, "meta", obj("marker", marker));
    }

    private static Slot slot(User u, Story s, String uuid) {
        for (Slot slot : u.saves.getOrDefault(s.uuid, List.of())) if (slot.uuid.equals(uuid)) return slot;
        throw notFound("save data " + uuid);
    }

    private static void fillSlot(Data d, User u, Story s, Slot slot, String memo, int balloonId) {
        slot.memo = memo;
        slot.updatedAt = Data.now();
        slot.choices.clear();
        for (Chapter c : s.chapters) {
            String qu = c.question == null ? null : str(c.question, "uuid");
            if (qu != null && u.choices.containsKey(qu)) slot.choices.put(qu, u.choices.get(qu));
        }
        Chapter at = d.chapters.get(balloonId / 100);
        if (at == null || at.story != s) {
            Object[] m = u.branchMarkers.get(s.uuid);
            at = m == null ? s.first() : d.chapter((String) m[0]);
        }
        slot.chapterUuid = at.uuid;
        slot.balloonId = balloonId;
    }

    private static JsonObject saveVariables(Data d, Req q) {
        User u = q.user();
        Story s = byGroup(d, q.p("choice_story_group_uuid"));
        Map<String, String> values = u.variables.computeIfAbsent(str(s.src, "group_uuid"), k -> new HashMap<>());
        for (JsonObject v : objs(q.json(), "choice_story_group_variables")) {
            String master = str(v, "choice_story_group_variable_master_uuid");
            if (objs(s.src, "variables").stream().noneMatch(x -> str(x, "uuid").equals(master))) throw notFound("variable " + master);
            String text = str(v, "text");
            if (text == null || text.isBlank()) throw refused(400, "empty_variable", "The value is empty");
            values.put(master, text.trim());
        }
        return obj("choice_story_group_variables", d.variableMasters(u, s));
    }
}
