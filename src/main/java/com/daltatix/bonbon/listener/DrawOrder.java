/*
 * Names two layering choices: drawing over the list items or under them.
 */
package com.daltatix.bonbon.listener;

public enum DrawOrder{
    OverItems, UnderItems;
}
