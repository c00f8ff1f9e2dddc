/*
 * Picks the API base URL, using the test server when ServerConfig.testServer() is true and the
 * release server otherwise. chatRoomAPIServer builds on whichever base was chosen.
 */
package com.daltatix.bonbon.helper;

public class DemoServers {

    private static final String API_SERVER = "https://app.netease.im/api/";

    private static final String API_SERVER_TEST = "http://apptest.netease.im/api/";


    public static String apiServer() {
        if (ServerConfig.testServer()) {
            return API_SERVER_TEST;
        }

        return API_SERVER;
    }


    public static String chatRoomAPIServer() {
        // Both bases end in a slash, so the result is the chosen base followed directly by
        // chatroom/.
        return apiServer() + "chatroom/";
    }
}
