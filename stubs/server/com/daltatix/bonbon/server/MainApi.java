// Stands in for the app's API server: what the four main tabs load on start (counts, circles, posts).
// Tables: posts {id, userId, cycleId, content, paths, dynamicType, createTime, ...}, circles (CircleInfoBean fields),
// circleFollows {userId, cycleId, order}, follows {userId, targetId}, visits {userId, visitorId, time}.
package com.daltatix.bonbon.server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static com.daltatix.bonbon.server.ApiServer.ok;
import static com.daltatix.bonbon.server.ApiServer.obj;
import static com.daltatix.bonbon.server.ApiServer.page;
import static com.daltatix.bonbon.server.LoginApi.count;
import static com.daltatix.bonbon.server.Store.str;

final class MainApi {
    static void register(ApiServer s) {
        Store st = s.store;
        s.get("dynamic/findCountInMyPage", r -> {
            String me = str(r.me(), "id");
            long dayStart = System.currentTimeMillis() / 86_400_000L * 86_400_000L;
            int visitors = 0;
            for (JsonObject v : st.table("visits")) if (me.equals(str(v, "userId")) && v.get("time").getAsLong() >= dayStart) visitors++;
            return ok(obj("dynamicCount", count(st.table("posts"), "userId", me), "concernCount", count(st.table("follows"), "userId", me),
                    "concernedCount", count(st.table("follows"), "targetId", me), "todayVisitor", visitors));
        });
        s.get("cycle/findConcernedCycleList", r -> {
            String me = str(r.me(), "id");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject f : st.table("circleFollows")) {
                JsonObject c = circle(st, str(f, "cycleId"));
                if (me.equals(str(f, "userId")) && c != null) list.add(with(c, "concerned", true, "order", f.get("order")));
            }
            list.sort((a, b) -> a.get("order").getAsInt() - b.get("order").getAsInt());
            return ok(list);
        });
        s.get("dynamic/find3Random", r -> {
            JsonObject me = r.me();
            List<JsonObject> others = new ArrayList<>();
            for (JsonObject p : st.table("posts")) if (!str(me, "id").equals(str(p, "userId"))) others.add(p);
            Collections.shuffle(others);
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject p : others.subList(0, Math.min(3, others.size()))) list.add(dynamic(st, p, me));
            return ok(obj("list", list, "hasNextPage", false));
        });
        s.get("cycle/findRandom/{pageNum}/{pageSize}", r -> {
            String me = str(r.me(), "id");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject c : st.table("circles")) {
                List<JsonObject> posts = new ArrayList<>();
                for (JsonObject p : st.table("posts")) {
                    if (str(c, "id").equals(str(p, "cycleId"))) posts.add(0, obj("id", str(p, "id"), "content", str(p, "content"),
                            "paths", str(p, "paths"), "dynamicType", p.get("dynamicType")));
                }
                list.add(with(c, "concerned", followsCircle(st, me, str(c, "id")), "cycleDynamic", posts.subList(0, Math.min(3, posts.size()))));
            }
            return ok(page(list, r.intParam("pageNum"), r.intParam("pageSize")));
        });
        s.post("dynamic/findPage/{pageNum}/{pageSize}", r -> {
            JsonObject me = r.me(), q = r.jsonObject();
            String my = str(me, "id"), cycleId = str(q, "cycleId");
            int community = q.has("community") ? q.get("community").getAsInt() : 0;
            List<String> groupIds = new ArrayList<>();
            if (q.has("groupIds") && q.get("groupIds").isJsonArray()) q.getAsJsonArray("groupIds").forEach(g -> groupIds.add(g.getAsString()));
            List<JsonObject> posts = new ArrayList<>();
            for (JsonObject p : st.table("posts")) {
                String author = str(p, "userId");
                if (!PostApi.visible(st, p, my)) continue;
                if (cycleId != null && !cycleId.isEmpty() && !cycleId.equals(str(p, "cycleId"))) continue;
                if (!PostApi.matches(str(p, "content"), str(q, "name"))) continue;
                // community (the Home tab's pages): 1 friends (in the chosen friend groups), 2 followed circles, 3 followed people
                if (community == 1 && !PostApi.inFriends(st, my, author, groupIds)) continue;
                if (community == 2 && (str(p, "cycleId") == null || !followsCircle(st, my, str(p, "cycleId")))) continue;
                if (community == 3 && !st.follows(my, author)) continue;
                posts.add(0, p);
            }
            // type 1: automatic order (by heat), else newest first
            if (q.has("type") && q.get("type").getAsInt() == 1) posts.sort((a, b) -> PostApi.heat(st, b) - PostApi.heat(st, a));
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject p : posts) list.add(dynamic(st, p, me));
            return ok(page(list, r.intParam("pageNum"), r.intParam("pageSize")));
        });
    }

    static JsonObject circle(Store st, String id) {
        for (JsonObject c : st.table("circles")) if (str(c, "id").equals(id)) return c;
        return null;
    }

    static boolean followsCircle(Store st, String user, String cycleId) {
        for (JsonObject f : st.table("circleFollows")) if (user.equals(str(f, "userId")) && cycleId.equals(str(f, "cycleId"))) return true;
        return false;
    }

    /** A copy of o with the extra fields set. */
    static JsonObject with(JsonObject o, Object... kv) {
        JsonObject c = o.deepCopy();
        obj(kv).entrySet().forEach(e -> c.add(e.getKey(), e.getValue()));
        return c;
    }

    /** A post as DynamicBean.Dynamic reads it: with its author (dynamicUser) and circle (dynamicCycle) for the viewer. */
    static JsonObject dynamic(Store st, JsonObject post, JsonObject viewer) {
        JsonObject u = st.user(str(post, "userId"));
        JsonObject c = circle(st, str(post, "cycleId"));
        return PostApi.state(st, with(post, "dynamicUser", u == null ? null : obj("id", str(u, "id"), "nickname", str(u, "nickname"),
                        "portrait", str(u, "portrait"), "portraitSplicingUrl", str(u, "portrait"), "signature", str(u, "signature"), "sex", u.get("sex"),
                        "concernedByCurrentUser", st.follows(str(viewer, "id"), str(u, "id"))),
                "dynamicCycle", c == null ? null : obj("id", str(c, "id"), "name", str(c, "name"), "notes", str(c, "notes"),
                        "portraitImage", str(c, "portraitImage"))), viewer);
    }
}
