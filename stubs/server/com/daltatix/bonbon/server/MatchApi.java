// Stands in for the app's API server: the online match (a queue of waiting users paired two by two, the choice
// each side makes when the 7-minute chat ends, and the friendship when both go on).
// Tables: matchQueue {userId, sex, matchingSex} (waiting users; a test may add one), matchFound {userId, partnerId}
// (a pairing the partner has not fetched yet), matchChoices {userId, targetId, chatType "0" end / "1" go on}.
// Sex 1 boy, 2 girl; a wanted sex other than 1 or 2 takes anyone. The vest search is the late, looser one: it
// also pairs with waiting users who want another sex.
package com.daltatix.bonbon.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static com.daltatix.bonbon.server.ApiServer.ok;
import static com.daltatix.bonbon.server.ApiServer.obj;
import static com.daltatix.bonbon.server.Store.str;

final class MatchApi {
    static void register(ApiServer s) {
        Store st = s.store;
        s.get("user/saveMatchingUser/{sex}/{matchingSex}", r -> {
            String me = str(r.me(), "id");
            st.table("matchQueue").removeIf(q -> me.equals(str(q, "userId")));
            st.table("matchFound").removeIf(f -> me.equals(str(f, "userId")));
            st.table("matchQueue").add(obj("userId", me, "sex", r.intParam("sex"), "matchingSex", r.intParam("matchingSex")));
            return ok(null);
        });
        s.get("user/findMatchingUserRandom/{sex}/{matchingSex}", r -> find(st, r, false));
        s.get("user/findMatchingVest/{sex}/{matchingSex}", r -> find(st, r, true));
        s.post("user/pushMatchedUserChatState", r -> {
            String me = str(r.me(), "id");
            JsonObject b = r.jsonObject();
            String target = str(b, "targetUserId");
            if (st.user(target) == null) throw new ApiServer.ApiError(1009, "用户不存在");
            st.table("matchChoices").removeIf(c -> me.equals(str(c, "userId")) && target.equals(str(c, "targetId")));
            st.table("matchChoices").add(obj("userId", me, "targetId", target, "chatType", str(b, "chatType")));
            return ok(null);
        });
        s.post("friends/saveFriends", r -> {
            String me = str(r.me(), "id");
            String other = str(r.jsonObject(), "applyId");
            if (st.user(other) == null) throw new ApiServer.ApiError(1009, "用户不存在");
            if (!goesOn(st, me, other) || !goesOn(st, other, me)) throw new ApiServer.ApiError(1011, "双方都选择继续才能成为好友");
            st.addFriend(me, other);
            return ok(null);
        });
    }

    /** The partner found for the caller (by another's search or now), as MatchUser; 40001 while nobody fits. */
    private static JsonObject find(Store st, ApiServer.Req r, boolean vest) {
        JsonObject me = r.me();
        String myId = str(me, "id");
        for (JsonObject f : st.table("matchFound")) {
            if (myId.equals(str(f, "userId"))) {
                st.table("matchFound").remove(f);
                return ok(matchUser(st, myId, st.user(str(f, "partnerId"))));
            }
        }
        int sex = r.intParam("sex"), want = r.intParam("matchingSex");
        List<JsonObject> fits = new ArrayList<>();
        boolean waiting = false;
        for (JsonObject q : st.table("matchQueue")) {
            if (myId.equals(str(q, "userId"))) waiting = true;
            else if (st.user(str(q, "userId")) != null && fits(want, q.get("sex").getAsInt())
                    && (vest || fits(q.get("matchingSex").getAsInt(), sex))) fits.add(q);
        }
        if (!waiting) throw new ApiServer.ApiError(40002, "请重新开始匹配");
        if (fits.isEmpty()) throw new ApiServer.ApiError(40001, "暂时没有匹配到用户");
        Collections.shuffle(fits);
        String partner = str(fits.get(0), "userId");
        st.table("matchQueue").removeIf(q -> myId.equals(str(q, "userId")) || partner.equals(str(q, "userId")));
        st.table("matchChoices").removeIf(c -> (myId.equals(str(c, "userId")) && partner.equals(str(c, "targetId")))
                || (partner.equals(str(c, "userId")) && myId.equals(str(c, "targetId"))));
        st.table("matchFound").add(obj("userId", partner, "partnerId", myId));
        return ok(matchUser(st, myId, st.user(partner)));
    }

    private static boolean fits(int want, int sex) {
        return (want != 1 && want != 2) || want == sex;
    }

    private static boolean goesOn(Store st, String user, String target) {
        for (JsonObject c : st.table("matchChoices")) {
            if (user.equals(str(c, "userId")) && target.equals(str(c, "targetId"))) return "1".equals(str(c, "chatType"));
        }
        return false;
    }

    /** MatchUser: id (the IM account), sex, label names, portrait, and isMute when the viewer has silenced the user. */
    private static JsonObject matchUser(Store st, String viewer, JsonObject u) {
        JsonArray labels = new JsonArray();
        for (JsonElement l : st.vo(u).getAsJsonArray("labelList")) labels.add(str(l.getAsJsonObject(), "name"));
        boolean mute = false;
        for (JsonObject b : st.table("blacklist")) {
            mute |= viewer.equals(str(b, "userId")) && str(u, "id").equals(str(b, "targetId")) && "2".equals(str(b, "relationType"));
        }
        return obj("id", str(u, "id"), "isMute", mute, "sex", u.get("sex").getAsInt(), "userLabels", labels, "portrait", str(u, "portrait"));
    }
}
