// Stands in for the app's API server: circles (categories, search, follow and order, create, detail, edit) and
// team-mate activities (types, list, publish, apply, agree, mine). Tables: circles (CircleInfoBean fields, see
// MainApi), circleReviews (created circles waiting for review), circleFollows {userId, cycleId, order: 0-4 pinned,
// 100 not}, circleTypes {id, name}, activityTypes {id, typeName, iconUrl, miniUrl}, activities {id, userId, typeId,
// name, address, numberTeams, hours, createTime, created}, applications {activityId, userId, status 0 asked / 1 in}.
package com.daltatix.bonbon.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static com.daltatix.bonbon.server.ApiServer.obj;
import static com.daltatix.bonbon.server.ApiServer.ok;
import static com.daltatix.bonbon.server.ApiServer.page;
import static com.daltatix.bonbon.server.MainApi.circle;
import static com.daltatix.bonbon.server.MainApi.followsCircle;
import static com.daltatix.bonbon.server.MainApi.with;
import static com.daltatix.bonbon.server.Store.str;

final class CircleApi {
    private static final String[] CIRCLE_TYPES = {"兴趣", "校园", "游戏", "情感"};
    private static final String[] ACTIVITY_TYPES = {"王者荣耀", "吃鸡", "连麦", "看电影"};
    private static final String[] RECOMMENDS = {"来个会玩的，一起上分", "周末有空的一起", "新手求带"};

    private static String iconBase = "";

