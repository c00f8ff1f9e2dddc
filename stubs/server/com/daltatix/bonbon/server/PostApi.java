// Stands in for the app's API server: posts (publish, forward, read, like, collect, delete, report), comments and
// replies, topics, friend groups and the friend and team lists the share and picker screens read.
// Tables: posts (see MainApi; plus community "0" world / "1" friends / "-1" self, address, from, readNum,
// originDynamic), praises {userId, targetId, type 0 post / 1 comment}, collects {userId, dynamicId},
// comments {id, dynamicId, userId, parentId "0" or the top comment, commentedId, repliedUserId, comment, commentImage,
// createTime}, reports {userId, targetId, content, type}, conversions (topics) {id, topicName, createUserId, readNum,
// topicBackgroundImg}, friendGroups {id, userId, groupName}; a friend's group is "groupId" on its "friends" row.
package com.daltatix.bonbon.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.netease.nimlib.cloud.NimCloud;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.team.model.TeamMember;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static com.daltatix.bonbon.server.ApiServer.obj;
import static com.daltatix.bonbon.server.ApiServer.ok;
import static com.daltatix.bonbon.server.ApiServer.page;
import static com.daltatix.bonbon.server.MainApi.with;
import static com.daltatix.bonbon.server.Store.str;

final class PostApi {
    private static String shareBase = "";

