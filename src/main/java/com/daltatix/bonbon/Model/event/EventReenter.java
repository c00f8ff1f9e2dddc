/*
 * Declares a class with no state; an instance carries only its type.
 */
package com.daltatix.bonbon.Model.event;

public class EventReenter {
}
