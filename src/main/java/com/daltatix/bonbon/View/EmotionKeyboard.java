package com.daltatix.bonbon.View;

/**
 * Switch between the soft keyboard and the emoji panel of a publish screen (only declared there).
 */
public class EmotionKeyboard {
}
