/*
 * Robolectric tests of the about-company screen. Each test caches company fields, starts the
 * activity fresh, then reads its text views or taps a view and inspects the intent it started.
 * Together they pin how the cached phone, emails and site become dial, mail and browser intents,
 * the toast shown with no phone, and the exit transition on Up.
 */
package com.jalrafen.coffee_automatization.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.widget.TextView;

import com.jalrafen.coffee_automatization.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AboutCompanyActivityTest {

    /**
     * Arguments come in key and value pairs, so their count must be even, e.g.
     * start("company_app_name", "Coffee") caches one pair; they are committed before setupActivity
     * so the activity's creation already sees them.
     */
    private AboutCompanyActivity start(String... keysAndValues) {
        SharedPreferences.Editor editor =
                PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            editor.putString(keysAndValues[i], keysAndValues[i + 1]);
        }
        editor.commit();
        return Robolectric.setupActivity(AboutCompanyActivity.class);
    }

    private Intent click(AboutCompanyActivity activity, int id) {
        activity.findViewById(id).performClick();
        // getNextStartedActivity removes the intent from Robolectric's queue and gives null when
        // the tap started nothing.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void showsTheCachedCompany() {
        AboutCompanyActivity activity = start("company_app_name", "Coffee", "company_description",
                "Fresh coffee", "company_site", "coffee.example");

        assertEquals("Coffee", ((TextView) activity.findViewById(R.id.textViewCompanyName)).getText().toString());
        assertEquals("Fresh coffee", ((TextView) activity.findViewById(R.id.textViewText)).getText().toString());
        // The footer shows the site as cached, without the scheme that is added when it is opened.
        assertEquals("coffee.example", ((TextView) activity.findViewById(R.id.footer)).getText().toString());
    }

    @Test
    public void upFinishesWithTheTransition() {
        AboutCompanyActivity activity = start();
        assertTrue(activity.getSupportActionBar().isShowing());
        activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertTrue(activity.isFinishing());
        assertEquals(R.anim.right, shadowOf(activity).getPendingTransitionExitAnimationResourceId());
    }

    @Test
    public void callOpensTheDialerWithAPlus() {
        AboutCompanyActivity activity = start("company_phone", "74951234567");
        Intent intent = click(activity, R.id.callButton);
        assertEquals(Intent.ACTION_DIAL, intent.getAction());
        // A plus is added when the cached number lacks one and is not doubled when it has one, so
        // both forms dial the same number.
        assertEquals("tel:+74951234567", intent.getDataString());

        activity = start("company_phone", "+74951234567");
        assertEquals("tel:+74951234567", click(activity, R.id.callButton).getDataString());
    }

    @Test
    public void callWithNoPhoneShowsTheToast() {
        AboutCompanyActivity activity = start();
        assertNull(click(activity, R.id.callButton));
        // With no phone cached no intent starts, and the toast text shows the number as null.
        assertEquals("Can't call null", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void writeOpensTheSupportMailboxWithEveryEmailAsCc() {
        AboutCompanyActivity activity = start("company_emails", "[\"a@coffee.example\",\"b@coffee.example\"]");
        Intent intent = click(activity, R.id.writeButton);
        assertEquals(Intent.ACTION_SENDTO, intent.getAction());
        // The main recipient is a fixed mailbox while every cached email goes to CC;
        // getSchemeSpecificPart drops the URI's scheme.
        assertEquals("support+api@mail.example", intent.getData().getSchemeSpecificPart());
        assertArrayEquals(new String[]{"a@coffee.example", "b@coffee.example"},
                intent.getStringArrayExtra(Intent.EXTRA_CC));
        assertEquals("Message from the app", intent.getStringExtra(Intent.EXTRA_SUBJECT));
    }

    @Test
    public void siteOpensWithASchemeInFront() {
        AboutCompanyActivity activity = start("company_site", "coffee.example");
        Intent intent = click(activity, R.id.footer);
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("http://coffee.example", intent.getDataString());
    }
}
