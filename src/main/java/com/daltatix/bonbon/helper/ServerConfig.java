/*
 * Reports which server environment is selected by comparing the ServerEnvs constant against the
 * three ServerEnv values.
 */
package com.daltatix.bonbon.helper;

/**
 * 切换demo开发、测试及发布环境。正式发布应用时，需切换到REL环境
 */

public class ServerConfig {


    public static boolean testServer() {
        // True only for TEST. With ServerEnvs.SERVER set to REL this returns false, so DemoServers
        // hands out the release URL.
        return ServerEnvs.SERVER == ServerEnv.TEST;
    }

    public enum ServerEnv {
        //测试环境，用于demo开发时提测；
        TEST("t"),

        //预发布环境，用于发布前回归测试
        PRE_REL("p"),

        //线上环境，用于demo正式发布
        REL("r");

        String tag;

        ServerEnv(String tag) {
            this.tag = tag;
        }
    }

}
