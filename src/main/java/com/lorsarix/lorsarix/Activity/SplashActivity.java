/*
 * Launch screen that runs fullscreen for three seconds and then hands over to LoginSignupActivity.
 * During the wait it requests the Firebase Cloud Messaging token asynchronously and stores a
 * successful result through AppUtils.setFirebase_id. While resumed it registers a local receiver
 * for "pushNotification" broadcasts and clears the notification area. onDestroy cancels the
 * delayed navigation if the screen goes away first.
 */
package com.lorsarix.lorsarix.Activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.lorsarix.lorsarix.R;
import com.lorsarix.lorsarix.Utilities.AppUtils;
import com.lorsarix.lorsarix.Utilities.NotificationUtils;
import com.lorsarix.lorsarix.Utilities.Utilities;
import com.google.firebase.messaging.FirebaseMessaging;

public class SplashActivity extends Activity{

	InputMethodManager imm;

	String txtRegId, txtMessage, ipaddress = "null";

	private int STORAGE_PERMISSION_CODE = 23;

	SharedPreferences prefs = null;

	private static final String TAG = "SplashActivity";
	/**
	 * This is registered in onResume and unregistered in onPause, so each registration is paired
	 * with a removal.
	 */
	private BroadcastReceiver mRegistrationBroadcastReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
		}
	};
	/**
	 * The handler is kept in a field so onDestroy can remove the pending navigation runnable.
	 */
	private Handler handler;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature must run before setContentView, because Android rejects window
		// features once content has been added.
		makefullscreen();
		setContentView(R.layout.splash);

		imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.toggleSoftInput(InputMethodManager.SHOW_FORCED | InputMethodManager.SHOW_IMPLICIT, 0);

		try {
			// The token arrives asynchronously and may complete after navigation has happened. A
			// failed task returns early, and nothing is stored in that case.
			FirebaseMessaging.getInstance().getToken()
					.addOnCompleteListener(task -> {
						if (!task.isSuccessful()) {
							return;
						}
						String device_token = task.getResult();
						AppUtils utils = new AppUtils(this);
						utils.setFirebase_id(device_token);
					});

		} catch (Exception e) {
			Log.d("FCM", "Exception" + e.getMessage());
		}

		delayIntentHandler();
	}

	/**
	 * This reads the token stored under "regId" in the "aht_firebase" preferences and shows it in
	 * a toast. If the network is unavailable, it then raises the network error dialog.
	 */
	private void displayFirebaseRegId() {
		SharedPreferences pref = getApplicationContext().getSharedPreferences("aht_firebase", Context.MODE_PRIVATE);
		String regId = pref.getString("regId", null);

		Toast.makeText(getApplicationContext(), regId, Toast.LENGTH_SHORT).show();


		txtRegId = regId;

		if (!Utilities.getInstance(getApplicationContext()).isNetAvailable())
			errornetwork();
	}

	/**
	 * The dialog cannot be cancelled, and its Ok button finishes the activity and kills the
	 * process, so the only way out is to exit the app.
	 */
	public void errornetwork() {
		AlertDialog.Builder builder = new AlertDialog.Builder(SplashActivity.this);
		builder.setCancelable(false);
		builder.setMessage("Internet Not Available,Please check your network connection");
		builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int id) {

				dialog.dismiss();
				SplashActivity.this.finish();
				android.os.Process.killProcess(android.os.Process.myPid());
			}
		});
		AlertDialog dialog2 = builder.create();

		dialog2.show();
	}

	public void delayIntentHandler() {

		// A Handler created without a Looper binds to the current thread's looper, which here is
		// the main thread, so the runnable runs on the UI thread.
		handler = new Handler();

		// Introduce delay 3 seconds
		handler.postDelayed(new Runnable() {

			@Override
			public void run() {

				Intent intent = new Intent(getApplicationContext(), LoginSignupActivity.class);

				startActivity(intent);

				// Remove SplashScreen
				finish();
			}
		}, 3000);

	}

	@Override
	public void onResume() {
		super.onResume();

		LocalBroadcastManager.getInstance(getApplicationContext()).registerReceiver(mRegistrationBroadcastReceiver,
				new IntentFilter("pushNotification"));

		// clear the notification area when the app is opened
		NotificationUtils.clearNotifications(getApplicationContext());
	}

	@Override
	public void onPause() {
		super.onPause();

		LocalBroadcastManager.getInstance(getApplicationContext()).unregisterReceiver(mRegistrationBroadcastReceiver);
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onDestroy() {
		// Removing the callbacks stops LoginSignupActivity from starting after the splash screen
		// has already been destroyed, for example when the user backs out within three seconds.
		if (handler != null) {
			handler.removeCallbacksAndMessages(null);
		}
		super.onDestroy();
	}

	private void makefullscreen() {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// Keeping the soft keyboard hidden here applies to the window state the system sets when
		// the window gains focus.
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
	}
}
