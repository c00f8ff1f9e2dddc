// Stand-in internals of the NIM SDK: the in-process "cloud" holding the IM service's state, and this device's session with it.
package com.netease.nimlib.cloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.netease.nimlib.sdk.avchat.model.AVChatData;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.ResponseCode;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.attachment.FileAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;
import com.netease.nimlib.sdk.msg.constant.AttachStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SystemMessageType;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.msg.model.SystemMessage;
import com.netease.nimlib.sdk.team.constant.TeamFieldEnum;
import com.netease.nimlib.sdk.team.constant.TeamMemberType;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.team.model.TeamMember;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * One IM service shared by the app (as this device) and the API stand-in server (same JVM).
 * Each account has a {@link Box}: its own view of its sessions, as the SDK's local store on a device.
 */
public class NimCloud {
    public static final String RECEIVE = "receive";
    public static final String RECENT = "recent";
    public static final String RECENT_DELETED = "recentDeleted";
    public static final String MSG_STATUS = "msgStatus";
    public static final String SYSTEM = "system";
    public static final String ONLINE = "online";
    public static final String TEAM = "team";
    public static final String MEMBER = "member";
    public static final String INCOMING_CALL = "incomingCall";
    public static final String CALLEE_ACK = "calleeAck";

    /** One account's messages and recent contacts per session (key: {@link #key}), and its system messages, newest first. */
    public static class Box {
        public final Map<String, List<IMMessage>> messages = new HashMap<>();
        public final Map<String, RecentContact> recents = new HashMap<>();
        public final List<SystemMessage> system = new ArrayList<>();
        public final Map<String, String> sessionExtensions = new HashMap<>();
    }

    /** A call between two accounts; AVChatType value. */
    public static class AVCall {
        public final String from;
        public final String to;
        public final int type;
        public boolean answered;

        AVCall(String from, String to, int type) {
            this.from = from;
            this.to = to;
            this.type = type;
        }
    }

    /** A request the service refuses, with the SDK's response code. */
    public static class Fail extends RuntimeException {
        public final int code;

        public Fail(int code) {
            super("NIM response code " + code);
            this.code = code;
        }
    }

    private static final NimCloud INSTANCE = new NimCloud();

    private final Map<String, NimUserInfo> users = new HashMap<>();
    private final Map<String, String> tokens = new HashMap<>();
    private final Map<String, Set<String>> friends = new HashMap<>();
    private final Map<String, String> aliases = new HashMap<>();
    private final Map<String, Team> teams = new LinkedHashMap<>();
    private final Map<String, Box> boxes = new HashMap<>();
    private final Map<Long, AVCall> calls = new HashMap<>();
    private long lastChatId;
    private long lastTime;
    private long lastSystemId;
    private int lastTid = 100000;

    private Context context;
    private String account;
    private StatusCode status = StatusCode.UNLOGIN;
    private String chatting;
    private MsgAttachmentParser parser;
    private final Map<String, List<Observer<?>>> observers = new HashMap<>();

    public static NimCloud get() {
        return INSTANCE;
    }

    public static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    public static String key(String sessionId, SessionTypeEnum type) {
        return type + "/" + sessionId;
    }

    // ---- The API stand-in's side (and the tests') ----

    /** Clears the service's state and this device's login; the app's registrations (observers, parser) stay. */
    public synchronized void reset() {
        users.clear();
        tokens.clear();
        friends.clear();
        aliases.clear();
        teams.clear();
        boxes.clear();
        calls.clear();
        account = null;
        chatting = null;
        status = StatusCode.UNLOGIN;
    }

    public synchronized void registerUser(String accid, String token, String name, String avatar) {
        NimUserInfo old = users.get(accid);
        users.put(accid, new NimUserInfo(accid, name, avatar, old == null ? null : old.getSignature()));
        tokens.put(accid, token);
    }

    /** A null argument keeps that field. */
    public synchronized void updateUser(String accid, String name, String avatar, String signature) {
        NimUserInfo u = users.get(accid);
        if (u == null) {
            throw new IllegalArgumentException("no NIM user " + accid);
        }
        users.put(accid, new NimUserInfo(accid, name != null ? name : u.getName(),
                avatar != null ? avatar : u.getAvatar(), signature != null ? signature : u.getSignature()));
    }

    public synchronized void addFriend(String a, String b) {
        friendsOf(a).add(b);
        friendsOf(b).add(a);
    }

