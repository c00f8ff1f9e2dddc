/*
 * Serializable payload with public fields, filled directly by callers without setters.
 */
package com.daltatix.bonbon.Model.model;

import java.io.Serializable;

public class AddCircleRequest implements Serializable {
    public String name; //圈子名
    public String portraitImage;//头像URL
    public String notes;//备注
}
