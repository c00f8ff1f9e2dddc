/*
 * Serializable payload with public fields for changing a circle's images and notes.
 */
package com.daltatix.bonbon.Model.model;

import java.io.Serializable;

public class EditCircleRequest implements Serializable {
    public String id;//圈子id
    public String portraitImage;//头像URL
    public String backgroundImage;// 圈子背景图URL
    public String notes;//备注
}
