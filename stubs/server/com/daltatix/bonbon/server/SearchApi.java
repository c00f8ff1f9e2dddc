// Stands in for the app's API server: the search words of the global search (the user's own, then others'
// most searched) and the topics a new post picks from. Tables: searchWords {userId, word} (kept by
// user/findPage), conversions (PostApi's topics).
package com.daltatix.bonbon.server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static com.daltatix.bonbon.server.ApiServer.ok;
import static com.daltatix.bonbon.server.MainApi.with;
import static com.daltatix.bonbon.server.Store.str;

final class SearchApi {
    static void register(ApiServer s) {
        Store st = s.store;
        s.get("dynamic/findSearchWords", r -> {
            String me = str(r.me(), "id");
            Set<String> words = new LinkedHashSet<>();
            Map<String, Integer> others = new LinkedHashMap<>();
            List<JsonObject> all = st.table("searchWords");
            for (int i = all.size() - 1; i >= 0; i--) {
                if (me.equals(str(all.get(i), "userId"))) words.add(str(all.get(i), "word"));
                else others.merge(str(all.get(i), "word"), 1, Integer::sum);
            }
            others.entrySet().stream().sorted((a, b) -> b.getValue() - a.getValue()).forEach(e -> words.add(e.getKey()));
            return ok(new ArrayList<>(words).subList(0, Math.min(10, words.size())));
        });
        s.get("dynamic/deleteSearchedWords", r -> {
            String me = str(r.me(), "id");
            st.table("searchWords").removeIf(w -> me.equals(str(w, "userId")));
            return ok(null);
        });
        s.get("conversion/getConversionByRandom", r -> {
            List<JsonObject> list = topics(st, null);
            list.sort((a, b) -> b.get("participateNum").getAsInt() - a.get("participateNum").getAsInt());
            return ok(list.subList(0, Math.min(10, list.size())));
        });
        s.get("conversion/getConversionByTopicName", r -> ok(topics(st, r.query("topicName"))));
        s.post("conversion/conversionAdd", r -> {
            JsonObject t = PostApi.topic(st, str(r.jsonObject(), "topicName"), str(r.me(), "id"));
            return ok(ApiServer.obj("id", str(t, "id"), "topicName", str(t, "topicName")));
        });
    }

    /** Topics whose name holds the text (all for null), with the number of posts that name them. */
    private static List<JsonObject> topics(Store st, String text) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject t : st.table("conversions")) {
            if (!PostApi.matches(str(t, "topicName"), text)) continue;
            int n = 0;
            for (JsonObject p : st.table("posts")) if (PostApi.hasTopic(p, str(t, "topicName"))) n++;
            list.add(with(t, "participateNum", n));
        }
        return list;
    }
}
