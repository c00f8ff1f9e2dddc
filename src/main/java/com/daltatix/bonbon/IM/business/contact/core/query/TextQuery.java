/*
 * Holds one search text in a public final field set at construction.
 */
package com.daltatix.bonbon.IM.business.contact.core.query;

public class TextQuery {
    public final String text;

    public TextQuery(String text) {
        this.text = text;
    }
}
