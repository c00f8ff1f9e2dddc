// Stands in for the app's API server: friend groups, friend requests, friend and group search, group detail,
// join approval and group creation; the global user search keeps the words searched. Tables: friendGroups {id, userId, groupName} (order = sort order),
// applications {id, applyId (applicant), appliedId, validateMessage, remark, groupId, applyState 2 waiting / 3 passed
// (at once when the target's verification is 0)}, a user is found by phone or 期聊号 (bonCode) only when their add "method" allows it (0, 2, 3, 4 / 0, 1, 3, 5),
// friends {userId, friendId, remark, groupId}, searchWords {userId, word}; friendships, aliases and teams also live in NimCloud.
package com.daltatix.bonbon.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.netease.nimlib.cloud.NimCloud;
import com.netease.nimlib.sdk.msg.constant.SystemMessageType;
import com.netease.nimlib.sdk.team.constant.TeamMemberType;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.team.model.TeamMember;

import java.util.ArrayList;
import java.util.List;

import static com.daltatix.bonbon.server.ApiServer.obj;
import static com.daltatix.bonbon.server.ApiServer.ok;
import static com.daltatix.bonbon.server.ApiServer.page;
import static com.daltatix.bonbon.server.Store.str;

final class ContactApi {
    static void register(ApiServer s) {
        Store st = s.store;
        s.post("group/save", r -> {
            String name = str(r.jsonObject(), "groupName");
            if (name == null || name.trim().isEmpty()) throw new ApiServer.ApiError(1101, "分组名不能为空");
            st.table("friendGroups").add(obj("id", st.nextId(), "userId", str(r.me(), "id"), "groupName", name));
            return ok(null);
        });
        s.post("group/update", r -> {
            JsonObject b = r.jsonObject();
            group(st, str(r.me(), "id"), str(b, "id")).addProperty("groupName", str(b, "groupName"));
            return ok(null);
        });
        s.post("group/delete/{id}", r -> {
            String me = str(r.me(), "id"), id = r.param("id");
            st.table("friendGroups").remove(group(st, me, id));
            for (JsonObject f : st.table("friends")) if (me.equals(str(f, "userId")) && id.equals(str(f, "groupId"))) f.remove("groupId");
            return ok(null);
        });
        s.post("group/updateSort", r -> {
            String me = str(r.me(), "id");
            for (JsonElement id : r.json().getAsJsonArray()) {
                JsonObject g = group(st, me, id.getAsString());
                st.table("friendGroups").remove(g);
                st.table("friendGroups").add(g);
            }
            return ok(null);
        });
        s.post("friends/findFriendsByGroupId", r -> {
            String me = str(r.me(), "id");
            List<JsonObject> data = new ArrayList<>();
            for (JsonElement id : r.json().getAsJsonArray()) {
                List<JsonObject> friends = new ArrayList<>();
                for (JsonObject f : st.table("friends")) {
                    if (me.equals(str(f, "userId")) && id.getAsString().equals(str(f, "groupId"))) {
                        friends.add(obj("friend", PostApi.simple(st, str(f, "friendId")), "remark", str(f, "remark")));
                    }
                }
                data.add(obj("groupName", str(group(st, me, id.getAsString()), "groupName"), "friends", friends));
            }
            return ok(data);
        });
        s.post("friends/updateFriend", r -> {
            String me = str(r.me(), "id");
            JsonObject b = r.jsonObject();
            String remark = str(b, "remark"), groupId = str(b, "groupId");
            if (groupId != null && !groupId.isEmpty()) group(st, me, groupId);
            for (JsonElement id : b.getAsJsonArray("friendIds")) {
                JsonObject f = friend(st, me, id.getAsString());
                if (remark != null && !remark.isEmpty()) {
                    f.addProperty("remark", remark);
                    NimCloud.get().setAlias(me, id.getAsString(), remark);
                }
                if (groupId != null && !groupId.isEmpty()) f.addProperty("groupId", groupId);
            }
            return ok(null);
        });
        s.get("friends/friendOrNot/{userId}/{friendsId}", r ->
                ok(obj("friendOrNot", st.areFriends(r.param("userId"), r.param("friendsId")) ? 0 : 1)));

        s.post("friends/saveApplication", r -> {
            String me = str(r.me(), "id");
            JsonObject b = r.jsonObject();
            String target = str(b, "appliedId");
            if (st.user(target) == null) throw new ApiServer.ApiError(1009, "用户不存在");
            if (target.equals(me)) throw new ApiServer.ApiError(1102, "不能添加自己为好友哦");
            if (st.areFriends(me, target)) throw new ApiServer.ApiError(1103, "你们已经是好友了");
            JsonObject a = obj("id", st.nextId(), "applyId", me, "appliedId", target,
                    "validateMessage", str(b, "validateMessage"), "remark", str(b, "remark"), "groupId", str(b, "groupId"), "applyState", 2);
            st.table("applications").add(a);
            if (st.user(target).get("verification").getAsInt() == 0) accept(st, a);
            NimCloud.get().systemMessage(target, SystemMessageType.AddFriend, me, target, str(b, "validateMessage"));
            return ok(null);
        });
        s.get("friends/findApplicationPage/{pageNum}/{pageSize}/{type}", r -> {
            String me = str(r.me(), "id");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject a : st.table("applications")) {
                if (me.equals(str(a, "appliedId"))) list.add(0, obj("application", a, "user", PostApi.simple(st, str(a, "applyId"))));
            }
            return ok(page(list, r.intParam("pageNum"), r.intParam("pageSize")));
        });
        s.post("friends/updateApplication", r -> {
            String me = str(r.me(), "id");
            accept(st, application(st, me, str(r.jsonObject(), "id")));
            return ok(null);
        });
        s.delete("friends/deleteApplicationMessage/{id}", r -> {
            st.table("applications").remove(application(st, str(r.me(), "id"), r.param("id")));
            return ok(null);
        });

