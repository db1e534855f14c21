/*
 * Robolectric tests that drive the app's screens against a local SettingsServer. Each test builds
 * a settings reply from stubs/settings.json, with statut and pckg edited in. It then launches
 * stinter through Start, which points shareddata.settingsUrl at the server, and checks what the
 * reply put into shareddata's static lists and adscontroller.config. Screens are then built
 * directly, and taps are judged by the intents queued in the ShadowApplication. That queue is
 * drained in order, so each helper takes the intents it causes before the next check reads the
 * queue.
 */
package com.obrelia.deepnostalgiamyheritage.animatedoldpicture;

import static android.os.Looper.getMainLooper;
import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.obrelia.deepnostalgiamyheritage.R;
import com.omar.rh.ads.adscontroller;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;

import settingsserver.SettingsServer;
import settingsserver.Start;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    private SettingsServer server;

    @After
    public void stopServer() {
        server.stop();
    }

    /** The sample settings file with its statut and pckg set. */
    private static byte[] settings(int statut, String pckg) throws Exception {
        // Read relative to the working directory on each call, so every case starts from the
        // unedited sample.
        JSONObject json = new JSONObject(new String(Files.readAllBytes(Paths.get("stubs/settings.json")), UTF_8));
        // Edits the first setting of the second home entry, index 1;
        // launchLoadsTheSettingsAndOpensTheStartScreen expects this to become
        // settingMDLS_list.get(0).
        json.getJSONArray("home").getJSONObject(1).getJSONArray("setting").getJSONObject(0)
                .put("statut", statut).put("pckg", pckg);
        return json.toString().getBytes(UTF_8);
    }

    /** Launches the app on this reply; returns the splash once it has started the next screen or logged. */
    private stinter launch(byte[] reply, String logTag) throws Exception {
        server = new SettingsServer(reply);
        stinter splash = Start.launch(server).get();
        // Start.waitFor polls the main looper every 20 ms, 500 times at most, because the reply
        // arrives on another thread; if neither a started screen nor a log under logTag appears
        // within about 10 s, the test fails here.
        assertTrue(Start.waitFor(() -> Start.apps().peekNextStartedActivity() != null
                || !ShadowLog.getLogsForTag(logTag).isEmpty()));
        return splash;
    }

    /** Loads these settings through stinter, as a launch does, and takes the start screen's intent. */
    private void load(int statut, String pckg) throws Exception {
        launch(settings(statut, pckg), "-");
        // Takes the start screen's intent off the queue, so a later tap sees only the intents it
        // caused itself.
        Start.apps().getNextStartedActivity();
    }

    /** Loads these settings and opens a screen. */
    private <T extends Activity> T open(int statut, String pckg, Class<T> type) throws Exception {
        load(statut, pckg);
        // Built without an intent: the screen relies on the static settings and tips that load
        // just put into shareddata.
        return Robolectric.buildActivity(type).setup().get();
    }

    private static Intent tap(Activity screen, int id) {
        screen.findViewById(id).performClick();
        // One second of looper time lets the click handler's posted work run; the result is null
        // when the tap started nothing.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        return Start.apps().getNextStartedActivity();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void launchLoadsTheSettingsAndOpensTheStartScreen() throws Exception {
        // Statut 4 is checked against adscontroller.config.statut below, which shows the splash
        // passes the loaded statut to the ads config.
        stinter splash = launch(settings(4, "com.example.other"), "-");
        assertEquals(komsterr.class.getName(), Start.apps().getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
        assertEquals(3, shareddata.tipsMDLS_list.size());
        assertEquals("Crop to the face", shareddata.tipsMDLS_list.get(1).getTitle());
        assertEquals("com.example.other", shareddata.settingMDLS_list.get(0).getPckg());
        assertEquals(4, adscontroller.config.statut);
    }

    @Test
    public void settingsThatAreNotJsonOrLackKeysLeaveTheSplash() throws Exception {
        // Each case pairs a reply body with the log tag it is expected to produce: text that is
        // not JSON logs under "error---", and JSON missing keys logs under "error--".
        String[][] cases = {{"not json", "error---"}, {"{\"home\":[{\"setting\":[{\"statut\":1}]}]}", "error--"}};
        for (String[] c : cases) {
            stinter splash = launch(c[0].getBytes(UTF_8), c[1]);
            assertFalse(ShadowLog.getLogsForTag(c[1]).isEmpty());
            assertNull(Start.apps().getNextStartedActivity());
            assertFalse(splash.isFinishing());
            // The next case's launch replaces the server field, so this one must be stopped here.
            server.stop();
        }
    }

    @Test
    public void aSecondLaunchAsksTheSameAddress() throws Exception {
        launch(settings(1, ""), "-");
        String first = server.lastAsked;
        Start.apps().getNextStartedActivity();
        // Reuses the same server, so Start.launch sets the same address again and lastAsked shows
        // whether the requested path and query match the first launch's.
        Start.launch(server);
        assertTrue(Start.waitFor(() -> Start.apps().peekNextStartedActivity() != null));
        assertEquals(first, server.lastAsked);
    }

    @Test
    public void startScreenBouncesBeginAndShowsTheButtonsAfterSixSeconds() throws Exception {
        load(1, "");
        // Only created, so the bounce animation attached during creation can be read before the
        // screen resumes.
        ActivityController<komsterr> start = Robolectric.buildActivity(komsterr.class).create();
        Animation bounce = start.get().findViewById(R.id.begin).getAnimation();
        assertTrue(bounce instanceof ScaleAnimation && bounce.getInterpolator() instanceof imagebncer);
        komsterr screen = start.start().resume().visible().get();
        assertEquals(View.GONE, screen.findViewById(R.id.buttons).getVisibility());
        // The buttons are expected to stay hidden until six seconds of looper time have passed,
        // with the progress view hidden at the same moment.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.buttons).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.progress).getVisibility());
    }

    @Test
    public void privacyOpensThePolicyPage() throws Exception {
        for (Class<? extends Activity> type : new Class[] {komsterr.class, komser2.class}) {
            // Each iteration loads settings anew, which starts a new server that is stopped at the
            // end of the loop body.
            Intent page = tap(open(1, "", type), R.id.privacy);
            assertEquals(Intent.ACTION_VIEW, page.getAction());
            assertEquals(Uri.parse("https://example.com/privacy"), page.getData());
            server.stop();
        }
    }

    @Test
    public void rateOpensTheMarketPageOfTheSettingPackage() throws Exception {
        for (Class<? extends Activity> type : new Class[] {komsterr.class, komser2.class}) {
            Intent market = tap(open(1, "com.example.other", type), R.id.rateus);
            assertEquals(Uri.parse("market://details?id=com.example.other"), market.getData());
            server.stop();
        }
    }

    @Test
    public void rateWithNoPackageAndNoMarketOpensTheWebPageOfTheAppItself() throws Exception {
        // The app's own package name is used, because the pckg given below is empty.
        String web = "https://play.google.com/store/apps/details?id=" + RuntimeEnvironment.getApplication().getPackageName();
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(web)), browser);
        // With this set, Robolectric's startActivity throws ActivityNotFoundException for an
        // intent that nothing resolves, which makes the screens fall back to the web address.
        Start.apps().checkActivities(true);
        for (Class<? extends Activity> type : new Class[] {komsterr.class, komser2.class, displayertyp.class}) {
            assertEquals(Uri.parse(web), tap(open(1, "", type), R.id.rateus).getData());
            server.stop();
        }
    }

    @Test
    public void beginLeadsThroughBothIntroScreensToTheTips() throws Exception {
        komsterr first = open(1, "", komsterr.class);
        assertEquals(komser2.class.getName(), tap(first, R.id.begin).getComponent().getClassName());
        ActivityController<komser2> intro = Robolectric.buildActivity(komser2.class).create();
        assertTrue(intro.get().findViewById(R.id.loading) instanceof LottieAnimationView);
        // Read straight after creation, when bottomend has alpha 0; once the screen is visible its
        // alpha is expected to be 1.
        assertEquals(0f, intro.get().findViewById(R.id.bottomend).getAlpha(), 0f);
        komser2 second = intro.start().resume().visible().get();
        assertEquals(1f, second.findViewById(R.id.bottomend).getAlpha(), 0f);
        assertEquals(txtmaker.class.getName(), tap(second, R.id.begin).getComponent().getClassName());
    }

    @Test
    public void tipsReaderStepsForwardAndBack() throws Exception {
        txtmaker tips = open(1, "", txtmaker.class);
        assertEquals("Pick a clear photo", text(tips, R.id.title));
        // Step labels count from 1, so the first tip, at index 0, reads "Step: 1".
        assertEquals("Step: 1", text(tips, R.id.step));
        tap(tips, R.id.next);
        assertEquals("Crop to the face", text(tips, R.id.title));
        assertEquals("Leave a little room around the head.", text(tips, R.id.content1));
        assertEquals("Faces looking at the camera animate best.", text(tips, R.id.content2));
        assertEquals("Step: 2", text(tips, R.id.step));
        tap(tips, R.id.back);
        assertEquals("Pick a clear photo", text(tips, R.id.title));
        assertEquals("Step: 1", text(tips, R.id.step));
    }

    @Test
    public void backOnTheFirstTipStaysAndNextOnTheLastOpensTheClosingScreen() throws Exception {
        txtmaker tips = open(1, "", txtmaker.class);
        // On the first tip, back starts nothing and the step label stays at 1.
        assertNull(tap(tips, R.id.back));
        assertEquals("Step: 1", text(tips, R.id.step));
        tap(tips, R.id.next);
        // The sample has three tips, so two taps on next reach the last one; one more tap leaves
        // for displayertyp.
        tap(tips, R.id.next);
        assertEquals("Share the result", text(tips, R.id.title));
        assertEquals(displayertyp.class.getName(), tap(tips, R.id.next).getComponent().getClassName());
    }

    @Test
    public void adSpacesFollowTheStatut() throws Exception {
        // Each row lists a statut, then the expected visibility of the native ad space, then that
        // of the banner space: statuts 1 and 2 show both, 4 hides only the native space, and 3
        // hides both.
        int[][] cases = {{1, View.VISIBLE, View.VISIBLE}, {2, View.VISIBLE, View.VISIBLE},
                {4, View.GONE, View.VISIBLE}, {3, View.GONE, View.GONE}};
        for (int[] c : cases) {
            txtmaker tips = open(c[0], "", txtmaker.class);
            assertEquals(c[1], tips.findViewById(R.id.ntvcnt).getVisibility());
            assertEquals(c[2], tips.findViewById(R.id.bnrcnt).getVisibility());
            server.stop();
        }
    }

    @Test
    public void backKeyLeavesEachScreen() throws Exception {
        for (Class<? extends Activity> type : new Class[] {komsterr.class, komser2.class, txtmaker.class}) {
            Activity screen = open(1, "", type);
            // Each screen is expected to finish when the back key is pressed.
            screen.onBackPressed();
            assertTrue(screen.isFinishing());
            server.stop();
        }
    }

    @Test
    public void aScreenRestoredWithoutItsSettingsGoesBackToTheSplash() throws Exception {
        load(1, "");
        // Emptying the static lists imitates a process that was restored without its loaded
        // settings.
        shareddata.settingMDLS_list.clear();
        shareddata.tipsMDLS_list.clear();
        for (Class<? extends Activity> type : new Class[] {komsterr.class, komser2.class, txtmaker.class, displayertyp.class}) {
            // Built with no settings loaded, each screen is expected to finish and start stinter
            // again.
            Activity screen = Robolectric.buildActivity(type).setup().get();
            assertTrue(screen.isFinishing());
            assertEquals(stinter.class.getName(), Start.apps().getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void closingScreenGrowsRateUsAndRatesTheApp() throws Exception {
        displayertyp closing = open(1, "com.example.other", displayertyp.class);
        assertTrue(closing.findViewById(R.id.rateus).getAnimation() instanceof ScaleAnimation);
        // The market page opened here uses the loaded setting's package, not the app's own.
        assertEquals(Uri.parse("market://details?id=com.example.other"), tap(closing, R.id.rateus).getData());
    }
}
