/*
 * Holds the single constant that chooses the server environment, which ServerConfig reads.
 */
package com.daltatix.bonbon.helper;

/**
 * 切换demo开发、测试及发布环境。正式发布应用时，需切换到REL环境
 */

public class ServerEnvs {
    final static ServerConfig.ServerEnv SERVER = ServerConfig.ServerEnv.REL;

}
