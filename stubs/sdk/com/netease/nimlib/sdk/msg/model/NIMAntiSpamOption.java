// Stand-in for the NIM SDK class NIMAntiSpamOption.
package com.netease.nimlib.sdk.msg.model;

import java.io.Serializable;

public class NIMAntiSpamOption implements Serializable {
    public boolean enable = true;
}
