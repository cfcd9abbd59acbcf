/*
 * Checks that the loading-screen layout inflates under the app's theme under Robolectric and that
 * the view with id rl_root comes out as a RelativeLayout.
 */
package cn.daltenex.pos;

import static org.junit.Assert.assertTrue;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class LayoutInflationTest {

    @Test
    public void theLoadingScreenInflatesUnderTheAppTheme() {
        // The config swaps in a plain Application, so AppTheme is applied through a
        // ContextThemeWrapper; this lets the theme attributes the layout refers to resolve during
        // inflation.
        ContextThemeWrapper themed = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        // A null parent means no parent layout params are applied, which is enough here because
        // only the view tree's types are checked.
        View root = LayoutInflater.from(themed).inflate(R.layout.activity_loading_jh365, null);
        assertTrue(root.findViewById(R.id.rl_root) instanceof RelativeLayout);
    }
}
