/*
 * Robolectric tests of MenuActivity as the launcher screen. They cover its 21-row list, the rows
 * that start other activities or a store search, the options menu, the exit dialog, and how often
 * the interstitial shows. The static helpers launch, clickRow, assertShareChooser and assertStore
 * are also used by the other test classes, which all start from launch and clickRow. The ad
 * classes here load at once and ask no network, so ad timing depends only on MenuActivity's own
 * logic.
 */
package com.lanvilia.learnenglish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;

import java.lang.reflect.Field;
import java.util.Calendar;
import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
public class MenuActivityTest
{
    /** Starts the app as the launcher does: the manifest's MAIN / LAUNCHER entry. */
    static MenuActivity launch()
    {
        Intent start = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.lanvilia.learnenglish");
        // Fails if the launcher entry names another activity. If the manifest has no launcher
        // entry, start is null and this line throws NullPointerException.
        assertEquals(MenuActivity.class.getName(), start.getComponent().getClassName());
        return Robolectric.buildActivity(MenuActivity.class, start).setup().get();
    }

    static Intent clickRow(MenuActivity activity, int row)
    {
        ListView listView = activity.findViewById(R.id.list_view);
        // Passes the row as both position and id, with a null view, so a click listener that reads
        // the clicked view would get null here.
        listView.performItemClick(null, row, row);
        // Pops the oldest started intent not yet read, or gives null when the click started
        // nothing; a later call does not see the same intent again.
        return shadowOf(activity).getNextStartedActivity();
    }

    static void assertShareChooser(Intent chooser)
    {
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The shared text must contain the current calendar year in brackets, read from Calendar
        // when the assert runs.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)
                .contains("(" + Calendar.getInstance().get(Calendar.YEAR) + ")"));
    }

    static void assertStore(Intent intent, String uri)
    {
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(uri, intent.getDataString());
    }

    @Test
    public void menuListsAllRowsWithTitleSubtitleAndIcon()
    {
        MenuActivity activity = launch();
        ListView listView = activity.findViewById(R.id.list_view);
        // The count must match ListMenu's rows, where column 1 is the title and column 2 the
        // subtitle.
        assertEquals(21, listView.getAdapter().getCount());
        for (int i = 0; i < 21; i++)
        {
            @SuppressWarnings("unchecked")
            HashMap<String, String> row = (HashMap<String, String>) listView.getAdapter().getItem(i);
            assertEquals(activity.ListMenu[i][1], row.get("Judul"));
            assertEquals(activity.ListMenu[i][2], row.get("Keterangan"));
            assertNotEquals("0", row.get("Gambar"));
            // A null convertView makes the adapter inflate a fresh row, so the title and icon are
            // checked as they are drawn.
            View view = listView.getAdapter().getView(i, null, listView);
            assertEquals(activity.ListMenu[i][1], ((TextView) view.findViewById(R.id.txt_judul)).getText());
            assertNotNull(((ImageView) view.findViewById(R.id.img)).getDrawable());
        }
    }

    @Test
    public void otherApplicationRowOpensStoreSearch()
    {
        // Row 19, one before the last, must open the publisher search and not an exercise.
        assertStore(clickRow(launch(), 19), "market://search?q=pub:SampleStudio");
    }

    @Test
    public void optionsMenuSharesRatesOpensStoreAndExits()
    {
        MenuActivity activity = launch();
        // RoboMenu lets onCreateOptionsMenu inflate the menu without a toolbar; four items are
        // expected: share, rating, store and exit.
        RoboMenu menu = new RoboMenu(activity);
        activity.onCreateOptionsMenu(menu);
        assertEquals(4, menu.size());

        // clickMenuItem goes through onOptionsItemSelected; each started intent is popped before
        // the next click, so the asserts cannot read a stale one.
        shadowOf(activity).clickMenuItem(R.id.share);
        assertShareChooser(shadowOf(activity).getNextStartedActivity());
        shadowOf(activity).clickMenuItem(R.id.rating);
        assertStore(shadowOf(activity).getNextStartedActivity(), "market://details?id=com.lanvilia.learnenglish");
        shadowOf(activity).clickMenuItem(R.id.store);
        assertStore(shadowOf(activity).getNextStartedActivity(), "market://search?q=pub:SampleStudio");
        shadowOf(activity).clickMenuItem(R.id.exit);
        // Exit finishes nothing at once; it only shows the confirmation dialog.
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }

    static AlertDialog clickExitButton(int which)
    {
        // Assumes the exit dialog is the alert dialog shown most recently.
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(which).performClick();
        // Runs queued main-looper work, so the dismissal and any started activity have happened
        // before the caller checks.
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    @Test
    public void backAndUpOpenExitDialogWhoseButtonsCloseShareOrFinish()
    {
        MenuActivity activity = launch();

        // The negative button only closes the dialog: nothing is started and the activity keeps
        // running.
        activity.onBackPressed();
        assertFalse(clickExitButton(DialogInterface.BUTTON_NEGATIVE).isShowing());
        assertFalse(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Up must report that it was handled and open the same dialog, whose neutral button
        // shares.
        assertTrue(activity.onSupportNavigateUp());
        clickExitButton(DialogInterface.BUTTON_NEUTRAL);
        assertShareChooser(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        // Only the positive button finishes the activity.
        clickExitButton(DialogInterface.BUTTON_POSITIVE);
        assertTrue(activity.isFinishing());
    }

    /** Counts the interstitials shown; MenuActivity's own listener and loads stay as they are. */
    static class CountingInterstitial extends InterstitialAd
    {
        /**
         * Counts show() calls made while an ad was loaded, that is, ads that actually appeared.
         */
        int shown;

        CountingInterstitial(MenuActivity activity)
        {
            super(activity);
        }

        @Override
        public void show()
        {
            // Checked before super.show(), because that call clears the loaded flag.
            if (isLoaded()) { shown++; }
            super.show();
        }
    }

    @Test
    public void interstitialShowsOnFirstSecondAndFourthOpeningAndBannerStaysOnce() throws Exception
    {
        MenuActivity activity = launch();
        CountingInterstitial interstitial = new CountingInterstitial(activity);
        // Marks the ad loaded before any click. No listener is set at this point, so no onAdLoaded
        // callback fires.
        interstitial.loadAd(null);
        // Reflection replaces MenuActivity's private interstitial field with the counting one;
        // renaming that field breaks this test.
        Field field = MenuActivity.class.getDeclaredField("interstitial");
        field.setAccessible(true);
        field.set(activity, interstitial);

        // Running totals after each of four clicks on row 0: 1, 2, 2, 3. So the ad shows on the
        // first, second and fourth opening but not the third.
        int[] shownAfter = {1, 2, 2, 3};
        for (int opening = 0; opening < 4; opening++)
        {
            Intent exercise = clickRow(activity, 0);
            assertEquals(ExcercizeActivity.class.getName(), exercise.getComponent().getClassName());
            assertEquals(shownAfter[opening], interstitial.shown);
        }
        // After four openings the slot still holds a single AdView, so clicks add no second
        // banner. Its id must match AktifitasActivity's banner unit.
        LinearLayout slot = activity.findViewById(R.id.adview_learnenglish);
        assertEquals(1, slot.getChildCount());
        assertEquals("ca-app-pub-3940256099942544/6300978111", ((AdView) slot.getChildAt(0)).getAdUnitId());
    }
}
