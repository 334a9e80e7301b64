/*
 * Shared app helpers kept as statics plus one lazily created instance. getInstance stores the
 * latest Context in a static field that getcustomerid and isNetAvailable read, so it must be
 * called before either. Other methods swap fragments into the activity's frames, start or stop the
 * foreground service according to its static isRunning flag, toggle HomeActivity's static bottom
 * bar, check a signature pad and copy streams.
 */
package com.lorsarix.lorsarix.Utilities;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.github.gcacace.signaturepad.views.SignaturePad;
import com.lorsarix.lorsarix.Activity.HomeActivity;
import com.lorsarix.lorsarix.Fragments.AddServiceRequest_Fragment;
import com.lorsarix.lorsarix.Fragments.ServiceRequest_Fragment;
import com.lorsarix.lorsarix.R;

import java.io.InputStream;
import java.io.OutputStream;

public class Utilities {
    public static String customerid="115";
    public static int admin_id=5;
    public static int appuserversion=1;
    public static String astnewurl="";
    public static String astmainnurl="";
    /**
     * Replaced on every getInstance call, so it holds whichever Context was passed last.
     */
    private static  Context mContext;
    private static Utilities mUtilities;
    AppUtils utils;
    /**
     * Name of the SharedPreferences file; getcustomerid reads its Customerid entry.
     */
    public static String PREFS_LOGIN_STATUS="LOGIN";

    /**
     * The Context is updated on every call even when the instance exists; the instance itself is
     * created only on the first call.
     */
    public static Utilities getInstance(Context mContext) {
        Utilities.mContext = mContext;

        if (mUtilities ==null) {
            mUtilities = new Utilities();
        }
        return mUtilities;
    }

    public static String getcustomerid()
    {
        // getInstance must have run first, because mContext is set only
        // there. Returns "" when no Customerid is stored.
        SharedPreferences preferences =mContext.getSharedPreferences(PREFS_LOGIN_STATUS, Context.MODE_PRIVATE);
       return preferences.getString("Customerid","");
    }

    /**
     * The bottom bar is hidden only when frame_main holds a ServiceRequest_Fragment and
     * frame_eventchild holds an AddServiceRequest_Fragment; every other combination, including
     * empty frames, makes it visible.
     */
    public static void setVisibilitiesFoBottombar(FragmentActivity fa)
    {
        if(fa.getSupportFragmentManager().findFragmentById(R.id.frame_main) instanceof ServiceRequest_Fragment) {
            if (fa.getSupportFragmentManager().findFragmentById(R.id.frame_eventchild) instanceof AddServiceRequest_Fragment) {
                HomeActivity.bottomNavigationView.setVisibility(View.GONE);
            }
            else
            {
                HomeActivity.bottomNavigationView.setVisibility(View.VISIBLE);

            }
        }
        else
        {
            HomeActivity.bottomNavigationView.setVisibility(View.VISIBLE);
        }

    }


    public void stopService(Context context)
    {
        // The isRunning guard skips the stop request when the service isn't marked running.
        if(MAC_Foreground_service.isRunning) {
            Intent serviceIntent = new Intent(context, MAC_Foreground_service.class);
            context.stopService(serviceIntent);
        }
    }
    public void startBackgroundService(Context context)
    {
        // startForegroundService needs API 26 or later, and the started service must call
        // startForeground shortly after starting.
        if(!MAC_Foreground_service.isRunning) {
            Intent serviceIntent = new Intent(context, MAC_Foreground_service.class);
            context.startForegroundService(serviceIntent);
        }

    }

    /**
     * A null fragment is ignored. The committed transaction replaces whatever sits in
     * frame_eventchild and tags the new fragment so it can be found by name.
     */
    public void changeChildEventFragment(Fragment frag, String tag_fragment_name, FragmentActivity context) {
        if (frag != null) {
            FragmentManager manager = context.getSupportFragmentManager();

            manager.beginTransaction().addToBackStack(tag_fragment_name);
            manager.beginTransaction().replace(R.id.frame_eventchild, frag, tag_fragment_name).commit();
        }
    }


    /**
     * Same steps as changeChildEventFragment but aimed at frame_main; a null fragment is ignored.
     */
    public void changemainFragment(Fragment frag, String tag_fragment_name, FragmentActivity context) {
        if (frag != null) {
            FragmentManager manager = context.getSupportFragmentManager();
            // Add to backstack
            manager.beginTransaction().addToBackStack(tag_fragment_name);
            // replace framelayout
            manager.beginTransaction().replace(R.id.frame_main, frag, tag_fragment_name).commit();
        }

    }

    // When any stage of login/signup changed
    public void changesignupmainFragment(Fragment frag, String tag_fragment_name, FragmentActivity context) {
        // Targets frame_loginsignup; a null fragment is ignored.
        if (frag != null) {
            FragmentManager manager = context.getSupportFragmentManager();
            // Add to backstack
            manager.beginTransaction().addToBackStack(tag_fragment_name);
            // replace framelayout
            manager.beginTransaction().replace(R.id.frame_loginsignup, frag, tag_fragment_name).commit();
        }

    }

    /**
     * Check internet connection
     */
    public Boolean isNetAvailable() {
        // Uses the static Context from getInstance. Only Wi-Fi and mobile are checked, so other
        // transports report false. If the Wi-Fi entry is null, or Wi-Fi is down and the mobile
        // entry is null, the NullPointerException is caught and false returned.
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) mContext.
                    getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo wifiNetworkInfo = connectivityManager.
                    getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo mobileNetworkInfo = connectivityManager.
                    getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            if (wifiNetworkInfo.isConnected() || mobileNetworkInfo.isConnected()) {
                return true;
            } else {
                return false;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * True when nothing is drawn on the pad, after a toast that asks for a signature; a blank pad
     * is never saved as one.
     */
    public static boolean unsigned(SignaturePad pad, Context context) {
        // Checked before saving so an empty pad stops the save with a short toast.
        if (pad.isEmpty()) {
            Toast.makeText(context, "Please sign before saving", Toast.LENGTH_SHORT).show();
            return true;
        }
        return false;
    }

    /**
     * Copies in 1024-byte chunks until read returns -1; a 2500-byte stream whose reads fill the
     * buffer gives writes of 1024, 1024 and 452 bytes. Neither stream is closed or flushed, so the
     * caller owns both.
     */
    public static void CopyStream(InputStream is, OutputStream os)
    {
        final int buffer_size=1024;
        // Any read or write exception ends the copy silently, leaving the output with only the
        // bytes written so far.
        try
        {
            byte[] bytes=new byte[buffer_size];
            for(;;)
            {
                int count=is.read(bytes, 0, buffer_size);
                if(count==-1)
                    break;
                os.write(bytes, 0, count);
            }
        }
        catch(Exception ex){}
    }
}
