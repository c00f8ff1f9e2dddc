/*
 * Holds two integer codes, for sex and emotional state, with getters and setters. The no-argument
 * constructor leaves both at 0, which cannot be told apart from an explicit 0 code.
 */
package com.daltatix.bonbon.Model.model;

public class EditSexEmotionRequest {
    public EditSexEmotionRequest(){
    }

    public EditSexEmotionRequest(int sex, int emotionState){
        this.sex = sex;
        this.emotionState = emotionState;
    }

    private int sex;

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public int getEmotionState() {
        return emotionState;
    }

    public void setEmotionState(int emotionState) {
        this.emotionState = emotionState;
    }

    private int emotionState;


}
