/*
 * Stand-in for the app's backend API server: its data set and state. The catalogue (stories,
 * chapters, genres, authors, rankings, quests, bonuses...) is read from data.json at start; the
 * users, their balances, reading state and the comments live here in memory. The render methods
 * turn them into the JSON shapes of the app's DTOs (vn/braronex/app/peep/api/dto, Gson names).
 */
package backend;

import static backend.ApiServer.arr;
import static backend.ApiServer.bool;
import static backend.ApiServer.ints;
import static backend.ApiServer.notFound;
import static backend.ApiServer.num;
import static backend.ApiServer.obj;
import static backend.ApiServer.objs;
import static backend.ApiServer.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.Predicate;

final class Data {

    static final ZoneId ZONE = ZoneId.of("Asia/Tokyo");
    static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSXXX");

    final JsonObject src;
    final Map<Integer, Story> stories = new LinkedHashMap<>();
    final Map<String, Story> storiesByUuid = new HashMap<>();
    final Map<Integer, Chapter> chapters = new HashMap<>();
    final Map<String, Chapter> chaptersByUuid = new HashMap<>();
    final Map<String, Chapter> chapterByQuestion = new HashMap<>();
    final Map<Integer, JsonObject> authors = new LinkedHashMap<>();
    final Map<Integer, JsonObject> genres = new LinkedHashMap<>();
    final Map<String, User> usersByToken = new HashMap<>();
    final Map<Integer, User> users = new LinkedHashMap<>();
    final List<Comment> comments = new ArrayList<>();
    /** Ad taps that an ad's tracking link recorded before an install; an install's first start claims one. */
    final List<AdClick> adClicks = new ArrayList<>();

    /** An ad tap: the story it advertised, the tapping device's OS and SDK versions, when (ms). */
    record AdClick(Story story, String os, String sdk, long at) {
    }
    int nextUserId = 1;
    int nextCommentId = 1000;

    // ---- catalogue ----

    static final class Story {
        final JsonObject src;
        final int id;
        final String uuid;
        final String kind;
        final boolean branch;
        final List<Chapter> chapters = new ArrayList<>();
        final List<Chapter> drafts = new ArrayList<>();

        Story(JsonObject src) {
            this.src = src;
            this.id = num(src, "id", 0);
            this.uuid = str(src, "uuid");
            this.kind = str(src, "kind");
            this.branch = bool(src, "branch");
        }

        boolean novel() {
            return kind.equals("novel");
        }

        boolean comicLike() {
            return kind.equals("comic") || kind.equals("webtoon");
        }

        boolean waitFree() {
            return bool(src, "wait_free");
        }

        String homeType() {
            return comicLike() ? "comic" : "novel";
        }

        Chapter first() {
            return chapters.get(0);
        }
    }

    static final class Chapter {
        final JsonObject src;
        final Story story;
        final int id;
        final String uuid;
        final int number;
        final int price;
        final boolean draft;
        final JsonObject question;

        Chapter(JsonObject src, Story story, boolean draft) {
            this.src = src;
            this.story = story;
            this.id = num(src, "id", 0);
            this.uuid = str(src, "uuid", "chp-" + id);
            this.number = num(src, "number", 1);
            this.price = num(src, "price", 0);
            this.draft = draft;
            this.question = src.has("question") ? src.getAsJsonObject("question") : null;
            // A chapter put out "days_ago" days before the server started (a new one, dated as such).
            if (src.has("days_ago")) src.addProperty("created_at", at(System.currentTimeMillis() - num(src, "days_ago", 0) * 86_400_000L));
        }

        String title() {
            return str(src, "title");
        }

        boolean rentable() {
            return bool(src, "rentable");
        }

        int balloonId(int index) {
            return id * 100 + index;
        }
    }

    static final class Comment {
        int id;
        int chapterId;
        int userId;
        String userName;
        String body;
        String createdAt;
        int seedLikes;
        final Set<Integer> likes = new HashSet<>();
        final Set<Integer> reporters = new HashSet<>();
    }

    /** One save slot of a branch story: its memo, marker and the choices made so far. */
    static final class Slot {
        String uuid;
        String memo;
        String updatedAt;
        String chapterUuid;
        int balloonId;
        Map<String, String> choices = new HashMap<>();
    }

    static final class User {
        int id;
        String token;
        String refresh;
        String code;
        String createdAt;
        String email;
        String password;
        String provider = "";
        int starPaid, starFree, starTrial, peepPaid, peepFree, rentalTickets;
        final Map<Integer, Integer> giftTickets = new HashMap<>();
        final Map<Integer, Integer> gachaTickets = new HashMap<>();
        String name = "", gender = "", genre = "", iconUrl = "";
        Integer age;
        boolean agreed, initialBonus, twitterFollow, profileBonus, inviteBonus;
        boolean pushAdmin = true, pushRecovery = true, pushUpdates = true, pushWaitFree = true;
        String deviceToken;
        final LinkedHashMap<Integer, Boolean> favorites = new LinkedHashMap<>();
        final Set<Integer> hidden = new HashSet<>();
        final LinkedHashMap<Integer, Long> history = new LinkedHashMap<>();
        final Map<Integer, int[]> markers = new HashMap<>();
        final Map<String, Object[]> branchMarkers = new HashMap<>();
        final Set<Integer> read = new HashSet<>();
        final Set<Integer> completed = new HashSet<>();
        final Set<Integer> purchased = new HashSet<>();
        final Map<Integer, Long> rentals = new HashMap<>();
        final Set<Integer> balloons = new HashSet<>();
        final Set<Integer> collected = new HashSet<>();
        final Map<Integer, Long> waitFreeAt = new HashMap<>();
        final Set<Integer> waitFreePushOff = new HashSet<>();
        final Map<String, Integer> daily = new HashMap<>();
        final Map<String, String> choices = new HashMap<>();
        /** Every choice the user has taken (uuids); choices holds the current answer of each question. */
        final Set<String> reachedChoices = new HashSet<>();
        final Map<String, List<Slot>> saves = new HashMap<>();
        final Map<String, Map<String, String>> variables = new HashMap<>();
        final Map<Integer, Integer> chapterLikes = new HashMap<>();
        final Map<String, Integer> scores = new HashMap<>();
        int continuousLogins;
        String lastLoginBonus;
        String comebackSince;
        int comebackLogins;
        String lastComebackBonus;
        String lastActive;
        final Set<String> questsClaimed = new HashSet<>();
        final Set<Integer> questsClicked = new HashSet<>();
        final Set<Integer> questToasts = new HashSet<>();
        final Set<String> campaignCodes = new HashSet<>();
        final Set<Integer> blocked = new HashSet<>();
        final Set<String> noticesClosed = new HashSet<>();
        final Set<String> noticesClicked = new HashSet<>();
        final Set<Integer> continueShown = new HashSet<>();
        final Set<Integer> relateShown = new HashSet<>();
        final Set<Integer> ticketAlertShown = new HashSet<>();
        final Set<Integer> shareRewarded = new HashSet<>();
        final Set<String> gachaPushOn = new HashSet<>();
        final Map<Integer, Integer> adDisplays = new HashMap<>();
        final Map<Integer, Integer> adClicks = new HashMap<>();
        final List<JsonObject> transactions = new ArrayList<>();
        final List<JsonObject> bonusHistory = new ArrayList<>();
        String prePurchaseToken;

