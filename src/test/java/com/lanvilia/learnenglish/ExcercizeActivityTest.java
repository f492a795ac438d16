/*
 * Robolectric tests that reach ExcercizeActivity through MenuActivity's rows and check the list it
 * builds from asset files. open starts the activity from an intent, checks that the title came
 * from v_judul, and returns its list. The tests then count the rows and read the first line.
 */
package com.lanvilia.learnenglish;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ExcercizeActivityTest
{
    static ListView open(Intent intent)
    {
        // setup() runs create, start and resume, so onCreate has filled the adapter before the
        // list is read.
        ExcercizeActivity activity = Robolectric.buildActivity(ExcercizeActivity.class, intent).setup().get();
        assertEquals(intent.getStringExtra("v_judul"), activity.getTitle());
        return activity.findViewById(R.id.list_excercize);
    }

    @Test
    public void vocabularyAndConversationRowsShowTheirOwnFile()
    {
        MenuActivity menu = MenuActivityTest.launch();

        // Row 0 names the asset 137_kata_kerja, which must hold 5 lines beginning with "go -
        // pergi"; editing that file changes these counts.
        Intent verb = MenuActivityTest.clickRow(menu, 0);
        assertEquals("137_kata_kerja", verb.getStringExtra("v_namafile"));
        ListView verbs = open(verb);
        assertEquals(5, verbs.getAdapter().getCount());
        assertEquals("go - pergi", verbs.getAdapter().getItem(0));

        // Row 18's asset must hold exactly 3 lines, so adding a line to that conversation breaks
        // this test.
        Intent conversation = MenuActivityTest.clickRow(menu, 18);
        assertEquals("Conversation 7", conversation.getStringExtra("v_judul"));
        ListView lines = open(conversation);
        assertEquals(3, lines.getAdapter().getCount());
        assertEquals("A: Do you like coffee? - Kamu suka kopi?", lines.getAdapter().getItem(0));
    }

    @Test
    public void nameWithNoFileOpensWithAnEmptyList()
    {
        // "__" names no asset, so opening it throws IOException inside the activity, and the
        // cleared list gives 0 rows.
        Intent intent = new Intent().putExtra("v_judul", "Kosong").putExtra("v_namafile", "__");
        assertEquals(0, open(intent).getAdapter().getCount());
    }
}
