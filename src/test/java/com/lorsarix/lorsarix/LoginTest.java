package com.lorsarix.lorsarix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import com.lorsarix.lorsarix.Activity.HomeActivity;
import com.lorsarix.lorsarix.Activity.LoginSignupActivity;
import com.lorsarix.lorsarix.Fragments.Home_Fragment;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowProcess;

/** Launch, resume, log in with its error paths, the exit prompt, the version and block checks. */
public class LoginTest extends AppTest {

    @Test
    public void launcherShowsSplashThenLoginScreen() {
        LoginSignupActivity login = launch();
        for (int id : new int[] {R.id.clientid, R.id.email, R.id.password, R.id.signin, R.id.signup, R.id.forgotpass}) {
            assertNotNull(login.findViewById(id));
        }
    }

    @Test
    public void superUserSeesEveryTile() {
        HomeActivity home = login("admin", "admin123");
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.frame_main) instanceof Home_Fragment);
        assertEquals(View.VISIBLE, home.findViewById(R.id.lay_task).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.lay_gatepass).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.lay_valet).getVisibility());
    }

    @Test
    public void technicianSeesOnlyTheTilesOfHisPermissions() {
        HomeActivity tech = login("tech", "tech123");
        assertEquals(View.VISIBLE, tech.findViewById(R.id.lay_task).getVisibility());
        assertEquals(View.GONE, tech.findViewById(R.id.lay_gatepass).getVisibility());
        assertEquals(View.GONE, tech.findViewById(R.id.lay_valet).getVisibility());
    }

    @Test
    public void secondLaunchResumesTheSession() {
        login("admin", "admin123");
        LoginSignupActivity again = launch();
        assertNotNull(follow(again, HomeActivity.class));
    }

    @Test
    public void backOnHomeAsksToExit() {
        HomeActivity home = login("admin", "admin123");
        home.onBackPressed();
        assertEquals("Do you want to exit the app ?", dialogMessage());
    }

    @Test
    public void emptyFieldsWrongPasswordAndUnknownClientShowTheirDialogs() {
        LoginSignupActivity login = launch();
        type(login, R.id.clientid, "demo");
        click(login, R.id.signin);
        assertEquals("Please enter your User / Email ID!", dialogMessage());
        type(login, R.id.email, "admin");
        click(login, R.id.signin);
        assertEquals("Please enter a password!", dialogMessage());

        type(login, R.id.password, "wrong");
        click(login, R.id.signin);
        waitFor("the refusal", () -> dialogText().equals("Invalid username or password"));

        type(login, R.id.clientid, "nosuchclient");
        type(login, R.id.password, "admin123");
        click(login, R.id.signin);
        waitFor("the client id error", () -> dialogText().equals("Please check Client ID or Internet Connection.."));
        assertNull(startedActivity(login));
    }

    @Test
    public void newerPortalVersionAsksForUpdate() {
        backend.store().findBy("clients", "clientid", "demo").addProperty("android_ver", "61");
        LoginSignupActivity login = launch();
        type(login, R.id.clientid, "demo");
        type(login, R.id.email, "admin");
        type(login, R.id.password, "admin123");
        click(login, R.id.signin);
        // the "Please Wait" progress is an AlertDialog too: wait for the one that asks to update
        waitFor("the update dialog", () -> ShadowAlertDialog.getLatestAlertDialog() != null
                && String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()).contains("update the new version"));
        assertNull(startedActivity(login));
    }

    @Test
    public void newerCompanyVersionAsksForUpdateAndBlockShowsTheAlert() {
        backend.store().find("companies", 1).addProperty("android_version", "192");
        login("admin", "admin123");
        waitFor("the update dialog", () -> dialogText().contains("update the new version"));

        backend.store().find("companies", 1).addProperty("android_version", "191");
        backend.store().find("companies", 1).addProperty("app_block", "Yes");
        backend.store().find("companies", 1).addProperty("alert_message", "Service closed");
        follow(launch(), HomeActivity.class); // the next start refreshes the company record
        waitFor("the block alert", () -> dialogText().equals("Service closed"));

        backend.store().find("companies", 1).addProperty("alert_message", "");
        follow(launch(), HomeActivity.class);
        waitFor("the app to end", () -> ShadowProcess.wasKilled(android.os.Process.myPid()));
    }
}
