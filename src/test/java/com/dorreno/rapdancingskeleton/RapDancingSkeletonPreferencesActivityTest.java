/*
 * Robolectric tests that drive the preferences activity through its ListView, one fresh activity
 * per test method. Each test taps rows by preference key, then checks either the intent the tap
 * started or what ended up in the default shared preferences. Because every helper idles the main
 * looper after a click, dialogs and started activities already exist when the assertions run.
 */
package com.dorreno.rapdancingskeleton;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.Preference;
import android.preference.PreferenceManager;
import android.view.ViewGroup;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class RapDancingSkeletonPreferencesActivityTest {

    /**
     * JUnit makes a new instance for each test method, so every test gets its own activity that
     * setup() has already created, started and resumed.
     */
    private final RapDancingSkeletonPreferencesActivity activity =
            Robolectric.buildActivity(RapDancingSkeletonPreferencesActivity.class).setup().get();

    /**
     * Clicks every row whose preference key equals key, so a key that matches no row clicks
     * nothing and fails only at a later assertion; the cast assumes every list item is a
     * Preference.
     */
    private void tap(String key) {
        ListView list = activity.getListView();
        for (int i = 0; i < list.getCount(); i++) {
            if (key.equals(((Preference) list.getItemAtPosition(i)).getKey())) {
                list.performItemClick(null, i, i);
            }
        }
        ShadowLooper.idleMainLooper();
    }

    private void assertTapOpens(String key, String uri) {
        tap(key);
        // This is null when the tap started no activity, and the next line then throws instead of
        // failing an assertion.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(uri, intent.getDataString());
    }

    @Test
    public void opensWithAllSettingsInBannerLayoutList() {
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The list must be the content root's first child, and it must hold exactly 9 rows.
        assertSame(activity.getListView(), content.getChildAt(0));
        assertEquals(9, activity.getListView().getCount());
    }

    @Test
    public void moreOpensPublisherSearch() {
        assertTapOpens("more", "market://search?q=pub:Example Publisher");
    }

    @Test
    public void rateOpensStorePage() {
        assertTapOpens("rate", "https://play.google.com/store/apps/details?id=com.example.dancingskeleton");
    }

    @Test
    public void changedSettingsAreAcceptedAndKept() {
        tap("showclock");
        tap("speed");
        // Choosing the third item of the speed dialog must store "Fast", as checked below.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        ShadowLooper.idleMainLooper();
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);
        assertTrue(prefs.getBoolean("showclock", false));
        assertEquals("Fast", prefs.getString("speed", null));
        // Each listed preference's change listener must accept even the arbitrary value "x",
        // returning true.
        for (String key : new String[] {"speed", "showclock", "ccolor", "scolor", "num", "date", "csize"}) {
            Preference preference = activity.findPreference(key);
            assertTrue(key, preference.getOnPreferenceChangeListener().onPreferenceChange(preference, "x"));
        }
    }
}
