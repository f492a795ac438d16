/*
 * Checks that the last menu row, 20, starts TentangActivity and that its two text views show the
 * app name and the about text from string resources. The activity is built from the exact intent
 * the menu started, so any extras the row adds are carried along.
 */
package com.lanvilia.learnenglish;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TentangActivityTest
{
    @Test
    public void aboutRowOpensTheAboutText()
    {
        Intent about = MenuActivityTest.clickRow(MenuActivityTest.launch(), 20);
        assertEquals(TentangActivity.class.getName(), about.getComponent().getClassName());
        TentangActivity activity = Robolectric.buildActivity(TentangActivity.class, about).setup().get();
        // Compared as strings because getText returns a CharSequence that may carry styling.
        assertEquals(activity.getString(R.string.app_name), ((TextView) activity.findViewById(R.id.txt_nama)).getText().toString());
        assertEquals(activity.getString(R.string.tentang_isi), ((TextView) activity.findViewById(R.id.txt_tentang)).getText().toString());
    }
}