        ApiServer.Handler findUsers = r -> {
            JsonObject me = r.me();
            String name = str(r.jsonObject(), "name");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject u : st.users()) {
                if (name == null || name.isEmpty() || !(PostApi.matches(str(u, "nickname"), name)
                        || name.equals(str(u, "bonCode")) && List.of(0, 1, 3, 5).contains(u.get("method").getAsInt())
                        || name.equals(str(u, "phone")) && List.of(0, 2, 3, 4).contains(u.get("method").getAsInt()))) continue;
                list.add(obj("id", str(u, "id"), "nickname", str(u, "nickname"), "portrait", str(u, "portrait"), "sex", u.get("sex"),
                        "signature", str(u, "signature"), "friend", st.areFriends(str(me, "id"), str(u, "id")),
                        "concernedByCurrentUser", st.follows(str(me, "id"), str(u, "id"))));
            }
            return ok(page(list, r.intParam("pageNum"), r.intParam("pageSize")));
        };
        s.post("user/findFriendPage/{pageNum}/{pageSize}", findUsers);
        s.post("user/findPage/{pageNum}/{pageSize}", r -> {
            String name = str(r.jsonObject(), "name");
            if (name != null && !name.isEmpty()) st.table("searchWords").add(obj("userId", str(r.me(), "id"), "word", name));
            return findUsers.handle(r);
        });

        s.post("team/findPage/{pageNum}/{pageSize}", r -> {
            String me = str(r.me(), "id"), name = str(r.jsonObject(), "name");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject t : st.table("teams")) {
                Team team = NimCloud.get().team(str(t, "id"));
                if (team == null || !(PostApi.matches(team.getName(), name) || team.getId().equals(name))) continue;
                TeamMember m = team.member(me);
                list.add(obj("id", team.getId(), "tid", team.getId(), "name", team.getName(), "portrait", team.getIcon(),
                        "teamCode", team.getId(), "teamMemberCount", team.getMemberCount(), "inTeam", m != null && m.isInTeam()));
            }
            return ok(page(list, r.intParam("pageNum"), r.intParam("pageSize")));
        });
        s.get("team/findDetail/{teamId}", r -> {
            Team team = team(r.param("teamId"));
            List<JsonObject> members = new ArrayList<>();
            for (TeamMember m : team.inTeam()) {
                JsonObject u = st.user(m.getAccount());
                members.add(obj("id", m.getAccount(), "nickname", u == null ? m.getAccount() : str(u, "nickname"),
                        "portrait", u == null ? "" : str(u, "portrait"), "nick", m.getTeamNick(),
                        "identity", m.getType() == TeamMemberType.Owner ? 2 : m.getType() == TeamMemberType.Manager ? 1 : 0));
            }
            return ok(obj("id", team.getId(), "name", team.getName(), "portrait", team.getIcon(), "teamCode", team.getId(),
                    "type", 1, "announcement", team.getAnnouncement(), "mute", team.isAllMute(), "memberList", members));
        });
        s.post("team/saveMembersToServer", r -> {
            JsonObject b = r.jsonObject();
            TeamMember mine = team(str(b, "id")).member(str(r.me(), "id"));
            if (mine == null || !mine.isInTeam() || mine.getType() == TeamMemberType.Normal) throw new ApiServer.ApiError(1105, "只有群主或管理员可以审核");
            for (JsonElement id : b.getAsJsonArray("userIds")) if (st.user(id.getAsString()) == null) throw new ApiServer.ApiError(1009, "用户不存在");
            return ok(null);
        });
        s.post("team/save", r -> {
            JsonObject b = r.jsonObject();
            List<String> members = new ArrayList<>();
            for (JsonElement id : b.getAsJsonArray("userIds")) members.add(id.getAsString());
            if (members.isEmpty()) throw new ApiServer.ApiError(1106, "请选择群成员");
            JsonObject t = st.createTeam(str(r.me(), "id"), str(b, "name"), str(b, "portrait"), members);
            return ok(obj("id", str(t, "id"), "name", str(t, "name"), "portrait", str(t, "portrait"), "teamCode", str(t, "id"), "type", 1));
        });
    }

    private static JsonObject group(Store st, String me, String id) {
        for (JsonObject g : st.table("friendGroups")) if (me.equals(str(g, "userId")) && str(g, "id").equals(id)) return g;
        throw new ApiServer.ApiError(1104, "分组不存在");
    }

    private static JsonObject friend(Store st, String me, String id) {
        for (JsonObject f : st.table("friends")) if (me.equals(str(f, "userId")) && id.equals(str(f, "friendId"))) return f;
        throw new ApiServer.ApiError(1103, "对方不是你的好友");
    }

    /** Passes the request: the two become friends, with the applicant's remark and group for the new friend. */
    private static void accept(Store st, JsonObject a) {
        String applicant = str(a, "applyId"), me = str(a, "appliedId");
        st.addFriend(applicant, me);
        a.addProperty("applyState", 3);
        JsonObject theirs = friend(st, applicant, me);
        if (str(a, "remark") != null && !str(a, "remark").isEmpty()) {
            theirs.addProperty("remark", str(a, "remark"));
            NimCloud.get().setAlias(applicant, me, str(a, "remark"));
        }
        if (str(a, "groupId") != null && !str(a, "groupId").isEmpty()) theirs.addProperty("groupId", str(a, "groupId"));
    }

    private static JsonObject application(Store st, String me, String id) {
        for (JsonObject a : st.table("applications")) if (me.equals(str(a, "appliedId")) && str(a, "id").equals(id)) return a;
        throw new ApiServer.ApiError(1107, "申请不存在");
    }

    private static Team team(String tid) {
        Team t = NimCloud.get().team(tid);
        if (t == null) throw new ApiServer.ApiError(1108, "群不存在");
        return t;
    }
}
