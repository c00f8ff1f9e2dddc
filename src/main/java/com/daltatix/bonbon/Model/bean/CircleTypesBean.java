/*
 * A circle category with an id, a name and notes, plus one page of CircleInfoBean entries and a
 * hasNextPage flag.
 */
package com.daltatix.bonbon.Model.bean;

import java.io.Serializable;
import java.util.List;

public class CircleTypesBean implements Serializable {

    public boolean hasNextPage;
    public String id;
    public String name;

    public String notes;


    public List<CircleInfoBean> list;


}
