/*
 * Holds a code, message and list of topic entries, each with an id, a name, participant and read
 * counts, and a background image string. Counts read 0 and strings read null when unfilled.
 * getData returns null rather than an empty list if no list was filled.
 */
package com.daltatix.bonbon.Model.model;

import java.util.List;

public class ConversionByAll {
    private int code;
    private String msg;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String topicName;
        private int participateNum;
        private int readNum;
        private String topicBackgroundImg;

        public String getId() {
            return id;
        }

        public String getTopicName() {
            return topicName;
        }

        public int getParticipateNum() {
            return participateNum;
        }

        public int getReadNum() {
            return readNum;
        }

        public String getTopicBackgroundImg() {
            return topicBackgroundImg;
        }
    }
}
