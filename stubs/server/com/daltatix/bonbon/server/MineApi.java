// Stands in for the app's API server: the Me pages (visitors, a user's own posts, collections, comment/praise/forward
// notices, photo wall, feedback) and the per-friend settings (friend and blacklist state, delete).
// Tables: visits {userId, visitorId, time}, photos {userId, photoType, key}, feedback {id, userId, content, images,
// phone, status 0 waiting / 2 done, replyContent, createTime}; posts, comments, praises, collects, follows, friends,
// friendGroups and blacklist as the other area files keep them.
package com.daltatix.bonbon.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static com.daltatix.bonbon.server.ApiServer.obj;
import static com.daltatix.bonbon.server.ApiServer.ok;
import static com.daltatix.bonbon.server.ApiServer.page;
import static com.daltatix.bonbon.server.Store.str;

final class MineApi {
    static void register(ApiServer s) {
        Store st = s.store;
        s.post("visitor/save", r -> {
            String me = str(r.me(), "id"), user = str(r.jsonObject(), "userId");
            if (st.user(user) == null) throw new ApiServer.ApiError(1009, "用户不存在");
            if (!me.equals(user)) st.table("visits").add(obj("userId", user, "visitorId", me, "time", System.currentTimeMillis()));
            return ok(null);
        });
        // by day, newest first, each visitor once a day
        s.get("visitor/findPage/{pageNum}/{pageSize}", r -> {
            String me = str(r.me(), "id");
            Map<String, Map<String, JsonObject>> days = new LinkedHashMap<>();
            List<JsonObject> visits = new ArrayList<>(st.table("visits"));
            visits.sort((a, b) -> Long.compare(b.get("time").getAsLong(), a.get("time").getAsLong()));
            for (JsonObject v : visits) {
                JsonObject u = st.user(str(v, "visitorId"));
                if (!me.equals(str(v, "userId")) || u == null) continue;
                String day = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(v.get("time").getAsLong()));
                days.computeIfAbsent(day, d -> new LinkedHashMap<>()).putIfAbsent(str(u, "id"), obj("visitUser", obj("id", str(u, "id"),
                        "nickname", str(u, "nickname"), "portrait", str(u, "portrait"), "signature", str(u, "signature"))));
            }
            List<JsonObject> list = new ArrayList<>();
            days.forEach((day, users) -> list.add(obj("time", day, "visitorDOS", new ArrayList<>(users.values()))));
            return ok(page(list, r.intParam("pageNum"), r.intParam("pageSize")));
        });
        // a user's posts ("" = the caller) of one channel: 0 world, 1 friends, -1 private (the author only)
        s.post("dynamic/findMyDynamicPage/{pageNum}/{pageSize}", r -> {
            JsonObject me = r.me(), q = r.jsonObject();
            String user = str(q, "userId") == null || str(q, "userId").isEmpty() ? str(me, "id") : str(q, "userId");
            String community = q.has("community") ? q.get("community").getAsString() : "0";
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject p : st.table("posts")) {
                String c = str(p, "community") == null ? "0" : str(p, "community");
                if (user.equals(str(p, "userId")) && c.equals(community) && PostApi.visible(st, p, str(me, "id"))) list.add(0, MainApi.dynamic(st, p, me));
            }
            return ok(page(list, r.intParam("pageNum"), r.intParam("pageSize")));
        });
        s.post("collect/findPage/{pageNum}/{pageSize}", r -> {
            JsonObject me = r.me();
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject c : st.table("collects")) {
                JsonObject p = PostApi.post(st, str(c, "dynamicId"));
                if (str(me, "id").equals(str(c, "userId")) && p != null) list.add(0, MainApi.dynamic(st, p, me));
            }
            return ok(page(list, r.intParam("pageNum"), r.intParam("pageSize")));
        });
        // type 0: others' comments on the caller's posts or replies to the caller's comments; 1: the caller's comments
        s.get("comment/findCommentHomePage/{pageNum}/{pageSize}/{type}", r -> {
            String me = str(r.me(), "id");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject c : st.table("comments")) {
                JsonObject p = PostApi.post(st, str(c, "dynamicId")), replied = comment(st, str(c, "commentedId"));
                boolean toMe = !me.equals(str(c, "userId")) && (replied != null ? me.equals(str(replied, "userId")) : p != null && me.equals(str(p, "userId")));
                if (r.intParam("type") == 0 ? toMe : me.equals(str(c, "userId"))) list.add(0, notice(st, c, p, 3));
            }
            return ok(page(list, r.intParam("pageNum"), r.intParam("pageSize")));
        });
        s.get("dynamic/findPraisePage/{pageNum}/{pageSize}/{type}", r -> {
            String me = str(r.me(), "id");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject z : st.table("praises")) {
                JsonObject p = PostApi.post(st, str(z, "targetId"));
                if (z.get("type").getAsInt() == r.intParam("type") && p != null && me.equals(str(p, "userId")) && !me.equals(str(z, "userId"))) {
                    list.add(0, obj("id", str(p, "id"), "content", "赞了你的动态", "createTime", str(z, "createTime"),
                            "commentUser", user(st, str(z, "userId")), "originDynamic", origin(st, p)));
                }
            }
            return ok(page(list, r.intParam("pageNum"), r.intParam("pageSize")));
        });
        // posts the user praised, newest praise first, with their author (userSimple) and the post they forward (body)
        s.get("praise/getPraiseDynamic/{pageNum}/{pageSize}/{userId}", r -> {
            JsonObject me = r.me();
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject z : st.table("praises")) {
                JsonObject p = PostApi.post(st, str(z, "targetId"));
                if (z.get("type").getAsInt() == 0 && r.param("userId").equals(str(z, "userId")) && p != null && PostApi.visible(st, p, str(me, "id"))) {
                    JsonObject o = p.get("originDynamic") != null && p.get("originDynamic").isJsonObject() ? p.getAsJsonObject("originDynamic") : null;
                    list.add(0, MainApi.with(MainApi.dynamic(st, p, me), "userSimple", user(st, str(p, "userId")),
                            "community", str(p, "community") == null ? "0" : str(p, "community"), "concernedByCurrentUser", st.follows(str(me, "id"), str(p, "userId")),
                            "body", o == null ? null : obj("originDynamicId", str(o, "originDynamicId"), "originId", str(o, "originUserId"),
                                    "originNickname", str(o, "originUserNickname"), "originContent", str(o, "originDynamicContent"), "originPaths", str(o, "originDynamicPaths"))));
                }
            }
            return ok(page(list, r.intParam("pageNum"), r.intParam("pageSize")));
        });
        // others' posts forwarding one of the caller's
        s.get("dynamic/findForwardPage/{pageNum}/{pageSize}", r -> {
            JsonObject me = r.me();
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject p : st.table("posts")) {
                JsonElement o = p.get("originDynamic");
                if (o != null && o.isJsonObject() && !str(me, "id").equals(str(p, "userId")) && (str(me, "id").equals(str(o.getAsJsonObject(), "lastUserId"))
                        || str(me, "id").equals(str(o.getAsJsonObject(), "originUserId")))) list.add(0, MainApi.dynamic(st, p, me));
            }
            return ok(page(list, r.intParam("pageNum"), r.intParam("pageSize")));
        });

        s.get("photowall/getPhotoWall/{userId}/{photoType}", r -> {
            r.me();
            List<String> keys = new ArrayList<>();
            for (JsonObject p : st.table("photos")) {
                if (r.param("userId").equals(str(p, "userId")) && r.param("photoType").equals(str(p, "photoType"))) keys.add(0, str(p, "key"));
            }
            return ok(obj("photoList", keys));
        });
        s.post("photowall/add", r -> {
            String me = str(r.me(), "id");
            JsonObject b = r.jsonObject();
            if (str(b, "photos") == null || str(b, "photos").isEmpty()) throw new ApiServer.ApiError(1020, "请选择照片");
            for (String key : str(b, "photos").split(",")) st.table("photos").add(obj("userId", me, "photoType", str(b, "photoType"), "key", key));
            return ok(null);
        });
        s.delete("photowall/delete", r -> {
            String me = str(r.me(), "id"), key = str(r.jsonObject(), "photoUrl");
            if (!st.table("photos").removeIf(p -> me.equals(str(p, "userId")) && key.equals(str(p, "key")))) throw new ApiServer.ApiError(1021, "照片不存在");
            return ok(null);
        });

        // type 0: the caller's feedback still waiting for an answer, 1: answered
        s.get("guidepage/findPage/{pageNum}/{pageSize}/{type}", r -> {
            String me = str(r.me(), "id");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject f : st.table("feedback")) {
                if (me.equals(str(f, "userId")) && (f.get("status").getAsInt() == 2) == (r.intParam("type") == 1)) list.add(0, f);
            }
            return ok(page(list, r.intParam("pageNum"), r.intParam("pageSize")));
        });
        s.post("guidepage/save", r -> {
            JsonObject b = r.jsonObject();
            if (str(b, "content") == null || str(b, "content").trim().isEmpty()) throw new ApiServer.ApiError(1022, "请输入反馈内容");
            st.table("feedback").add(obj("id", st.nextId(), "userId", str(r.me(), "id"), "content", str(b, "content"), "images", str(b, "images"),
                    "phone", str(b, "phone"), "status", 0, "replyContent", "", "createTime", PostApi.now()));
            return ok(null);
        });

        s.get("friends/findFriend/{friendId}", r -> {
            JsonObject f = friendRow(st, str(r.me(), "id"), r.param("friendId"));
            if (f == null) throw new ApiServer.ApiError(1023, "对方不是你的好友");
            String group = "";
            for (JsonObject g : st.table("friendGroups")) if (str(g, "id").equals(str(f, "groupId"))) group = str(g, "groupName");
            return ok(obj("black", black(st, str(r.me(), "id"), r.param("friendId")), "remark", str(f, "remark"), "groupId", str(f, "groupId"), "groupName", group));
        });
        s.get("friends/findBlack/{userId}", r -> ok(obj("black", black(st, str(r.me(), "id"), r.param("userId")))));
        s.delete("friends/deleteFriends/{userId}/{friendsId}", r -> {
            String me = str(r.me(), "id");
            if (!me.equals(r.param("userId")) || !st.areFriends(me, r.param("friendsId"))) throw new ApiServer.ApiError(1023, "对方不是你的好友");
            st.removeFriend(me, r.param("friendsId"));
            return ok(null);
        });
    }

    private static JsonObject user(Store st, String id) {
        JsonObject u = st.user(id);
        return u == null ? null : obj("id", id, "nickname", str(u, "nickname"), "portrait", str(u, "portrait"));
    }

    private static JsonObject origin(Store st, JsonObject p) {
        return p == null ? null : obj("id", str(p, "id"), "content", str(p, "content"), "paths", str(p, "paths"),
                "dynamicType", p.get("dynamicType"), "dynamicUser", user(st, str(p, "userId")));
    }

    private static JsonObject comment(Store st, String id) {
        if (id == null) return null;
        for (JsonObject c : st.table("comments")) if (id.equals(str(c, "id"))) return c;
        return null;
    }

    /** A comment as MsgCommentBean.TypeComment reads it, with the comments it answers to the given depth. */
    private static JsonObject notice(Store st, JsonObject c, JsonObject post, int depth) {
        JsonObject replied = depth > 1 ? comment(st, str(c, "commentedId")) : null;
        return obj("id", str(c, "id"), "content", str(c, "comment"), "paths", str(c, "commentImage"), "createTime", str(c, "createTime"),
                "commentUser", user(st, str(c, "userId")), "originDynamic", origin(st, post),
                "replyComment", replied == null ? null : notice(st, replied, post, depth - 1));
    }

    private static JsonObject friendRow(Store st, String me, String friend) {
        for (JsonObject f : st.table("friends")) if (me.equals(str(f, "userId")) && friend.equals(str(f, "friendId"))) return f;
        return null;
    }

    private static boolean black(Store st, String me, String target) {
        for (JsonObject b : st.table("blacklist")) {
            if (me.equals(str(b, "userId")) && target.equals(str(b, "targetId")) && "1".equals(str(b, "relationType"))) return true;
        }
        return false;
    }
}
