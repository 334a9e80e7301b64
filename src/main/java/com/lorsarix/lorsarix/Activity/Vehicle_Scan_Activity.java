/*
 * Screen that only inflates the activity_asset_tracking layout and has no logic of its own.
 */
package com.lorsarix.lorsarix.Activity;

import android.app.Activity;
import android.os.Bundle;

import com.lorsarix.lorsarix.R;

public class Vehicle_Scan_Activity extends Activity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_asset_tracking);
    }


}