        int stars() {
            return starPaid + starFree + starTrial;
        }

        int peeps() {
            return peepPaid + peepFree;
        }
    }

    // ---- loading ----

    static Data load(String file) throws IOException {
        JsonObject json;
        try (Reader r = open(file)) {
            json = JsonParser.parseReader(r).getAsJsonObject();
        }
        return new Data(json);
    }

    private static Reader open(String file) throws IOException {
        if (file != null) return Files.newBufferedReader(Path.of(file), StandardCharsets.UTF_8);
        String prop = System.getProperty("peep.api.data");
        if (prop != null && !prop.isEmpty()) return Files.newBufferedReader(Path.of(prop), StandardCharsets.UTF_8);
        InputStream in = Data.class.getResourceAsStream("/backend/data.json");
        if (in != null) return new InputStreamReader(in, StandardCharsets.UTF_8);
        Path local = Path.of("stubs", "backend", "data.json");
        if (Files.exists(local)) return Files.newBufferedReader(local, StandardCharsets.UTF_8);
        throw new IOException("data.json not found (class path /backend/data.json or stubs/backend/data.json)");
    }

    private Data(JsonObject src) {
        this.src = src;
        for (JsonObject g : objs(src, "genres")) genres.put(num(g, "id", 0), g);
        for (JsonObject a : objs(src, "authors")) authors.put(num(a, "id", 0), a);
        for (JsonObject s : objs(src, "stories")) {
            Story story = new Story(s);
            stories.put(story.id, story);
            storiesByUuid.put(story.uuid, story);
            for (JsonObject c : objs(s, "chapters")) addChapter(new Chapter(c, story, false), story.chapters);
            for (JsonObject c : objs(s, "drafts")) addChapter(new Chapter(c, story, true), story.drafts);
        }
        for (JsonObject c : objs(src, "comments")) {
            Comment m = new Comment();
            m.id = num(c, "id", 0);
            m.chapterId = num(c, "chapter_id", 0);
            m.userName = str(c, "user");
            m.userId = 900000 + 1 + (int) comments.stream().map(x -> x.userName).distinct().filter(n -> !n.equals(m.userName)).count();
            for (Comment x : comments) if (x.userName.equals(m.userName)) m.userId = x.userId;
            m.body = str(c, "body");
            m.seedLikes = num(c, "likes", 0);
            m.createdAt = str(c, "created_at");
            comments.add(m);
        }
    }

    private void addChapter(Chapter c, List<Chapter> list) {
        list.add(c);
        chapters.put(c.id, c);
        chaptersByUuid.put(c.uuid, c);
        if (c.question != null) chapterByQuestion.put(str(c.question, "uuid"), c);
    }

    // ---- lookups ----

    Story story(String key) {
        Story s = storiesByUuid.get(key);
        if (s == null) {
            try {
                s = stories.get(Integer.parseInt(key));
            } catch (NumberFormatException ignored) {
                // not a number: unknown uuid
            }
        }
        if (s == null) throw notFound("story " + key);
        return s;
    }

    Story story(int id) {
        return story(String.valueOf(id));
    }

    /** A chapter by uuid or by numeric id; drafts only when asked for. */
    Chapter chapter(String key, boolean draft) {
        Chapter c = chaptersByUuid.get(key);
        if (c == null) {
            try {
                c = chapters.get(Integer.parseInt(key));
            } catch (NumberFormatException ignored) {
                // not a number: unknown uuid
            }
        }
        if (c == null || c.draft != draft) throw notFound("chapter " + key);
        return c;
    }

    Chapter chapter(String key) {
        return chapter(key, false);
    }

    JsonObject author(int id) {
        JsonObject a = authors.get(id);
        if (a == null) throw notFound("author " + id);
        return a;
    }

    List<Story> stories(Predicate<Story> filter) {
        List<Story> list = new ArrayList<>();
        for (Story s : stories.values()) if (filter.test(s)) list.add(s);
        return list;
    }

    List<Story> storiesOf(List<Integer> ids) {
        List<Story> list = new ArrayList<>();
        for (int id : ids) if (stories.containsKey(id)) list.add(stories.get(id));
        return list;
    }

    // ---- users ----

    User newUser() {
        User u = new User();
        u.id = nextUserId++;
        u.token = UUID.randomUUID().toString().replace("-", "");
        u.refresh = UUID.randomUUID().toString().replace("-", "");
        u.code = "U" + (100000 + u.id);
        u.createdAt = now();
        fillNewUser(u);
        users.put(u.id, u);
        usersByToken.put(u.token, u);
        return u;
    }

    void fillNewUser(User u) {
        JsonObject n = src.getAsJsonObject("new_user");
        u.starFree = num(n, "star_free", 0);
        u.starTrial = num(n, "star_trial", 0);
        u.starPaid = num(n, "star_paid", 0);
        u.peepFree = num(n, "peep_free", 0);
        u.peepPaid = num(n, "peep_paid", 0);
        u.rentalTickets = num(n, "rental_tickets", 0);
        for (Map.Entry<String, JsonElement> e : n.getAsJsonObject("gift_tickets").entrySet()) {
            u.giftTickets.put(Integer.parseInt(e.getKey()), e.getValue().getAsInt());
        }
        for (Map.Entry<String, JsonElement> e : n.getAsJsonObject("gacha_tickets").entrySet()) {
            u.gachaTickets.put(Integer.parseInt(e.getKey()), e.getValue().getAsInt());
        }
    }

