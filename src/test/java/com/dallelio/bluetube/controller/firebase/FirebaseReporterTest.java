/*
 * Covers the messaging service and the sampling of error reports. A new token is set on the
 * in-memory user at once and saved later, so that test polls the store; a push arrives as the
 * broadcast Play services would send and must start the messaging service. The report tests share
 * reportsOfAFailedAdLoad, which waits for the app's start to settle, puts in a sampling config
 * with a chosen rate, makes one more ad load fail and lists the report files written for today's
 * date; the fr_ events logged on the way show whether the report was sampled.
 */
package com.dallelio.bluetube.controller.firebase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.dallelio.bluetube.ScreenHost;
import com.dallelio.bluetube.controller.application.BlueTubeApp;
import com.dallelio.bluetube.controller.services.DefaultFirebaseMessagingService;
import com.dallelio.bluetube.model.SDPUser;

import com.dallelio.bluetube.model.vo.firebase.config.ReportingConfig;
import com.google.android.gms.ads.AdRequest;
import com.google.firebase.FirebaseApp;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.stream.Collectors;

import unnamed.Analytics;
import unnamed.AppRoot;
import unnamed.IdGenerator;
import unnamed.RtlUtils;

/** J15 and J16: a new push token is saved to the user; sampled reports are stored as JSON. */
@RunWith(RobolectricTestRunner.class)
public class FirebaseReporterTest {

    @Test
    public void newTokenIsSavedToTheUser() throws Exception {
        BlueTubeApp app = (BlueTubeApp) RuntimeEnvironment.getApplication();
        // The service is only created, and onNewToken is called on it directly.
        Robolectric.buildService(DefaultFirebaseMessagingService.class).create().get().onNewToken("t1");
        assertEquals("t1", app.sdpUser.getFcmToken());
        SDPUser saved = null;
        // Up to 100 polls 20 ms apart, stopping once the stored user carries the new token.
        for (int i = 0; i < 100 && (saved == null || !"t1".equals(saved.getFcmToken())); i++) {
            Thread.sleep(20);
            saved = (SDPUser) IdGenerator.loadObject(app, "SDP_USER");
        }
        assertEquals("t1", saved.getFcmToken());
    }

    @Test
    public void pushMessageReachesTheMessagingServiceUnderAWakeLock() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // installing grants the app the normal permissions its manifest asks for
        shadowOf(app).grantPermissions(app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);
        // Play services sends a high-priority push to the app's package as this broadcast
        app.sendBroadcast(new Intent("com.google.android.c2dm.intent.RECEIVE").setPackage(app.getPackageName())
                .addFlags(Intent.FLAG_RECEIVER_FOREGROUND).putExtra("gcm.notification.title", "Hello"));
        Intent started = null;
        // Each poll sleeps and also runs 20 ms of the main looper, so work posted to the main
        // thread can run; the loop stops after 100 polls.
        for (int i = 0; i < 100 && (started = shadowOf(app).getNextStartedService()) == null; i++) {
            Thread.sleep(20);
            ScreenHost.idle(20);
        }
        assertEquals(new ComponentName(app, DefaultFirebaseMessagingService.class), started.getComponent());
        assertEquals("com.google.firebase.MESSAGING_EVENT", started.getAction());
        // the service was started under the library's wake lock
        assertTrue(started.getBooleanExtra("com.google.firebase.iid.WakeLockHolder.wakefulintent", false));
    }

    @Before
    public void defaultFirebaseAppOfThisTestsApplication() {
        // the default FirebaseApp is kept in a static from the first test's start on
        FirebaseApp.clearInstancesForTest();
        // Re-created for this test's Application, so Firebase calls reach the current one and not
        // one from an earlier test.
        FirebaseApp.initializeApp(RuntimeEnvironment.getApplication());
    }

    /** After the start's ad loads (no fill) and the remote config, one more ad load fails. */
    private static List<File> reportsOfAFailedAdLoad(int defectRate) throws Exception {
        BlueTubeApp app = (BlueTubeApp) RuntimeEnvironment.getApplication();
        // Up to 100 polls of a 20 ms sleep plus 20 ms of looper time, so the fetched config is in
        // place before it is replaced below.
        for (int i = 0; i < 100 && app.appState.reportingConfigV2 == null; i++) {
            Thread.sleep(20);
            ScreenHost.idle(20);
        }
        // Lets the start's own ad loads finish so their failures are not counted with this one.
        ScreenHost.idle(100);
        // A single sampling entry for the defect namespace, with multiplier 100 and the given
        // default rate.
        app.appState.reportingConfigV2 = new Gson().fromJson("{\"sampling_rate\": [{\"namespace\": "
                + "\"defect\", \"multiplier\": 100, \"default_rate\": " + defectRate + "}]}", ReportingConfig.class);
        // Set only around this one load and cleared right after it.
        AppRoot.Errors.Status.storageBucket.decryptedValue = "gs://reports-bucket";
        // Leaves only this load's events for events() to read.
        Analytics.instance.firebaseAnalytics.loggedEvents.clear();
        app.adRetryManager.loadInterstitial(app);
        ScreenHost.idle(100);
        AppRoot.Errors.Status.storageBucket.decryptedValue = null;
        // The folder path is the bucket name without its scheme, then the session id, the month
        // and year, the day and the namespace.
        File day = new File(app.getFilesDir(), "firebase-storage/reports-bucket/reports/"
                + FirebaseReporter.instance.sessionInfo.sessionId + "/" + RtlUtils.formatDate("MM-yyyy")
                + "/" + RtlUtils.formatDate("dd") + "/defect");
        File[] files = day.listFiles();
        // listFiles returns null when the folder was never created, as when nothing was stored,
        // and that becomes an empty list.
        return files == null ? List.of() : List.of(files);
    }

    private static List<String> events() {
        // Keeps only names starting with fr_, in the order they were logged.
        return Analytics.instance.firebaseAnalytics.loggedEvents.stream().map(e -> e.name)
                .filter(n -> n.startsWith("fr_")).collect(Collectors.toList());
    }

    @Test
    public void sampledAdLoadErrorIsStoredAsJsonReport() throws Exception {
        // With rate 100, every roll from 1 to 100 is at or below it, so the report is always
        // sampled.
        List<File> reports = reportsOfAFailedAdLoad(100);
        // Started and success, in that order, and nothing else.
        assertEquals(List.of("fr_defect_started", "fr_defect_success"), events());
        assertEquals(1, reports.size());
        JsonObject report = JsonParser.parseString(Files.readString(reports.get(0).toPath())).getAsJsonObject();
        assertEquals(((BlueTubeApp) RuntimeEnvironment.getApplication()).sdpUser.getUserId(),
                report.get("uid").getAsString());
        assertEquals("ad_load_error", report.get("sub_namespace").getAsString());
        // The stored error carries the ad library's no-fill code from the failed load.
        assertEquals(AdRequest.ERROR_CODE_NO_FILL, report.getAsJsonObject("error").get("code").getAsInt());
    }

    @Test
    public void adLoadErrorNotSampledIsNotStored() throws Exception {
        // the roll (1..100) never falls at or below a negative rate
        assertEquals(List.of(), reportsOfAFailedAdLoad(-1));
        // The skip is still logged, and no started or success event follows.
        assertEquals(List.of("fr_defect_skipped"), events());
    }
}