    static void register(ApiServer s) {
        Store st = s.store;
        iconBase = s.ossEndpoint() + "/activity/";
        s.get("cycle/findCycleTypeList", r -> {
            r.me();
            return ok(circleTypes(st));
        });
        s.post("cycle/findPage/{pageNum}/{pageSize}", r -> {
            String me = str(r.me(), "id");
            JsonObject q = r.jsonObject();
            String name = str(q, "name"), typeId = str(q, "typeId");
            boolean hot = q.has("isHot") && q.get("isHot").getAsInt() == 1;
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject c : st.table("circles")) {
                if (name != null && !name.isEmpty() && !str(c, "name").contains(name)) continue;
                if (typeId != null && !typeId.isEmpty() && !typeId.equals(str(c, "typeId"))) continue;
                if (hot && (!c.has("isHot") || c.get("isHot").getAsInt() != 1)) continue;
                list.add(view(st, c, me));
            }
            return ok(page(list, r.intParam("pageNum"), r.intParam("pageSize")));
        });
        s.post("cycle/attentionCycle/{cycleId}/{isConcern}", r -> {
            String me = str(r.me(), "id"), id = r.param("cycleId");
            JsonObject c = existing(st, id);
            st.table("circleFollows").removeIf(f -> me.equals(str(f, "userId")) && id.equals(str(f, "cycleId")));
            if (r.intParam("isConcern") == 1) st.table("circleFollows").add(obj("userId", me, "cycleId", id, "order", 100));
            c.addProperty("addedNum", LoginApi.count(st.table("circleFollows"), "cycleId", id));
            return ok(null);
        });
        s.get("cycle/findRecent", r -> {
            String me = str(r.me(), "id");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject f : st.table("circleFollows")) {
                if (me.equals(str(f, "userId")) && circle(st, str(f, "cycleId")) != null) list.add(0, view(st, circle(st, str(f, "cycleId")), me));
            }
            return ok(list);
        });
        s.get("cycle/find/{id}", r -> ok(view(st, existing(st, r.param("id")), str(r.me(), "id"))));
        s.post("cycle/saveCycle", r -> {
            String me = str(r.me(), "id");
            JsonObject b = r.jsonObject();
            String name = str(b, "name");
            if (name == null || name.trim().isEmpty() || str(b, "portraitImage") == null) throw new ApiServer.ApiError(1020, "请选择图片或输入名称");
            for (JsonObject c : st.table("circles")) if (name.equals(str(c, "name"))) throw new ApiServer.ApiError(1021, "圈子名称已存在");
            st.table("circleReviews").add(obj("id", st.nextId(), "ownerId", me, "createBy", me, "name", name, "typeId", "",
                    "typeName", "", "portraitImage", str(b, "portraitImage"), "backgroundImage", "", "notes", str(b, "notes"),
                    "addedNum", 0, "isHot", 0, "createTime", PostApi.now()));
            return obj("code", 200, "msg", "提交成功，等待审核");
        });
        s.post("cycle/updateCycle", r -> {
            JsonObject b = r.jsonObject(), c = existing(st, str(b, "id"));
            if (!str(r.me(), "id").equals(str(c, "createBy"))) throw new ApiServer.ApiError(403, "只能编辑自己创建的圈子");
            for (String k : new String[]{"portraitImage", "backgroundImage", "notes"}) if (str(b, k) != null) c.addProperty(k, str(b, k));
            return obj("code", 200, "msg", "修改成功");
        });
        s.post("cycle/updateConcernedCycleOrder", r -> {
            String me = str(r.me(), "id");
            for (JsonElement e : r.json().getAsJsonArray()) {
                String id = str(e.getAsJsonObject(), "id");
                for (JsonObject f : st.table("circleFollows")) {
                    if (me.equals(str(f, "userId")) && id.equals(str(f, "cycleId"))) f.add("order", e.getAsJsonObject().get("order"));
                }
            }
            return ok(null);
        });

        s.get("activity/getActivityTypeAll", r -> {
            r.me();
            return obj("code", 200, "data", activityTypes(st));
        });
        s.get("activity/getActivityRecommendAll", r -> {
            r.me();
            List<JsonObject> list = new ArrayList<>();
            for (String m : RECOMMENDS) list.add(obj("message", m));
            return obj("code", 200, "data", list);
        });
        s.post("activity/saveActivity", r -> {
            JsonObject me = r.me(), b = r.jsonObject(), cond = b.getAsJsonObject("condition");
            if (str(b, "text") == null || str(b, "text").trim().isEmpty()) throw new ApiServer.ApiError(1030, "请填写一句话介绍");
            if (type(st, b.get("typeId").getAsInt()) == null) throw new ApiServer.ApiError(1031, "活动类型不存在");
            st.table("activities").add(obj("id", Integer.parseInt(st.nextId()), "userId", str(me, "id"), "typeId", b.get("typeId").getAsInt(),
                    "name", str(b, "text"), "address", str(b, "address"), "numberTeams", cond.get("condition").getAsInt(),
                    "hours", cond.get("time").getAsInt(), "createTime", PostApi.now(), "created", System.currentTimeMillis()));
            return obj("code", 200, "msg", "发布成功");
        });
        s.get("activity/getActivityAll", r -> {
            r.me();
            int typeId = Integer.parseInt(r.query("typeId"));
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject a : st.table("activities")) {
                if ((typeId == 0 || typeId == a.get("typeId").getAsInt()) && !finished(a)) list.add(0, record(st, a));
            }
            return records(list, r);
        });
        s.get("activity/getMyActivityList", r -> {
            String me = str(r.me(), "id");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject a : st.table("activities")) {
                if (me.equals(str(a, "userId")) || application(st, str(a, "id"), me) != null) list.add(0, record(st, a));
            }
            return records(list, r);
        });
        s.get("activity/getMyActivityInfo", r -> {
            r.me();
            JsonObject a = activity(st, r.query("activityId"));
            List<JsonObject> team = new ArrayList<>(), asking = new ArrayList<>();
            for (JsonObject p : st.table("applications")) {
                if (!str(a, "id").equals(str(p, "activityId"))) continue;
                if (p.get("status").getAsInt() == 1) team.add(obj("userSimple", simple(st, str(p, "userId"))));
                else asking.add(obj("activityId", a.get("id"), "userId", str(p, "userId"), "userSimple", simple(st, str(p, "userId"))));
            }
            return obj("code", 200, "data", obj("activity", obj("name", str(a, "name"), "createTime", str(a, "createTime"),
                    "userSimple", simple(st, str(a, "userId"))), "participantList", team, "participantList2", asking));
        });
        s.post("activity/applyTeam", r -> {
            String me = str(r.me(), "id");
            JsonObject a = activity(st, str(r.jsonObject(), "activityId"));
            if (me.equals(str(a, "userId"))) throw new ApiServer.ApiError(1032, "不能申请自己发布的活动");
            if (application(st, str(a, "id"), me) != null) throw new ApiServer.ApiError(1033, "已经申请过了");
            if (full(st, a)) throw new ApiServer.ApiError(1034, "队伍已满");
            st.table("applications").add(obj("activityId", str(a, "id"), "userId", me, "status", 0));
            return obj("code", 200, "msg", "申请成功");
        });
        s.put("activity/agreeApplyTeam", r -> {
            JsonObject b = r.jsonObject(), a = activity(st, str(b, "activityId"));
            if (!str(r.me(), "id").equals(str(a, "userId"))) throw new ApiServer.ApiError(403, "只有发布者可以同意");
            JsonObject p = application(st, str(a, "id"), str(b, "userId"));
            if (p == null) throw new ApiServer.ApiError(1035, "没有这个申请");
            if (full(st, a)) throw new ApiServer.ApiError(1034, "队伍已满");
            p.addProperty("status", 1);
            return obj("code", 200, "msg", "已同意");
        });
    }

    /** A circle as CircleInfoBean reads it for the viewer. */
    private static JsonObject view(Store st, JsonObject c, String viewer) {
        return with(c, "concerned", followsCircle(st, viewer, str(c, "id")));
    }

    private static JsonObject existing(Store st, String id) {
        JsonObject c = circle(st, id);
        if (c == null) throw new ApiServer.ApiError(1022, "圈子不存在");
        return c;
    }

    private static synchronized List<JsonObject> circleTypes(Store st) {
        List<JsonObject> t = st.table("circleTypes");
        for (int i = t.size(); i < CIRCLE_TYPES.length; i++) t.add(obj("id", String.valueOf(i + 1), "name", CIRCLE_TYPES[i]));
        return t;
    }

    private static synchronized List<JsonObject> activityTypes(Store st) {
        List<JsonObject> t = st.table("activityTypes");
        for (int i = t.size(); i < ACTIVITY_TYPES.length; i++) {
            String icon = "/activity/" + (i + 1) + ".png";
            st.putObject(icon, png(), "image/png");
            t.add(obj("id", i + 1, "typeName", ACTIVITY_TYPES[i], "iconUrl", iconBase + (i + 1) + ".png", "miniUrl", iconBase + (i + 1) + ".png"));
        }
        return t;
    }

    /** A small plain icon for an activity type. */
    private static byte[] png() {
        try {
            java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
            javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(16, 16, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", out);
            return out.toByteArray();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static JsonObject type(Store st, int id) {
        for (JsonObject t : activityTypes(st)) if (t.get("id").getAsInt() == id) return t;
        return null;
    }

    private static JsonObject activity(Store st, String id) {
        for (JsonObject a : st.table("activities")) if (str(a, "id").equals(id)) return a;
        throw new ApiServer.ApiError(1036, "活动不存在");
    }

    private static JsonObject application(Store st, String activityId, String userId) {
        for (JsonObject p : st.table("applications")) {
            if (activityId.equals(str(p, "activityId")) && userId.equals(str(p, "userId"))) return p;
        }
        return null;
    }

    /** numberTeams 0 has no limit; otherwise the publisher and the agreed members fill the team. */
    private static boolean full(Store st, JsonObject a) {
        int size = a.get("numberTeams").getAsInt(), in = 1;
        for (JsonObject p : st.table("applications")) if (str(a, "id").equals(str(p, "activityId")) && p.get("status").getAsInt() == 1) in++;
        return size > 0 && in >= size;
    }

    private static boolean finished(JsonObject a) {
        return System.currentTimeMillis() > a.get("created").getAsLong() + a.get("hours").getAsLong() * 3_600_000L;
    }

    private static JsonObject simple(Store st, String id) {
        JsonObject u = st.user(id);
        return obj("nickname", str(u, "nickname"), "portrait", str(u, "portrait"), "sex", u.get("sex"));
    }

    private static JsonObject record(Store st, JsonObject a) {
        JsonObject t = type(st, a.get("typeId").getAsInt());
        return obj("id", a.get("id"), "userId", str(a, "userId"), "name", str(a, "name"), "createTime", str(a, "createTime"),
                "isFinished", finished(a), "activityType", obj("typeName", str(t, "typeName"), "miniUrl", str(t, "miniUrl")),
                "condition", obj("numberTeams", a.get("numberTeams")), "userSimple", simple(st, str(a, "userId")));
    }

    /** A page (query current, size) as FindAll/ActiveList read it: data.records. */
    private static JsonObject records(List<JsonObject> list, ApiServer.Req r) {
        JsonObject p = page(list, Integer.parseInt(r.query("current")), Integer.parseInt(r.query("size")));
        return obj("code", 200, "data", obj("records", p.get("list")));
    }
}
