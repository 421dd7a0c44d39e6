/*
 * Shows the main layout first, then hands this activity to LoadLibraries; the tests expect its ad
 * banner inside that layout's banner view.
 */
package com.motogames.supermoto;

import android.app.Activity;
import android.os.Bundle;

import com.game.LoadLibraries;

/**
 * The launcher activity: it holds the banner layout and starts the ads bridge.
 */
public class MainActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
        new LoadLibraries(this);
    }
}
