// Stand-in for the NIM SDK class LocationAttachment.
package com.netease.nimlib.sdk.msg.attachment;

import com.google.gson.Gson;

public class LocationAttachment implements MsgAttachment {
    private double latitude;
    private double longitude;
    private String address;

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getAddress() {
        return address;
    }

    @Override
    public String toJson(boolean send) {
        return new Gson().toJson(this);
    }
}
