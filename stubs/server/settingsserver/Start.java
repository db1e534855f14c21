// The start: runs the app from its launcher activity, stinter, under Robolectric against the local settings
// server (-Dsettings=FILE, stubs/settings.json by default), prints each screen it reaches, then performs each
// tap in -Dtaps (a view id name such as begin, next, back, privacy, rateus, or backkey for the back key).
package settingsserver;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obrelia.deepnostalgiamyheritage.animatedoldpicture.stinter;
import com.obrelia.deepnostalgiamyheritage.animatedoldpicture.shareddata;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void run() throws Exception {
        SettingsServer server = new SettingsServer(
                Files.readAllBytes(Paths.get(System.getProperty("settings", "stubs/settings.json"))));
        Deque<Activity> screens = new ArrayDeque<>();
        stinter splash = launch(server).get();
        print(splash);
        if (!waitFor(() -> apps().peekNextStartedActivity() != null)) {
            System.out.println("the splash stays: no settings were loaded");
            return;
        }
        screens.push(open(apps().getNextStartedActivity()));
        print(screens.peek());
        for (String tap : System.getProperty("taps", "").trim().split("\\s+")) {
            if (tap.isEmpty()) continue;
            Activity current = screens.peek();
            System.out.println("-- tap " + tap);
            if (tap.equals("backkey")) {
                current.onBackPressed();
            } else {
                current.findViewById(current.getResources().getIdentifier(tap, "id", current.getPackageName())).performClick();
            }
            shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(6));
            Intent started = apps().getNextStartedActivity();
            if (started != null && started.getComponent() != null) {
                screens.push(open(started));
            } else if (started != null) {
                System.out.println("started: " + started.getAction() + " " + started.getDataString());
                continue;
            } else if (current.isFinishing()) {
                screens.pop();
                if (screens.isEmpty()) {
                    System.out.println("the app is closed");
                    return;
                }
            }
            print(screens.peek());
        }
        server.stop();
    }

    public static ShadowApplication apps() {
        return shadowOf(RuntimeEnvironment.getApplication());
    }

    /** Points the app at the server, starts stinter and lets its 1.3 s delay pass. */
    public static ActivityController<stinter> launch(SettingsServer server) {
        shareddata.settingsUrl = server.address();
        ActivityController<stinter> splash = Robolectric.buildActivity(stinter.class).setup();
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1300));
        return splash;
    }

    /** Runs the main looper until done holds (the network reply comes on another thread), for 10 s at most. */
    public static boolean waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(getMainLooper()).idle();
            Thread.sleep(20);
        }
        return done.getAsBoolean();
    }

    /** Opens the activity that an intent starts and lets its delays pass. */
    @SuppressWarnings("unchecked")
    public static Activity open(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(6));
        return activity;
    }

    static void print(Activity activity) {
        StringBuilder text = new StringBuilder();
        collect(activity.getWindow().getDecorView(), text);
        System.out.println("== " + activity.getClass().getSimpleName() + text);
    }

    private static void collect(View view, StringBuilder text) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).length() > 0) {
            text.append("\n   ").append(((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }
}
