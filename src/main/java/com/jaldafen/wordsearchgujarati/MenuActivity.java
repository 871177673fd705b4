/*
 * Shows a full-screen menu with three difficulty buttons and a dots icon. All three buttons share
 * one listener, which maps the pressed button's id to a level string and starts GameActivity with
 * it under EXTRA_LEVEL. The dots icon opens a popup built from the same menu resource as the
 * options menu, and handlePopup turns a chosen item into a view intent for a web page or a store
 * listing.
 */
package com.jaldafen.wordsearchgujarati;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.widget.PopupMenu;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;

public class MenuActivity extends ActionBarActivity {
    Button btnEasy;
    Button btnMedium;
    Button btnHard;
    ImageView ivMenuDots;
    /**
     * Key for the level string placed in the intent that starts GameActivity.
     */
    public static final String EXTRA_LEVEL = "extra_level";
    /**
     * One listener serves all three level buttons; the clicked view's id tells which one was
     * pressed.
     */
    View.OnClickListener startGameActivity = new View.OnClickListener() {
        @Override
        public void onClick(View view) {

            // EASY is the fallback when the id matches none of the cases, so a level string is
            // always sent.
            String extraLevel = "EASY";
            switch (view.getId()) {
                case R.id.button_easy:
                    extraLevel = "EASY";
                    break;
                case R.id.button_medium:
                    // The medium button sends NORMAL, not MEDIUM, so a tap on button_medium puts
                    // extra_level=NORMAL into the intent.
                    extraLevel = "NORMAL";
                    break;
                case R.id.button_hard:
                    extraLevel = "HARD";
                    break;
            }
            // Each tap starts a new GameActivity, and this menu stays on the back stack beneath
            // it.
            Intent intent = new Intent(MenuActivity.this, GameActivity.class);
            intent.putExtra(EXTRA_LEVEL, extraLevel);
            startActivity(intent);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Both window calls have to come before setContentView, because requesting a window
        // feature after content has been added throws.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_menu);

        // These lookups assume activity_menu contains every id; if one is missing, the result is
        // null and the setOnClickListener call below throws.
        btnEasy = (Button) findViewById(R.id.button_easy);
        btnMedium = (Button) findViewById(R.id.button_medium);
        btnHard = (Button) findViewById(R.id.button_hard);
        ivMenuDots = (ImageView) findViewById(R.id.menu_dots);


        btnEasy.setOnClickListener(startGameActivity);
        btnMedium.setOnClickListener(startGameActivity);
        btnHard.setOnClickListener(startGameActivity);


        ivMenuDots.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // A new popup is built on every tap, anchored to the tapped dots view and filled
                // from the same menu resource the options menu uses.
                PopupMenu popup = new PopupMenu(MenuActivity.this, v);
                MenuInflater inflate = popup.getMenuInflater();
                inflate.inflate(R.menu.menu_menu, popup.getMenu());
                popup.show();

            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_menu, menu);
        // Returning true lets the inflated menu be shown.
        return true;
    }


    public void handlePopup(MenuItem item) {

        // Items whose ids match none of the four checks below fall through and do nothing.
        int id = item.getItemId();

        try {

            if (id == R.id.action_about_gl) {
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.publisher.example/about-us/"));
                startActivity(browserIntent);
            } else if (id == R.id.action_about_jaldafen) {
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.developer.example/aboutus.php"));
                startActivity(browserIntent);
            } else if (id == R.id.action_rate_us) {

                // The market scheme needs an installed store app; without one, startActivity
                // throws ActivityNotFoundException, and the catch below only logs it.
                Uri uri = Uri.parse("market://details?id=com.jaldafen.wordsearchgujarati");

                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);

            } else if (id == R.id.action_more_apps) {

                Uri uri = Uri.parse("market://search?q=pub:ExamplePublisher");

                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);

            }


        } catch (Exception e) {
            // A failure to start any of these activities is only printed, so the user sees no
            // message.
            e.printStackTrace();
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

}
