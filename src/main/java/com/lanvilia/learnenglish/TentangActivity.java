/*
 * Shows a fixed screen built from the activity_tentang layout; it reads no intent extras and keeps
 * no state.
 */
package com.lanvilia.learnenglish;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class TentangActivity extends AppCompatActivity
{
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tentang);
    }
}
