package cn.daltenex.pos.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.daltenex.pos.Host;
import cn.daltenex.pos.R;
import cn.daltenex.pos.activity2.LoginActivity;
import cn.daltenex.pos.activity2.MainPageActivity;
import cn.daltenex.pos.common.UserManager;
import server.StandInServer;

/** Jobs of the start and log-in (JOBS.md J01–J10). */
@RunWith(RobolectricTestRunner.class)
public class StartJobsTest {

    private StandInServer server;

    @Before
    public void startServer() throws Exception {
        server = StandInServer.startAsProxy();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** J04: phone and password log in, then the main page opens. */
    @Test
    public void logInWithPhoneAndPassword() {
        Activity login = Host.launch(LoginActivity.class, null);
        Host.click(login.findViewById(R.id.tv_pwd_login));
        Host.type((EditText) login.findViewById(R.id.et_username), "13800000001");
        Host.type((EditText) login.findViewById(R.id.et_pwd), "123456");
        Host.click(login.findViewById(R.id.tv_login));
        Host.settle(1500);
        Activity next = Host.next();
        assertTrue(next instanceof MainPageActivity);
        assertEquals("1001", UserManager.getInstance().getUserId());
    }
}