    /** New tokens for the user (sessions, device change); the old access token stops working. */
    void renewTokens(User u) {
        usersByToken.remove(u.token);
        u.token = UUID.randomUUID().toString().replace("-", "");
        u.refresh = UUID.randomUUID().toString().replace("-", "");
        usersByToken.put(u.token, u);
    }

    int limit(String key) {
        return num(src.getAsJsonObject("limits"), key, 0);
    }

    // ---- time ----

    static String now() {
        return ZonedDateTime.now(ZONE).format(DATE);
    }

    static String at(long millis) {
        return ZonedDateTime.ofInstant(java.time.Instant.ofEpochMilli(millis), ZONE).format(DATE);
    }

    static String today() {
        return LocalDate.now(ZONE).toString();
    }

    static String endOfToday() {
        return LocalDate.now(ZONE).plusDays(1).atStartOfDay(ZONE).format(DATE);
    }

    static long daysSince(String day) {
        return ChronoUnit.DAYS.between(LocalDate.parse(day), LocalDate.now(ZONE));
    }

    int dailyUsed(User u, String kind) {
        return u.daily.getOrDefault(today() + "|" + kind, 0);
    }

    void dailyUse(User u, String kind) {
        u.daily.merge(today() + "|" + kind, 1, Integer::sum);
    }

    /** Marks the user active today; a return after a long absence starts the comeback bonus. */
    void touch(User u) {
        String today = today();
        if (u.lastActive != null && !u.lastActive.equals(today)
                && daysSince(u.lastActive) >= num(src.getAsJsonObject("bonus_map"), "comeback_after_days", 14)) {
            u.comebackSince = today;
            u.comebackLogins = 0;
        }
        u.lastActive = today;
    }

    // ---- money ----

    /** Spends stars ("star") or coins ("peep"), free ones first; 400 not_enough_* when short. */
    void spend(User u, String unit, int amount, String title) {
        if (amount <= 0) return;
        boolean star = !"peep".equals(unit);
        if ((star ? u.stars() : u.peeps()) < amount) {
            throw ApiServer.refused(400, star ? "not_enough_star" : "not_enough_peep",
                    "Not enough " + (star ? "stars" : "coins") + ": " + amount + " needed, "
                            + (star ? u.stars() : u.peeps()) + " held");
        }
        int left = amount, free = 0;
        if (star) {
            int t = Math.min(u.starTrial, left);
            u.starTrial -= t;
            left -= t;
            int f = Math.min(u.starFree, left);
            u.starFree -= f;
            left -= f;
            free = t + f;
            u.starPaid -= left;
        } else {
            int f = Math.min(u.peepFree, left);
            u.peepFree -= f;
            left -= f;
            free = f;
            u.peepPaid -= left;
        }
        u.transactions.add(0, obj("transaction_code", "T" + System.nanoTime(), "title", title, "sub_title", "",
                "description", title, "paid_amount", left, "free_amount", free, "ticket_amount", 0, "expires_at", null,
                "transaction_date", now(), "flow_type", "consumption", "purchased_by", star ? "star" : "peep"));
    }

    /** Gives a bonus: "star", "peep", "rental_ticket", "gift_ticket" / "story_gacha_ticket" (of storyId). */
    void gain(User u, String type, int n, Integer storyId, String title) {
        switch (type) {
            case "star" -> u.starFree += n;
            case "peep" -> u.peepFree += n;
            case "rental_ticket" -> u.rentalTickets = Math.min(limit("rental_tickets"), u.rentalTickets + n);
            case "gift_ticket" -> u.giftTickets.merge(storyId == null ? 0 : storyId, n, Integer::sum);
            case "story_gacha_ticket" -> u.gachaTickets.merge(storyId == null ? 0 : storyId, n, Integer::sum);
            default -> throw new IllegalArgumentException("bonus type " + type);
        }
        u.bonusHistory.add(0, obj("created_at", now(), "expires_at", null, "title", title, "text", n + " " + type,
                "num", n, "bonus_type", type));
        if (type.equals("star")) {
            u.transactions.add(0, obj("transaction_code", "B" + System.nanoTime(), "title", title, "sub_title", "",
                    "description", title, "paid_amount", 0, "free_amount", n, "ticket_amount", 0, "expires_at", null,
                    "transaction_date", now(), "flow_type", "bonus", "purchased_by", "bonus"));
        }
    }

    // ---- chapter access ----

    boolean rented(User u, Chapter c) {
        Long until = u.rentals.get(c.id);
        return until != null && until > System.currentTimeMillis();
    }

    boolean canRead(User u, Chapter c) {
        return c.price == 0 || c.draft || u.purchased.contains(c.id) || rented(u, c);
    }

    void rent(User u, Chapter c) {
        u.rentals.put(c.id, System.currentTimeMillis() + limit("rental_hours") * 3600_000L);
    }

    boolean waitFreeReady(User u, Story s) {
        return s.waitFree() && u.waitFreeAt.getOrDefault(s.id, 0L) <= System.currentTimeMillis();
    }

    /** Records a read: the read history (most recent first), the marker and the read chapters. */
    void recordRead(User u, Chapter c) {
        u.history.remove(c.story.id);
        u.history.put(c.story.id, System.currentTimeMillis());
        u.markers.put(c.story.id, new int[] {c.id, 0});
        if (c.story.branch) u.branchMarkers.put(c.story.uuid, new Object[] {c.uuid, c.balloonId(1)});
        if (u.read.add(c.id)) dailyUse(u, "read");
        u.continueShown.remove(c.story.id);
    }

    /** The chapters of a branch story along the user's choices (choices of the given map). */
    List<Chapter> route(Story s, Map<String, String> choices) {
        List<Chapter> route = new ArrayList<>();
        Chapter c = s.first();
        while (c != null && !route.contains(c)) {
            route.add(c);
            Chapter next = null;
            if (c.question != null) {
                String chosen = choices.get(str(c.question, "uuid"));
                for (JsonObject choice : objs(c.question, "choices")) {
                    if (str(choice, "uuid").equals(chosen)) next = chaptersByUuid.get(str(choice, "next"));
                }
            }
            c = next;
        }
        return route;
    }

