/*
 * Robolectric tests of the theming and helpers shared by the screens, with AllVenuesActivity as
 * the concrete screen. cacheColors commits a whole colour scheme and an action colour before the
 * activity starts, so its creation finds them; one test then checks the bars and the static
 * colouring helpers, another that without a scheme the helpers change nothing. The rest cover the
 * permission retry and transitions skipped for one manufacturer.
 */
package com.jalrafen.coffee_automatization.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.preference.PreferenceManager;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.AppCompatButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalrafen.coffee_automatization.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowBuild;

@RunWith(RobolectricTestRunner.class)
public class BaseAppCompatActivityTest {

    /**
     * Mirrors Helper's key list and order, which the expected colours below depend on.
     */
    private static final String[] COLOR_KEYS = {"color_toolbar_text", "color_toolbar", "color_base",
            "color_error", "color_base_text", "color_additional_text", "color_status_bar",
            "color_navigation_bar"};

    private AllVenuesActivity start() {
        return Robolectric.setupActivity(AllVenuesActivity.class);
    }

    private void cacheColors() {
        SharedPreferences.Editor editor =
                PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit();
        for (int i = 0; i < COLOR_KEYS.length; i++) {
            // Index i gives "#1i1i1i", e.g. 6 gives "#161616" for the status bar, so each expected
            // colour names the key that fed it.
            editor.putString(COLOR_KEYS[i], String.format("#1%d1%d1%d", i, i, i));
        }
        editor.putString("company_action_color", "#FF5722").commit();
    }

    @Test
    public void cachedColorsThemeTheBarsAndWidgets() {
        cacheColors();
        AllVenuesActivity activity = start();
        assertEquals(Color.parseColor("#161616"), activity.getWindow().getStatusBarColor());
        assertEquals(Color.parseColor("#171717"), activity.getWindow().getNavigationBarColor());

        TextView text = new TextView(activity);
        BaseAppCompatActivity.coloringTextToBase(activity, text);
        // Text takes color_base, index 2, not color_base_text; hints below take
        // color_additional_text, index 5.
        assertEquals(Color.parseColor("#121212"), text.getCurrentTextColor());
        BaseAppCompatActivity.coloringTextHint(activity, text);
        assertEquals(Color.parseColor("#151515"), text.getCurrentHintTextColor());

        ImageView image = new ImageView(activity);
        BaseAppCompatActivity.coloringImageViewBackground(activity, image);
        // Images take the company action colour through an SRC_ATOP filter rather than a scheme
        // colour.
        assertEquals(new PorterDuffColorFilter(Color.parseColor("#FF5722"), PorterDuff.Mode.SRC_ATOP),
                image.getColorFilter());

        AppCompatButton button = new AppCompatButton(activity);
        BaseAppCompatActivity.coloringButtonBackground(activity, button);
        ColorStateList tint = ViewCompat.getBackgroundTintList(button);
        // The tint is grey #888888 for a state set without state_enabled and the action colour
        // once enabled.
        assertEquals(Color.parseColor("#888888"), tint.getColorForState(new int[]{}, 0));
        assertEquals(Color.parseColor("#FF5722"),
                tint.getColorForState(new int[]{android.R.attr.state_enabled}, 0));
    }

    @Test
    public void withoutColorsTheWidgetsKeepTheirOwn() {
        AllVenuesActivity activity = start();
        TextView text = new TextView(activity);
        text.setTextColor(Color.BLUE);
        // With no scheme cached the helper leaves the blue set just above, and the button below
        // gets no tint list at all.
        BaseAppCompatActivity.coloringTextToBase(activity, text);
        assertEquals(Color.BLUE, text.getCurrentTextColor());

        AppCompatButton button = new AppCompatButton(activity);
        BaseAppCompatActivity.coloringButtonBackground(activity, button);
        assertNull(ViewCompat.getBackgroundTintList(button));
    }

    @Test
    public void retryAskPermissionAsksAndroidAgain() {
        AllVenuesActivity activity = start();
        String[] permissions = {Manifest.permission.ACCESS_FINE_LOCATION};
        // The activity is expected to hand the permissions and request code 7 to Android
        // unchanged.
        activity.retryAskPermission(permissions, 7);
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(7, request.requestCode);
        assertArrayEquals(permissions, request.requestedPermissions);
    }

    @Test
    public void transitionsAreSkippedOnAsus() {
        ShadowBuild.setManufacturer("ASUS");
        AllVenuesActivity activity = start();
        activity.overridePendingTransition(R.anim.left, R.anim.stay);
        // -1 means no transition was recorded: with this manufacturer overridePendingTransition
        // does nothing.
        assertEquals(-1, shadowOf(activity).getPendingTransitionEnterAnimationResourceId());

        ShadowBuild.setManufacturer("Google");
        // Switched after start and still honoured, so the manufacturer is read on each call rather
        // than once at creation.
        activity.overridePendingTransition(R.anim.left, R.anim.stay);
        assertEquals(R.anim.left, shadowOf(activity).getPendingTransitionEnterAnimationResourceId());
    }
}
