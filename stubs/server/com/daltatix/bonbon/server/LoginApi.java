// Stands in for the app's API server: start, SMS login, registration and the user's own profile.
package com.daltatix.bonbon.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static com.daltatix.bonbon.server.ApiServer.ok;
import static com.daltatix.bonbon.server.ApiServer.obj;
import static com.daltatix.bonbon.server.Store.str;

final class LoginApi {
    static void register(ApiServer s) {
        Store st = s.store;
        s.get("guidepage/findGuidePage", r -> ok(st.table("guidePages")));
        s.get("verify/sms/{phone}", r -> {
            String phone = r.param("phone");
            if (!phone.matches("1\\d{10}")) throw new ApiServer.ApiError(1001, "手机号格式不正确");
            notBanned(st.userByPhone(phone));
            st.sendSms(phone);
            return ok(null);
        });
        s.post("verify/sms", r -> {
            JsonObject b = r.jsonObject();
            String phone = str(b, "phone");
            if (!st.checkSms(phone, str(b, "smsCode"))) throw new ApiServer.ApiError(1003, "验证码错误");
            JsonObject u = st.userByPhone(phone);
            if (u == null) throw new ApiServer.ApiError(1005, "用户未注册");
            notBanned(u);
            return ok(st.signIn(u));
        });
        s.get("verify/invitationCode/{code}", r -> {
            for (JsonObject u : st.users()) {
                if (r.param("code").equals(str(u, "invitationCode"))) return ok(obj("userId", str(u, "id"), "invitationCode", r.param("code")));
            }
            throw new ApiServer.ApiError(1006, "邀请码不存在");
        });
        s.get("verify/verifyNickname/{nickname}", r -> {
            nicknameFree(st, r.param("nickname"), r.user());
            return ok(null);
        });
        s.post("verify/user/register", r -> {
            JsonObject b = r.jsonObject();
            String phone = str(b, "phone");
            if (!st.phoneVerified(phone)) throw new ApiServer.ApiError(1005, "请先验证手机号");
            if (st.userByPhone(phone) != null) throw new ApiServer.ApiError(1004, "该手机号已注册");
            nicknameFree(st, str(b, "nickname"), null);
            return ok(st.signIn(st.register(phone, str(b, "nickname"), str(b, "portrait"), str(b, "label"), str(b, "inviterId"))));
        });
        s.get("user/applyUnlock/{unlockPhone}/{smsCode}", r -> {
            if (!st.checkSms(r.param("unlockPhone"), r.param("smsCode"))) throw new ApiServer.ApiError(1003, "验证码错误");
            st.table("unlockApplications").add(obj("phone", r.param("unlockPhone")));
            return ok(null);
        });
        s.get("user/findPersonalVo", r -> ok(userInfo(st, r.me(), r.me())));
        s.get("user/findPersonalVo/{id}", r -> {
            JsonObject u = st.user(r.param("id"));
            if (u == null) throw new ApiServer.ApiError(1009, "用户不存在");
            return ok(userInfo(st, u, r.me()));
        });
        s.post("user/update", r -> {
            JsonObject b = r.jsonObject();
            if (b.has("nickname") && !b.get("nickname").isJsonNull()) nicknameFree(st, str(b, "nickname"), r.me());
            SettingsApi.update(st, r.me(), b);
            st.update(r.me(), b);
            return ok(null);
        });
        s.get("user/findUserLabelList", r -> ok(st.table("labelGroups")));
        s.get("expression/getMyExpression/{userId}", r -> {
            String me = str(r.me(), "id");
            List<JsonObject> mine = new ArrayList<>();
            for (JsonObject e : st.table("expressions")) if (me.equals(str(e, "userId"))) mine.add(e);
            return ok(mine);
        });
        s.get("appUpdate/getAppUpdate/{type}", r -> {
            JsonObject latest = null;
            for (JsonObject v : st.table("appVersions")) {
                if (r.param("type").equals(str(v, "type")) && (latest == null || v.get("versionCode").getAsInt() > latest.get("versionCode").getAsInt())) latest = v;
            }
            return ok(latest);
        });
    }

    private static void notBanned(JsonObject u) {
        if (u != null && u.has("banned") && u.get("banned").getAsBoolean()) throw new ApiServer.ApiError(1007, "该账号已被封号");
    }

    private static void nicknameFree(Store st, String nickname, JsonObject me) {
        if (nickname == null || nickname.trim().isEmpty()) throw new ApiServer.ApiError(1008, "昵称不能为空");
        JsonObject other = st.userByNickname(nickname);
        if (other != null && other != me) throw new ApiServer.ApiError(1008, "昵称已被使用");
    }

    /** UserInfo data: the user's fields, userVo, labelList, follow counts, and friendship, remark and follow state for the viewer. */
    static JsonObject userInfo(Store st, JsonObject u, JsonObject viewer) {
        String id = str(u, "id");
        JsonObject vo = st.vo(u);
        String remark = "";
        for (JsonObject f : st.table("friends")) if (str(viewer, "id").equals(str(f, "userId")) && id.equals(str(f, "friendId"))) remark = str(f, "remark");
        vo.addProperty("friend", st.areFriends(str(viewer, "id"), id));
        vo.addProperty("friendsMark", remark);
        vo.addProperty("concernedStatus", st.concernedStatus(str(viewer, "id"), id));
        JsonObject data = vo.deepCopy();
        data.add("userVo", vo);
        data.add("concernCount", obj("concernCount", count(st.table("follows"), "userId", id),
                "concernedCount", count(st.table("follows"), "targetId", id)));
        return data;
    }

    static int count(List<JsonObject> table, String key, String value) {
        int n = 0;
        for (JsonObject o : table) {
            JsonElement e = o.get(key);
            if (e != null && !e.isJsonNull() && e.getAsString().equals(value)) n++;
        }
        return n;
    }
}