    /** The chapter after c: the next one by number, or for a branch the one the user's choice leads to. */
    Chapter next(User u, Chapter c) {
        if (c.story.branch) {
            List<Chapter> route = route(c.story, u.choices);
            int i = route.indexOf(c);
            return i >= 0 && i + 1 < route.size() ? route.get(i + 1) : null;
        }
        int i = c.story.chapters.indexOf(c);
        return i >= 0 && i + 1 < c.story.chapters.size() ? c.story.chapters.get(i + 1) : null;
    }

    // ---- rendering ----

    static String image(String host, String path) {
        return host + "/images/" + path;
    }

    String cover(String host, Story s) {
        return image(host, "covers/" + s.id + ".png");
    }

    JsonObject genreItem(int id) {
        JsonObject g = genres.get(id);
        return obj("id", id, "text", str(g, "text"), "color", str(g, "color"));
    }

    int storyLikes(Story s) {
        int n = num(s.src, "likes", 0);
        for (User u : users.values()) if (u.favorites.containsKey(s.id)) n++;
        return n;
    }

    int chapterLikes(Chapter c) {
        int n = 0;
        for (User u : users.values()) n += u.chapterLikes.getOrDefault(c.id, 0);
        return n;
    }

    JsonObject badges(Story s) {
        JsonObject b = new JsonObject();
        List<Integer> g = ints(s.src, "genre_ids");
        if (!g.isEmpty()) b.add("genre", obj("color", str(genres.get(g.get(0)), "color"), "text", str(genres.get(g.get(0)), "text")));
        b.add("num_chapters", obj("color", "#888888", "text", s.chapters.size() + " chapters"));
        if (str(s.src, "wday") != null && !bool(s.src, "finished")) b.add("wday", obj("color", "#00A0E9", "text", str(s.src, "wday")));
        b.add("finished_or_unfinished", obj("color", "#666666", "text", bool(s.src, "finished") ? "Finished" : "Ongoing"));
        if (s.branch) b.add("choice", obj("color", "#E4007F", "text", "Choices"));
        if (s.comicLike()) b.add("comic", obj("color", "#F39800", "text", s.kind.equals("webtoon") ? "Webtoon" : "Comic"));
        if (bool(s.src, "video_rental")) b.add("video", obj("color", "#F8B62D", "text", "Video"));
        if (bool(s.src, "new")) b.add("update", obj("color", "#E60012", "text", "New"));
        return b;
    }

    JsonObject marker(User u, Story s) {
        if (s.branch) {
            Object[] m = u.branchMarkers.get(s.uuid);
            if (m == null) return null;
            Chapter c = chaptersByUuid.get((String) m[0]);
            return obj("chapter_id", c.id, "chapter_title", c.title(), "chapter_number", c.number,
                    "choice_chapter_uuid", c.uuid, "position", m[1]);
        }
        int[] m = u.markers.get(s.id);
        if (m == null) return null;
        Chapter c = chapters.get(m[0]);
        return obj("chapter_id", c.id, "chapter_title", c.title(), "chapter_number", c.number,
                "choice_chapter_uuid", null, "position", m[1]);
    }

    JsonArray variableMasters(User u, Story s) {
        List<JsonObject> list = new ArrayList<>();
        Map<String, String> values = u == null ? Map.of() : u.variables.getOrDefault(str(s.src, "group_uuid"), Map.of());
        for (JsonObject v : objs(s.src, "variables")) {
            String uuid = str(v, "uuid");
            list.add(obj("uuid", uuid, "label", str(v, "label"), "variable", str(v, "variable"),
                    "text", values.getOrDefault(uuid, str(v, "text"))));
        }
        return arr(list);
    }

