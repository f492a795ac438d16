/*
 * Shows a titled list whose rows are the lines of a text asset chosen by the launching intent.
 * onCreate takes the title from the v_judul extra and the file name from v_namafile. It then fills
 * mylist one line at a time and hands the list to an ArrayAdapter bound to the ListView.
 */
package com.lanvilia.learnenglish;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;

public class ExcercizeActivity extends AppCompatActivity
{
    ListView listView;
    ArrayAdapter<String> adapter;
    ArrayList<String> mylist;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_excercize);
        setTitle(getIntent().getStringExtra("v_judul"));
        listView = findViewById(R.id.list_excercize);

        // One item a line of assets/<v_namafile>.txt; a name with no file leaves the list empty.
        mylist = new ArrayList<String>();
        try
        {
            // If v_namafile is absent, Java's string concatenation makes the name "null.txt", so
            // the list falls into the empty case below.
            BufferedReader reader = new BufferedReader(new InputStreamReader(
                    getAssets().open(getIntent().getStringExtra("v_namafile") + ".txt"), "UTF-8"));
            String line;
            while((line = reader.readLine()) != null)
            {
                mylist.add(line);
            }
            reader.close();
        }
        catch (IOException e)
        {
            // Drops any lines read before a failure, so the list holds either the whole file or
            // nothing.
            mylist.clear();
        }
        adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, mylist);
        listView.setAdapter(adapter);
    }
}
