/*
 * Declares an empty class with no fields or methods, so instances carry no data of their own.
 */
package com.daltatix.bonbon.Model.model;

public class QueryChatMember {
}
