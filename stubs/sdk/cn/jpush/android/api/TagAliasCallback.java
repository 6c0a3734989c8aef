/*
 * Stand-in for the JPush SDK, which no registry here serves.
 * Only the members this app calls; see README.md (stubs/sdk).
 */
package cn.jpush.android.api;

import java.util.Set;

public interface TagAliasCallback {
    void gotResult(int code, String alias, Set<String> tags);
}
