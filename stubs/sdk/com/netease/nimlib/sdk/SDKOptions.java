// Stand-in for the NIM SDK class SDKOptions.
package com.netease.nimlib.sdk;

public class SDKOptions {
}
