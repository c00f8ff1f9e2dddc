/*
 * Models a paged team search response: a status code, a message and a data object with a
 * hasNextPage flag and a list of TeamMinVo entries. TeamMinVo is also the element type of
 * SearchFriend's team list, so its fields serve both responses.
 */
package com.daltatix.bonbon.Model.bean;

import java.util.List;

public class SearchGroup {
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
        private boolean hasNextPage;
        private List<TeamMinVo> list;

        public boolean isHasNextPage() {
            return hasNextPage;
        }

        public List<TeamMinVo> getList() {
            return list;
        }

        /**
         * Holds two ids, id and tid, alongside a name, portrait, team code, a member count and an
         * inTeam flag. The count reads 0 and inTeam reads false while unset.
         */
        public static class TeamMinVo {
            private String id;
            private String tid;
            private String name;
            private String portrait;
            private String teamCode;
            private int teamMemberCount;
            private boolean inTeam;

            public String getId() {
                return id;
            }

            public String getTid() {
                return tid;
            }

            public String getName() {
                return name;
            }

            public String getPortrait() {
                return portrait;
            }

            public String getTeamCode() {
                return teamCode;
            }

            public int getTeamMemberCount() {
                return teamMemberCount;
            }

            public boolean isInTeam() {
                return inTeam;
            }
        }
    }
}
