/*
 * Activity that the alarm receiver's notification opens on tap; it defines only onCreate.
 */
package com.lorsarix.lorsarix.Reciever;

import android.app.Activity;
import android.os.Bundle;

public class SecondActivity extends Activity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        throw null;
    }


}
