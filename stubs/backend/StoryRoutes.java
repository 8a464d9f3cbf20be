/*
 * Stand-in for the app's backend API server: the discovery-side handlers (home pages, rankings,
 * lists, search incl. the Algolia-style multiple queries, story covers, my list and read history,
 * after-reading lists, notices, tickets and gachas, comments).
 */
package backend;

import static backend.ApiServer.arr;
import static backend.ApiServer.ints;
import static backend.ApiServer.notFound;
import static backend.ApiServer.num;
import static backend.ApiServer.obj;
import static backend.ApiServer.objs;
import static backend.ApiServer.refused;
import static backend.ApiServer.str;

import backend.ApiServer.Req;
import backend.ApiServer.Router;
import backend.Data.Chapter;
import backend.Data.Comment;
import backend.Data.Story;
import backend.Data.User;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Predicate;

/**
 * Registers the discovery-side routes on a Router. Each handler reads seed JSON from Data.src and
 * per-user state from the User that q.user() returns, then builds Gson replies with the obj and
 * arr helpers. The private helpers at the bottom build carousels, view-all pages, two-per-row
 * collections, related-story lists and comment lists. A handful of Algolia-style multiple queries
 * are answered by the same substring search used for stories/search.
 */
final class StoryRoutes {

    private StoryRoutes() {
    }

