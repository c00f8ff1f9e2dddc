/*
 * Empty class with no fields or methods.
 */
package com.daltatix.bonbon.Model;

public class FriendsRemark {
}