    List<JsonObject> storyQuests(User u, Story s, String host) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject q : objs(src, "quests")) {
            if (num(q, "story_id", 0) == s.id) list.add(quest(u, q, host));
        }
        return list;
    }

    /** A story in the StoryDTO shape, with the user's own fields (favourite, marker, tickets...). */
    JsonObject story(User u, Story s, String host) {
        JsonObject a = authors.get(num(s.src, "author_id", 0));
        boolean readNow = waitFreeReady(u, s);
        int locked = 0;
        for (Chapter c : s.chapters) if (!canRead(u, c)) locked++;
        List<JsonObject> quests = storyQuests(u, s, host);
        JsonObject marker = marker(u, s);
        List<JsonObject> genreTags = new ArrayList<>();
        for (int g : ints(s.src, "genre_ids")) genreTags.add(genreItem(g));
        List<JsonObject> gachas = objs(s.src, "gachas");
        int gifts = u.giftTickets.getOrDefault(s.id, 0);
        List<JsonObject> notes = new ArrayList<>();
        for (JsonObject n : objs(src, "story_notifications")) {
            if (ints(n, "story_ids").contains(s.id)) {
                notes.add(obj("id", num(n, "id", 0), "title", str(n, "title"), "url", str(n, "url"),
                        "background_image_url", image(host, "notices/" + num(n, "id", 0) + ".png"), "category", str(n, "category")));
            }
        }
        JsonObject bulk = s.src.getAsJsonObject("bulk");
        JsonObject o = obj(
                "id", s.id, "uuid", s.uuid, "heading", str(s.src, "title"), "title", str(s.src, "title"),
                "sub_title", str(s.src, "season", ""), "description", str(s.src, "description"),
                "catchphrase", str(s.src, "catchphrase"), "cover_url", cover(host, s),
                "author_id", num(a, "id", 0), "author_name", str(a, "name"), "author_icon_url", image(host, "authors/" + num(a, "id", 0) + ".png"),
                "badges", badges(s), "season", str(s.src, "season", ""),
                "genre", str(genres.get(ints(s.src, "genre_ids").get(0)), "key"),
                "did_favorite", u.favorites.containsKey(s.id), "marker", marker,
                "share_url", "https://service.example/stories/" + s.uuid, "is_texts_display", true,
                "next_update_schedule", bool(s.src, "finished") ? "" : "Every " + str(s.src, "wday", ""),
                "has_audio", false, "genre_tags", genreTags, "tags", strings(s.src, "tags"),
                "series", series(s, host), "five_step_review", "",
                "choice_story_group_uuid", str(s.src, "group_uuid"),
                "choice_story_group_variables", variableMasters(u, s),
                "choice_story_group_variable_masters", variableMasters(null, s),
                "choice_story_type", s.branch ? (s.novel() ? "illust_novel_game" : "chat") : null,
                "is_choice", s.branch, "num_free_chapters", num(s.src, "free_chapters", 0),
                "free_chapters_info", obj("normal", num(s.src, "free_chapters", 0), "new_user", num(s.src, "free_chapters", 0)),
                "num_chapters_over_series", s.chapters.size(), "is_display_mylist", true,
                "quest", quests.isEmpty() ? null : quests.get(0), "quests", quests,
                "author_twitter_link", str(a, "twitter_link", ""),
                "is_wait_free", s.waitFree(),
                "wait_free_available_at", s.waitFree() ? at(Math.max(System.currentTimeMillis(), u.waitFreeAt.getOrDefault(s.id, 0L))) : null,
                "rental_reward_video_ad_available", bool(s.src, "video_rental"),
                "num_normal_chapters", s.chapters.size(), "has_read", u.history.containsKey(s.id),
                "is_illust_novel", s.novel(), "is_comic", s.kind.equals("comic"), "is_webtoon", s.kind.equals("webtoon"),
                "is_illust_novel_game", s.novel() && s.branch,
                "bulk_purchase_info", bulk == null ? null : bulk.deepCopy(), "is_bulk_purchase_available", bulk != null,
                "num_active_gift_tickets", gifts, "num_purchasable_chapters", locked,
                "num_wait_free_available_chapters", readNow && locked > 0 ? 1 : 0,
                "story_gacha_info", gachas.isEmpty() ? null : obj("is_present", true, "num_tickets", u.gachaTickets.getOrDefault(s.id, 0)),
                "story_gacha_type", gachas.isEmpty() ? null : "normal",
                "gacha_uid", gachas.isEmpty() ? null : str(gachas.get(0), "uid"),
                "story_gacha_uid", gachas.isEmpty() ? null : str(gachas.get(0), "uid"),
                "reading_info", marker == null ? null : obj("text", "Read up to chapter " + marker.get("chapter_number").getAsInt(), "color", "#E4007F"),
                "need_for_tickets_alert", gifts > 0 && !u.ticketAlertShown.contains(s.id),
                "num_likes", storyLikes(s), "recovery_period_minutes", num(s.src, "recovery_minutes", 0),
                "has_custom_like_text", false, "other_type_stories", List.of(),
                "notifications", obj("pickup", notes.isEmpty() ? List.of() : List.of(notes.get(0)), "list", notes),
                "num_balloons", balloonCount(s), "category_name", s.homeType(), "is_in_promotion", false,
                "viewer_type", s.kind, "story_type", s.branch ? "choice" : "normal",
                "collectable_images", s.novel() ? List.of(collectable(u, s, host)) : List.of());
        return o;
    }

    /** The other stories of a story's series (its "series" ids in data.json), in the SeriesListItemDTO shape. */
    private List<JsonObject> series(Story s, String host) {
        List<JsonObject> list = new ArrayList<>();
        for (Story o : storiesOf(ints(s.src, "series"))) {
            list.add(obj("id", o.id, "uuid", o.uuid, "title", str(o.src, "title"), "cover_url", cover(host, o),
                    "num_chapters", o.chapters.size()));
        }
        return list;
    }

    /** The illustration of a novel's first balloon, which the reader collects (collectable_image/collect). */
    private JsonObject collectable(User u, Story s, String host) {
        Chapter c = s.first();
        return obj("image_url", image(host, "collectables/" + c.id + ".png"), "thumbnail_url", image(host, "collectables/" + c.id + "-locked.png"),
                "text", "The first illustration of " + str(s.src, "title"), "is_collected", u.collected.contains(c.balloonId(1)));
    }

    private static List<String> strings(JsonObject o, String key) {
        List<String> list = new ArrayList<>();
        if (o.has(key)) for (JsonElement e : o.getAsJsonArray(key)) list.add(e.getAsString());
        return list;
    }

    private int balloonCount(Story s) {
        int n = 0;
        for (Chapter c : s.chapters) n += c.src.has("lines") ? c.src.getAsJsonArray("lines").size() : num(c.src, "pages", 0);
        return n;
    }

    JsonArray storyList(User u, List<Story> list, String host) {
        List<JsonObject> out = new ArrayList<>();
        for (Story s : list) out.add(story(u, s, host));
        return arr(out);
    }

    /** Replaces "$stories": [ids] by "stories" and "$story": id by "story" in a data template. */
    JsonElement expand(User u, JsonElement template, String host) {
        if (template.isJsonArray()) {
            JsonArray out = new JsonArray();
            for (JsonElement e : template.getAsJsonArray()) out.add(expand(u, e, host));
            return out;
        }
        if (!template.isJsonObject()) return template.deepCopy();
        JsonObject out = new JsonObject();
        for (Map.Entry<String, JsonElement> e : template.getAsJsonObject().entrySet()) {
            switch (e.getKey()) {
                case "$stories" -> {
                    List<Integer> ids = new ArrayList<>();
                    for (JsonElement id : e.getValue().getAsJsonArray()) ids.add(id.getAsInt());
                    out.add("stories", storyList(u, storiesOf(ids), host));
                }
                case "$story" -> out.add("story", story(u, story(e.getValue().getAsInt()), host));
                default -> out.add(e.getKey(), expand(u, e.getValue(), host));
            }
        }
        return out;
    }

    JsonObject cost(Chapter c) {
        return obj("cost", c.price, "cost_unit", "star", "start_at", null, "end_at", null);
    }

    JsonObject question(User u, Chapter c) {
        if (c.question == null) return null;
        String chosen = u.choices.get(str(c.question, "uuid"));
        List<JsonObject> choices = new ArrayList<>();
        for (JsonObject ch : objs(c.question, "choices")) {
            String uuid = str(ch, "uuid");
            choices.add(obj("uuid", uuid, "text", str(ch, "text"), "cost", num(ch, "cost", 0),
                    "cost_unit", str(ch, "cost_unit", "peep"), "reselect_cost", num(ch, "cost", 0),
                    "reselect_cost_unit", str(ch, "cost_unit", "peep"),
                    // The app's words: the current answer is "active", one taken before "reached", any other
                    // "unreached"; the question is "active" once answered.
                    "state", uuid.equals(chosen) ? "active" : u.reachedChoices.contains(uuid) ? "reached" : "unreached",
                    "image_url", null, "parameter", 0, "score_label", null, "enabled", true));
        }
        return obj("uuid", str(c.question, "uuid"), "text", str(c.question, "text"), "choices", choices,
                "state", chosen == null ? "unreached" : "active", "image_url", null, "image_width", null,
                "image_height", null, "choices_type", "text");
    }

    JsonObject character(Story s, int id, String host) {
        for (JsonObject ch : objs(s.src, "characters")) {
            if (num(ch, "id", 0) == id) {
                return obj("id", id, "name", str(ch, "name"), "color", str(ch, "color"),
                        "avatar_url", image(host, "characters/" + id + "-avatar.png"),
                        "image_url", image(host, "characters/" + id + ".png"),
                        "description1", str(ch, "description1", ""), "description2", str(ch, "description2", ""));
            }
        }
        return null;
    }

    /** The balloons of a chat chapter, or the pages of a comic/webtoon chapter, as ChapterBalloonDTOs. */
    List<JsonObject> balloons(User u, Chapter c, String host) {
        List<JsonObject> list = new ArrayList<>();
        Story s = c.story;
        if (s.comicLike()) {
            int pages = num(c.src, "pages", 1);
            for (int i = 1; i <= pages; i++) {
                JsonObject media = obj("type", "image", "url", image(host, "pages/" + c.id + "/" + i + ".png"),
                        "unaccessable_url", null, "direction", s.kind.equals("webtoon") ? "vertical" : "horizontal", "size", "full");
                list.add(obj("id", c.balloonId(i), "character_id", null, "character", null, "body", "",
                        "background_image_id", null, "background_music_ids", List.of(), "position", "",
                        "content_type", "image", "animation_type", null, "color_pattern", null,
                        "content", obj("body", "", "media", media, "stoppable", false, "is_premium", false),
                        "sound_effect", null, "animation", null, "is_premium", false, "num_required_stars", 0,
                        "did_purchase", true, "is_star", false, "question_uuid", null));
            }
            return list;
        }
        int i = 0;
        for (JsonElement line : c.src.getAsJsonArray("lines")) {
            i++;
            JsonArray l = line.getAsJsonArray();
            int who = l.get(0).getAsInt();
            // The optional third element: {"premium": stars}, {"image": path, "size": "WxH"} or {"video": path, "orientation": ...};
            // "premium_only": true marks content for premium members, sold through the premium store and not for stars.
            JsonObject extra = l.size() > 2 ? l.get(2).getAsJsonObject() : new JsonObject();
            int premium = num(extra, "premium", 0);
            boolean premiumOnly = extra.has("premium_only");
            String picture = str(extra, "image"), video = str(extra, "video");
            JsonObject media = picture != null ? obj("type", "image", "url", image(host, picture), "unaccessable_url", image(host, "previews/" + picture),
                    "direction", null, "size", str(extra, "size"))
                    : video != null ? obj("type", "video", "url", host + "/videos/" + video, "unaccessable_url", null,
                    "direction", str(extra, "orientation"), "size", null) : null;
            int id = c.balloonId(i);
            boolean open = premium == 0 || u.balloons.contains(id);
            // Left and right are the sides of the line view; the speaker views place balloons by their character.
            boolean lineView = "line".equals(str(c.src, "view_type"));
            list.add(obj("id", id, "character_id", who == 0 ? null : who, "character", who == 0 ? null : character(s, who, host),
                    "body", open ? l.get(1).getAsString() : "", "background_image_id", null, "background_music_ids", List.of(),
                    "position", who == 0 || !lineView ? "" : who == num(objs(s.src, "characters").get(0), "id", 0) ? "right" : "left",
                    "content_type", media == null ? "text" : str(media, "type"), "animation_type", null, "color_pattern", "default",
                    "content", obj("body", open ? l.get(1).getAsString() : "", "media", media, "stoppable", false, "is_premium", premiumOnly),
                    "sound_effect", null, "animation", null, "is_premium", premiumOnly, "num_required_stars", premium,
                    "did_purchase", premium > 0 && u.balloons.contains(id), "is_star", premium > 0, "question_uuid", null));
        }
        if (c.question != null) {
            list.add(obj("id", c.balloonId(i + 1), "character_id", null, "character", null, "body", str(c.question, "text"),
                    "background_image_id", null, "background_music_ids", List.of(), "position", "",
                    "content_type", "question", "animation_type", null, "color_pattern", null,
                    "content", obj("body", str(c.question, "text"), "media", null, "stoppable", true, "is_premium", false),
                    "sound_effect", null, "animation", null, "is_premium", false, "num_required_stars", 0,
                    "did_purchase", false, "is_star", false, "question_uuid", str(c.question, "uuid")));
        }
        return list;
    }

    JsonObject nextOf(User u, Chapter c) {
        Chapter n = next(u, c);
        if (n == null) return null;
        return obj("chapter_id", n.id, "choice_chapter_uuid", c.story.branch ? n.uuid : null, "story", null);
    }

    JsonObject endCard(Chapter c, String host) {
        String ending = str(c.src, "ending");
        // A branch chapter that is no ending carries an empty card: its story goes on to the chapter chosen.
        if (ending == null && c.story.branch) return obj("id", c.id, "choice_chapter_balloon_group_id", "", "ending", "", "body", null, "message", "");
        if (ending == null) return null;
        return obj("id", c.id, "choice_chapter_balloon_group_id", String.valueOf(c.id), "ending", ending,
                "body", obj("url", image(host, "endings/" + c.id + ".png")), "message", "Ending " + ending);
    }

    /** A chapter in the DetailedChapterDTO shape; balloons/contents only when the user may read it. */
    JsonObject detailed(User u, Chapter c, String host) {
        boolean open = canRead(u, c);
        List<JsonObject> content = open ? balloons(u, c, host) : List.of();
        List<JsonObject> sounds = new ArrayList<>();
        for (JsonElement path : c.src.has("sounds") ? c.src.getAsJsonArray("sounds") : new JsonArray()) {
            sounds.add(obj("id", sounds.size() + 1, "url", host + "/sounds/" + path.getAsString()));
        }
        JsonObject q = question(u, c);
        // is_premium marks content for premium members only (no chapter here); a star price is is_star.
        return obj("id", c.id, "uuid", c.uuid, "number", c.number, "title", c.title(), "is_premium", false,
                "is_star", c.price > 0, "num_required_stars", c.price, "cost", cost(c),
                "balloons", content, "contents", content, "next", nextOf(u, c), "end_card", endCard(c, host),
                "questions", q == null ? List.of() : List.of(q),
                "next_update_schedule", bool(c.story.src, "finished") ? "" : "Every " + str(c.story.src, "wday", ""),
                "author_message", "Thank you for reading chapter " + c.number + "!",
                "is_feedbacked", u.scores.containsKey("chapter:" + c.id), "num_likes", chapterLikes(c),
                "like_scored_point", u.chapterLikes.getOrDefault(c.id, 0),
                "is_latest_chapter", next(u, c) == null, "has_audio", !sounds.isEmpty(), "sound_effects", sounds,
                "background_musics", List.of(), "banner", null, "did_purchase", u.purchased.contains(c.id),
                "view_type", str(c.src, "view_type", "normal"));
    }

    /** How far the user read the chapter: the position of the story's marker when it stands on it, else 0. */
    int opened(User u, Chapter c) {
        int[] m = u.markers.get(c.story.id);
        return m != null && m[0] == c.id ? m[1] : 0;
    }

    /** A chapter in the NovelChapterDTO shape (illustrated novels and novel games). */
    JsonObject novel(User u, Chapter c, String host) {
        boolean open = canRead(u, c);
        Story s = c.story;
        List<JsonObject> balloons = new ArrayList<>();
        List<String> images = new ArrayList<>();
        if (open) {
            int i = 0;
            for (JsonElement line : c.src.getAsJsonArray("lines")) {
                i++;
                JsonArray l = line.getAsJsonArray();
                int who = l.get(0).getAsInt();
                JsonObject ch = who == 0 ? null : character(s, who, host);
                int id = c.balloonId(i);
                boolean collectable = i == 1 && c.number == 1;
                balloons.add(obj("id", id, "background_image", obj("background_image_id", c.id, "type", "image"),
                        "background_music_ids", List.of(), "content_type", "text",
                        "character_display_type", who == 0 ? "none" : "single",
                        "content", obj("body", l.get(1).getAsString(), "name", ch == null ? "" : str(ch, "name"),
                                "color", ch == null ? "FFFFFF" : str(ch, "color"), "effects", List.of(), "url", null,
                                "orientation", null, "thumbnail", null, "size", null, "appearance_effect", null, "exit_effect", null),
                        "sound_effect", null,
                        "characters", who == 0 ? List.of() : List.of(obj("character_id", who, "is_focused", true,
                                "appearance_effect", null, "exit_effect", null, "icon_displayable", true)),
                        "question_uuid", null, "has_collectable_image", collectable,
                        "did_get_collectable_image", collectable && u.collected.contains(id)));
            }
            if (c.question != null) {
                balloons.add(obj("id", c.balloonId(i + 1), "background_image", obj("background_image_id", c.id, "type", "image"),
                        "background_music_ids", List.of(), "content_type", "text", "character_display_type", "none",
                        "content", obj("body", str(c.question, "text"), "name", "", "color", "FFFFFF", "effects", List.of()),
                        "sound_effect", null, "characters", List.of(), "question_uuid", str(c.question, "uuid"),
                        "has_collectable_image", false, "did_get_collectable_image", false));
            }
            images.add(image(host, "backgrounds/" + c.id + ".png"));
        }
        List<JsonObject> chars = new ArrayList<>();
        for (JsonObject ch : objs(s.src, "characters")) {
            chars.add(obj("id", num(ch, "id", 0), "name", str(ch, "name"), "color", str(ch, "color"),
                    "icon_url", image(host, "characters/" + num(ch, "id", 0) + "-avatar.png")));
        }
        JsonObject q = question(u, c);
        Chapter next = next(u, c);
        return obj("id", c.id, "uuid", c.uuid, "is_updated", false, "is_star", c.price > 0, "view_type", "novel",
                "did_complete", u.completed.contains(c.id), "title", c.title(),
                "background_images", open ? List.of(obj("id", c.id, "url", images.get(0), "height", 1280, "width", 720)) : List.of(),
                "scored_point", u.scores.getOrDefault("chapter:" + c.id, 0), "balloons", balloons, "next", nextOf(u, c),
                "next_update_schedule", bool(s.src, "finished") ? "" : "Every " + str(s.src, "wday", ""),
                "background_musics", List.of(), "author_message", "Thank you for reading!",
                "did_purchase", u.purchased.contains(c.id), "characters", chars, "sound_effects", List.of(),
                "has_audio", false, "num_opened_balloons", opened(u, c), "number", c.number,
                "is_latest_chapter", next == null, "sound_resource_urls", List.of(), "image_resource_urls", images,
                "cost", cost(c), "state", open ? "opened" : "locked", "questions", q == null ? List.of() : List.of(q),
                "created_at", str(c.src, "created_at"), "num_opened_choice_chapter_balloon_id", null,
                "ending_balloon_group_id", str(c.src, "ending") == null ? null : c.id, "is_reviewable", true,
                "is_feedbacked", u.scores.containsKey("chapter:" + c.id), "is_before_normal", false,
                "end_card", endCard(c, host), "balloon_group_id_for_next_sounds", c.id,
                "like_scored_point", u.chapterLikes.getOrDefault(c.id, 0), "num_likes", chapterLikes(c));
    }

    /** A chapter of a chapter list (ChapterListItemDTO), with the user's flags. */
    JsonObject listItem(User u, Chapter c, String host) {
        Long until = u.rentals.get(c.id);
        boolean open = canRead(u, c);
        JsonObject q = question(u, c);
        return obj("id", c.id, "uuid", c.uuid, "number", c.number, "title", c.title(),
                "did_complete", u.completed.contains(c.id) || u.read.contains(c.id), "did_purchase", u.purchased.contains(c.id),
                "created_at", str(c.src, "created_at"), "is_premium", c.price > 0, "is_free", c.price == 0,
                "is_updated", false, "is_opened", open, "cost", cost(c), "questions", q == null ? List.of() : List.of(q),
                "state", open ? "opened" : "locked", "price", c.price, "num_required_stars", c.price, "is_star", c.price > 0,
                "is_rentaling", rented(u, c), "is_have_rented", until != null,
                "rental_expires_at", until == null ? null : at(until),
                "preview_comment", (int) comments.stream().filter(m -> m.chapterId == c.id).count(),
                "is_before_normal", false, "rental_starts_at", null, "num_likes", chapterLikes(c));
    }

    JsonObject user(User u, String host) {
        // The genres a user can pick as the favourite one (the profile's "genre" names the pick).
        List<JsonObject> genreChoices = new ArrayList<>();
        for (JsonObject gen : genres.values()) {
            genreChoices.add(obj("genre", str(gen, "key"), "genre_text", str(gen, "text"),
                    "background_url", image(host, "genres/" + num(gen, "id", 0) + ".png")));
        }
        int gifts = 0;
        for (int n : u.giftTickets.values()) gifts += n;
        return obj("id", u.id, "has_got_twitter_follow_bonus", u.twitterFollow, "did_get_profile_fill_bonus", u.profileBonus,
                "did_get_invite_bonus", u.inviteBonus, "did_get_video_bonus", dailyUsed(u, "video:star") > 0,
                "did_get_share_bonus", !u.shareRewarded.isEmpty(), "did_get_free_subscription", false,
                "is_in_trial", false, "is_in_subscription", false, "subscription_expires_at", null, "subscription_purchased_at", null,
                "continuous_logins", u.continuousLogins, "did_update_continuous_logins", today().equals(u.lastLoginBonus),
                "email", u.email, "profile", obj("name", u.name, "gender", u.gender, "age", u.age, "icon_url", u.iconUrl, "genre", u.genre),
                "peep", obj("paid", u.peepPaid, "free", u.peepFree), "created_at", u.createdAt,
                "num_active_rental_tickets", u.rentalTickets,
                "tokens", obj("access_token", u.token, "refresh_token", u.refresh, "token_expires_at", at(System.currentTimeMillis() + 30L * 86400_000L)),
                "genres", genreChoices, "num_read_chapters", u.read.size(), "num_read_stories", u.history.size(), "code", u.code,
                "account", u.email == null ? null : obj("provider", u.provider.isEmpty() ? "email" : u.provider, "email", u.email, "sns_name", ""),
                "star", obj("paid", u.starPaid, "free", u.starFree, "trial", u.starTrial, "will_expire", null),
                "is_in_unlimited_readable_subscribing", false, "is_peep_reached_limit", u.peeps() >= limit("peeps"),
                "num_limit_peeps", limit("peeps"), "num_limit_rental_tickets", limit("rental_tickets"),
                "has_got_initial_bonus", u.initialBonus, "did_check_quests", false, "num_all_active_gift_tickets", gifts,
                "comeback_login_bonus_status", u.comebackSince == null ? null
                        : obj("continuous_logins", u.comebackLogins, "last_login_bonus_at", u.lastComebackBonus),
                "has_agreed_with_terms", u.agreed, "is_new_user", u.history.isEmpty(), "ab_tests", List.of());
    }

    JsonObject userResponse(User u, String host) {
        return obj("user", user(u, host));
    }

    /** A quest (QuestDTO) with the user's progress. */
    JsonObject quest(User u, JsonObject q, String host) {
        int size = num(q, "size", 1);
        int current = questProgress(u, q);
        int storyId = num(q, "story_id", 0);
        // A gacha quest leads to its gacha (gacha_uid); its story only receives the ticket.
        Story s = q.has("gacha_uid") ? null : stories.get(storyId);
        boolean daily = "daily".equals(str(q, "quest_type"));
        return obj("id", num(q, "id", 0), "type", str(q, "type"), "name", str(q, "name"),
                "progress", obj("size", size, "current_value", Math.min(current, size), "did_get_bonus", u.questsClaimed.contains(questKey(q))),
                "end_at", daily ? endOfToday() : null, "story_id", s == null ? null : s.id, "story_uuid", s == null ? null : s.uuid,
                "gacha_uid", str(q, "gacha_uid"), "image_url", image(host, "quests/" + num(q, "id", 0) + ".png"),
                "bonus_type", str(q, "bonus_type"), "bonus_value", num(q, "bonus_value", 0),
                "required_chapter_num", q.has("required_chapter_num") ? q.get("required_chapter_num").deepCopy() : null,
                "url", str(q, "url"), "is_wait_free", s != null && s.waitFree(), "story_id_for_multistage", null,
                "quests", null, "click_cta_text", str(q, "click_cta_text"));
    }

    String questKey(JsonObject q) {
        return num(q, "id", 0) + ("daily".equals(str(q, "quest_type")) ? "|" + today() : "");
    }

    int questProgress(User u, JsonObject q) {
        int storyId = num(q, "story_id", 0);
        return switch (str(q, "type")) {
            case "sum_logins" -> today().equals(u.lastActive) ? 1 : 0;
            case "completed_chapter_count" -> {
                if (storyId == 0) yield dailyUsed(u, "read");
                int n = 0;
                for (Chapter c : story(storyId).chapters) if (u.read.contains(c.id)) n++;
                yield n;
            }
            default -> u.questsClicked.contains(num(q, "id", 0)) ? 1 : 0;
        };
    }

    JsonObject questById(int id) {
        for (JsonObject q : objs(src, "quests")) if (num(q, "id", 0) == id) return q;
        throw notFound("quest " + id);
    }

    /** Claims a quest's reward once; 400 when not completed, 409 when already claimed. */
    JsonObject claimQuest(User u, JsonObject q) {
        if (u.questsClaimed.contains(questKey(q))) {
            throw ApiServer.refused(409, "already_received", "The reward of this quest was already received");
        }
        if (questProgress(u, q) < num(q, "size", 1)) {
            throw ApiServer.refused(400, "quest_not_completed", "This quest is not completed yet");
        }
        u.questsClaimed.add(questKey(q));
        String type = str(q, "bonus_type");
        int value = num(q, "bonus_value", 0);
        gain(u, type, value, num(q, "story_id", 0), "Quest: " + str(q, "name"));
        return obj("bonus_value", value, "bonus_type", type);
    }

    /** A page (1-based, 10 a page) of a list. */
    static <T> List<T> page(List<T> list, int page) {
        int size = 10, from = Math.max(0, (Math.max(page, 1) - 1) * size);
        return from >= list.size() ? Collections.emptyList() : list.subList(from, Math.min(list.size(), from + size));
    }

    JsonObject comment(User u, Comment m) {
        Chapter c = chapters.get(m.chapterId);
        return obj("id", m.id, "body", m.body, "num_likes", m.seedLikes + m.likes.size(), "liked", u != null && m.likes.contains(u.id),
                "reported", u != null && m.reporters.contains(u.id), "created_at", m.createdAt,
                "user", obj("id", m.userId, "name", m.userName, "icon_url", null, "is_myself", u != null && m.userId == u.id),
                "chapter_title", c == null ? null : c.title(), "story_title", c == null ? null : str(c.story.src, "title"));
    }
}
