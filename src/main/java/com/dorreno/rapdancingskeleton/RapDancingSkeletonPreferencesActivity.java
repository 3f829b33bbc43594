/*
 * Builds the settings screen. onCreate first starts an ad SDK and shows its splash, then inflates
 * the preference hierarchy from an XML resource and switches to a layout. It then turns two
 * entries into store links and attaches a change listener to each of seven keyed entries. Each
 * listener is held in a field and accepts every change, so the framework stores whatever value the
 * user picks.
 */
package com.dorreno.rapdancingskeleton;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceActivity;

import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;
import com.startapp.android.publish.splash.SplashConfig;

public class RapDancingSkeletonPreferencesActivity extends PreferenceActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // The SDK is initialised before the splash call on the next step, which depends on it.
        StartAppSDK.init(this, "YOUR_STARTAPP_APP_ID", true);

        StartAppAd.showSplash(this, savedInstanceState,
                new SplashConfig()
                        .setTheme(SplashConfig.Theme.BLAZE)
                        .setAppName(getString(R.string.app_name))
                        .setLogo(R.drawable.icon360)
                        .setOrientation(SplashConfig.Orientation.PORTRAIT)
        );

        // Load the preferences from an XML resource
        addPreferencesFromResource(R.xml.prefs);

        setContentView(R.layout.banner_pref);


        // Each lookup needs addPreferencesFromResource to have run first. A key missing from the
        // XML gives null, and the chained call then throws NullPointerException.
        Preference morePref = findPreference("more");
        // With an intent attached, tapping this entry launches a market search instead of editing
        // a value.
        morePref
                .setIntent(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("market://search?q=pub:Example Publisher")));
        Preference ratePref = findPreference("rate");
        // This uses an HTTPS store link rather than the market scheme above, so any app that
        // handles web links can open it.
        ratePref
                .setIntent(new Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=com.example.dancingskeleton")));

        Preference speedPCheck = findPreference("speed");
        speedPCheck.setOnPreferenceChangeListener(speedPCheckListener);

        // Looking up through getPreferenceScreen finds the same entries as the activity-level
        // findPreference calls above.
        Preference clockCheck = getPreferenceScreen().findPreference("showclock");
        clockCheck.setOnPreferenceChangeListener(clockCheckListener);

        Preference ccolorCheck = getPreferenceScreen().findPreference("ccolor");
        ccolorCheck.setOnPreferenceChangeListener(ccolorCheckListener);

        Preference scolorCheck = getPreferenceScreen().findPreference("scolor");
        scolorCheck.setOnPreferenceChangeListener(scolorCheckListener);

        Preference numCheck = getPreferenceScreen().findPreference("num");
        numCheck.setOnPreferenceChangeListener(numCheckListener);

        Preference dateCheck = getPreferenceScreen().findPreference("date");
        dateCheck.setOnPreferenceChangeListener(dateCheckListener);

        Preference csizeCheck = getPreferenceScreen().findPreference("csize");
        csizeCheck.setOnPreferenceChangeListener(csizeCheckListener);
    }

    /**
     * Returning true tells the framework to keep and persist the new value, while false would
     * discard it. The value itself is never inspected.
     */
    Preference.OnPreferenceChangeListener speedPCheckListener = new Preference.OnPreferenceChangeListener() {
        @Override
        public boolean onPreferenceChange(Preference preference, Object newValue) {

            return true;
        }
    };

    /**
     * Accepts every new showclock value without checking it.
     */
    Preference.OnPreferenceChangeListener clockCheckListener = new Preference.OnPreferenceChangeListener() {
        @Override
        public boolean onPreferenceChange(Preference preference, Object newValue) {

            return true;
        }
    };

    /**
     * Accepts every ccolor change unchecked.
     */
    Preference.OnPreferenceChangeListener ccolorCheckListener = new Preference.OnPreferenceChangeListener() {
        @Override
        public boolean onPreferenceChange(Preference preference, Object newValue) {

            return true;
        }
    };

    /**
     * Accepts every scolor change, so the stored value is whatever the user picked.
     */
    Preference.OnPreferenceChangeListener scolorCheckListener = new Preference.OnPreferenceChangeListener() {
        @Override
        public boolean onPreferenceChange(Preference preference, Object newValue) {

            return true;
        }
    };

    /**
     * Accepts every num value as entered.
     */
    Preference.OnPreferenceChangeListener numCheckListener = new Preference.OnPreferenceChangeListener() {
        @Override
        public boolean onPreferenceChange(Preference preference, Object newValue) {

            return true;
        }
    };

    /**
     * Accepts every date change without checking it.
     */
    Preference.OnPreferenceChangeListener dateCheckListener = new Preference.OnPreferenceChangeListener() {
        @Override
        public boolean onPreferenceChange(Preference preference, Object newValue) {

            return true;
        }
    };

    /**
     * The last of the seven listeners. Like the others, it accepts every value, so csize is stored
     * exactly as chosen.
     */
    Preference.OnPreferenceChangeListener csizeCheckListener = new Preference.OnPreferenceChangeListener() {
        @Override
        public boolean onPreferenceChange(Preference preference, Object newValue) {

            return true;
        }
    };
}
