// Stands in for the app's API server: account and settings (SMS check, phone change, password, account deletion,
// blacklist; privacy and add-mode switches go through user/update).
// Tables: verifiedSms {phone, code} (a checked code, good for one follow-up action), blacklist {userId, targetId, relationType}.
package com.daltatix.bonbon.server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static com.daltatix.bonbon.server.ApiServer.ok;
import static com.daltatix.bonbon.server.ApiServer.obj;
import static com.daltatix.bonbon.server.ApiServer.page;
import static com.daltatix.bonbon.server.Store.str;

/**
 * Registers in-memory handlers for SMS verification, the phone-format and free-phone check,
 * password reset, account deletion and the blacklist, all kept in Store tables. A code passed by
 * verify/verifySms is kept in verifiedSms, and one such entry is used up by a password reset or by
 * update's phone change. The handle endpoint first removes any matching blacklist row and re-adds
 * it only when operation is 1, so rows never pile up.
 */
final class SettingsApi {
    static void register(ApiServer s) {
        Store st = s.store;
        s.post("verify/verifySms", r -> {
            JsonObject b = r.jsonObject();
            if (!st.checkSms(str(b, "phone"), str(b, "smsCode"))) throw new ApiServer.ApiError(1003, "验证码错误");
            st.table("verifiedSms").add(obj("phone", str(b, "phone"), "code", str(b, "smsCode")));
            return ok(null);
        });
        s.get("verify/verifyPhone/{phone}", r -> {
            if (!r.param("phone").matches("1\\d{10}")) throw new ApiServer.ApiError(1001, "手机号格式不正确");
            if (st.userByPhone(r.param("phone")) != null) throw new ApiServer.ApiError(1004, "该手机号已注册");
            return ok(null);
        });
        s.put("user/updatePassword/{newPassword}/{smsCode}/{phone}", r -> {
            JsonObject u = st.userByPhone(r.param("phone"));
            if (u == null) throw new ApiServer.ApiError(1005, "用户未注册");
            if (!verified(st, r.param("phone"), r.param("smsCode")) && !st.checkSms(r.param("phone"), r.param("smsCode"))) {
                throw new ApiServer.ApiError(1003, "验证码错误");
            }
            u.addProperty("password", r.param("newPassword"));
            return ok(null);
        });
        s.post("verify/cancel", r -> {
            JsonObject me = r.me(), b = r.jsonObject();
            if (!str(me, "phone").equals(str(b, "phone"))) throw new ApiServer.ApiError(1010, "手机号与当前账号不符");
            if (!st.checkSms(str(b, "phone"), str(b, "smsCode"))) throw new ApiServer.ApiError(1003, "验证码错误");
            st.removeUser(str(me, "id"));
            return ok(null);
        });
        s.get("specialFriendship/findPage/{pageNum}/{pageSize}/{relationType}", r -> {
            String me = str(r.me(), "id");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject o : st.table("blacklist")) {
                JsonObject u = st.user(str(o, "targetId"));
                if (me.equals(str(o, "userId")) && r.param("relationType").equals(str(o, "relationType")) && u != null) {
                    list.add(obj("id", str(u, "id"), "nickname", str(u, "nickname"), "portrait", str(u, "portrait")));
                }
            }
            return ok(page(list, r.intParam("pageNum"), r.intParam("pageSize")));
        });
        s.post("specialFriendship/handle", r -> {
            String me = str(r.me(), "id");
            JsonObject b = r.jsonObject();
            String target = str(b, "targetId"), type = str(b, "relationType");
            if (st.user(target) == null) throw new ApiServer.ApiError(1009, "用户不存在");
            st.table("blacklist").removeIf(o -> me.equals(str(o, "userId")) && target.equals(str(o, "targetId")) && type.equals(str(o, "relationType")));
            if (b.get("operation").getAsInt() == 1) st.table("blacklist").add(obj("userId", me, "targetId", target, "relationType", type));
            return ok(null);
        });
    }

    /** The settings fields of user/update: a new phone must have passed verify/verifySms and be free; addMethod is kept as "method". */
    static void update(Store st, JsonObject me, JsonObject b) {
        if (b.has("phone") && !b.get("phone").isJsonNull()) {
            String phone = str(b, "phone");
            JsonObject other = st.userByPhone(phone);
            if (other != null && other != me) throw new ApiServer.ApiError(1004, "该手机号已注册");
            if (!verified(st, phone, null)) throw new ApiServer.ApiError(1005, "请先验证手机号");
            me.addProperty("phone", phone);
        }
        if (b.has("addMethod")) b.add("method", b.remove("addMethod"));
    }

    /** Takes the checked code of the phone (any code when code is null). */
    private static boolean verified(Store st, String phone, String code) {
        for (JsonObject v : st.table("verifiedSms")) {
            if (phone.equals(str(v, "phone")) && (code == null || code.equals(str(v, "code")))) return st.table("verifiedSms").remove(v);
        }
        return false;
    }
}
