// Stands in for the app's API server: its data (users, tokens, SMS codes, named tables of records, stored objects).
// Users, friendships and teams it makes are made in the IM stand-in's NimCloud too (one world).
package com.daltatix.bonbon.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.netease.nimlib.cloud.NimCloud;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

import static com.daltatix.bonbon.server.ApiServer.obj;

public final class Store {
    public static final class StoredObject {
        public final byte[] data;
        public final String type;
        StoredObject(byte[] data, String type) { this.data = data; this.type = type; }
    }

    private final Map<String, JsonObject> users = new LinkedHashMap<>();
    private final Map<String, String> tokens = new HashMap<>();
    private final Map<String, String> imTokens = new HashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Set<String> verifiedPhones = new HashSet<>();
    private final Map<String, List<JsonObject>> tables = new HashMap<>();
    private final Map<String, StoredObject> objects = new HashMap<>();
    private final Random random = new Random();
    private int seq;

    Store() { seed(); }

    synchronized void reset() {
        users.clear();
        tokens.clear();
        imTokens.clear();
        smsCodes.clear();
        verifiedPhones.clear();
        tables.clear();
        objects.clear();
        seed();
    }

    /** The label catalog users pick from when they register. */
    private void seed() {
        String[][] groups = {{"兴趣", "旅行", "摄影", "音乐", "电影", "美食"}, {"性格", "开朗", "安静", "幽默", "认真"}};
        for (String[] g : groups) {
            JsonArray labels = new JsonArray();
            for (int i = 1; i < g.length; i++) labels.add(obj("id", nextId(), "name", g[i]));
            table("labelGroups").add(obj("name", g[0], "imagePath", "", "labelList", labels));
        }
    }

    public synchronized String nextId() { return String.valueOf(100000 + ++seq); }

    /** A named list of records (JSON objects), created empty on first use. */
    public synchronized List<JsonObject> table(String name) {
        return tables.computeIfAbsent(name, k -> new CopyOnWriteArrayList<>());
    }

    public static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    // ---- SMS codes

    /** Makes, keeps and prints a random 6-digit code for the phone. */
    public synchronized String sendSms(String phone) {
        String code = String.format("%06d", random.nextInt(1_000_000));
        smsCodes.put(phone, code);
        System.out.println("ApiServer SMS to " + phone + ": " + code);
        return code;
    }

    /** The last code sent to the phone (what the user reads on the phone). */
    public synchronized String smsCode(String phone) { return smsCodes.get(phone); }

    /** Review accounts (13000000000, 999xxxxxxxx) sign in with 666666, as the app sends; others with the code sent. */
    synchronized boolean checkSms(String phone, String code) {
        if (phone == null || code == null) return false;
        boolean review = phone.equals("13000000000") || phone.matches("999\\d{8}");
        boolean ok = code.equals(review ? "666666" : smsCodes.get(phone));
        if (ok) {
            smsCodes.remove(phone);
            verifiedPhones.add(phone);
        }
        return ok;
    }

    synchronized boolean phoneVerified(String phone) { return verifiedPhones.contains(phone); }

    // ---- users and tokens (the user id is also the IM account)

    public synchronized JsonObject user(String id) { return id == null ? null : users.get(id); }

    public synchronized List<JsonObject> users() { return new ArrayList<>(users.values()); }

    public synchronized JsonObject userByPhone(String phone) {
        for (JsonObject u : users.values()) if (phone.equals(str(u, "phone"))) return u;
        return null;
    }

    public synchronized JsonObject userByToken(String token) { return user(tokens.get(token)); }

    public synchronized JsonObject userByNickname(String nickname) {
        for (JsonObject u : users.values()) if (nickname.equals(str(u, "nickname"))) return u;
        return null;
    }

    /** A new user, known to the IM world too. */
    public synchronized JsonObject register(String phone, String nickname, String portrait, String labelIds, String inviterId) {
        String id = nextId();
        String bonCode = String.valueOf(10000000 + random.nextInt(90000000));
        String invitation = Long.toString(Math.abs(random.nextLong()), 36).substring(0, 6).toUpperCase();
        JsonObject u = obj("id", id, "phone", phone, "nickname", nickname, "portrait", portrait == null ? "" : portrait,
                "background", "", "signature", "", "sex", 0, "birthday", "", "constellation", "", "province", "", "city", "",
                "district", "", "school", "", "major", "", "enrollmentTime", "", "industry", "", "industryDetail", "",
                "emotionState", 0, "method", 0, "verification", 1, "production", "", "bonCode", bonCode,
                "invitationCode", invitation, "label", labelIds == null ? "" : labelIds, "inviterId", inviterId,
                "createTime", System.currentTimeMillis());
        users.put(id, u);
        imTokens.put(id, UUID.randomUUID().toString().replace("-", ""));
        NimCloud.get().registerUser(id, imTokens.get(id), nickname, str(u, "portrait"));
        return u;
    }

