/*
 * Shows the static activity_comming_soon layout; the activity has no other behavior.
 */
package com.solteria.valyou.ui.commingSoon;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.solteria.valyou.R;

public class CommingSoonActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comming_soon);

    }
}