    public synchronized void removeFriend(String a, String b) {
        friendsOf(a).remove(b);
        friendsOf(b).remove(a);
    }

    public synchronized String createTeam(String owner, String name, String icon, List<String> members) {
        Team t = new Team(String.valueOf(++lastTid));
        t.name = name;
        t.icon = icon;
        t.members.add(new TeamMember(t.id, owner, TeamMemberType.Owner));
        teams.put(t.id, t);
        addTeamMembers(t.id, members);
        return t.id;
    }

    public synchronized void addTeamMembers(String tid, List<String> accids) {
        Team t = existingTeam(tid);
        for (String a : accids) {
            TeamMember m = t.member(a);
            if (m == null) {
                t.members.add(new TeamMember(tid, a, TeamMemberType.Normal));
            } else if (!m.inTeam) {
                m.inTeam = true;
                m.type = TeamMemberType.Normal;
                m.mute = false;
            }
        }
        teamChanged(t);
    }

    /** The member keeps a record with isInTeam() false, as the SDK keeps those who left. */
    public synchronized void removeTeamMember(String tid, String accid) {
        Team t = existingTeam(tid);
        TeamMember m = t.member(accid);
        if (m != null) {
            m.inTeam = false;
        }
        teamChanged(t);
    }

    public synchronized void dismissTeam(String tid) {
        Team t = existingTeam(tid);
        for (TeamMember m : t.members) {
            m.inTeam = false;
        }
        teamChanged(t);
        teams.remove(tid);
    }

    /** A text from another user arriving: stored for sender and receivers, this device's observers fire. */
    public synchronized void sendText(String from, String to, boolean team, String text) {
        IMMessage m = MessageBuilder.createTextMessage(to, team ? SessionTypeEnum.Team : SessionTypeEnum.P2P, text);
        m.fromAccount = from;
        m.fromNick = name(from);
        put(from, m, false);
        deliver(m);
    }

    // ---- Used by the SDK stand-in's services ----

    public synchronized void updateTeam(String tid, TeamFieldEnum field, String value) {
        Team t = existingTeam(tid);
        if (field == TeamFieldEnum.Name) {
            t.name = value;
        } else if (field == TeamFieldEnum.ICON) {
            t.icon = value;
        } else {
            t.announcement = value;
        }
        teamChanged(t);
    }

    public synchronized void muteMember(String tid, String accid, boolean mute) {
        Team t = existingTeam(tid);
        existingMember(t, accid).mute = mute;
        teamChanged(t);
    }

    public synchronized void muteAll(String tid, boolean mute) {
        Team t = existingTeam(tid);
        t.allMute = mute;
        teamChanged(t);
    }

    public synchronized void setMemberType(String tid, String accid, TeamMemberType type) {
        Team t = existingTeam(tid);
        existingMember(t, accid).type = type;
        teamChanged(t);
    }

    public synchronized void systemMessage(String to, SystemMessageType type, String from, String targetId, String content) {
        SystemMessage s = new SystemMessage(++lastSystemId, type, from, targetId, content);
        box(to).system.add(0, s);
        if (to.equals(account)) {
            fire(SYSTEM, s);
        }
    }

    /** This device's account calls another; the call stands until either side hangs up. */
    public synchronized long call(String to, int type) {
        if (account == null) {
            throw new Fail(ResponseCode.RES_FORBIDDEN);
        }
        if (!users.containsKey(to)) {
            throw new Fail(ResponseCode.RES_ENONEXIST);
        }
        calls.put(++lastChatId, new AVCall(account, to, type));
        return lastChatId;
    }

    /** Another user calls this device's account: the call stands and this device rings. */
    public synchronized void callIn(String from, int type) {
        calls.put(++lastChatId, new AVCall(from, account, type));
        fire(INCOMING_CALL, new AVChatData(lastChatId, from, AVChatType.typeOfValue(type)));
    }

    /** This device answers a call that rings it; 404 when the caller has hung up. */
    public synchronized void accept(long chatId) {
        AVCall call = calls.get(chatId);
        if (call == null) {
            throw new Fail(ResponseCode.RES_ENONEXIST);
        }
        call.answered = true;
    }

    public synchronized void hangUp(long chatId) {
        // Ending a call here only drops its record and fires no event, unlike the real service,
        // where the other side is told of the hang-up.
        calls.remove(chatId);
    }

    public synchronized Map<Long, AVCall> calls() {
        return new HashMap<>(calls);
    }