    static void register(ApiServer s) {
        Store st = s.store;
        shareBase = s.baseUrl() + "share/dynamic";
        s.post("dynamic/save", r -> {
            JsonObject me = r.me(), b = r.jsonObject();
            String content = str(b, "content");
            JsonObject post = obj("id", st.nextId(), "userId", str(me, "id"), "cycleId", str(b, "cycleId"), "content", content,
                    "paths", str(b, "paths"), "dynamicType", b.has("dynamicType") ? b.get("dynamicType").getAsInt() : 0,
                    "community", str(b, "community") == null ? "0" : str(b, "community"), "address", str(b, "address"),
                    "from", b.get("from"), "readNum", 0, "createTime", now(), "originDynamic",
                    str(b, "origin") == null ? null : JsonParser.parseString(str(b, "origin")));
            st.table("posts").add(post);
            if (content != null) {
                Matcher m = Pattern.compile("#([^#]+)#").matcher(content);
                while (m.find()) topic(st, m.group(1), str(me, "id"));
            }
            return obj("code", 200, "msg", "发布成功");
        });
        s.post("dynamic/add", r -> { // older body (Release): visibility in permission.permissionMark, 0 all / 1 self
            JsonObject me = r.me(), b = r.jsonObject();
            String mark = b.has("permission") ? str(b.getAsJsonObject("permission"), "permissionMark") : "0";
            st.table("posts").add(obj("id", st.nextId(), "userId", str(me, "id"), "content", str(b, "content"), "paths", str(b, "paths"),
                    "dynamicType", 0, "community", "1".equals(mark) ? "-1" : "0", "address", str(b, "address"), "readNum", 0, "createTime", now()));
            return obj("code", 200, "msg", "发布成功");
        });
        s.get("dynamic/find/{id}", r -> {
            JsonObject p = post(st, r.param("id"));
            return ok(p == null || !visible(st, p, str(r.me(), "id")) ? null : MainApi.dynamic(st, p, r.me()));
        });
        s.post("dynamic/addHeat/{dynamicId}", r -> {
            JsonObject p = existing(st, r.param("dynamicId"));
            p.addProperty("readNum", p.get("readNum") == null ? 1 : p.get("readNum").getAsInt() + 1);
            return ok(null);
        });
        s.post("dynamic/delete/{id}", r -> {
            JsonObject p = existing(st, r.param("id"));
            if (!str(r.me(), "id").equals(str(p, "userId"))) throw new ApiServer.ApiError(403, "只能删除自己的动态");
            st.table("posts").remove(p);
            st.table("comments").removeIf(c -> r.param("id").equals(str(c, "dynamicId")));
            return obj("code", 200, "msg", "删除成功");
        });
        s.post("dynamic/praise/{isPraise}", r -> praise(st, r, 0));
        s.post("comment/praise/{isPraise}", r -> praise(st, r, 1));
        s.post("collect/save/{dynamicId}", r -> {
            existing(st, r.param("dynamicId"));
            if (!collected(st, str(r.me(), "id"), r.param("dynamicId"))) {
                st.table("collects").add(obj("userId", str(r.me(), "id"), "dynamicId", r.param("dynamicId"), "createTime", now()));
            }
            return ok(null);
        });
        s.post("collect/delete/{dynamicId}", r -> {
            String me = str(r.me(), "id");
            st.table("collects").removeIf(c -> me.equals(str(c, "userId")) && r.param("dynamicId").equals(str(c, "dynamicId")));
            return ok(null);
        });
        s.post("concern/concern/{concernedId}/{isConcern}", r -> {
            String me = str(r.me(), "id"), target = r.param("concernedId");
            if (st.user(target) == null) throw new ApiServer.ApiError(1009, "用户不存在");
            if (me.equals(target)) throw new ApiServer.ApiError(1010, "不能关注自己");
            st.table("follows").removeIf(f -> me.equals(str(f, "userId")) && target.equals(str(f, "targetId")));
            if (r.intParam("isConcern") == 1) st.table("follows").add(obj("userId", me, "targetId", target, "createTime", now()));
            return ok(null);
        });
        s.post("dynamic/report", r -> {
            JsonObject b = r.jsonObject();
            if (str(b, "targetId") == null || str(b, "content") == null || str(b, "content").isEmpty()) throw new ApiServer.ApiError(1011, "请选择举报原因");
            st.table("reports").add(obj("userId", str(r.me(), "id"), "targetId", str(b, "targetId"), "content", str(b, "content"),
                    "type", b.get("type"), "createTime", now()));
            return ok(null);
        });

        s.post("comment/save", r -> {
            JsonObject me = r.me(), b = r.jsonObject();
            JsonObject p = existing(st, str(b, "dynamicId"));
            String text = str(b, "content"), paths = str(b, "paths");
            if ((text == null || text.trim().isEmpty()) && (paths == null || paths.isEmpty())) throw new ApiServer.ApiError(1012, "评论内容不能为空");
            String parentId = str(b, "parentId") == null ? "0" : str(b, "parentId");
            JsonObject c = obj("id", st.nextId(), "dynamicId", str(p, "id"), "userId", str(me, "id"), "parentId", parentId,
                    "commentedId", str(b, "repliedId"), "repliedUserId", str(b, "repliedUserId"), "comment", text,
                    "commentImage", paths, "createTime", now());
            st.table("comments").add(c);
            return ok(obj("id", str(c, "id"), "parentId", parentId, "dynamicId", str(p, "id"), "createTime", str(c, "createTime"),
                    "content", text, "repliedUserId", str(c, "repliedUserId"), "paths", paths, "commentedId", str(c, "commentedId"),
                    "userSimple", simple(st, str(me, "id"))));
        });
        s.post("comment/delete/{id}", r -> {
            JsonObject c = comment(st, r.param("id"));
            if (c == null) throw new ApiServer.ApiError(1013, "评论不存在");
            JsonObject p = post(st, str(c, "dynamicId"));
            String me = str(r.me(), "id");
            if (!me.equals(str(c, "userId")) && (p == null || !me.equals(str(p, "userId")))) throw new ApiServer.ApiError(403, "只能删除自己的评论");
            st.table("comments").removeIf(x -> str(c, "id").equals(str(x, "id")) || str(c, "id").equals(str(x, "parentId")));
            return ok(null);
        });
        s.get("comment/find/{id}", r -> {
            JsonObject c = comment(st, r.param("id"));
            if (c == null) throw new ApiServer.ApiError(1013, "评论不存在");
            return ok(obj("total", 1, "list", List.of(commentVo(st, c, str(r.me(), "id")))));
        });
        s.post("comment/findPage/{pageNum}/{pageSize}", r -> {
            JsonObject q = r.jsonObject();
            String me = str(r.me(), "id"), parentId = str(q, "parentId") == null ? "0" : str(q, "parentId");
            int type = q.has("type") ? q.get("type").getAsInt() : 1;
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject c : st.table("comments")) {
                if (!str(q, "dynamicId").equals(str(c, "dynamicId")) || !parentId.equals(str(c, "parentId"))) continue;
                JsonObject vo = commentVo(st, c, me);
                // top level: 0 the hot ones (liked), newest first otherwise; replies: 1 in order, 0 most liked first
                if (parentId.equals("0") && type == 0 && vo.get("praiseNum").getAsInt() == 0) continue;
                list.add(vo);
            }
            if (type == 0) list.sort(Comparator.comparingInt((JsonObject c) -> -c.get("praiseNum").getAsInt()));
            else if (parentId.equals("0")) java.util.Collections.reverse(list);
            JsonObject pg = page(list, r.intParam("pageNum"), r.intParam("pageSize"));
            return ok(pg);
        });