    static void register(Router r, Data d) {
        // -- home --
        r.on("GET", "home/v2/base_infos", q -> {
            User u = q.user();
            String type = homeType(q);
            List<JsonObject> items = new ArrayList<>();
            for (JsonObject item : objs(d.src.getAsJsonObject("home"), type)) {
                JsonObject o = d.expand(u, item, q.host).getAsJsonObject();
                if (!o.has("stories")) o.add("stories", new JsonArray());
                String rankingsOf = str(item, "rankings_of");
                if (rankingsOf != null) {
                    o.remove("rankings_of");
                    List<JsonObject> rankings = new ArrayList<>();
                    for (JsonObject rk : objs(d.src.getAsJsonObject("rankings"), rankingsOf)) {
                        rankings.add(obj("title", str(rk, "title"), "stories", d.storyList(u, d.storiesOf(ints(rk, "story_ids")), q.host)));
                    }
                    o.add("rankings", arr(rankings));
                }
                if ("genres".equals(str(item, "keyword_links"))) {
                    List<JsonObject> links = new ArrayList<>();
                    for (JsonObject g : d.genres.values()) {
                        links.add(obj("id", num(g, "id", 0), "title", str(g, "text"),
                                "link_url", "peep://genres?genre_id=" + num(g, "id", 0) + "&title=" + str(g, "text"), "is_highlighted", false));
                    }
                    o.add("keyword_links", arr(links));
                }
                if ("related_tags".equals(str(item, "keyword_links"))) {
                    List<JsonObject> links = new ArrayList<>();
                    for (JsonObject t : objs(d.src, "related_tags")) {
                        links.add(obj("id", num(t, "id", 0), "title", str(t, "title"),
                                "link_url", "peep://related_tags/" + num(t, "id", 0), "is_highlighted", false));
                    }
                    o.add("keyword_links", arr(links));
                }
                items.add(o);
            }
            return obj("home", items);
        });
        r.on("GET", "home/user_related_infos", q -> {
            User u = q.user();
            String type = homeType(q);
            JsonObject home = d.src.getAsJsonObject("home");
            List<JsonObject> carousel = new ArrayList<>();
            int order = 0;
            for (int id : ints(home.getAsJsonObject("carousel"), type)) carousel.add(carousel(d, u, d.story(id), order++, q.host));
            List<JsonObject> banners = new ArrayList<>();
            for (JsonObject b : objs(d.src, "banners")) {
                banners.add(obj("id", str(b, "id"), "type", str(b, "type"), "link", str(b, "link"),
                        "banner_url", Data.image(q.host, str(b, "path")), "banner_width", num(b, "width", 0), "banner_height", num(b, "height", 0)));
            }
            JsonObject storyList = new JsonObject();
            storyList.add("manga_recommendation", d.storyList(u, d.storiesOf(ints(home.getAsJsonObject("recommend"), type)), q.host));
            storyList.add("new_arrival", d.storyList(u, d.stories(s -> s.homeType().equals(type) && ApiServer.bool(s.src, "new")), q.host));
            return obj("home", obj("carousel", carousel, "read_histories", d.storyList(u, history(d, u, s -> s.homeType().equals(type)), q.host),
                    "banners", banners, "story_list", storyList));
        });
        r.on("GET", "home/banner", q -> {
            q.user();
            JsonObject b = objs(d.src, "banners").get(0);
            return obj("home_banner", obj("banner_key", str(b, "id"), "banner_url", Data.image(q.host, str(b, "path")),
                    "banner_width", num(b, "width", 0), "banner_height", num(b, "height", 0), "type", str(b, "type"),
                    "link_url", str(b, "link"), "deeplink", str(b, "link")));
        });
        r.on("GET", "notification_messages", q -> {
            User u = q.user();
            JsonObject n = d.src.getAsJsonObject("notice_message");
            return obj("notification_message", u.noticesClosed.contains(str(n, "message_id")) ? null : n.deepCopy());
        });
        r.on("POST", "notification_messages/{messageId}/click", q -> {
            notice(d, q);
            q.user().noticesClicked.add(q.p("messageId"));
            return obj();
        });
        r.on("POST", "notification_messages/{messageId}/close", q -> {
            notice(d, q);
            q.user().noticesClosed.add(q.p("messageId"));
            return obj();
        });
        r.on("GET", "notifications", q -> {
            q.user();
            return obj("notifications", d.src.getAsJsonArray("notifications").deepCopy());
        });
        r.on("GET", "stories/new_user_modal", q -> obj("new_user_modal", d.expand(q.user(), d.src.get("new_user_modal"), q.host)));
        r.on("GET", "stories/comeback_user_modal", q -> obj("comeback_user_modal", d.expand(q.user(), d.src.get("comeback_user_modal"), q.host)));
        r.on("GET", "me/continue_reading_modal_info", q -> {
            User u = q.user();
            for (Map.Entry<Integer, Long> e : reversed(u)) {
                Story s = d.story(e.getKey());
                if (u.continueShown.contains(s.id)) continue;
                int[] m = u.markers.get(s.id);
                Chapter c = m == null ? s.first() : d.chapters.get(m[0]);
                Chapter next = d.next(u, c);
                Chapter target = next != null ? next : c;
                return obj("info", obj("cover_url", d.cover(q.host, s), "story_title", str(s.src, "title"),
                        "chapter_title", target.title(), "chapter_number", String.valueOf(target.number),
                        "title", "Continue reading?", "text", "Pick up " + str(s.src, "title") + " where you left off.",
                        "button_text", "Read", "story_id", s.id, "story_uuid", s.uuid, "chapter_id", target.id,
                        "can_read", d.canRead(u, target), "category_name", s.homeType()));
            }
            return obj("info", null);
        });
        r.on("PUT", "me/continue_reading_modal_history", q -> {
            User u = q.user();
            u.continueShown.add(d.story(num(q.json(), "story_id", 0)).id);
            return obj();
        });
        // The ad's tracking link, opened by the phone's browser when an ad is tapped (before the install).
        r.on("GET", "ad_clicks/{id}", q -> {
            d.adClicks.add(new Data.AdClick(d.story(q.pi("id")), q.q("os_version"), q.q("sdk_version"), System.currentTimeMillis()));
            return obj();
        });
        // A new install asks once: the latest tap of the last day from a device like the caller's
        // (same OS and SDK versions) is its deferred link, and is claimed.
        r.on("POST", "deffered_deep_link", q -> {
            User u = q.user();
            JsonObject f = q.json();
            Data.AdClick hit = null;
            for (Data.AdClick c : d.adClicks) {
                if (c.at() > System.currentTimeMillis() - 86_400_000L && c.os() != null && c.os().equals(str(f, "os_version"))
                        && c.sdk() != null && c.sdk().equals(str(f, "sdk_version"))) hit = c;
            }
            if (hit == null) return obj("story", null);
            d.adClicks.remove(hit);
            return obj("story", d.story(u, hit.story(), q.host));
        });

        // -- rankings, lists --
        r.on("GET", "stories/ranking", q -> {
            User u = q.user();
            String type = "novel".equals(q.q("type")) ? "novel" : "comic";
            String genre = q.q("genre");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject rk : objs(d.src.getAsJsonObject("rankings"), type)) {
                List<Story> list = new ArrayList<>(d.storiesOf(ints(rk, "story_ids")));
                if (genre != null && !genre.isEmpty()) list.removeIf(s -> !hasGenre(d, s, genre));
                out.add(obj("title", str(rk, "title"), "key", str(rk, "key"), "stories", d.storyList(u, list, q.host)));
            }
            return obj("ranking", out);
        });
        r.on("GET", "home/topics/{id}", q -> {
            User u = q.user();
            JsonObject t = objs(d.src, "topics").stream().filter(x -> num(x, "id", 0) == q.pi("id")).findFirst()
                    .orElseThrow(() -> notFound("topic " + q.p("id")));
            return viewAll(d, u, q, str(t, "title"), str(t, "description"), d.storiesOf(ints(t, "story_ids")));
        });
        r.on("GET", "new_stories", q -> {
            User u = q.user();
            String type = q.q("home_type");
            List<Story> list = d.stories(s -> type == null || type.isEmpty() || s.homeType().equals(type));
            list.sort(Comparator.comparing((Story s) -> str(s.chapters.get(s.chapters.size() - 1).src, "created_at")).reversed());
            return viewAll(d, u, q, "New arrivals", "The newest chapters.", list);
        });
        r.on("GET", "genre_stories", q -> {
            User u = q.user();
            int genre = q.qi("genre_id", 0);
            String category = q.q("category");
            List<Story> list = d.stories(s -> (genre == 0 || ints(s.src, "genre_ids").contains(genre))
                    && (category == null || category.isEmpty() || s.homeType().equals(category)));
            return collections(d, u, Data.page(list, q.qi("page", 1)), q.host);
        });
        // A genre's or a category's stories as one "view all" list (the search page's genre and category links).
        r.on("GET", "all_stories", q -> {
            User u = q.user();
            int genre = q.qi("genre_id", 0);
            String category = q.q("category");
            List<Story> list = d.stories(s -> (genre == 0 || ints(s.src, "genre_ids").contains(genre))
                    && (category == null || category.isEmpty() || s.homeType().equals(category)));
            String title = genre != 0 && d.genres.containsKey(genre) ? str(d.genres.get(genre), "text") : category == null ? "" : category;
            return viewAll(d, u, q, title, "", list);
        });
        r.on("GET", "stories/{story_uuid}/cover/genre_stories/{genre_id}", q -> {
            User u = q.user();
            Story self = d.story(q.p("story_uuid"));
            int genre = q.pi("genre_id");
            if (!d.genres.containsKey(genre)) throw notFound("genre " + genre);
            return collections(d, u, Data.page(d.stories(s -> s != self && ints(s.src, "genre_ids").contains(genre)), q.qi("page", 1)), q.host);
        });
        r.on("GET", "related_tags/{relatedTagId}/stories", q -> {
            User u = q.user();
            JsonObject tag = objs(d.src, "related_tags").stream().filter(x -> num(x, "id", 0) == q.pi("relatedTagId")).findFirst()
                    .orElseThrow(() -> notFound("related tag " + q.p("relatedTagId")));
            return obj("title", str(tag, "title"), "stories", d.storyList(u, Data.page(d.storiesOf(ints(tag, "story_ids")), q.qi("page", 1)), q.host));
        });
        r.on("GET", "wday_stories", q -> {
            User u = q.user();
            String wday = q.q("wday") == null ? "" : q.q("wday").toLowerCase(Locale.ROOT);
            String day = wday.length() >= 3 ? wday.substring(0, 3) : wday;
            List<Story> list = d.stories(s -> !ApiServer.bool(s.src, "finished") && day.equals(str(s.src, "wday")));
            return wday(d, u, q, list);
        });
        r.on("GET", "finished_wday_stories", q -> wday(d, q.user(), q, d.stories(s -> ApiServer.bool(s.src, "finished"))));
        r.on("GET", "video_reward_rentable_stories", q -> {
            User u = q.user();
            JsonObject pickup = d.src.getAsJsonObject("wday_pickup");
            return obj("page_title", "Free with a video", "stories",
                    d.storyList(u, Data.page(d.stories(s -> ApiServer.bool(s.src, "video_rental")), q.qi("page", 1)), q.host),
                    "pickup_content", obj("image_url", Data.image(q.host, str(pickup, "path")), "deeplink", str(pickup, "deeplink")));
        });
        r.on("GET", "popular_favorite_stories", q -> {
            User u = q.user();
            List<Story> list = d.stories(s -> !u.favorites.containsKey(s.id) && !u.hidden.contains(s.id));
            list.sort(Comparator.comparingInt(d::storyLikes).reversed());
            return obj("page_title", "Popular in my lists", "stories", d.storyList(u, list, q.host));
        });
        r.on("GET", "tutorial_story", q -> {
            User u = q.user();
            Story s = d.stories.values().iterator().next();
            return obj("chapter", d.detailed(u, s.first(), q.host), "story", d.story(u, s, q.host));
        });
        r.on("GET", "tutorial/advertising_stories", q -> obj("stories", d.storyList(q.user(), Data.page(d.stories(s -> true), q.qi("page", 1)), q.host)));
        r.on("GET", "tutorial/recommend_stories", q -> {
            User u = q.user();
            List<Story> list = d.stories(s -> u.genre.isEmpty() || hasGenre(d, s, u.genre.split(",")[0]));
            return obj("stories", d.storyList(u, Data.page(list, q.qi("page", 1)), q.host));
        });

