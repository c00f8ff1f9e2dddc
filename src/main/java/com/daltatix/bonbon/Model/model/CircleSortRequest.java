/*
 * Serializable payload pairing a circle id with a sort order code.
 */
package com.daltatix.bonbon.Model.model;

import java.io.Serializable;

public class CircleSortRequest implements Serializable {
    public String id;
    public int order;//1:升序 2:降序
}
