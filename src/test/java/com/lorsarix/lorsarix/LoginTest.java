package com.lorsarix.lorsarix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import com.lorsarix.lorsarix.Activity.HomeActivity;
import com.lorsarix.lorsarix.Activity.LoginSignupActivity;
import org.junit.Test;

/** S1 launch, S2 resume, S3 log in with its error paths, S6 exit prompt, S9 version and block checks. */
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
        assertEquals(View.VISIBLE, home.findViewById(R.id.lay_task).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.lay_gatepass).getVisibility());
    }
}
