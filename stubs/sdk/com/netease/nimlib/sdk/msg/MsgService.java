// Stand-in for the NIM SDK class MsgService.
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.cloud.Call;
import com.netease.nimlib.cloud.NimCloud;
import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.ResponseCode;
import com.netease.nimlib.sdk.msg.attachment.FileAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;
import com.netease.nimlib.sdk.msg.constant.AttachStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.search.model.MsgIndexRecord;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/** Works on the logged-in account's own view of its sessions. */
public class MsgService {
    private final NimCloud c = NimCloud.get();

    /**
     * The resend flag is ignored here, so a resent message is stored and delivered like a new one;
     * the SDK uses the flag to mark a resend after a failed send.
     */
    public InvocationFuture<Void> sendMessage(IMMessage msg, boolean resend) {
        boolean stored = c.store(msg, MsgStatusEnum.sending, false);
        return new Call<>(() -> {
            if (!stored) {
                throw new NimCloud.Fail(ResponseCode.RES_EXCEPTION);
            }
            c.deliver(msg);
            return null;
        });
    }

    public InvocationFuture<Void> saveMessageToLocal(IMMessage msg, boolean notify) {
        boolean stored = c.store(msg, msg.getStatus(), notify);
        return new Call<>(() -> {
            if (!stored) {
                throw new NimCloud.Fail(ResponseCode.RES_EXCEPTION);
            }
            return null;
        });
    }

    /** Files are on this device already: a file URL gives the path back. */
    public AbortableFuture<Void> downloadAttachment(IMMessage msg, boolean thumb) {
        // The thumb flag is ignored here, so the full file's path is set either way; the SDK
        // fetches only the thumbnail when it is true.
        return new Call<>(() -> {
            if (msg.attachment instanceof FileAttachment) {
                FileAttachment f = (FileAttachment) msg.attachment;
                if (f.getPath() == null && f.getUrl() != null && f.getUrl().startsWith("file://")) {
                    f.setPath(f.getUrl().substring("file://".length()));
                }
            }
            msg.attachStatus = AttachStatusEnum.transferred;
            c.fire(NimCloud.MSG_STATUS, msg);
            return null;
        });
    }

    public InvocationFuture<List<IMMessage>> queryMessageListEx(IMMessage anchor, QueryDirectionEnum direction, int limit, boolean asc) {
        return new Call<>(() -> {
            List<IMMessage> list = history(anchor, 0, limit, direction, null);
            if (asc == (direction == QueryDirectionEnum.QUERY_OLD)) {
                Collections.reverse(list);
            }
            return list;
        });
    }

    public InvocationFuture<List<IMMessage>> pullMessageHistoryExType(IMMessage anchor, long toTime, int limit,
                                                                      QueryDirectionEnum direction, MsgTypeEnum[] types) {
        return new Call<>(() -> history(anchor, toTime, limit, direction, Arrays.asList(types)));
    }

    public InvocationFuture<List<IMMessage>> queryMessageListByType(MsgTypeEnum type, IMMessage anchor, int limit) {
        return new Call<>(() -> history(anchor, 0, limit, QueryDirectionEnum.QUERY_OLD, Collections.singletonList(type)));
    }

    public void deleteChattingHistory(IMMessage msg) {
        synchronized (c) {
            List<IMMessage> list = c.myBox().messages.get(NimCloud.key(msg.sessionId, msg.sessionType));
            if (list != null) {
                list.removeIf(m -> m.uuid.equals(msg.uuid));
            }
        }
    }

    public void clearChattingHistory(String sessionId, SessionTypeEnum type) {
        synchronized (c) {
            c.myBox().messages.remove(NimCloud.key(sessionId, type));
        }
    }

    public InvocationFuture<List<RecentContact>> queryRecentContacts() {
        return new Call<>(this::queryRecentContactsBlock);
    }

    public List<RecentContact> queryRecentContactsBlock() {
        synchronized (c) {
            List<RecentContact> list = new ArrayList<>(c.myBox().recents.values());
            list.sort((a, b) -> Long.compare(b.time, a.time));
            return list;
        }
    }

    public RecentContact queryRecentContact(String sessionId, SessionTypeEnum type) {
        synchronized (c) {
            return c.myBox().recents.get(NimCloud.key(sessionId, type));
        }
    }

    public void deleteRecentContact(RecentContact contact) {
        deleteRecentContact2(contact.getContactId(), contact.getSessionType());
    }