    public synchronized Team team(String tid) {
        return teams.get(tid);
    }

    public synchronized NimUserInfo user(String accid) {
        return users.get(accid);
    }

    public synchronized boolean isFriend(String a, String b) {
        return friendsOf(a).contains(b);
    }

    /** The name {@code owner} gave {@code friend} (the API server keeps it in step with its remarks). */
    public synchronized void setAlias(String owner, String friend, String alias) {
        aliases.put(owner + "/" + friend, alias);
    }

    public synchronized String alias(String owner, String friend) {
        return aliases.get(owner + "/" + friend);
    }

    public synchronized List<String> friends(String accid) {
        return new ArrayList<>(friendsOf(accid));
    }

    /** Keeps a copy of the file in the service's storage; the URL serves it. */
    public String upload(File file) throws IOException {
        File dir = cacheDir();
        dir.mkdirs();
        String name = file.getName();
        File copy = new File(dir, UUID.randomUUID() + name.substring(Math.max(0, name.lastIndexOf('.'))));
        Files.copy(file.toPath(), copy.toPath());
        return "file://" + copy.getAbsolutePath();
    }

    public File cacheDir() {
        return new File(context != null ? context.getCacheDir() : new File(System.getProperty("java.io.tmpdir")), "nim");
    }

    // ---- This device ----

    /** A new app process: no login yet and no registrations. */
    public synchronized void init(Context context) {
        this.context = context;
        observers.clear();
        parser = null;
        account = null;
        chatting = null;
        status = StatusCode.UNLOGIN;
    }

    /** An auto-login (from saved credentials) opens the account's local data even when the service refuses it. */
    public synchronized int login(String accid, String token, boolean auto) {
        String known = tokens.get(accid);
        int code = known == null ? ResponseCode.RES_ENONEXIST
                : known.equals(token) ? ResponseCode.RES_SUCCESS : ResponseCode.RES_EUIDPASS;
        account = code == ResponseCode.RES_SUCCESS || auto ? accid : null;
        setStatus(code == ResponseCode.RES_SUCCESS ? StatusCode.LOGINED
                : code == ResponseCode.RES_EUIDPASS ? StatusCode.PWD_ERROR : StatusCode.UNLOGIN);
        return code;
    }

    public synchronized void logout() {
        account = null;
        chatting = null;
        setStatus(StatusCode.UNLOGIN);
    }

    public synchronized String account() {
        return account;
    }

    public synchronized StatusCode status() {
        return status;
    }

    public synchronized void setParser(MsgAttachmentParser parser) {
        this.parser = parser;
    }

    /** The session the user is looking at: its messages count as read. Null for none. */
    public synchronized void setChatting(String sessionKey) {
        chatting = sessionKey;
    }

    /** This device's account's box; an empty one when nobody is logged in. */
    public synchronized Box myBox() {
        return account == null ? new Box() : box(account);
    }

    /** This device stores a message it sends or saves; false when nobody is logged in. */
    public synchronized boolean store(IMMessage m, MsgStatusEnum status, boolean notify) {
        if (account == null) {
            return false;
        }
        m.fromAccount = account;
        m.fromNick = name(account);
        m.direct = MsgDirectionEnum.Out;
        m.status = status;
        put(account, m, false);
        if (notify) {
            fire(RECEIVE, Collections.singletonList(m));
        }
        return true;
    }

    /** Sends a message that is in its sender's box to the other members of its session. */
    public synchronized void deliver(IMMessage m) {
        try {
            List<String> to = recipients(m);
            if (m.attachment instanceof FileAttachment) {
                FileAttachment f = (FileAttachment) m.attachment;
                if (f.getUrl() == null && f.getPath() != null) {
                    f.setUrl(upload(new File(f.getPath())));
                }
                m.attachStatus = AttachStatusEnum.transferred;
            }
            m.status = MsgStatusEnum.success;
            for (String r : to) {
                put(r, incoming(m), m.config == null || m.config.enableUnreadCount);
            }
        } catch (Fail | IOException e) {
            m.status = MsgStatusEnum.fail;
            if (e instanceof Fail) {
                throw (Fail) e;
            }
            throw new UncheckedIOException((IOException) e);
        } finally {
            if (m.fromAccount.equals(account)) {
                fire(MSG_STATUS, m);
            }
        }
    }

