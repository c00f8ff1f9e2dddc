/*
 * Keeps the signed-in user's profile, instant-messaging and push identifiers, setting toggles and
 * cached lists as key/value pairs in the private preferences file named config. Most helpers reach
 * that file through App.getInstance(); the bitmap pair takes a Context, but the same file name
 * gives the same store. Each setter writes one fixed key and its getter reads that same key,
 * returning a default when nothing is saved, so both key strings must stay identical. Lists and
 * labels become JSON through Gson on save and are parsed back on read; a bitmap is saved as Base64
 * PNG text. Most writes use apply, which updates memory at once and writes to disk later;
 * removeKey, removeCacheKey and setBitmap use commit, which writes before returning.
 */
package com.daltatix.bonbon.Util;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.daltatix.bonbon.AppManager.App;
import com.daltatix.bonbon.Model.bean.DynamicBean;
import com.daltatix.bonbon.Model.bean.FriendGroup;
import com.daltatix.bonbon.Model.bean.SearchGroup;
import com.daltatix.bonbon.Model.bean.UserInfo;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Describe：SharedPreferences封装
 */
public class SPUtil {

    /**
     * All helpers share this one preferences file.
     */
    private final static String SHAREDPREFERENCES_NAME = "config";

    /**
     * 获取preferences对象
     */
    public static SharedPreferences getAppSp() {
        // Android caches one SharedPreferences instance per file name in a process, so each call
        // here returns the same object and an apply made through one call is visible to the next
        // read.
        return App.getInstance().getSharedPreferences(SHAREDPREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    /**
     * 清空sp
     */
    public static void AppSpClean() {
        // Drops every key, including token, user id and all cached lists, so every getter
        // afterwards returns its default; with apply the disk write happens in the background.
        App.getInstance().getSharedPreferences(SHAREDPREFERENCES_NAME, Context.MODE_PRIVATE).edit().clear().
                apply();
    }

    /**
     * 删除某一个键
     */
    public static void removeKey(String key) {
        // commit writes to disk before returning, so this blocks the calling thread; removing a
        // key that is not present leaves the file unchanged.
        App.getInstance().getSharedPreferences(SHAREDPREFERENCES_NAME, Context.MODE_PRIVATE).edit().remove(key).commit();

    }

    /**
     * 存云信token
     */
    public static void setImToken(String imToken) {
        getAppSp().edit().putString("imtoken", imToken).apply();
    }

    public static String getImToken() {
        return getAppSp().getString("imtoken", "");
    }

    /**
     * 存云信id
     */
    public static void setAccid(String accid) {
        // The messaging account id is stored under the key "oldpass", which getAccid reads back.
        getAppSp().edit().putString("oldpass", accid).apply();
    }

    public static String getAccid() {
        return getAppSp().getString("oldpass", "");
    }

    /**
     * 存云信群组头像
     */
    public static void setIMImg(String group) {
        getAppSp().edit().putString("imimg", group).apply();
    }

    public static String getIMImg() {
        return getAppSp().getString("imimg", "");
    }

    /**
     * 存云信群组名称
     */
    public static void setIMName(String name) {
        // The group name uses the plain key "name", so putString("name", ...) writes the same
        // entry.
        getAppSp().edit().putString("name", name).apply();
    }

    public static String getIMName() {
        return getAppSp().getString("name", "");
    }

    /**
     * 保存群聊路径
     */
    public static void setTeamPath(String path) {
        // The team path is stored under the key "usertype", which getTeamPath reads back.
        getAppSp().edit().putString("usertype", path).apply();
    }

    public static String getTeamPath() {
        return getAppSp().getString("usertype", "");
    }

    /**
     * 保存群聊名称
     */
    public static void setQunname(String name) {
        getAppSp().edit().putString("qunname", name).apply();
    }

    public static String getQunname() {
        return getAppSp().getString("qunname", "");
    }

    /**
     * 群组头像
     */
    public static void setQunPath(String path) {
        getAppSp().edit().putString("qunpath", path).apply();
    }

    public static String getQunPath() {
        return getAppSp().getString("qunpath", "");
    }

    /**
     * 保存是否为好友
     */
    public static void setFriendOrNot(int friend) {
        getAppSp().edit().putInt("FriendOrNot", friend).apply();
    }

    public static int getFriendOrNot() {
        // Returns 3 when nothing has been saved.
        return getAppSp().getInt("FriendOrNot", 3);
    }

    /**
     * 授权码
     */
    public static void setToken(String token) {
        getAppSp().edit().putString("token", token).apply();
    }

    public static String getToken() {
        return getAppSp().getString("token", "");
    }

    /**
     * 用户id
     */
    public static void setUserId(String userId) {
        getAppSp().edit().putString("userid", userId).apply();
    }

    public static String getUserId() {
        return getAppSp().getString("userid", "");
    }

    /**
     * 波点号（用户名）
     */
    public static void setBonCode(String bonCode) {
        getAppSp().edit().putString("bonCode", bonCode).apply();
    }

    public static String getBonCode() {
        return getAppSp().getString("bonCode", "");
    }

    /**
     * 手机号
     */
    public static void setPhone(String phone) {
        getAppSp().edit().putString("phone", phone).apply();
    }

    public static String getPhone() {
        return getAppSp().getString("phone", "");
    }

    /**
     * 背景图
     */
    public static void setBgImg(String bgImg) {
        getAppSp().edit().putString("bgimg", bgImg).apply();
    }

    public static String getBgImg() {
        return getAppSp().getString("bgimg", "");
    }

    /**
     * 头像
     */
    public static void setHeadImg(String headImg) {
        // The head image goes under the key "img".
        getAppSp().edit().putString("img", headImg).apply();
    }

    public static String getHeadImg() {
        return getAppSp().getString("img", "");
    }

    /**
     * 昵称
     */
    public static void setNickname(String nickname) {
        // The nickname goes under the key "realname".
        getAppSp().edit().putString("realname", nickname).apply();
    }

    public static String getNickname() {
        return getAppSp().getString("realname", "");
    }

    /**
     * 签名
     */
    public static void setSignature(String signature) {
        getAppSp().edit().putString("signature", signature).apply();
    }

    public static String getSignature() {
        return getAppSp().getString("signature", "");
    }

    /**
     * 性别
     */
    public static void setSex(int sex) {
        getAppSp().edit().putInt("sex", sex).apply();
    }

    public static int getSex() {
        // Returns 0 when unset; getMatchingSex maps only 1, 2 and 3 to a partner value, so 0 gives
        // a matching default of 0.
        return getAppSp().getInt("sex", 0);
    }

    /**
     * 省
     */
    public static void setProvince(String province) {
        getAppSp().edit().putString("province", province).apply();
    }

    public static String getProvince() {
        return getAppSp().getString("province", "");
    }

    /**
     * 市
     */
    public static void setCity(String city) {
        getAppSp().edit().putString("city", city).apply();
    }

    public static String getCity() {
        return getAppSp().getString("city", "");
    }


    /**
     * 出生日期
     */
    public static void setBirthday(String birthday) {
        getAppSp().edit().putString("birthday", birthday).apply();
    }

    public static String getBirthday() {
        return getAppSp().getString("birthday", "");
    }

    /**
     * 星座
     */
    public static void setConstellation(String constellation) {
        getAppSp().edit().putString("constellation", constellation).apply();
    }

    public static String getConstellation() {
        return getAppSp().getString("constellation", "");
    }

    /**
     * 标签
     */
    public static void setLabel(ArrayList<UserInfo.Label> labels) {
        // Gson writes the list as a JSON array of label objects.
        putString("label", new Gson().toJson(labels));
    }

    public static ArrayList<UserInfo.Label> getLabel() {
        // When nothing has been saved there is no JSON to parse, and Gson returns null rather than
        // an empty list, so callers must check for null.
        String data = getString("label");
        // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
        // UserInfo.Label objects instead of generic maps.
        return new Gson().fromJson(data, new TypeToken<ArrayList<UserInfo.Label>>() {
        }.getType());
    }

    /**
     * 学校
     */
    public static void setSchool(String school) {
        getAppSp().edit().putString("school", school).apply();
    }

    public static String getSchool() {
        return getAppSp().getString("school", "");
    }

    /**
     * 专业
     */
    public static void setMajor(String major) {
        getAppSp().edit().putString("major", major).apply();
    }

    public static String getMajor() {
        return getAppSp().getString("major", "");
    }

    /**
     * 入学时间
     */
    public static void setEnrollmenttime(String enrollmenttime) {
        // The key is "enrollmentTime", spelled with a capital T unlike the method name.
        getAppSp().edit().putString("enrollmentTime", enrollmenttime).apply();
    }

    public static String getEnrollmenttime() {
        return getAppSp().getString("enrollmentTime", "");
    }

    /**
     * 行业
     */
    public static void setIndustry(String industry) {
        getAppSp().edit().putString("industry", industry).apply();
    }

    public static String getIndustry() {
        return getAppSp().getString("industry", "");
    }

    /**
     * 行业详情
     */
    public static void setIndustryDetail(String industryDetail) {
        getAppSp().edit().putString("industryDetail", industryDetail).apply();
    }

    public static String getIndustryDetail() {
        return getAppSp().getString("industryDetail", "");
    }

    /**
     * 情感类型
     */
    public static void setEmotionState(int emotionState) {
        getAppSp().edit().putInt("emotionState", emotionState).apply();
    }

    public static int getEmotionState() {
        return getAppSp().getInt("emotionState", 0);
    }

    /**
     * 用于存储用户输入的方式
     */
    public static void setMethod(int method) {
        getAppSp().edit().putInt("method", method).apply();
    }

    public static int getMethod() {
        return getAppSp().getInt("method", 0);
    }

    /**
     * 用于存储用户是否开启验证
     */
    public static int getVerification() {
        // Returns 1 when nothing has been saved.
        return getAppSp().getInt("verification", 1);

    }

    public static void setVerification(int verification) {
        getAppSp().edit().putInt("verification", verification).apply();

    }

    /**
     * Writes to the same key space as the named setters; putString("token", x), for example,
     * replaces what setToken stored.
     */
    public static void putString(String key, String value) {
        getAppSp().edit().putString(key, value).apply();
    }

    public static String getString(String key) {
        return getAppSp().getString(key, "");
    }

    /**
     * defValue is returned only when the key is absent; a stored empty string comes back as empty,
     * not as defValue.
     */
    public static String getString(String key, String defValue) {
        return getAppSp().getString(key, defValue);
    }

    public static void saveList(String key, ArrayList<String> ids) {
        // The list is saved as a JSON array of strings under the caller's key.
        String json = new Gson().toJson(ids);
        putString(key, json);
    }

    public static ArrayList<String> getList(String key) {
        // Like getLabel, this yields null when the key was never saved.
        String data = getString(key);
        return new Gson().fromJson(data, new TypeToken<ArrayList<String>>() {
        }.getType());
    }

    public static void setCode(int code) {
        getAppSp().edit().putInt("code", code).apply();
    }

    public static int getCode() {
        // Returns 1 when nothing has been saved.
        return getAppSp().getInt("code", 1);
    }

    /**
     * show must not be null, because it is unboxed to the primitive putBoolean takes.
     */
    public static void setShowPage(Boolean show) {
        getAppSp().edit().putBoolean("show_page", show).apply();
    }

    public static Boolean getShowPage() {
        // Returns true until a value is saved.
        return getAppSp().getBoolean("show_page", true);
    }

    public static void setDressType(int dresstype) {
        // The key is "Dresstype", with a capital D.
        getAppSp().edit().putInt("Dresstype", dresstype).apply();
    }

    public static int getDressType() {
        return getAppSp().getInt("Dresstype", 0);
    }

    /**
     * id must not be null, because it is unboxed to the primitive putLong takes.
     */
    public static void setDownloadId(Long id) {
        getAppSp().edit().putLong("downloadId", id).apply();
    }

    public static Long getDownloadId() {
        // Returns 0, boxed to a Long, when nothing has been saved.
        return getAppSp().getLong("downloadId", 0);
    }

    /**
     * 是否播放音乐，默认播放
     */
    public static boolean getWordMusic() {
        // Returns true until a value is saved.
        return getAppSp().getBoolean("wordMusic", true);
    }

    public static void setWordMusic(boolean isPlay) {
        getAppSp().edit().putBoolean("wordMusic", isPlay).apply();
    }

    public static void setMatchingSex(int sex) {
        getAppSp().edit().putInt("matchingSex", sex).apply();
    }

    /**
     * The default is derived from the user's own sex; for example, with getSex() == 1 and no
     * "matchingSex" saved the method returns 2, with 2 it returns 1, with 3 it returns 3, and with
     * any other value it returns 0.
     */
    public static int getMatchingSex() {
        int sex = 0;
        switch (SPUtil.getSex()) {
            case 1:
                sex = 2;
                break;
            case 2:
                sex = 1;
                break;
            case 3:
                sex = 3;
                break;
        }
        // A value saved through setMatchingSex always wins over the derived default.
        return getAppSp().getInt("matchingSex", sex);
    }

    /**
     * 推送提示音，默认关闭
     */
    public static boolean getJPushMusic() {
        // Returns false until a value is saved.
        return getAppSp().getBoolean("JPushMusic", false);
    }

    public static void setJPushMusic(boolean isPlay) {
        getAppSp().edit().putBoolean("JPushMusic", isPlay).apply();
    }

    /**
     * 推送振动，默认开启
     */
    public static boolean getJPushVibrate() {
        // Returns true until a value is saved.
        return getAppSp().getBoolean("JPushVibrate", true);
    }

    public static void setJPushVibrate(boolean isPlay) {
        getAppSp().edit().putBoolean("JPushVibrate", isPlay).apply();
    }

    public static boolean getRingMusic() {
        // Returns true until a value is saved.
        return getAppSp().getBoolean("ringMusic", true);
    }

    public static void setRingMusic(boolean ringMusic) {
        getAppSp().edit().putBoolean("ringMusic", ringMusic).apply();
    }

    public static boolean getVibrateMusic() {
        // Returns true until a value is saved.
        return getAppSp().getBoolean("vibrateMusic", true);
    }

    public static void setVibrateMusic(boolean vibrateMusic) {
        getAppSp().edit().putBoolean("vibrateMusic", vibrateMusic).apply();
    }

    /**
     * 极光id
     */
    public static String getJiG_id() {
        // The push registration id is kept under the key "ji_id".
        return getAppSp().getString("ji_id", "");
    }

    public static void setJiG_id(String id) {
        getAppSp().edit().putString("ji_id", id).apply();
    }

    /**
     * 是否已经设置了支付密码
     */
    public static void setHapassword(boolean hapassword) {
        // Stored under the key "haypassword"; getHapassword returns false until it is set.
        getAppSp().edit().putBoolean("haypassword", hapassword).apply();
    }

    public static boolean getHapassword() {
        return getAppSp().getBoolean("haypassword", false);
    }

    /**
     * 是否有欠款
     */
    public static void setHaveDebt(boolean havedebt) {
        getAppSp().edit().putBoolean("havedebt", havedebt).apply();
    }

    public static boolean getHaveDebt() {
        // Returns false until a value is saved.
        return getAppSp().getBoolean("havedebt", false);
    }

    /**
     * 额外信息
     */
    public static void setExtra(String extra) {
        getAppSp().edit().putString("extra", extra).apply();
    }

    public static String getExtra() {
        return getAppSp().getString("extra", "");
    }

    /**
     * 标记，可用来确定跳哪个页面
     */
    public static void setType(int type) {
        // Stored under the key "Weixintype"; getType returns 0 until it is set.
        getAppSp().edit().putInt("Weixintype", type).apply();
    }

    public static int getType() {
        return getAppSp().getInt("Weixintype", 0);
    }

    /**
     * 标记，可用来确定屏幕锁屏，切换后，进入的界面
     */
    public static void setImageScreenPage(String position) {
        // Saved under "screenPage"; getSceeenpage reads the same key.
        getAppSp().edit().putString("screenPage", position).apply();
    }

    public static String getSceeenpage() {
        return getAppSp().getString("screenPage", "");
    }

    /**
     * 标记总开关是否开启
     */
    public static void setOperate(String isOperate) {
        // The switch state is stored as a String, not a boolean, so callers compare text;
        // getOperate returns an empty string until it is set.
        getAppSp().edit().putString("operate", isOperate).apply();
    }

    public static String getOperate() {
        return getAppSp().getString("operate", "");
    }

    public static boolean setBitmap(Context context, Bitmap bitmap) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        // PNG is lossless, so Android ignores the quality value of 80 here.
        bitmap.compress(Bitmap.CompressFormat.PNG, 80, byteArrayOutputStream);
        byte[] appicon = byteArrayOutputStream.toByteArray();// 转为byte数组
        // Base64.DEFAULT inserts line breaks, which Base64.decode with DEFAULT in getBitmap
        // accepts.
        String appIcon = new String(Base64.encodeToString(appicon, Base64.DEFAULT));
        // Uses the caller's context instead of App.getInstance(), but the same file name gives the
        // same preferences store as the other helpers.
        SharedPreferences settings = context.getSharedPreferences(SHAREDPREFERENCES_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString("bitmap", appIcon);
        // Returns true only if commit wrote the change to disk.
        return editor.commit();
    }

    public static Bitmap getBitmap(Context context) {
        SharedPreferences settings = context.getSharedPreferences(SHAREDPREFERENCES_NAME, Context.MODE_PRIVATE);
        // With nothing saved there are no bytes to decode, so decodeStream returns null; callers
        // must handle a null bitmap.
        String appIcon = settings.getString("bitmap", "");
        byte[] appicon = Base64.decode(appIcon, Base64.DEFAULT);
        InputStream inputStream = new ByteArrayInputStream(appicon);
        return BitmapFactory.decodeStream(inputStream);

    }

    public static void setMailListFragmentGroup(List<SearchGroup.DataBean.TeamMinVo> data) {
        // A null list is ignored, so the previously cached value stays in place.
        if (data == null) return;
        getAppSp().edit().putString("mailListFragmentGroup", new Gson().toJson(data)).apply();
    }

    public static List<SearchGroup.DataBean.TeamMinVo> getMailListFragmentGroup() {
        // The list is parsed through GsonUtil; a null result, as when nothing has been cached,
        // becomes an empty list below.
        List<SearchGroup.DataBean.TeamMinVo> fridendGroups = GsonUtil.fromJsonToListArray(getAppSp().getString(
                "mailListFragmentGroup", ""), SearchGroup.DataBean.TeamMinVo.class);
        // Callers always get a non-null list.
        return fridendGroups == null ? new ArrayList<>() : fridendGroups;
    }

    public static void setMailListFragmentFriend(List<FriendGroup.DataBean> data) {
        // A null list is ignored, so the previously cached value stays in place.
        if (data == null) return;
        getAppSp().edit().putString("mailListFragmentFriend", new Gson().toJson(data)).apply();
    }

    public static List<FriendGroup.DataBean> getMailListFragmentFriend() {
        List<FriendGroup.DataBean> fridendGroups = GsonUtil.fromJsonToListArray(getAppSp().getString(
                "mailListFragmentFriend", ""), FriendGroup.DataBean.class);
        // Callers always get a non-null list.
        return fridendGroups == null ? new ArrayList<>() : fridendGroups;
    }

    public static void setCenterFragmentWord(List<DynamicBean.Dynamic> data) {
        // A null list is ignored, so the previously cached value stays in place.
        if (data == null) return;
        getAppSp().edit().putString("centerFragmentWord", new Gson().toJson(data)).apply();
    }

    public static List<DynamicBean.Dynamic> getCenterFragmentWord() {
        List<DynamicBean.Dynamic> dynamics = GsonUtil.fromJsonToListArray(getAppSp().getString("centerFragmentWord",
                ""), DynamicBean.Dynamic.class);
        // Callers always get a non-null list.
        return dynamics == null ? new ArrayList<>() : dynamics;
    }

    /**
     * Remove cache key.
     */
    public static void removeCacheKey() {
        // Removes only the two mail-list caches, each with its own blocking commit;
        // "centerFragmentWord" is left in place, and afterwards both getters return empty lists.
        App.getInstance().getSharedPreferences(SHAREDPREFERENCES_NAME, Context.MODE_PRIVATE).
                edit().
                remove("mailListFragmentGroup").
                commit();
        App.getInstance().getSharedPreferences(SHAREDPREFERENCES_NAME, Context.MODE_PRIVATE).edit().
                remove("mailListFragmentFriend").
                commit();
    }

}
