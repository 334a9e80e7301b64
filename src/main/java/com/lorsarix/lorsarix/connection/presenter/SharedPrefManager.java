package com.lorsarix.lorsarix.connection.presenter;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Session store: the encrypted token ("spToken"), the user's name ("spNama") and the logged-in
 * flag ("spSudahLogin").
 */
public class SharedPrefManager {
    private static final String SP_FILE = "session";
    private final SharedPreferences sp;

    public SharedPrefManager(Context context) {
        sp = context.getSharedPreferences(SP_FILE, Context.MODE_PRIVATE);
    }

    public void saveSPString(String keySP, String value) {
        sp.edit().putString(keySP, value).commit();
    }

    public void saveSPBoolean(String keySP, boolean value) {
        sp.edit().putBoolean(keySP, value).commit();
    }

    public String getSPToken() {
        return sp.getString("spToken", "");
    }

    public boolean getSPSudahLogin() {
        return sp.getBoolean("spSudahLogin", false);
    }
}
