/*
 * Base activity for the app's screens, plus static helpers that apply the company's theme colors
 * to individual widgets. Most helpers first check Helper.hasColors, then use colors held in
 * Helper's static fields or the action color from CompanyData. When no colors are loaded, most
 * helpers leave the widget untouched, and a few fall back to R.color.main. Several helpers start
 * with a brand-name comparison whose branch returns early with the action color. Some apply
 * brand-specific overrides after the general color, so the last matching assignment wins. The
 * activity itself tints the system bars on create, skips transition animations on Asus devices,
 * and is the retry target for PermissionDialogFragment.
 */
package com.jalrafen.coffee_automatization.activity;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.NavigationView;
import android.support.v4.app.ActivityCompat;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.CompoundButtonCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatRadioButton;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.Switch;
import android.widget.TextView;

import com.jalrafen.coffee_automatization.R;
import com.jalrafen.coffee_automatization.cache.CompanyData;
import com.jalrafen.coffee_automatization.fragment.dialog.PermissionDialogFragment;
import com.jalrafen.coffee_automatization.util.Helper;

public class BaseAppCompatActivity extends AppCompatActivity implements
        PermissionDialogFragment.IAskPermission {

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        // Status and navigation bar colors come from Helper's static fields and need Lollipop or
        // later. Subclasses get this coloring when they call super.onCreate.
        super.onCreate(savedInstanceState);
        if (Helper.hasColors(this)) {
            Window window = getWindow();

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                window.setStatusBarColor(Helper.statusBarColor);
                window.setNavigationBarColor(Helper.navigationBarColor);
            }
        }


    }

    @Override
    public void overridePendingTransition(int enterAnim, int exitAnim) {
        // Transitions are skipped on any device whose manufacturer name contains "asus" in any
        // letter case. This makes every overridePendingTransition call in the subclasses a no-op
        // on those devices.
        if (!Build.MANUFACTURER.toLowerCase().contains("asus")) {
            super.overridePendingTransition(enterAnim, exitAnim);
        }
    }

    public static void coloringToolbar(Context context, Toolbar toolbar) {
        // The brand branch sets only the background, to the action color, and leaves the title
        // text color alone. Otherwise both the title and background colors come from Helper when
        // colors are loaded.
        if ("brandalpha".equalsIgnoreCase("demo")) {
            toolbar.setBackgroundColor(Color.parseColor(CompanyData.getActionColor(context)));
            return;
        }
        if (Helper.hasColors(context)) {
            toolbar.setTitleTextColor(Helper.toolbarTextColor);
            toolbar.setBackgroundColor(Helper.toolbarColor);
        }
    }

    public static void coloringViewBackground(Context context, View view) {
        if (view == null)
            return;
        if ("brandalpha".equalsIgnoreCase("demo")) {
            view.setBackgroundColor(Color.parseColor(CompanyData.getActionColor(context)));
            return;
        }
        if (Helper.hasColors(context)) {
            view.setBackgroundColor(Helper.baseColor);
        }
    }

    public static void coloringTabLayout(Context context, View view) {
        if (view == null)
            return;
        if ("brandalpha".equalsIgnoreCase("demo")) {
            view.setBackgroundColor(Color.parseColor(CompanyData.getActionColor(context)));
            return;
        }
        if (Helper.hasColors(context)) {
            view.setBackgroundColor(Helper.toolbarColor);
        }
    }

    public static void coloringViewBackgroundWithShadow(Context context, View view) {
        // This brand check matches by substring, not by equality, and uses a fixed translucent
        // color instead of the company action color.
        if ("brandalpha".contains("brandbeta")) {
            view.setBackgroundColor(Color.parseColor("#CCfaa21b"));
            return;
        }
        if (Helper.hasColors(context)) {
            // Puts alpha CC (204 of 255, about 80% opaque) in front of the action color, so
            // #1A2B3C becomes #CC1A2B3C. The action color must be six hex digits: an eight-digit
            // color would make a ten-digit string, and parseColor would throw.
            view.setBackgroundColor(Color.parseColor("#CC" + CompanyData.getActionColor(context).replace("#", "")));
        }
    }

    public static void coloringTextToBase(Context context, TextView textView) {
        if ("brandalpha".equalsIgnoreCase("demo")) {
            textView.setTextColor(Color.parseColor(CompanyData.getActionColor(context)));
            return;
        }
        if (Helper.hasColors(context)) {
            textView.setTextColor(Helper.baseColor);
        }
    }

    public static void coloringText(Context context, TextView textView) {
        if (Helper.hasColors(context)) {
            textView.setTextColor(Helper.baseTextColor);
        }
    }

    public static void coloringTextError(Context context, TextView textView) {
        if (Helper.hasColors(context)) {
            textView.setTextColor(Helper.errorColor);
        }
    }

    public static void coloringTextHint(Context context, TextView textView) {
        if (Helper.hasColors(context)) {
            textView.setHintTextColor(Helper.additionalTextColor);
        }
    }

    public static void coloringTextRadioButton(Context context, RadioButton radioButton) {
        if (Helper.hasColors(context)) {
            radioButton.setTextColor(Helper.baseTextColor);
        }
    }

    public static void coloringRadioButton(Context context, AppCompatRadioButton radioButton) {
        if (Helper.hasColors(context)) {
            // ColorStateList picks the first state set that matches. The negative state_checked
            // entry therefore maps unchecked buttons to dark gray, and checked buttons get the
            // action color.
            int[][] states = new int[][]{
                    new int[]{-android.R.attr.state_checked}, // unchecked
                    new int[]{android.R.attr.state_checked},  // checked

            };
            //actionColor
            int[] colors = new int[]{
                    Color.DKGRAY,
                    Color.parseColor(CompanyData.getActionColor(context))
            };
            ColorStateList colorStateList = new ColorStateList(states, colors);
            CompoundButtonCompat.setButtonTintList(radioButton, colorStateList);
        }
    }

    public static void coloringTextCheckbox(Context context, CheckBox checkBox) {
        if (Helper.hasColors(context)) {
            checkBox.setTextColor(Helper.baseTextColor);
        }
    }

    public static void coloringTextSwitch(Context context, Switch switchView) {
        if (Helper.hasColors(context)) {
            switchView.setTextColor(Helper.baseTextColor);
        }
    }

    public static void coloringAdditionalText(Context context, TextView textView) {
        if (Helper.hasColors(context)) {
            textView.setTextColor(Helper.additionalTextColor);
        }
    }

    public static void coloringButtonBackground(Context context, AppCompatButton button) {
        if (Helper.hasColors(context)) {
            // The disabled tint comes from the gray_distance color resource, read as a string and
            // parsed, so that resource must resolve to a #-hex string. Enabled buttons get the
            // action color.
            int[][] states = new int[][]{
                    new int[]{-android.R.attr.state_enabled}, // disabled
                    new int[]{android.R.attr.state_enabled},  // enabled

            };
            //actionColor
            int[] colors = new int[]{
                    Color.parseColor(context.getString(R.color.gray_distance)),
                    Color.parseColor(CompanyData.getActionColor(context))
            };
            ColorStateList colorStateList = new ColorStateList(states, colors);
            ViewCompat.setBackgroundTintList(button, colorStateList);
        }
    }

    /**
     * This helper always sets a filter: Helper.baseColor when colors are loaded, otherwise
     * R.color.main.
     */
    public static void coloringImageButtonBackround(Context context, ImageButton imageButton) {
        if (Helper.hasColors(context)) {
            imageButton.setColorFilter(Helper.baseColor);
        } else {
            imageButton.setColorFilter(context.getResources().getColor(R.color.main));
        }
    }

    /**
     * Same fallback as the image button helper, but with the CompanyData action color instead of
     * Helper.baseColor.
     */
    public static void coloringImageViewBackground(Context context, ImageView imageView) {
        if (Helper.hasColors(context)) {
            imageView.setColorFilter(Color.parseColor(CompanyData.getActionColor(context)));
        } else {
            imageView.setColorFilter(context.getResources().getColor(R.color.main));
        }
    }

    public static void coloringPointsLayoutBackground(Context context, View view) {
        // Only these two brands get a background here. For every other brand the view stays
        // unchanged, whatever hasColors returns.
        if ("brandalpha".equalsIgnoreCase("brandgamma") || "brandalpha".equalsIgnoreCase("branddelta")) {
            Helper.logDebug("COLORS", "This is" + context.toString());
            view.setBackgroundColor(Color.parseColor(CompanyData.getActionColor(context)));
            return;
        }
    }

    public static void coloringButtonText(Context context, Button button, boolean makeMain) {
        // This brand returns early with the action color, so makeMain has no effect for it.
        if ("brandalpha".equalsIgnoreCase("demo")) {
            button.setTextColor(Color.parseColor(CompanyData.getActionColor(context)));
            return;
        }
        // The assignments run in order and the last one wins. First comes the base color or
        // R.color.main, then the brand-specific grey or white, and finally makeMain forces
        // R.color.main over all of them.
        if (Helper.hasColors(context)) {
            button.setTextColor(Helper.baseColor);
        } else {
            button.setTextColor(context.getResources().getColor(R.color.main));
        }
        if ("brandalpha".equalsIgnoreCase("branddelta")) {
            button.setTextColor(Color.parseColor("#696969"));
        }
        if ("brandalpha".equalsIgnoreCase("brandepsilon"))
            button.setTextColor(Color.parseColor("#FFFFFF"));
        if (makeMain)
            button.setTextColor(context.getResources().getColor(R.color.main));
    }

    public static void coloringFilterToDrawable(Context context, Drawable drawable) {
        // SRC_IN tints only the drawable's own pixels and keeps its alpha shape. The later brand
        // check replaces the base color with a fixed grey.
        if ("brandalpha".equalsIgnoreCase("demo")) {
            drawable.setColorFilter(Color.parseColor(CompanyData.getActionColor(context)), PorterDuff.Mode.SRC_IN);
            return;
        }
        if (Helper.hasColors(context)) {
            drawable.setColorFilter(Helper.baseColor, PorterDuff.Mode.SRC_IN);
        }
        if ("brandalpha".equalsIgnoreCase("branddelta")) {
            drawable.setColorFilter(Color.parseColor("#696969"), PorterDuff.Mode.SRC_IN);
        }
    }

    public static void coloringFloatingActionButton(Context context, FloatingActionButton fab) {
        if ("brandalpha".equalsIgnoreCase("demo")) {
            fab.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(CompanyData.getActionColor(context))));
            return;
        }
        if (Helper.hasColors(context))
            fab.setBackgroundTintList(ColorStateList.valueOf(Helper.toolbarColor));
        // A brand name containing this substring gets red, replacing any toolbar color set just
        // before.
        if ("brandalpha".contains("brandzeta"))
            fab.setBackgroundTintList(ColorStateList.valueOf(Color.RED));
    }

    public static void coloringNavigationViewItems(Context context, NavigationView navigationView) {
        // There are three exclusive paths: the demo brand with loaded colors, a brand containing
        // the substring, and any other brand with loaded colors. In each path, checked items get
        // the highlight color. The empty state set matches every item, so it must stay last, or it
        // would also catch checked items.
        if (Helper.hasColors(context) && "brandalpha".equalsIgnoreCase("demo")) {
            int[][] states = new int[][]{
                    new int[]{android.R.attr.state_checked}, // checked
                    new int[]{} // unchecked
            };

            int[] colors = new int[]{
                    Color.parseColor(CompanyData.getActionColor(context)),
                    context.getResources().getColor(R.color.inactive_icon)
            };

            ColorStateList colorStateList = new ColorStateList(states, colors);
            navigationView.setItemIconTintList(colorStateList);
            navigationView.setItemTextColor(colorStateList);
            return;
        }

        if ("brandalpha".contains("brandeta")) {
            int[][] states = new int[][]{
                    new int[]{android.R.attr.state_checked}, // checked
                    new int[]{} // unchecked
            };

            int[] colors = new int[]{
                    Color.parseColor("#505050"),
                    context.getResources().getColor(R.color.inactive_icon)
            };

            ColorStateList colorStateList = new ColorStateList(states, colors);
            navigationView.setItemIconTintList(colorStateList);
            navigationView.setItemTextColor(colorStateList);
        } else {
            if (Helper.hasColors(context)) {
                int[][] states = new int[][]{
                        new int[]{android.R.attr.state_checked}, // checked
                        new int[]{} // unchecked
                };

                int[] colors = new int[]{
                        Helper.toolbarColor,
                        context.getResources().getColor(R.color.inactive_icon)
                };

                ColorStateList colorStateList = new ColorStateList(states, colors);
                navigationView.setItemIconTintList(colorStateList);
                navigationView.setItemTextColor(colorStateList);
            }
        }
    }

    public static void coloringProgressBar(Context context, ProgressBar progressBar) {
        // MULTIPLY blends the tint with the spinner's existing colors instead of replacing them.
        // The first branch needs both loaded colors and the brand match. The second covers every
        // other case with colors loaded.
        if (Helper.hasColors(context) && "brandalpha".equalsIgnoreCase("demo")) {
            progressBar.getIndeterminateDrawable().setColorFilter(Color.parseColor(CompanyData.getActionColor(context)), PorterDuff.Mode.MULTIPLY);
        } else if (Helper.hasColors(context)) {
            progressBar.getIndeterminateDrawable().setColorFilter(Helper.baseColor, PorterDuff.Mode.MULTIPLY);
        }
    }

    /**
     * Triggers a new permissions request
     *
     * @param permissions An array of permissions identifying the set of permissions we might request.
     */
    @Override
    public void retryAskPermission(String[] permissions, int requestCode) {
        // Called from PermissionDialogFragment to ask again. The answer arrives through
        // onRequestPermissionsResult with the same requestCode.
        ActivityCompat.requestPermissions(this, permissions, requestCode);
    }


}
