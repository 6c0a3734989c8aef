/*
 * Part of the stand-in for the app's server (see AppServer): the read methods the forum's H5
 * pages (src/main/assets/index.html) call, answering the page from its file:// origin.
 * See README.md (stubs/server).
 */
package stub.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

final class Forum {
    private static final int PAGE = 20;

    private Forum() {
    }

    static JSONObject handle(String method, JSONObject q, JSONObject r) {
        JSONObject caller = AppServer.userOrNull(q);
        switch (method) {
        case "bbs/subject/list": {
            JSONArray list = new JSONArray();
            for (JSONObject subject : AppServer.subjects.values()) {
                JSONObject s = AppServer.profile(subject, "id", "title");
                s.put("count", posts(subject.getString("id"), null, null).size());
                list.add(s);
            }
            r.put("subjects", list);
            return r;
        }
        case "bbs/topic/list":
            r.put("topics", page(posts(q.getString("subjectId"), null, null), q, "hot".equals(q.getString("order")), caller));
            return r;
        case "bbs/topic/my":
            r.put("topics", page(posts(null, AppServer.user(q).getString("key"), null), q, false, caller));
            return r;
        case "bbs/topic/myFavorite":
            r.put("topics", page(posts(null, null, AppServer.user(q).getString("key")), q, false, caller));
            return r;
        case "bbs/topic/info": {
            JSONObject post = AppServer.post(q);
            r.put("topic", topic(post, caller));
            r.put("replies", replies(post.getString("id"), null, caller));
            return r;
        }
        case "bbs/reply/info": {
            JSONObject reply = AppServer.reply(q);
            r.put("reply", reply(reply, caller));
            r.put("replies", replies(null, reply.getString("id"), caller));
            return r;
        }
        default:
            throw new AppServer.Fail("9998");
        }
    }

    /** Posts, newest first, of a subject, by an author, or in a user's favourites (null: any). */
    private static List<JSONObject> posts(String subjectId, String author, String favoriteOf) {
        List<JSONObject> list = new ArrayList<JSONObject>();
        for (JSONObject post : AppServer.posts.values()) {
            Set<String> favorites = AppServer.favorites.get(post.getString("id"));
            if ((subjectId == null || subjectId.isEmpty() || subjectId.equals(post.getString("subjectId")))
                    && (author == null || author.equals(post.getString("author")))
                    && (favoriteOf == null || (favorites != null && favorites.contains(favoriteOf)))) {
                list.add(0, post);
            }
        }
        return list;
    }

    private static JSONArray page(List<JSONObject> posts, JSONObject q, boolean hottest, final JSONObject caller) {
        List<JSONObject> topics = new ArrayList<JSONObject>();
        for (JSONObject post : posts) {
            topics.add(topic(post, caller));
        }
        if (hottest) {
            Collections.sort(topics, (a, b) -> (b.getIntValue("likes") + b.getIntValue("replies")) - (a.getIntValue("likes") + a.getIntValue("replies")));
        }
        JSONArray page = new JSONArray();
        for (int i = q.getIntValue("pageIndex") * PAGE; i < topics.size() && page.size() < PAGE; i++) {
            page.add(topics.get(i));
        }
        return page;
    }

    private static JSONObject author(String key) {
        JSONObject user = AppServer.users.get(key);
        JSONObject author = AppServer.profile(user, "name", "photo");
        author.put("id", key);
        if (user.getString("photo") != null) {
            author.put("photo", AppServer.BASE + "/files/photo/" + user.getString("photo"));
        }
        return author;
    }

    private static int count(java.util.Map<String, Set<String>> marks, String id) {
        Set<String> set = marks.get(id);
        return set == null ? 0 : set.size();
    }

    private static boolean marked(java.util.Map<String, Set<String>> marks, String id, JSONObject caller) {
        Set<String> set = marks.get(id);
        return caller != null && set != null && set.contains(caller.getString("key"));
    }

    private static JSONObject topic(JSONObject post, JSONObject caller) {
        String id = post.getString("id");
        JSONObject t = AppServer.profile(post, "id", "subjectId", "title", "content", "time");
        t.put("author", author(post.getString("author")));
        JSONArray pictures = new JSONArray();
        for (Object name : post.getJSONArray("pictures")) {
            pictures.add(AppServer.BASE + "/files/topic/" + name);
        }
        t.put("pictures", pictures);
        if (post.getString("video") != null) {
            t.put("video", AppServer.BASE + "/files/video/" + post.getString("video"));
        }
        t.put("likes", count(AppServer.likes, id));
        t.put("like", marked(AppServer.likes, id, caller));
        t.put("favorite", marked(AppServer.favorites, id, caller));
        int replies = 0;
        for (JSONObject reply : AppServer.replies.values()) {
            if (id.equals(reply.getString("postId"))) {
                replies++;
            }
        }
        t.put("replies", replies);
        return t;
    }

    private static JSONObject reply(JSONObject reply, JSONObject caller) {
        JSONObject r = AppServer.profile(reply, "id", "postId", "content", "time");
        r.put("author", author(reply.getString("author")));
        r.put("likes", count(AppServer.likes, reply.getString("id")));
        r.put("like", marked(AppServer.likes, reply.getString("id"), caller));
        return r;
    }

    /** The replies to a post (postId) or to a reply (parentId), each with the replies to it. */
    private static JSONArray replies(String postId, String parentId, JSONObject caller) {
        JSONArray list = new JSONArray();
        for (JSONObject reply : AppServer.replies.values()) {
            boolean wanted = parentId == null ? postId.equals(reply.getString("postId")) && reply.getString("parentId") == null
                    : parentId.equals(reply.getString("parentId"));
            if (wanted) {
                JSONObject r = reply(reply, caller);
                r.put("children", replies(null, reply.getString("id"), caller));
                list.add(r);
            }
        }
        return list;
    }
}