    /** A new session token for the user: what login and registration answer (Register/Login data). */
    public synchronized JsonObject signIn(JsonObject user) {
        String token = UUID.randomUUID().toString();
        tokens.put(token, str(user, "id"));
        return obj("token", token, "accid", str(user, "id"), "imToken", imTokens.get(str(user, "id")), "phone", str(user, "phone"));
    }

    /** Sets the given fields (nulls skipped) and tells the IM world of name, avatar and signature. */
    public synchronized void update(JsonObject user, JsonObject fields) {
        for (Map.Entry<String, JsonElement> e : fields.entrySet()) {
            if (!e.getValue().isJsonNull() && !e.getKey().equals("id") && !e.getKey().equals("phone")) user.add(e.getKey(), e.getValue());
        }
        NimCloud.get().updateUser(str(user, "id"), str(user, "nickname"), str(user, "portrait"), str(user, "signature"));
    }

    /** The user as the app's UserVo reads it, with labelList from the label ids. */
    public synchronized JsonObject vo(JsonObject user) {
        JsonObject v = user.deepCopy();
        JsonArray list = new JsonArray();
        List<String> ids = List.of(str(user, "label").split(","));
        for (JsonObject g : table("labelGroups")) {
            for (JsonElement l : g.getAsJsonArray("labelList")) if (ids.contains(str(l.getAsJsonObject(), "id"))) list.add(l);
        }
        v.add("labelList", list);
        return v;
    }

    // ---- friends and teams (one world with the IM stand-in)

    public synchronized boolean follows(String user, String target) {
        for (JsonObject f : table("follows")) if (user.equals(str(f, "userId")) && target.equals(str(f, "targetId"))) return true;
        return false;
    }

    /** As UserVo reads it: 0 none, 1 the viewer follows the user, 2 the user follows the viewer, 3 both. */
    public synchronized int concernedStatus(String viewer, String user) {
        return (follows(viewer, user) ? 1 : 0) + (follows(user, viewer) ? 2 : 0);
    }

    public synchronized boolean areFriends(String a, String b) {
        for (JsonObject f : table("friends")) if (a.equals(str(f, "userId")) && b.equals(str(f, "friendId"))) return true;
        return false;
    }

    /** Both directions in table "friends" ({userId, friendId, remark}), and in the IM world. */
    public synchronized void addFriend(String a, String b) {
        if (areFriends(a, b)) return;
        table("friends").add(obj("userId", a, "friendId", b, "remark", ""));
        table("friends").add(obj("userId", b, "friendId", a, "remark", ""));
        NimCloud.get().addFriend(a, b);
    }

    public synchronized void removeFriend(String a, String b) {
        table("friends").removeIf(f -> (a.equals(str(f, "userId")) && b.equals(str(f, "friendId")))
                || (b.equals(str(f, "userId")) && a.equals(str(f, "friendId"))));
        NimCloud.get().removeFriend(a, b);
    }

    /** A team of the IM world, recorded in table "teams" ({id, name, portrait, ownerId}); its members are NimCloud's. */
    public synchronized JsonObject createTeam(String owner, String name, String icon, List<String> members) {
        JsonObject t = obj("id", NimCloud.get().createTeam(owner, name, icon, members), "name", name, "portrait", icon, "ownerId", owner);
        table("teams").add(t);
        return t;
    }

    // ---- account deletion (SettingsApi)

    /** Forgets the user: record, sessions, friendships (in the IM world too) and follows. */
    public synchronized void removeUser(String id) {
        users.remove(id);
        tokens.values().removeIf(id::equals);
        imTokens.remove(id);
        for (JsonObject f : table("friends")) if (id.equals(str(f, "userId"))) removeFriend(id, str(f, "friendId"));
        table("follows").removeIf(f -> id.equals(str(f, "userId")) || id.equals(str(f, "targetId")));
    }

    // ---- stored objects (OSS and multipart uploads), by URL path

    public synchronized void putObject(String path, byte[] data, String type) { objects.put(path, new StoredObject(data, type)); }

    public synchronized StoredObject object(String path) { return objects.get(path); }

    static String md5(byte[] data) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(data)) sb.append(String.format("%02X", b));
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
