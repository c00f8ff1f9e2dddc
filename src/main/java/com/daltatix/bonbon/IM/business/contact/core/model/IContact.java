/*
 * A chat party as search results show it: its id and the name displayed.
 */
package com.daltatix.bonbon.IM.business.contact.core.model;

public interface IContact {
    String getContactId();

    String getDisplayName();
}
