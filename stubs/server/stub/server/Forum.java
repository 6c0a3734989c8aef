/*
 * Part of the stand-in for the app's server (see AppServer): the read methods the forum's H5
 * pages call. See README.md (stubs/server).
 */
package stub.server;

import com.alibaba.fastjson.JSONObject;

final class Forum {
    private Forum() {
    }

    static JSONObject handle(String method, JSONObject q, JSONObject r) {
        throw new AppServer.Fail("9998");
    }
}