    public synchronized void observe(String event, Observer<?> observer, boolean register) {
        List<Observer<?>> list = observers.computeIfAbsent(event, k -> new ArrayList<>());
        list.remove(observer);
        if (register) {
            list.add(observer);
        }
    }

    /** Calls the observers of an event on the main thread. */
    @SuppressWarnings("unchecked")
    public synchronized void fire(String event, Object value) {
        for (Observer<?> o : new ArrayList<>(observers.getOrDefault(event, Collections.emptyList()))) {
            post(() -> ((Observer<Object>) o).onEvent(value));
        }
    }

    // ---- Internals ----

    private void setStatus(StatusCode s) {
        status = s;
        fire(ONLINE, s);
    }

    private Box box(String accid) {
        return boxes.computeIfAbsent(accid, k -> new Box());
    }

    private Set<String> friendsOf(String accid) {
        return friends.computeIfAbsent(accid, k -> new HashSet<>());
    }

    private String name(String accid) {
        NimUserInfo u = users.get(accid);
        return u == null ? null : u.getName();
    }

    private Team existingTeam(String tid) {
        Team t = teams.get(tid);
        if (t == null) {
            throw new IllegalArgumentException("no NIM team " + tid);
        }
        return t;
    }

    private TeamMember existingMember(Team t, String accid) {
        TeamMember m = t.member(accid);
        if (m == null) {
            throw new IllegalArgumentException(accid + " was never in NIM team " + t.id);
        }
        return m;
    }

    private void teamChanged(Team t) {
        if (account != null && t.member(account) != null) {
            fire(TEAM, Collections.singletonList(t));
            fire(MEMBER, t.inTeam());
        }
    }

    private List<String> recipients(IMMessage m) {
        if (m.sessionType == SessionTypeEnum.P2P) {
            if (!users.containsKey(m.sessionId)) {
                throw new Fail(ResponseCode.RES_ENONEXIST);
            }
            return m.sessionId.equals(m.fromAccount) ? Collections.emptyList() : Collections.singletonList(m.sessionId);
        }
        if (m.sessionType != SessionTypeEnum.Team) {
            throw new Fail(ResponseCode.RES_FORBIDDEN);
        }
        Team t = teams.get(m.sessionId);
        if (t == null) {
            throw new Fail(ResponseCode.RES_TEAM_ENOTEXIST);
        }
        TeamMember me = t.member(m.fromAccount);
        if (me == null || !me.inTeam || me.type == TeamMemberType.Normal && (t.allMute || me.mute)) {
            throw new Fail(ResponseCode.RES_TEAM_ENACCESS);
        }
        List<String> to = new ArrayList<>();
        for (TeamMember x : t.inTeam()) {
            if (!x.account.equals(m.fromAccount)) {
                to.add(x.account);
            }
        }
        return to;
    }

    /** The receiver's copy: a P2P session is named by its peer; a custom attachment goes through the app's parser. */
    private IMMessage incoming(IMMessage m) {
        IMMessage copy = m.copy();
        copy.direct = MsgDirectionEnum.In;
        if (m.sessionType == SessionTypeEnum.P2P) {
            copy.sessionId = m.fromAccount;
        }
        if (m.msgType == MsgTypeEnum.custom && m.attachment != null && parser != null) {
            copy.attachment = parser.parse(m.attachment.toJson(false));
        }
        return copy;
    }

    private void put(String accid, IMMessage m, boolean countUnread) {
        Box b = box(accid);
        String k = key(m.sessionId, m.sessionType);
        List<IMMessage> list = b.messages.computeIfAbsent(k, x -> new ArrayList<>());
        boolean mine = accid.equals(account);
        if (!list.contains(m)) {
            if (m.direct == MsgDirectionEnum.Out) {
                lastTime = Math.max(System.currentTimeMillis(), lastTime + 1);
                m.time = lastTime;
            }
            list.add(m);
        }
        RecentContact rc = b.recents.computeIfAbsent(k, x -> new RecentContact(m.sessionId, m.sessionType));
        rc.content = m.content;
        rc.fromAccount = m.fromAccount;
        rc.msgType = m.msgType;
        rc.time = m.time;
        if (countUnread && !(mine && k.equals(chatting))) {
            rc.unreadCount++;
        }
        if (mine) {
            if (m.direct == MsgDirectionEnum.In) {
                fire(RECEIVE, Collections.singletonList(m));
            }
            fire(RECENT, Collections.singletonList(rc));
        }
    }
}
