/*
 * Shows the company name, description and site from CompanyData, and offers three contact actions
 * wired as view click handlers: dialing the company phone, composing an email and opening the site
 * in a browser. onCreate binds the views, sets up the toolbar with an up arrow, then fills the
 * text through loadData. Leaving by the up arrow or by the back key plays the same stay/right exit
 * animation, and onDestroy sets RESULT_CANCELED as the result.
 */
package com.jalrafen.coffee_automatization.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.method.ScrollingMovementMethod;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.jalrafen.Finals;
import com.jalrafen.coffee_automatization.AnalyticsTracker;
import com.jalrafen.coffee_automatization.R;
import com.jalrafen.coffee_automatization.cache.CompanyData;
import com.jalrafen.coffee_automatization.util.Helper;

import java.util.List;

public class AboutCompanyActivity extends BaseAppCompatActivity {
    private TextView textViewText, footer, textViewCompany;

    private Toolbar toolbar;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_company);


        textViewText = findViewById(R.id.textViewText);
        textViewCompany = findViewById(R.id.textViewCompanyName);
        footer = findViewById(R.id.footer);
        toolbar = findViewById(R.id.toolbar);

        setSupportActionBar(toolbar);

        // The up-arrow setup and toolbar coloring run only when the layout provides a toolbar
        // view.
        if (toolbar != null) {
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            coloringToolbar(this, toolbar);
        }

        // Paints the action bar with the company action color under a transparent layer, and on
        // Lollipop and later tints the status bar the same color. Clearing FLAG_TRANSLUCENT_STATUS
        // and adding FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is what lets setStatusBarColor take effect.
        if ("brandalpha".equalsIgnoreCase("demo")) {
            int colorAction = Color.parseColor(CompanyData.getActionColor(this));

            ColorDrawable mColorDrawable = new ColorDrawable(colorAction);
            ColorDrawable mColorDrawableT = new ColorDrawable(getResources().getColor(android.R.color.transparent));
            LayerDrawable mLayerDrawable = new LayerDrawable(
                    new Drawable[]{
                            mColorDrawable,
                            mColorDrawableT
                    });
            getSupportActionBar().setBackgroundDrawable(mLayerDrawable);
            Window window = this.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);


            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                window.setStatusBarColor(colorAction);
            }
        }
        loadData();
    }

    private void loadData() {
        // The scrolling movement method lets a long description scroll inside its own TextView
        // instead of being cut off.
        textViewText.setMovementMethod(new ScrollingMovementMethod());

        textViewCompany.setText(CompanyData.getAppName(this));
        textViewText.setText(CompanyData.getDescription(this));
        footer.setText(CompanyData.getSite(this));

    }


    /**
     * Click handler for the phone view. It uses ACTION_DIAL, so the dialer opens with the number
     * filled in and no call starts until the user confirms. Any exception, including having no
     * dialer app, ends in a long toast that shows the number.
     */
    public void callTo(View view) {
        try {
            Helper.logError("PHONE", CompanyData.getPhone(this));
            Intent callIntent = new Intent(Intent.ACTION_DIAL);
            String phone = CompanyData.getPhone(this);
            // A number containing a plus anywhere is used unchanged. Any other number gets a plus
            // prefixed, so 79001234567 becomes tel:+79001234567.
            if (phone.contains("+")) {
                callIntent.setData(Uri.parse("tel:" + phone));
            } else {
                callIntent.setData(Uri.parse("tel:+" + phone));
            }
            startActivity(callIntent);
            overridePendingTransition(R.anim.stay, R.anim.right);
        } catch (Exception e) {
            Toast.makeText(this, String.format(getString(R.string.cantCall), CompanyData.getPhone(this)), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Click handler for the email view. It builds a mailto intent to a support address derived
     * from Finals.BASE_URL and copies every company email into CC. The analytics event is sent
     * whether or not a mail app was found.
     */
    public void sendTo(View view) {
        List<String> emails = CompanyData.getEmails(this);
        // EXTRA_CC expects a String array, so the list is copied into one element by element.
        String[] mailList = new String[emails.size()];
        for (int i = 0; i < emails.size(); i++) {
            mailList[i] = emails.get(i);
        }

        Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts(
                "mailto", "support+" + Finals.BASE_URL.substring(Finals.BASE_URL.indexOf("://") + 3, Finals.BASE_URL.indexOf(".")) + "@mail.example", null));

        emailIntent.putExtra(Intent.EXTRA_CC, mailList);
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.mail_subject));
        emailIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        try {
            startActivity(emailIntent);
            overridePendingTransition(R.anim.left, R.anim.stay);
        } catch (ActivityNotFoundException ex) {
            Helper.toast(this, getString(R.string.noMailClient));
        }

        AnalyticsTracker.sendEvent(this, R.string.settingsScreen,
                "write_to_company_show",  "");
    }


    public void openSite(View view) {
        String site = CompanyData.getSite(this);

        if (!site.startsWith("http://") && !site.startsWith("https://")) {
            site = "http://" + site;
        }

        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(site)));
    }


    /**
     * The up arrow behaves like the back key and plays the same exit animation.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == android.R.id.home) {
            super.onBackPressed();
            overridePendingTransition(R.anim.stay, R.anim.right);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        this.setResult(RESULT_CANCELED);
        super.onDestroy();
    }

    @Override
    public void onBackPressed()
    {
        super.onBackPressed();

        overridePendingTransition(R.anim.stay, R.anim.right);
    }

}