        s.get("conversion/getConversion", r -> {
            JsonObject t = topic(st, r.query("topicName"), str(r.me(), "id"));
            t.addProperty("readNum", t.get("readNum").getAsInt() + 1);
            int n = 0;
            for (JsonObject p : st.table("posts")) if (hasTopic(p, str(t, "topicName"))) n++;
            return ok(with(t, "participateNum", n));
        });
        s.get("conversion/getConversionDynamic", r -> {
            JsonObject me = r.me();
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject p : st.table("posts")) {
                if (hasTopic(p, r.query("topicName")) && visible(st, p, str(me, "id"))) list.add(0, MainApi.dynamic(st, p, me));
            }
            return ok(page(list, Integer.parseInt(r.query("pageNum")), Integer.parseInt(r.query("pageSize"))));
        });
        s.post("conversion/updateConversionById", r -> {
            JsonObject b = r.jsonObject();
            for (JsonObject t : st.table("conversions")) {
                if (str(t, "id").equals(str(b, "id"))) {
                    t.addProperty("topicBackgroundImg", str(b, "topicBackgroundImg"));
                    return ok(null);
                }
            }
            throw new ApiServer.ApiError(1014, "话题不存在");
        });

        s.get("group/findList", r -> {
            String me = str(r.me(), "id");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject g : st.table("friendGroups")) {
                if (me.equals(str(g, "userId"))) list.add(obj("id", str(g, "id"), "groupName", str(g, "groupName"), "groupPortrait", "", "isDefaultGroup", "0"));
            }
            return ok(list);
        });
        s.get("friends/findFriends", r -> {
            String me = str(r.me(), "id");
            Map<String, JsonArray> groups = new LinkedHashMap<>();
            for (JsonObject g : st.table("friendGroups")) if (me.equals(str(g, "userId"))) groups.put(str(g, "id"), new JsonArray());
            JsonArray rest = new JsonArray();
            for (JsonObject f : st.table("friends")) {
                if (!me.equals(str(f, "userId"))) continue;
                JsonObject item = obj("friend", simple(st, str(f, "friendId")), "remark", str(f, "remark"));
                groups.getOrDefault(str(f, "groupId") == null ? "" : str(f, "groupId"), rest).add(item);
            }
            List<JsonObject> data = new ArrayList<>();
            for (JsonObject g : st.table("friendGroups")) {
                if (me.equals(str(g, "userId"))) data.add(obj("groupName", str(g, "groupName"), "friends", groups.get(str(g, "id"))));
            }
            if (rest.size() > 0) data.add(obj("groupName", "我的好友", "friends", rest));
            return ok(data);
        });
        s.post("friends/findFriendPage/{pageNum}/{pageSize}", r -> {
            String me = str(r.me(), "id"), name = str(r.jsonObject(), "name");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject f : st.table("friends")) {
                JsonObject u = st.user(str(f, "friendId"));
                if (me.equals(str(f, "userId")) && u != null && (matches(str(u, "nickname"), name) || matches(str(f, "remark"), name))) {
                    list.add(obj("id", str(u, "id"), "remark", str(f, "remark"), "friend", with(simple(st, str(u, "id")), "signature", str(u, "signature"))));
                }
            }
            return ok(page(list, r.intParam("pageNum"), r.intParam("pageSize")));
        });
        s.post("team/findJoinedPage/{pageNum}/{pageSize}", r -> {
            String me = str(r.me(), "id"), name = str(r.jsonObject(), "name");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject t : st.table("teams")) {
                Team team = NimCloud.get().team(str(t, "id"));
                TeamMember m = team == null ? null : team.member(me);
                if (m != null && m.isInTeam() && matches(str(t, "name"), name)) {
                    list.add(obj("id", str(t, "id"), "tid", str(t, "id"), "name", str(t, "name"), "portrait", str(t, "portrait"),
                            "teamMemberCount", team.getMemberCount(), "inTeam", true));
                }
            }
            return ok(page(list, r.intParam("pageNum"), r.intParam("pageSize")));
        });
    }

    /** The viewer's state on a post: counts, own like and collect, pictures, share link and the forwarded post. */
    static JsonObject state(Store st, JsonObject dynamic, JsonObject viewer) {
        String id = str(dynamic, "id"), me = str(viewer, "id");
        int forwards = 0, comments = 0;
        for (JsonObject p : st.table("posts")) {
            JsonElement o = p.get("originDynamic");
            if (o != null && o.isJsonObject() && (id.equals(str(o.getAsJsonObject(), "originDynamicId"))
                    || id.equals(str(o.getAsJsonObject(), "lastDynamicId")))) forwards++;
        }
        for (JsonObject c : st.table("comments")) if (id.equals(str(c, "dynamicId"))) comments++;
        JsonObject o = dynamic.get("originDynamic") != null && dynamic.get("originDynamic").isJsonObject() ? dynamic.getAsJsonObject("originDynamic") : null;
        return with(dynamic, "praiseNum", praises(st, id, 0), "isPraisedByCurrentUser", praised(st, me, id, 0),
                "isCollectedByCurrentUser", collected(st, me, id), "commentNum", comments, "forwardNum", forwards,
                "pathsList", files(str(dynamic, "paths")), "originDynamicPathsList", files(o == null ? null : str(o, "originDynamicPaths")),
                "sharedUrl", shareBase);
    }

    /** World posts to all, friends' posts to friends, own posts to their author. */
    static boolean visible(Store st, JsonObject post, String viewer) {
        String author = str(post, "userId"), community = str(post, "community");
        return viewer.equals(author) || community == null || community.equals("0") || (community.equals("1") && st.areFriends(viewer, author));
    }

    /** A friend of the viewer (or the viewer), in one of the given friend groups when any are given. */
    static boolean inFriends(Store st, String viewer, String author, List<String> groupIds) {
        if (viewer.equals(author)) return groupIds == null || groupIds.isEmpty();
        for (JsonObject f : st.table("friends")) {
            if (viewer.equals(str(f, "userId")) && author.equals(str(f, "friendId"))) {
                return groupIds == null || groupIds.isEmpty() || groupIds.contains(str(f, "groupId"));
            }
        }
        return false;
    }

    static int heat(Store st, JsonObject post) {
        int comments = 0;
        for (JsonObject c : st.table("comments")) if (str(post, "id").equals(str(c, "dynamicId"))) comments++;
        return praises(st, str(post, "id"), 0) * 2 + comments * 3 + (post.get("readNum") == null ? 0 : post.get("readNum").getAsInt());
    }

    private static Object praise(Store st, ApiServer.Req r, int type) {
        JsonObject b = r.jsonObject();
        String me = str(r.me(), "id"), target = str(b, "targetId");
        if (type == 0) existing(st, target);
        else if (comment(st, target) == null) throw new ApiServer.ApiError(1013, "评论不存在");
        st.table("praises").removeIf(p -> me.equals(str(p, "userId")) && target.equals(str(p, "targetId")));
        if (r.intParam("isPraise") == 1) st.table("praises").add(obj("userId", me, "targetId", target, "type", type, "createTime", now()));
        return ok(null);
    }

    private static JsonObject commentVo(Store st, JsonObject c, String viewer) {
        List<JsonObject> replies = new ArrayList<>();
        if ("0".equals(str(c, "parentId"))) {
            for (JsonObject x : st.table("comments")) if (str(c, "id").equals(str(x, "parentId"))) replies.add(commentVo(st, x, viewer));
        }
        JsonObject replied = comment(st, str(c, "commentedId"));
        boolean toReply = replied != null && !"0".equals(str(replied, "parentId"));
        return with(c, "praiseNum", praises(st, str(c, "id"), 1), "inPraiseByCurrentUser", praised(st, viewer, str(c, "id"), 1),
                "commentNum", replies.size(), "dynamicComments", replies, "userSimple", simple(st, str(c, "userId")),
                "userSimple2", toReply ? simple(st, str(replied, "userId")) : null);
    }

    static JsonObject simple(Store st, String userId) {
        JsonObject u = st.user(userId);
        return u == null ? null : obj("id", userId, "nickname", str(u, "nickname"), "portrait", str(u, "portrait"), "sex", u.get("sex"),
                "signature", str(u, "signature"));
    }

    /** The topic by name, made on first use. */
    static JsonObject topic(Store st, String name, String creator) {
        if (name == null || name.isEmpty()) throw new ApiServer.ApiError(1014, "话题不存在");
        for (JsonObject t : st.table("conversions")) if (name.equals(str(t, "topicName"))) return t;
        JsonObject t = obj("id", st.nextId(), "topicName", name, "createUserId", creator, "readNum", 0, "topicBackgroundImg", "");
        st.table("conversions").add(t);
        return t;
    }

    static boolean hasTopic(JsonObject post, String name) {
        return str(post, "content") != null && str(post, "content").contains("#" + name + "#");
    }

    private static JsonArray files(String paths) {
        if (paths == null || paths.isEmpty()) return null;
        JsonElement e = JsonParser.parseString(paths);
        return e.isJsonArray() ? e.getAsJsonArray() : null;
    }

    private static int praises(Store st, String target, int type) {
        int n = 0;
        for (JsonObject p : st.table("praises")) if (target.equals(str(p, "targetId")) && p.get("type").getAsInt() == type) n++;
        return n;
    }

    private static boolean praised(Store st, String user, String target, int type) {
        for (JsonObject p : st.table("praises")) {
            if (user.equals(str(p, "userId")) && target.equals(str(p, "targetId")) && p.get("type").getAsInt() == type) return true;
        }
        return false;
    }

    private static boolean collected(Store st, String user, String dynamicId) {
        for (JsonObject c : st.table("collects")) if (user.equals(str(c, "userId")) && dynamicId.equals(str(c, "dynamicId"))) return true;
        return false;
    }

    static boolean matches(String value, String query) {
        return query == null || query.isEmpty() || (value != null && value.contains(query));
    }

    static JsonObject post(Store st, String id) {
        for (JsonObject p : st.table("posts")) if (str(p, "id").equals(id)) return p;
        return null;
    }

    private static JsonObject existing(Store st, String id) {
        JsonObject p = post(st, id);
        if (p == null) throw new ApiServer.ApiError(1015, "该动态已被作者删除！");
        return p;
    }

    private static JsonObject comment(Store st, String id) {
        if (id == null) return null;
        for (JsonObject c : st.table("comments")) if (id.equals(str(c, "id"))) return c;
        return null;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }
}
