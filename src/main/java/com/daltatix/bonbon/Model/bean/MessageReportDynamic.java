/*
 * Carries a single message string, which is null until setMessage is called.
 */
package com.daltatix.bonbon.Model.bean;

public class MessageReportDynamic {

    String  message;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

}
