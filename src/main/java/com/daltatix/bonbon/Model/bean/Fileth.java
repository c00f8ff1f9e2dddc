/*
 * Empty class with no fields or methods.
 */
package com.daltatix.bonbon.Model.bean;

public class Fileth {
}
