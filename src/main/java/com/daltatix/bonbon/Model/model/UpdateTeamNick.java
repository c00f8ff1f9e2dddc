/*
 * Holds a team id and a nick, both fixed at construction and with no accessors.
 */
package com.daltatix.bonbon.Model.model;

public class UpdateTeamNick {
    private String teamId;
    private String nick;

    public UpdateTeamNick(String teamId, String nick) {
        this.teamId = teamId;
        this.nick = nick;
    }
}