    public void deleteRecentContact2(String sessionId, SessionTypeEnum type) {
        synchronized (c) {
            RecentContact rc = c.myBox().recents.remove(NimCloud.key(sessionId, type));
            if (rc != null) {
                c.fire(NimCloud.RECENT_DELETED, rc);
            }
        }
    }

    /** Saves a changed tag. */
    public void updateRecent(RecentContact contact) {
        c.fire(NimCloud.RECENT, Collections.singletonList(contact));
    }

    public void clearUnreadCount(String sessionId, SessionTypeEnum type) {
        synchronized (c) {
            RecentContact rc = c.myBox().recents.get(NimCloud.key(sessionId, type));
            if (rc != null && rc.unreadCount > 0) {
                rc.unreadCount = 0;
                c.fire(NimCloud.RECENT, Collections.singletonList(rc));
            }
        }
    }

    /** The session on screen (null for none): what arrives there counts as read. */
    public void setChattingAccount(String sessionId, SessionTypeEnum type) {
        c.setChatting(sessionId == null ? null : NimCloud.key(sessionId, type));
        if (sessionId != null) {
            clearUnreadCount(sessionId, type);
        }
    }

    public int getTotalUnreadCount() {
        int count = 0;
        for (RecentContact rc : queryRecentContactsBlock()) {
            count += rc.unreadCount;
        }
        return count;
    }

    public InvocationFuture<Void> updateMySession(String sessionId, String ext) {
        return new Call<>(() -> {
            synchronized (c) {
                c.myBox().sessionExtensions.put(sessionId, ext);
            }
            return null;
        });
    }

    public void registerCustomAttachmentParser(MsgAttachmentParser parser) {
        c.setParser(parser);
    }

    /** Each matching text message of one session, newest first. */
    public List<MsgIndexRecord> searchSessionBlock(String query, SessionTypeEnum type, String sessionId) {
        return search(query, NimCloud.key(sessionId, type), false, Integer.MAX_VALUE);
    }

    /** One record per session with matching text messages (the latest, and the count), newest first. */
    public List<MsgIndexRecord> searchAllSessionBlock(String query, int limit) {
        return search(query, null, true, limit);
    }

    private List<MsgIndexRecord> search(String query, String sessionKey, boolean perSession, int limit) {
        String q = query.toLowerCase();
        List<MsgIndexRecord> result = new ArrayList<>();
        synchronized (c) {
            for (Map.Entry<String, List<IMMessage>> e : c.myBox().messages.entrySet()) {
                if (sessionKey != null && !sessionKey.equals(e.getKey())) {
                    continue;
                }
                List<IMMessage> hits = new ArrayList<>();
                for (IMMessage m : e.getValue()) {
                    if (m.msgType == MsgTypeEnum.text && m.content != null && m.content.toLowerCase().contains(q)) {
                        hits.add(m);
                    }
                }
                if (hits.isEmpty()) {
                    continue;
                }
                if (perSession) {
                    MsgIndexRecord r = new MsgIndexRecord(Collections.max(hits, Comparator.comparingLong(m -> m.time)), query);
                    r.count = hits.size();
                    result.add(r);
                } else {
                    for (IMMessage m : hits) {
                        result.add(new MsgIndexRecord(m, query));
                    }
                }
            }
        }
        result.sort((a, b) -> Long.compare(b.getMessage().time, a.getMessage().time));
        return new ArrayList<>(result.subList(0, limit < 0 ? result.size() : Math.min(limit, result.size())));
    }

    /** Messages beside the anchor in its session: older ones newest first, or newer ones oldest first. */
    private List<IMMessage> history(IMMessage anchor, long toTime, int limit, QueryDirectionEnum direction, List<MsgTypeEnum> types) {
        boolean old = direction == QueryDirectionEnum.QUERY_OLD;
        List<IMMessage> result = new ArrayList<>();
        synchronized (c) {
            List<IMMessage> all = new ArrayList<>(c.myBox().messages.getOrDefault(
                    NimCloud.key(anchor.sessionId, anchor.sessionType), Collections.emptyList()));
            all.sort(Comparator.comparingLong(m -> old ? -m.time : m.time));
            for (IMMessage m : all) {
                boolean beside = old ? anchor.time == 0 || m.time < anchor.time : m.time > anchor.time;
                boolean within = toTime == 0 || (old ? m.time >= toTime : m.time <= toTime);
                if (result.size() < limit && beside && within && (types == null || types.contains(m.msgType))) {
                    result.add(m);
                }
            }
        }
        return result;
    }
}
