// Stands in for the app's API server: group chat settings and management (detail, do-not-disturb, leave, invite,
// rename, announcement, my nickname, remove members, managers, owner transfer, mutes, dissolve), group invitations,
// the fans/follows lists and my stickers. Tables: teams {id, name, portrait, ownerId, type} (Store), teamMutes
// {userId, tid}, invitations {id, tid, tname, accid (invitee), inStatus 1 open / 2 joined / 3 refused, userSimple (inviter)},
// expressions {id, userId, name, url, md5}; members, their kinds, nicknames and mutes live in NimCloud's team.
package com.daltatix.bonbon.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.netease.nimlib.cloud.NimCloud;
import com.netease.nimlib.sdk.msg.constant.SystemMessageType;
import com.netease.nimlib.sdk.team.constant.TeamFieldEnum;
import com.netease.nimlib.sdk.team.constant.TeamMemberType;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.team.model.TeamMember;

import java.util.ArrayList;
import java.util.List;

import static com.daltatix.bonbon.server.ApiServer.obj;
import static com.daltatix.bonbon.server.ApiServer.ok;
import static com.daltatix.bonbon.server.ApiServer.page;
import static com.daltatix.bonbon.server.Store.str;

final class ChatApi {
    static void register(ApiServer s) {
        Store st = s.store;
        NimCloud im = NimCloud.get();
        s.get("team/findDetailInTeam/{teamId}", r -> {
            String me = str(r.me(), "id");
            Team t = team(r.param("teamId"));
            List<JsonObject> members = new ArrayList<>();
            for (TeamMember m : t.inTeam()) {
                JsonObject u = st.user(m.getAccount());
                members.add(obj("id", m.getAccount(), "nickname", u == null ? m.getAccount() : str(u, "nickname"),
                        "portrait", u == null ? "" : str(u, "portrait")));
            }
            JsonObject row = row(st, t.getId());
            boolean mute = st.table("teamMutes").stream().anyMatch(x -> me.equals(str(x, "userId")) && t.getId().equals(str(x, "tid")));
            return ok(obj("id", t.getId(), "name", t.getName(), "portrait", t.getIcon(), "teamCode", t.getId(),
                    "type", row != null && row.has("type") ? row.get("type").getAsInt() : 1, "announcement", t.getAnnouncement(),
                    "mute", mute, "memberList", members));
        });
        s.post("team/muteTeam/{teamId}/{type}", r -> {
            String me = str(r.me(), "id"), tid = r.param("teamId");
            member(team(tid), me);
            st.table("teamMutes").removeIf(x -> me.equals(str(x, "userId")) && tid.equals(str(x, "tid")));
            if (r.intParam("type") == 1) st.table("teamMutes").add(obj("userId", me, "tid", tid));
            return ok(null);
        });
        s.post("team/leave/{teamId}", r -> {
            Team t = team(r.param("teamId"));
            TeamMember m = member(t, str(r.me(), "id"));
            if (m.getType() == TeamMemberType.Owner) throw new ApiServer.ApiError(1201, "群主不能退出群聊，请先转让群主或解散群聊");
            im.removeTeamMember(t.getId(), m.getAccount());
            return ok(null);
        });
        s.post("team/saveMembers", r -> {
            JsonObject b = r.jsonObject(), me = r.me();
            Team t = team(str(b, "id"));
            member(t, str(me, "id"));
            for (JsonElement e : b.getAsJsonArray("userIds")) {
                String to = e.getAsString();
                TeamMember m = t.member(to);
                if (st.user(to) == null || m != null && m.isInTeam()) continue;
                st.table("invitations").add(obj("id", st.nextId(), "tid", t.getId(), "tname", t.getName(), "accid", to, "inStatus", 1,
                        "userSimple", obj("id", str(me, "id"), "nickname", str(me, "nickname"), "portrait", str(me, "portrait"))));
                im.systemMessage(to, SystemMessageType.TeamInvite, str(me, "id"), t.getId(), t.getName());
            }
            return obj("code", 200, "msg", "邀请已发送");
        });
        s.post("team/update", r -> {
            JsonObject b = r.jsonObject();
            Team t = manageable(str(b, "id"), str(r.me(), "id"));
            JsonObject row = row(st, t.getId());
            if (str(b, "name") != null) {
                im.updateTeam(t.getId(), TeamFieldEnum.Name, str(b, "name"));
                if (row != null) row.addProperty("name", str(b, "name"));
            }
            if (str(b, "portrait") != null) {
                im.updateTeam(t.getId(), TeamFieldEnum.ICON, str(b, "portrait"));
                if (row != null) row.addProperty("portrait", str(b, "portrait"));
            }
            if (b.has("announcement")) im.updateTeam(t.getId(), TeamFieldEnum.Announcement, str(b, "announcement"));
            return ok(null);
        });
        s.post("team/updateNick", r -> {
            JsonObject b = r.jsonObject();
            TeamMember m = member(team(str(b, "teamId")), str(r.me(), "id"));
            synchronized (im) {
                m.teamNick = str(b, "nick");
            }
            return ok(null);
        });
        s.post("team/deleteMembers/{ownerId}/{teamId}", r -> {
            String me = str(r.me(), "id");
            Team t = manageable(r.param("teamId"), me);
            boolean owner = member(t, me).getType() == TeamMemberType.Owner;
            for (JsonElement e : r.json().getAsJsonArray()) {
                TeamMember m = member(t, str(e.getAsJsonObject(), "account"));
                if (m.getAccount().equals(me) || m.getType() == TeamMemberType.Owner || !owner && m.getType() == TeamMemberType.Manager) {
                    throw new ApiServer.ApiError(1202, "没有权限移除该成员");
                }
            }
            for (JsonElement e : r.json().getAsJsonArray()) im.removeTeamMember(t.getId(), str(e.getAsJsonObject(), "account"));
            return ok(null);
        });
        s.post("team/delete/{teamId}", r -> {
            Team t = owned(r.param("teamId"), str(r.me(), "id"));
            im.dismissTeam(t.getId());
            st.table("teams").removeIf(x -> t.getId().equals(str(x, "id")));
            return ok(null);
        });
        s.post("team/saveManager/{teamId}/{type}", r -> {
            Team t = owned(r.param("teamId"), str(r.me(), "id"));
            boolean add = r.intParam("type") == 1;
            for (JsonElement e : r.json().getAsJsonArray()) {
                TeamMember m = member(t, e.getAsString());
                if (m.getType() != TeamMemberType.Owner) im.setMemberType(t.getId(), m.getAccount(), add ? TeamMemberType.Manager : TeamMemberType.Normal);
            }
            return ok(null);
        });
        s.post("team/changeOwner", r -> {
            JsonObject b = r.jsonObject();
            String me = str(r.me(), "id");
            Team t = owned(str(b, "tid"), me);
            String to = member(t, str(b, "newOwner")).getAccount();
            if (to.equals(me)) throw new ApiServer.ApiError(1203, "你已是群主");
            im.setMemberType(t.getId(), to, TeamMemberType.Owner);
            im.setMemberType(t.getId(), me, TeamMemberType.Normal);
            JsonObject row = row(st, t.getId());
            if (row != null) row.addProperty("ownerId", to);
            return ok(null);
        });
        s.post("team/muteList", r -> {
            JsonObject b = r.jsonObject();
            Team t = manageable(str(b, "tid"), str(r.me(), "id"));
            for (JsonElement e : b.getAsJsonArray("accids")) {
                TeamMember m = member(t, e.getAsString());
                if (m.getType() != TeamMemberType.Normal) throw new ApiServer.ApiError(1204, "不能禁言群主或管理员");
                im.muteMember(t.getId(), m.getAccount(), b.get("mute").getAsInt() == 1);
            }
            return ok(null);
        });
        s.post("team/muteAll", r -> {
            JsonObject b = r.jsonObject();
            im.muteAll(manageable(str(b, "tid"), str(r.me(), "id")).getId(), b.get("mute").getAsInt() == 1);
            return ok(null);
        });
        s.get("invitation/getChatTeamInvitationList/{accid}", r -> {
            String me = str(r.me(), "id");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject i : st.table("invitations")) if (me.equals(str(i, "accid"))) list.add(0, i);
            return ok(list);
        });
        s.delete("invitation/delTeamInvitation/{id}", r -> {
            String me = str(r.me(), "id");
            if (!st.table("invitations").removeIf(i -> me.equals(str(i, "accid")) && r.param("id").equals(str(i, "id")))) {
                throw new ApiServer.ApiError(1205, "邀请不存在");
            }
            return ok(null);
        });
        s.post("invitation/teamInvitationVerification", r -> {
            JsonObject b = r.jsonObject();
            String me = str(r.me(), "id");
            if (b.has("inType") && b.get("inType").getAsInt() == 3) { // a scanned group code: no invitation, the scanner joins
                im.addTeamMembers(team(str(b, "tid")).getId(), List.of(me));
                return ok(null);
            }
            JsonObject inv = null;
            for (JsonObject i : st.table("invitations")) {
                if (me.equals(str(i, "accid")) && str(b, "tid").equals(str(i, "tid")) && i.get("inStatus").getAsInt() == 1) inv = i;
            }
            if (inv == null) throw new ApiServer.ApiError(1205, "邀请不存在");
            int status = b.get("inStatus").getAsInt();
            if (status == 2) im.addTeamMembers(team(str(b, "tid")).getId(), List.of(me));
            inv.addProperty("inStatus", status == 2 ? 2 : 3);
            return ok(null);
        });
        s.post("concern/findPage/{pageNum}/{pageSize}/{type}/{userId}", r -> {
            String me = str(r.me(), "id"), user = "0".equals(r.param("userId")) ? me : r.param("userId");
            boolean fans = r.intParam("type") == 1;
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject f : st.table("follows")) {
                String other = fans ? str(f, "userId") : str(f, "targetId");
                JsonObject u = st.user(other);
                if (u != null && user.equals(str(f, fans ? "targetId" : "userId"))) {
                    list.add(0, obj("id", other, "nickname", str(u, "nickname"), "portrait", str(u, "portrait"),
                            "signature", str(u, "signature"), "createTime", str(f, "createTime"), "concernedStatus", st.concernedStatus(me, other)));
                }
            }
            return ok(page(list, r.intParam("pageNum"), r.intParam("pageSize")));
        });
        s.get("expression/getMd5", r -> {
            String me = str(r.me(), "id");
            for (JsonObject e : st.table("expressions")) {
                if (me.equals(str(e, "userId")) && r.query("md5").equals(str(e, "md5"))) throw new ApiServer.ApiError(1206, "该表情已存在");
            }
            return ok(null);
        });
        s.post("expression/add", r -> {
            JsonObject b = r.jsonObject();
            st.table("expressions").add(obj("id", Long.parseLong(st.nextId()), "userId", str(r.me(), "id"), "name", str(b, "name"),
                    "url", str(b, "url"), "md5", str(b, "md5"), "updateTime", System.currentTimeMillis()));
            return ok(null);
        });
        s.delete("expression/delete/{id}", r -> {
            String me = str(r.me(), "id");
            if (!st.table("expressions").removeIf(e -> me.equals(str(e, "userId")) && r.param("id").equals(str(e, "id")))) {
                throw new ApiServer.ApiError(1207, "表情不存在");
            }
            return ok(null);
        });
    }

    private static JsonObject row(Store st, String tid) {
        for (JsonObject t : st.table("teams")) if (tid.equals(str(t, "id"))) return t;
        return null;
    }

    private static Team team(String tid) {
        Team t = tid == null ? null : NimCloud.get().team(tid);
        if (t == null) throw new ApiServer.ApiError(1108, "群不存在");
        return t;
    }

    private static TeamMember member(Team t, String account) {
        TeamMember m = t.member(account);
        if (m == null || !m.isInTeam()) throw new ApiServer.ApiError(1208, "不是群成员");
        return m;
    }

    /** The team, when the user is its owner or a manager. */
    private static Team manageable(String tid, String user) {
        Team t = team(tid);
        if (member(t, user).getType() == TeamMemberType.Normal) throw new ApiServer.ApiError(1105, "只有群主或管理员可以操作");
        return t;
    }

    private static Team owned(String tid, String user) {
        Team t = team(tid);
        if (member(t, user).getType() != TeamMemberType.Owner) throw new ApiServer.ApiError(1209, "只有群主可以操作");
        return t;
    }
}