        // -- search --
        r.on("GET", "search_page", q -> {
            User u = q.user();
            JsonObject p = d.src.getAsJsonObject("search_page");
            List<JsonObject> genres = new ArrayList<>();
            for (JsonObject g : d.genres.values()) {
                genres.add(obj("name", str(g, "text"), "uri", "all_stories?genre_id=" + num(g, "id", 0),
                        "image_url", Data.image(q.host, "genres/" + num(g, "id", 0) + ".png")));
            }
            JsonObject rec = p.getAsJsonObject("recommend");
            return obj("view_alls", withImages(objs(p, "view_alls"), q.host), "recommend_stories",
                    obj("name", str(rec, "name"), "stories", d.storyList(u, d.storiesOf(ints(rec, "story_ids")), q.host)),
                    "genres", genres, "categories", withImages(objs(p, "categories"), q.host));
        });
        r.on("GET", "stories/search", q -> {
            User u = q.user();
            return collections(d, u, Data.page(search(d, q.q("str")), q.qi("page", 1)), q.host);
        });
        r.on("POST", "1/indexes/{index}/queries", q -> algolia(d, q));

        // -- story cover --
        r.on("GET", "stories/{story_id}", q -> carousel(d, q.user(), d.story(q.p("story_id")), 0, q.host));
        r.on("GET", "v2/stories/{storyId}", q -> carousel(d, q.user(), d.story(q.p("storyId")), 0, q.host));
        r.on("GET", "push_notification/{story_id}", q -> carousel(d, q.user(), d.story(q.p("story_id")), 0, q.host));
        r.on("GET", "choice_stories/{uuid}", q -> {
            Story s = d.story(q.p("uuid"));
            if (!s.branch) throw notFound("choice story " + q.p("uuid"));
            return obj("choice_story", d.story(q.user(), s, q.host));
        });
        r.on("GET", "stories/{story_id}/characters", q -> characters(d, q, d.story(q.p("story_id"))));
        r.on("GET", "choice_stories/{story_uuid}/characters", q -> characters(d, q, d.story(q.p("story_uuid"))));
        r.on("GET", "stories/{storyUuid}/cover/detail", q -> {
            User u = q.user();
            Story s = d.story(q.p("storyUuid"));
            return obj("stories", d.storyList(u, related(d, s), q.host));
        });
        r.on("GET", "stories/{storyUuid}/cover/concurrent_reading_promotion_modal_infos", q -> {
            User u = q.user();
            Story s = d.story(q.p("storyUuid"));
            List<Story> rel = related(d, s);
            rel.removeIf(x -> u.relateShown.contains(x.id) || u.history.containsKey(x.id));
            return obj("modal_info", rel.isEmpty() ? null : obj("title", "Readers of this story also read", "story", d.story(u, rel.get(0), q.host)));
        });
        r.on("POST", "me/concurrent_reading_promotion_modal_display_histories", q -> {
            q.user().relateShown.add(d.story(num(q.json(), "story_id", 0)).id);
            return obj();
        });
        r.on("POST", "me/ticket/alert_histories", q -> {
            q.user().ticketAlertShown.add(d.story(num(q.json(), "story_id", 0)).id);
            return obj();
        });
        r.on("GET", "stories/{story_id}/instagram_share_image", q -> {
            q.user();
            Story s = d.story(q.p("story_id"));
            return obj("share_image", Data.image(q.host, "share/" + s.id + ".png"), "background_image", Data.image(q.host, "share/" + s.id + "-bg.png"));
        });
        r.on("GET", "stories/{story_id}/twitter_share_word", q -> {
            q.user();
            Story s = d.story(q.p("story_id"));
            return obj("share_word", "Reading \"" + str(s.src, "title") + "\" https://service.example/stories/" + s.uuid);
        });
        r.on("GET", "stories/{story_id}/story_gachas", q -> {
            User u = q.user();
            Story s = d.story(q.p("story_id"));
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject g : objs(s.src, "gachas")) {
                List<JsonObject> premium = new ArrayList<>();
                for (JsonObject p : objs(g, "premium_stories")) {
                    premium.add(obj("uuid", str(p, "uuid"), "title", str(p, "title"), "rarity", num(p, "rarity", 1),
                            "cover_url", Data.image(q.host, "gacha/" + str(p, "uuid") + ".png"), "story_gacha_type", "premium"));
                }
                out.add(obj("uid", str(g, "uid"), "image_url", Data.image(q.host, "gacha/" + str(g, "uid") + ".png"),
                        "all_premium_story_num", premium.size(), "opened_premium_story_num", 0, "premium_stories", premium,
                        "required_num_for_get_complete_premium_story", num(g, "required", premium.size()),
                        "num_tickets", u.gachaTickets.getOrDefault(s.id, 0),
                        "unpublished_info", obj("release_schedule", "", "premium_stories_displayable", true, "bonus_type", "story_gacha_ticket",
                                "bonus_value", 1, "push_available", u.gachaPushOn.contains(str(g, "uid")))));
            }
            return obj("story_gachas", out);
        });
        r.on("PUT", "stories/{storyId}/gachas/{uid}", q -> {
            User u = q.user();
            Story s = d.story(q.p("storyId"));
            if (objs(s.src, "gachas").stream().noneMatch(g -> str(g, "uid").equals(q.p("uid")))) throw notFound("gacha " + q.p("uid"));
            if (!u.gachaPushOn.remove(q.p("uid"))) u.gachaPushOn.add(q.p("uid"));
            return obj("push_available", u.gachaPushOn.contains(q.p("uid")));
        });
        r.on("GET", "me/tickets", q -> {
            User u = q.user();
            boolean gacha = "gacha".equals(q.q("type"));
            List<JsonObject> out = new ArrayList<>();
            for (Map.Entry<Integer, Integer> e : (gacha ? u.gachaTickets : u.giftTickets).entrySet()) {
                if (e.getValue() <= 0 || !d.stories.containsKey(e.getKey())) continue;
                Story s = d.story(e.getKey());
                List<JsonObject> g = objs(s.src, "gachas");
                out.add(obj("thumbnail_url", d.cover(q.host, s), "deeplink", "peep://story/" + s.id, "title", str(s.src, "title"),
                        "story_id", s.id, "is_wait_free", s.waitFree(), "num_tickets", e.getValue(), "expires_at", Data.endOfToday(),
                        "story_gacha_id", gacha && !g.isEmpty() ? 1 : null, "type", gacha ? "gacha" : "gift", "category_name", s.homeType()));
            }
            return obj("tickets", out);
        });
        r.on("GET", "authors/{author_id}/profile", q -> {
            q.user();
            JsonObject a = d.author(q.pi("author_id"));
            List<JsonObject> tags = new ArrayList<>();
            for (int g : ints(a, "genre_ids")) tags.add(d.genreItem(g));
            return obj("author_profile", obj("author_name", str(a, "name"), "description", str(a, "description"),
                    "icon_url", Data.image(q.host, "authors/" + num(a, "id", 0) + ".png"), "genre_tags", tags, "twitter_link", str(a, "twitter_link", "")));
        });
        r.on("GET", "authors/{author_id}/stories", q -> {
            User u = q.user();
            int id = num(d.author(q.pi("author_id")), "id", 0);
            return obj("stories", d.storyList(u, Data.page(d.stories(s -> num(s.src, "author_id", 0) == id), q.qi("page", 1)), q.host));
        });

        // -- my list, read history --
        r.on("PUT", "stories/{story_id}/favorite", q -> {
            User u = q.user();
            Story s = d.story(q.p("story_id"));
            JsonElement notify = q.json().get("will_notify_update");
            u.favorites.remove(s.id);
            u.favorites.put(s.id, notify == null || notify.isJsonNull() || notify.getAsBoolean());
            u.hidden.remove(s.id);
            return d.story(u, s, q.host);
        });
        r.on("DELETE", "stories/{story_id}/favorite", q -> {
            User u = q.user();
            Story s = d.story(q.p("story_id"));
            if (u.favorites.remove(s.id) == null) throw notFound("story " + s.id + " in my list");
            return obj();
        });
        r.on("POST", "stories/{story_id}/unfavorite", q -> {
            User u = q.user();
            Story s = d.story(q.p("story_id"));
            u.favorites.remove(s.id);
            u.hidden.add(s.id);
            return obj();
        });
        r.on("GET", "me/favorite_stories", q -> {
            User u = q.user();
            List<Story> list = new ArrayList<>();
            for (int id : u.favorites.keySet()) list.add(0, d.story(id));
            return obj("stories", d.storyList(u, list, q.host));
        });
        r.on("GET", "me/read_histories", q -> {
            User u = q.user();
            return obj("stories", d.storyList(u, history(d, u, s -> true), q.host));
        });
        r.on("DELETE", "me/read_histories/{storyId}", q -> {
            User u = q.user();
            Story s = d.story(q.p("storyId"));
            if (u.history.remove(s.id) == null) throw notFound("story " + s.id + " in the read history");
            return obj("stories", d.storyList(u, history(d, u, x -> true), q.host));
        });
        r.on("GET", "me/wait_free_available_count", q -> {
            User u = q.user();
            int mylist = 0, histories = 0;
            for (Story s : d.stories.values()) {
                if (!d.waitFreeReady(u, s)) continue;
                if (u.favorites.containsKey(s.id)) mylist++;
                if (u.history.containsKey(s.id)) histories++;
            }
            return obj("available_count", obj("mylist", mylist, "read_histories", histories));
        });

        // -- after reading --
        r.on("GET", "stories/{story_id}/after_readings/recommend_stories", q -> obj("stories", d.storyList(q.user(), related(d, d.story(q.p("story_id"))), q.host)));
        r.on("GET", "stories/{story_id}/after_readings/series_stories", q -> {
            q.user();
            d.story(q.p("story_id"));
            return obj("stories", List.of());
        });
        r.on("GET", "stories/{story_id}/after_readings/author_stories", q -> {
            Story s = d.story(q.p("story_id"));
            int author = num(s.src, "author_id", 0);
            return obj("stories", d.storyList(q.user(), d.stories(x -> x != s && num(x.src, "author_id", 0) == author), q.host));
        });
        r.on("GET", "stories/{story_id}/after_readings/components", q -> components(d, q, d.story(q.p("story_id"))));
        r.on("GET", "stories/{uuid}/cover/recommend_area_components", q -> components(d, q, d.story(q.p("uuid"))));
        r.on("GET", "stories/{story_id}/after_readings/banner", q -> {
            q.user();
            Story s = d.story(q.p("story_id"));
            JsonObject b = objs(d.src, "banners").stream().filter(x -> num(x, "story_id", 0) != s.id).findFirst().orElse(null);
            return obj("banner", b == null ? null : obj("id", str(b, "id"), "image_url", Data.image(q.host, str(b, "path")), "url", str(b, "link")));
        });
        r.on("GET", "stories/{story_id}/after_readings/quests", q -> {
            User u = q.user();
            return obj("quests", d.storyQuests(u, d.story(q.p("story_id")), q.host), "user", d.user(u, q.host));
        });
        r.on("PUT", "stories/{storyId}/after_readings/quests/{questId}/progress", q -> {
            User u = q.user();
            d.story(q.p("storyId"));
            u.questToasts.add(num(d.questById(q.pi("questId")), "id", 0));
            return obj();
        });
        r.on("GET", "chapters/{chapter_uuid}/after_readings/base_contents", q -> {
            User u = q.user();
            Chapter c = d.chapter(q.p("chapter_uuid"));
            JsonObject a = d.author(num(c.story.src, "author_id", 0));
            List<Comment> list = visibleComments(d, u, c.id);
            list.sort(Comparator.comparingInt((Comment m) -> m.seedLikes + m.likes.size()).reversed());
            List<JsonObject> pickup = new ArrayList<>();
            for (Comment m : list.subList(0, Math.min(3, list.size()))) pickup.add(d.comment(u, m));
            List<JsonObject> tags = new ArrayList<>();
            for (int g : ints(a, "genre_ids")) tags.add(d.genreItem(g));
            return obj("banner", null, "author", obj("author_name", str(a, "name"), "description", str(a, "description"),
                            "icon_url", Data.image(q.host, "authors/" + num(a, "id", 0) + ".png"), "genre_tags", tags, "twitter_link", str(a, "twitter_link", "")),
                    "author_message", "Thank you for reading chapter " + c.number + "!", "pickup_comments", pickup, "num_comments", list.size(),
                    "recommend_sections", List.of(obj("title", "You may also like", "is_highlighted", false,
                            "stories", d.storyList(u, related(d, c.story), q.host))));
        });
        r.on("GET", "chapters/{chapter_uuid}/after_readings/user_related_contents", q -> {
            User u = q.user();
            Chapter c = d.chapter(q.p("chapter_uuid"));
            List<Story> readable = d.stories(s -> s != c.story && (d.waitFreeReady(u, s) || d.canRead(u, s.first())));
            return obj("num_likes", d.chapterLikes(c), "readable_stories", d.storyList(u, readable, q.host));
        });
        r.on("GET", "chapters/{chapter_id}/after_readings/advertisement", q -> advertisement(d, q, d.chapter(q.p("chapter_id"))));
        r.on("GET", "choice_chapters/{chapter_uuid}/after_readings/advertisement", q -> advertisement(d, q, d.chapter(q.p("chapter_uuid"))));
        r.on("POST", "chapters/{chapter_id}/after_readings/advertisement/click", q -> {
            d.chapter(q.p("chapter_id"));
            q.user().adClicks.merge(num(q.json(), "advertisement_id", 0), 1, Integer::sum);
            return obj();
        });
        r.on("POST", "chapters/{chapter_id}/after_readings/advertisement/display", q -> {
            d.chapter(q.p("chapter_id"));
            q.user().adDisplays.merge(num(q.json(), "advertisement_id", 0), 1, Integer::sum);
            return obj();
        });

        // -- comments --
        r.on("GET", "me/chapters/{chapterId}/comments", q -> {
            User u = q.user();
            Chapter c = d.chapter(q.p("chapterId"));
            List<Comment> list = visibleComments(d, u, c.id);
            String order = q.q("order") == null ? "" : q.q("order");
            if (order.startsWith("like") || order.equals("num_likes") || order.equals("popular")) {
                list.sort(Comparator.comparingInt((Comment m) -> m.seedLikes + m.likes.size()).reversed());
            } else {
                list.sort(Comparator.comparing((Comment m) -> m.createdAt).reversed());
            }
            return comments(d, u, Data.page(list, q.qi("page", 1)));
        });
        r.on("POST", "me/chapters/{chapterId}/comments", q -> {
            User u = q.user();
            Chapter c = d.chapter(q.p("chapterId"));
            String body = str(q.json(), "body");
            if (body == null || body.isBlank()) throw refused(400, "empty_comment", "The comment is empty");
            for (JsonElement w : d.src.getAsJsonArray("forbidden_words")) {
                if (body.toLowerCase(Locale.ROOT).contains(w.getAsString())) throw refused(412, "forbidden_words", "The comment contains forbidden words");
            }
            Comment m = new Comment();
            m.id = d.nextCommentId++;
            m.chapterId = c.id;
            m.userId = u.id;
            m.userName = u.name.isEmpty() ? "user" + u.id : u.name;
            m.body = body.trim();
            m.createdAt = Data.now();
            d.comments.add(m);
            return obj("comment", d.comment(u, m));
        });
        r.on("DELETE", "me/chapters/{chapterId}/comments/{Id}", q -> {
            User u = q.user();
            Comment m = ownComment(d, q, u);
            d.comments.remove(m);
            return obj("comment", d.comment(u, m));
        });
        r.on("PUT", "me/chapters/{chapterId}/comments/{commentId}/like", q -> {
            User u = q.user();
            Comment m = comment(d, q, "commentId");
            m.likes.add(u.id);
            return obj("comment", d.comment(u, m));
        });
        r.on("DELETE", "me/chapters/{chapterId}/comments/{commentId}/like", q -> {
            User u = q.user();
            Comment m = comment(d, q, "commentId");
            m.likes.remove(u.id);
            return obj("comment", d.comment(u, m));
        });
        r.on("PUT", "me/chapters/{chapterId}/comments/{commentId}/report", q -> {
            User u = q.user();
            Comment m = comment(d, q, "commentId");
            m.reporters.add(u.id);
            return obj("comment", d.comment(u, m));
        });
        r.on("GET", "me/comments", q -> {
            User u = q.user();
            List<Comment> list = new ArrayList<>();
            for (Comment m : d.comments) if (m.userId == u.id) list.add(0, m);
            return comments(d, u, Data.page(list, q.qi("page", 1)));
        });
        r.on("DELETE", "me/comments/{Id}", q -> {
            User u = q.user();
            Comment m = d.comments.stream().filter(x -> x.id == q.pi("Id")).findFirst().orElseThrow(() -> notFound("comment " + q.p("Id")));
            if (m.userId != u.id) throw refused(403, "not_your_comment", "Only your own comments can be deleted");
            d.comments.remove(m);
            return obj();
        });
        r.on("POST", "me/blocked_users", q -> {
            User u = q.user();
            int blocked = num(q.json(), "blocked_user_id", 0);
            if (blocked == u.id || d.comments.stream().noneMatch(m -> m.userId == blocked) && !d.users.containsKey(blocked)) {
                throw notFound("user " + blocked);
            }
            u.blocked.add(blocked);
            return obj("blocked_user", obj("user_id", u.id, "blocked_user_id", blocked));
        });
    }

    // ---- helpers ----

    private static String homeType(Req q) {
        return "novel".equals(q.q("home_type")) ? "novel" : "comic";
    }

    private static void notice(Data d, Req q) {
        if (!str(d.src.getAsJsonObject("notice_message"), "message_id").equals(q.p("messageId"))) throw notFound("message " + q.p("messageId"));
    }

    private static List<Map.Entry<Integer, Long>> reversed(User u) {
        List<Map.Entry<Integer, Long>> list = new ArrayList<>(u.history.entrySet());
        java.util.Collections.reverse(list);
        return list;
    }

    private static List<Story> history(Data d, User u, Predicate<Story> filter) {
        List<Story> list = new ArrayList<>();
        for (Map.Entry<Integer, Long> e : reversed(u)) {
            Story s = d.story(e.getKey());
            if (filter.test(s)) list.add(s);
        }
        return list;
    }

    private static boolean hasGenre(Data d, Story s, String genre) {
        for (int g : ints(s.src, "genre_ids")) {
            if (String.valueOf(g).equals(genre) || str(d.genres.get(g), "key").equals(genre)) return true;
        }
        return false;
    }

    static List<Story> related(Data d, Story s) {
        List<Integer> genres = ints(s.src, "genre_ids");
        List<Story> list = d.stories(x -> x != s && ints(x.src, "genre_ids").stream().anyMatch(genres::contains));
        for (Story x : d.stories(x -> x != s && x.homeType().equals(s.homeType()))) if (!list.contains(x)) list.add(x);
        return list;
    }

    private static JsonObject carousel(Data d, User u, Story s, int order, String host) {
        return obj("category", s.homeType(), "disp_order", order, "story", d.story(u, s, host), "notification", null, "is_texts_display", true);
    }

    private static JsonObject viewAll(Data d, User u, Req q, String title, String description, List<Story> list) {
        return obj("topic", obj("title", title, "description", description),
                "collections", d.storyList(u, Data.page(list, q.qi("page", 1)), q.host), "index_page_title", title, "path", q.path);
    }

    /** Two stories a collection: a genre list shows each collection as a row of two. */
    private static JsonObject collections(Data d, User u, List<Story> list, String host) {
        List<JsonObject> out = new ArrayList<>();
        for (int i = 0; i < list.size(); i += 2) out.add(obj("stories", d.storyList(u, list.subList(i, Math.min(list.size(), i + 2)), host)));
        return obj("collections", out);
    }

    private static JsonObject wday(Data d, User u, Req q, List<Story> list) {
        JsonObject pickup = d.src.getAsJsonObject("wday_pickup");
        List<JsonObject> banners = new ArrayList<>();
        for (JsonObject b : objs(d.src, "banners")) {
            banners.add(obj("banner_key", str(b, "id"), "banner_url", Data.image(q.host, str(b, "path")), "banner_width", num(b, "width", 0),
                    "banner_height", num(b, "height", 0), "type", str(b, "type"), "link_url", str(b, "link"), "deeplink", str(b, "link")));
        }
        List<Story> fresh = new ArrayList<>();
        for (Story s : list) if (ApiServer.bool(s.src, "new")) fresh.add(s);
        return obj("pickup_content", obj("image_url", Data.image(q.host, str(pickup, "path")), "deeplink", str(pickup, "deeplink")),
                "new_stories", d.storyList(u, fresh, q.host), "stories", d.storyList(u, Data.page(list, q.qi("page", 1)), q.host), "banners", banners);
    }

    private static List<JsonObject> withImages(List<JsonObject> items, String host) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject i : items) out.add(obj("name", str(i, "name"), "uri", str(i, "uri"), "image_url", Data.image(host, "search/" + str(i, "name").hashCode() + ".png")));
        return out;
    }

    private static JsonObject characters(Data d, Req q, Story s) {
        q.user();
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject ch : objs(s.src, "characters")) list.add(d.character(s, num(ch, "id", 0), q.host));
        return obj("characters", list);
    }

    private static JsonObject components(Data d, Req q, Story s) {
        User u = q.user();
        int author = num(s.src, "author_id", 0);
        return obj("components", List.of(
                obj("title", "You may also like", "key", "recommend", "stories", d.storyList(u, related(d, s), q.host)),
                obj("title", "More from this author", "key", "author",
                        "stories", d.storyList(u, d.stories(x -> x != s && num(x.src, "author_id", 0) == author), q.host))));
    }

    private static JsonObject advertisement(Data d, Req q, Chapter c) {
        User u = q.user();
        List<Story> rel = related(d, c.story);
        if (rel.isEmpty()) throw notFound("advertisement");
        Story s = rel.get(0);
        return obj("advertisement", obj("id", s.id, "title", str(s.src, "title"), "display_type", "image",
                "resource_url", Data.image(q.host, "ads/" + s.id + ".png"), "deeplink", "peep://story/" + s.id,
                "button_text", "Read now", "story", d.story(u, s, q.host)));
    }

    /** Stories whose title, description, tags, author or genre contain the words. */
    static List<Story> search(Data d, String words) {
        String w = words == null ? "" : words.trim().toLowerCase(Locale.ROOT);
        return d.stories(s -> w.isEmpty() || storyText(d, s).contains(w));
    }

    private static String storyText(Data d, Story s) {
        StringBuilder b = new StringBuilder();
        b.append(str(s.src, "title")).append(' ').append(str(s.src, "description")).append(' ').append(str(s.src, "catchphrase"))
                .append(' ').append(s.src.get("tags")).append(' ').append(str(d.authors.get(num(s.src, "author_id", 0)), "name"));
        for (int g : ints(s.src, "genre_ids")) b.append(' ').append(str(d.genres.get(g), "text"));
        return b.toString().toLowerCase(Locale.ROOT);
    }

    /** Algolia's multiple-queries answer over the same data: indexes "stories" and "authors". */
    private static JsonObject algolia(Data d, Req q) {
        List<JsonObject> results = new ArrayList<>();
        for (JsonObject request : objs(q.json(), "requests")) {
            String index = str(request, "indexName");
            Map<String, String> params = new HashMap<>();
            // Only query, offset, length, hitsPerPage and page are read from the params string.
            // Any other parameter, such as filters, facetFilters or attributesToRetrieve, is
            // parsed and then ignored here, whereas Algolia applies them.
            for (String kv : str(request, "params", "").split("&")) {
                int i = kv.indexOf('=');
                if (i > 0) params.put(kv.substring(0, i), java.net.URLDecoder.decode(kv.substring(i + 1), java.nio.charset.StandardCharsets.UTF_8));
            }
            // The whole lowercased query must appear as one substring of the joined story text, or
            // of the author's name plus kana. Hits keep data order. Algolia instead matches per
            // word with prefix and typo tolerance and ranks hits by relevance, so this stub can
            // return different or fewer hits for the same query.
            String query = params.getOrDefault("query", "").trim().toLowerCase(Locale.ROOT);
            List<JsonObject> hits = new ArrayList<>();
            if ("stories".equals(index)) {
                for (Story s : search(d, query)) hits.add(storyHit(d, s, q.host));
            } else if ("authors".equals(index)) {
                for (JsonObject a : d.authors.values()) {
                    if (query.isEmpty() || (str(a, "name") + " " + str(a, "kana")).toLowerCase(Locale.ROOT).contains(query)) {
                        // _highlightResult is always null in this stub, while Algolia by default
                        // returns highlight objects for the searchable attributes of each hit.
                        hits.add(obj("id", num(a, "id", 0), "uuid", str(a, "uuid"), "name", str(a, "name"), "kana", str(a, "kana"),
                                "description", str(a, "description"), "profile_image", Data.image(q.host, "authors/" + num(a, "id", 0) + ".png"),
                                "_highlightResult", null, "objectID", str(a, "uuid")));
                    }
                }
            }
            int total = hits.size();
            int from, count;
            if (params.containsKey("offset")) {
                from = Integer.parseInt(params.get("offset"));
                count = Integer.parseInt(params.getOrDefault("length", "20"));
            } else {
                count = Integer.parseInt(params.getOrDefault("hitsPerPage", "20"));
                from = Integer.parseInt(params.getOrDefault("page", "0")) * count;
            }
            List<JsonObject> slice = from >= total ? List.of() : hits.subList(from, Math.min(total, from + count));
            // Each result carries only hits, nbHits, index and query. Algolia's results also carry
            // fields such as page, nbPages, hitsPerPage, processingTimeMS and params, so a client
            // reading those gets nothing from this stub.
            results.add(obj("hits", slice, "nbHits", total, "index", index, "query", query));
        }
        return obj("results", results);
    }

    private static JsonObject storyHit(Data d, Story s, String host) {
        JsonObject a = d.authors.get(num(s.src, "author_id", 0));
        List<String> sub = new ArrayList<>();
        for (int g : ints(s.src, "genre_ids")) sub.add(str(d.genres.get(g), "text"));
        // Algolia's highlight data is likewise null for story hits.
        return obj("uuid", s.uuid, "title", str(s.src, "title"), "num_likes", d.storyLikes(s), "title_kana", str(s.src, "title").toLowerCase(Locale.ROOT),
                "author", str(a, "name"), "author_kana", str(a, "kana"), "genre", sub.get(0), "sub_genre", sub,
                "tags", s.src.get("tags").deepCopy(), "badges", null, "description", str(s.src, "description"),
                "cover_image", d.cover(host, s), "catchphrase", str(s.src, "catchphrase"), "is_wait_free", s.waitFree(),
                "is_choice", s.branch, "created_at", str(s.first().src, "created_at"),
                "updated_at", str(s.chapters.get(s.chapters.size() - 1).src, "created_at"),
                "_highlightResult", null, "objectID", s.uuid, "category", s.homeType());
    }

    private static List<Comment> visibleComments(Data d, User u, int chapterId) {
        List<Comment> list = new ArrayList<>();
        for (Comment m : d.comments) if (m.chapterId == chapterId && !u.blocked.contains(m.userId)) list.add(m);
        return list;
    }

    private static JsonObject comments(Data d, User u, List<Comment> list) {
        List<JsonObject> out = new ArrayList<>();
        for (Comment m : list) out.add(d.comment(u, m));
        return obj("comments", out);
    }

    private static Comment comment(Data d, Req q, String param) {
        Chapter c = d.chapter(q.p("chapterId"));
        return d.comments.stream().filter(m -> m.id == q.pi(param) && m.chapterId == c.id).findFirst()
                .orElseThrow(() -> notFound("comment " + q.p(param)));
    }

    private static Comment ownComment(Data d, Req q, User u) {
        Comment m = comment(d, q, "Id");
        if (m.userId != u.id) throw refused(403, "not_your_comment", "Only your own comments can be deleted");
        return m;
    }
}
