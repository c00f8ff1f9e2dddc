// Stands in for the app's API server: its link to the IM cloud (the in-process NimCloud of the IM stand-in),
// so users, friendships and teams the API makes are the IM's too.
package com.daltatix.bonbon.server;

import java.lang.reflect.Method;
import java.util.List;

final class ImWorld {
    static void registerUser(String accid, String token, String name, String avatar) { call("registerUser", accid, token, name, avatar); }
    static void updateUser(String accid, String name, String avatar, String signature) { call("updateUser", accid, name, avatar, signature); }
    static void addFriend(String a, String b) { call("addFriend", a, b); }
    static void removeFriend(String a, String b) { call("removeFriend", a, b); }
    static String createTeam(String owner, String name, String icon, List<String> members) { return (String) call("createTeam", owner, name, icon, members); }
    static void addTeamMembers(String tid, List<String> accids) { call("addTeamMembers", tid, accids); }
    static void removeTeamMember(String tid, String accid) { call("removeTeamMember", tid, accid); }
    static void dismissTeam(String tid) { call("dismissTeam", tid); }
    static void sendText(String from, String to, boolean team, String text) { call("sendText", from, to, team, text); }
    static void reset() { call("reset"); }

    /** Until the IM stand-in's NimCloud is on the class path, the API's world stays its own. */
    private static Object call(String name, Object... args) {
        try {
            Class<?> c = Class.forName("com.netease.nimlib.cloud.NimCloud");
            Object cloud = c.getMethod("get").invoke(null);
            for (Method m : c.getMethods()) if (m.getName().equals(name) && m.getParameterCount() == args.length) return m.invoke(cloud, args);
            throw new NoSuchMethodException(name);
        } catch (ClassNotFoundException e) {
            return null;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
