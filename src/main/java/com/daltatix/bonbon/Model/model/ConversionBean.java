/*
 * Holds a code, message and data block describing one topic: its id, creator id, read and
 * participant counts, and background image string. The nested UpdateConversion is a separate
 * write-side holder built entirely by its constructor.
 */
package com.daltatix.bonbon.Model.model;

public class ConversionBean {
    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String createUserId;
        private int readNum;
        private int participateNum;
        private String topicBackgroundImg;

        public String getId() {
            return id;
        }

        public String getCreateUserId() {
            return createUserId;
        }

        /**
         * Counts read 0 when unfilled, the same as a real zero.
         */
        public int getReadNum() {
            return readNum;
        }

        public int getParticipateNum() {
            return participateNum;
        }

        public String getTopicBackgroundImg() {
            return topicBackgroundImg;
        }
    }

    public static class UpdateConversion {
        private String id;
        private String topicBackgroundImg;
        private String topicName;
        private String userId;

        /**
         * Parameters run id, topicName, topicBackgroundImg, userId, all Strings, so a swapped pair
         * compiles silently. The field assignments follow a different order from the parameter
         * list.
         */
        public UpdateConversion(String id, String topicName, String topicBackgroundImg, String userId) {
            this.id = id;
            this.topicBackgroundImg = topicBackgroundImg;
            this.topicName = topicName;
            this.userId = userId;
        }
    }
}
