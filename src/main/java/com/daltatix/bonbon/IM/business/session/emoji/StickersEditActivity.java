/*
 * Activity that only sets the activity_stickers_edit layout when created; KEY is a public string
 * constant holding "key".
 */
package com.daltatix.bonbon.IM.business.session.emoji;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.daltatix.bonbon.R;

public class StickersEditActivity extends AppCompatActivity {
    public static final String KEY = "key";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stickers_edit);
    }
}
