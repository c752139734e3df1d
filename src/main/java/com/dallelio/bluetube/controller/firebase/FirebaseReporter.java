/*
 * Samples diagnostic reports and uploads each one to Firebase Storage as pretty-printed JSON,
 * logging analytics events along the way. Each report method follows the same path. It reads the
 * reporting config from appState and, if the config is absent, logs a "_null_config" event and
 * stops. Otherwise it looks up a sampling rate by namespace and sub-namespace and rolls a percent
 * with rollSamplePercent. A roll at or below the rate builds a ReportModel from the user, session
 * and activity-visibility data and passes it to the static uploadReport; any other roll logs
 * "_skipped". uploadReport returns once the upload task exists, and the upload's result is logged
 * later by task listeners.
 */
package com.dallelio.bluetube.controller.firebase;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.FirebaseApp;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.google.firebase.storage.UploadTask;
import com.google.gson.GsonBuilder;
import com.dallelio.bluetube.controller.application.BlueTubeApp;
import com.dallelio.bluetube.model.ActivitiesVisibilityTracker;
import com.dallelio.bluetube.model.AppState;
import com.dallelio.bluetube.model.SDPUser;
import com.dallelio.bluetube.model.vo.firebase.config.ReportingConfig;

import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.Map;
import java.util.Optional;
import java.util.Random;
import java.util.UUID;
import java.util.regex.Pattern;

import unnamed.AppRoot;
import unnamed.Analytics;
import unnamed.ErrorInfo;
import unnamed.MediaLinks;
import unnamed.ReportModel;
import unnamed.RtlUtils;
import unnamed.SessionInfo;
import unnamed.StringUtils;

public final class FirebaseReporter {
    public final AppState appState;
    /**
     * One Random is created per reporter and shared by every report method's sampling roll.
     */
    public final Random random;
    public final SDPUser user;
    public final SessionInfo sessionInfo;
    /**
     * Overwritten by every construction, so it holds the most recently built reporter;
     * uploadReport is static and does not read it.
     */
    public static FirebaseReporter instance;

    public FirebaseReporter(AppState appState, SDPUser user, SessionInfo sessionInfo) {
        super();
        this.appState = appState;
        this.user = user;
        this.sessionInfo = sessionInfo;
        this.random = new Random();
        FirebaseReporter.instance = this;
    }

    /**
     * This mutates the report it is given: with compactLinks set, the report's own mediaLinks lose
     * their media URLs. A null sessionInfo throws before anything is uploaded.
     */
    public static void uploadReport(ReportModel report) {
        // Only the URL fields are cleared, and only when mediaLinks is non-null; with compactLinks
        // false the links are serialized unchanged.
        if (report.compactLinks) {
            // Drop these media link fields from the report.
            if (report.mediaLinks != null) {
                report.mediaLinks.mediaUrl = null;
                report.mediaLinks.mediaUrlHd = null;
            }
        }
        // A fresh UUID per call means two uploads of the same report land at different paths
        // instead of overwriting each other.
        final String reportId = UUID.randomUUID().toString();
        // The path looks like reports/<session id>/<MM-yyyy>/<dd>/<category>/<uuid>.json, so
        // reports are grouped by month, then by day.
        final String reportPath = String.format(Locale.ENGLISH,
                "reports/%s/%s/%s/%s/%s.json",
                report.sessionInfo.sessionId,
                RtlUtils.formatDate("MM-yyyy"),
                RtlUtils.formatDate("dd"),
                report.category,
                reportId);

        final String firebaseStorageUrl = AppRoot.Errors.Status.storageBucket.getValue();
        final FirebaseApp app = FirebaseApp.getInstance();
        // A URL that is not gs:// throws IllegalArgumentException, and nothing is uploaded or logged.
        final FirebaseStorage firebaseStorage = FirebaseStorage.getInstance(app, firebaseStorageUrl);
        final StorageReference fileRef = firebaseStorage.getReference().child(reportPath);

        final String status = "started";
        // Logged before serialization and before the upload starts, so a "_started" event is
        // followed by at most one of "_success" or "_failure".
        Analytics.instance.logEvent("fr_" + report.category + "_" + status);

        // Touches StringUtils so its static state is initialized.
        final Pattern pattern = StringUtils.pattern;
        // Stays null if Gson throws, which makes the upload below send "{}" rather than skipping
        // the report.
        String json = null;
        try {
            json = new GsonBuilder()
                    .setPrettyPrinting()
                    .disableHtmlEscaping()
                    .create()
                    .toJson(report);
        } catch (Exception ex) {
            // Falls back to an empty object below.
        }
        final String bytesJson = Optional.ofNullable(json).orElse("{}");
        final byte[] data = bytesJson.getBytes(StandardCharsets.UTF_8);
        Preconditions.checkArgument(data != null, "bytes cannot be null");
        // putBytes starts the upload asynchronously; this method returns without waiting for it.
        final UploadTask uploadTask = fileRef.putBytes(data);

        final OnFailureListener onFailure = exception -> {
            final String fail = "failure";
            Analytics.instance.logEvent("fr_" + report.category + "_" + fail);
        };
        // Task listeners added after the upload has started still run when it finishes, so
        // attaching them here misses no outcome.
        uploadTask.addOnFailureListener(onFailure);

        final OnSuccessListener<UploadTask.TaskSnapshot> onSuccess = taskSnapshot -> {
            final String success = "success";
            Analytics.instance.logEvent("fr_" + report.category + "_" + success);
        };
        uploadTask.addOnSuccessListener(onSuccess);
    }

    /**
     * The roll is 1..100 inclusive, 100 values. Debuggable builds always roll 0, so they pass any
     * sampling rate of 0 or more.
     */
    public final int rollSamplePercent() {
        // A release build's roll is at least 1, so a rate of 0 never uploads there; a rate of 100
        // always does.
        return BlueTubeApp.isDebuggable ? 0 : random.nextInt(100) + 1;
    }

    /**
     * Each constant's lowercased name is the sub-namespace used for the sampling lookup and the
     * report, e.g. MISSING_HD becomes "missing_hd".
     */
    public enum SubNamespace {
        NULL_RESPONSE,
        UNKNOWN_SOCIAL_URL,
        NULL_POST_KEY,
        NO_MEDIA_FOUND,
        LOGIN_REQUIRED,
        FB_REPRESENTATIONS_ONLY,
        LINK_NOT_RECOGNIZED,
        AD_LOAD_ERROR,
        NATIVE_AD_LOAD_ERROR,
        LOGIN_DEAD_END,
        VIDEO_TEXT_CONTENT_TYPE,
        VIDEO_NAME_ZEROS,
        MISSING_HD
    }

    public final void reportException(String namespace,
                                      MediaLinks mediaLinks,
                                      Exception exception) {
        // Every exception report shares the namespace "ex_downloader_service".
        final String exNamespace = "EX_DOWNLOADER_SERVICE".toLowerCase(Locale.ENGLISH);
        // Unlike the other report methods, the sub-namespace is the exception's simple class name
        // with its case kept, e.g. "IOException", so config keys must match that spelling; a null
        // exception throws here.
        final String subNs = exception.getClass().getSimpleName();
        final ReportingConfig reportingConfig = this.appState.getReportingConfig();
        // Without a config no sampling rate exists, so the report is dropped and only the
        // null-config event is logged.
        if (reportingConfig == null) {
            Analytics.instance.logEvent("fr_" + exNamespace + "_null_config");
            return;
        }
        final int samplingRate = reportingConfig.getSamplingRate(exNamespace, subNs);
        // A rate of 10 passes rolls 1..10, which is 10 of 100 (10%). A rate of 100 always
        // passes.
        final boolean rolled = this.rollSamplePercent() <= samplingRate;
        if (rolled) {
            final String uid = this.user.getUserId();
            final String countryCode = this.user.getCountryCode();
            final String fcmToken = this.user.getFcmToken();
            final SessionInfo sessionInfo = this.sessionInfo;
            // When there is no cause, both cause fields are null; the final 0 fills the numeric
            // code slot, which only reportDefect sets.
            final ErrorInfo exceptionInfo = new ErrorInfo(
                    exception.getClass().getSimpleName(),
                    exception.getMessage(),
                    exception.getCause()==null ? null : exception.getCause().getClass().getSimpleName(),
                    exception.getCause()==null ? null : exception.getCause().getMessage(),
                    0);
            // The flag passed as internetConnectionAvailable comes from whether any activity is
            // visible, checked when the report is built.
            final boolean internetConnectionAvailable = ActivitiesVisibilityTracker.hasVisibleActivities();
            final ReportModel reportModel = new ReportModel(uid, countryCode, fcmToken,
                    sessionInfo, exceptionInfo, mediaLinks, null,
                    namespace, exNamespace, subNs, internetConnectionAvailable);
            // The caller's mediaLinks object goes into the model as it is, so uploadReport's
            // compactLinks handling can clear its URLs.
            FirebaseReporter.uploadReport(reportModel);
        } else {
            final String skipped = "skipped";
            Analytics.instance.logEvent("fr_" + exNamespace + "_" + skipped);
        }
    }

    public final void reportScraping(SubNamespace subNamespace, String namespace, MediaLinks tryUrls) {
        final String spNamespace = "SCRAPING".toLowerCase(Locale.ENGLISH);
        // The enum name is lowercased, so NO_MEDIA_FOUND is sampled and filed under
        // "scraping"/"no_media_found".
        final String subNs = subNamespace.name().toLowerCase(Locale.ENGLISH);
        final ReportingConfig reportingConfig = this.appState.getReportingConfig();
        if (reportingConfig == null) {
            Analytics.instance.logEvent("fr_" + spNamespace + "_null_config");
            return;
        }
        final int samplingRate = reportingConfig.getSamplingRate(spNamespace, subNs);
        // The same comparison as in reportException: a rate of 25 passes rolls 1..25, about one
        // report in four.
        final boolean rolled = this.rollSamplePercent() <= samplingRate;
        if (rolled) {
            final String uid = this.user.getUserId();
            final String countryCode = this.user.getCountryCode();
            final String fcmToken = this.user.getFcmToken();
            final SessionInfo sessionInfo = this.sessionInfo;
            // Scraping reports carry no exception, so every text field is null and the code is 0.
            final ErrorInfo exceptionInfo = new ErrorInfo(null, null, null, null, 0);
            final boolean internetConnectionAvailable = ActivitiesVisibilityTracker.hasVisibleActivities();
            final ReportModel reportModel = new ReportModel(uid, countryCode, fcmToken,
                    sessionInfo, exceptionInfo, tryUrls, null,
                    namespace, spNamespace, subNs, internetConnectionAvailable);
            FirebaseReporter.uploadReport(reportModel);
        } else {
            final String skipped = "skipped";
            Analytics.instance.logEvent("fr_" + spNamespace + "_" + skipped);
        }
    }

    public final void reportAttributes(String namespace, Map<String, String> attributes) {
        final String spNamespace = "ATTRIBUTES".toLowerCase(Locale.ENGLISH);
        // The sub-namespace is always "login_dead_end" whatever the caller passes, so every
        // attributes report shares one sampling rate.
        final String subNs = "LOGIN_DEAD_END".toLowerCase(Locale.ENGLISH);
        final ReportingConfig reportingConfig = this.appState.getReportingConfig();
        if (reportingConfig == null) {
            Analytics.instance.logEvent("fr_" + spNamespace + "_null_config");
            return;
        }
        final int samplingRate = reportingConfig.getSamplingRate(spNamespace, subNs);
        final boolean rolled = this.rollSamplePercent() <= samplingRate;
        if (rolled) {
            final String uid = this.user.getUserId();
            final String countryCode = this.user.getCountryCode();
            final String fcmToken = this.user.getFcmToken();
            final SessionInfo sessionInfo = this.sessionInfo;
            final boolean internetConnectionAvailable = ActivitiesVisibilityTracker.hasVisibleActivities();
            // No ErrorInfo and no media links are sent; the attributes map is the report's only
            // payload.
            final ReportModel reportModel = new ReportModel(uid, countryCode, fcmToken,
                    sessionInfo, null, null, attributes,
                    namespace, spNamespace, subNs, internetConnectionAvailable);
            FirebaseReporter.uploadReport(reportModel);
        } else {
            final String skipped = "skipped";
            Analytics.instance.logEvent("fr_" + spNamespace + "_" + skipped);
        }
    }

    public final void reportUnexpectedBehavior(SubNamespace subNamespace, String namespace, MediaLinks mediaLinks) {
        final String spNamespace = "UNEXPECTED_BEHAVIOR".toLowerCase(Locale.ENGLISH);
        // Sampling and filing use "unexpected_behavior" plus the lowercased enum name, e.g.
        // "unexpected_behavior"/"missing_hd".
        final String subNs = subNamespace.name().toLowerCase(Locale.ENGLISH);
        final ReportingConfig reportingConfig = this.appState.getReportingConfig();
        if (reportingConfig == null) {
            Analytics.instance.logEvent("fr_" + spNamespace + "_null_config");
            return;
        }
        final int samplingRate = reportingConfig.getSamplingRate(spNamespace, subNs);
        final boolean rolled = this.rollSamplePercent() <= samplingRate;
        if (rolled) {
            final String uid = this.user.getUserId();
            final String countryCode = this.user.getCountryCode();
            final String fcmToken = this.user.getFcmToken();
            final SessionInfo sessionInfo = this.sessionInfo;
            // As with scraping reports, there is no exception to describe, so the error info is
            // all null with code 0.
            final ErrorInfo exceptionInfo = new ErrorInfo(null, null, null, null, 0);
            final boolean internetConnectionAvailable = ActivitiesVisibilityTracker.hasVisibleActivities();
            final ReportModel reportModel = new ReportModel(uid, countryCode, fcmToken,
                    sessionInfo, exceptionInfo, mediaLinks, null,
                    namespace, spNamespace, subNs, internetConnectionAvailable);
            FirebaseReporter.uploadReport(reportModel);
        } else {
            final String skipped = "skipped";
            Analytics.instance.logEvent("fr_" + spNamespace + "_" + skipped);
        }
    }

    public final void reportDefect(String namespace, SubNamespace subNamespace, LoadAdError loadAdError) {
        final String spNamespace = "DEFECT".toLowerCase(Locale.ENGLISH);
        // Ad load failures are filed under "defect", e.g. AD_LOAD_ERROR becomes
        // "defect"/"ad_load_error".
        final String subNs = subNamespace.name().toLowerCase(Locale.ENGLISH);
        final ReportingConfig reportingConfig = this.appState.getReportingConfig();
        if (reportingConfig == null) {
            Analytics.instance.logEvent("fr_" + spNamespace + "_null_config");
            return;
        }
        final int samplingRate = reportingConfig.getSamplingRate(spNamespace, subNs);
        final boolean rolled = this.rollSamplePercent() <= samplingRate;
        if (rolled) {
            final String uid = this.user.getUserId();
            final String countryCode = this.user.getCountryCode();
            final String fcmToken = this.user.getFcmToken();
            final SessionInfo sessionInfo = this.sessionInfo;
            final ErrorInfo exInfo;

            // The ad error's message goes in the fourth slot and its code in the numeric slot,
            // with the first three slots null; a null loadAdError throws here, but only for a
            // sampled call.
            exInfo = new ErrorInfo(null, null, null, loadAdError.getMessage(), loadAdError.getCode());

            final boolean internetConnectionAvailable = ActivitiesVisibilityTracker.hasVisibleActivities();
            // Defect reports carry no media links or attributes, only the ad error info.
            final ReportModel reportModel = new ReportModel(uid, countryCode, fcmToken,
                    sessionInfo, exInfo, null, null,
                    namespace, spNamespace, subNs, internetConnectionAvailable);
            // Once the sampling roll has passed, the upload runs under the same rules as every
            // other report type, including the "_started" event and the asynchronous listeners.
            FirebaseReporter.uploadReport(reportModel);
        } else {
            final String skipped = "skipped";
            Analytics.instance.logEvent("fr_" + spNamespace + "_" + skipped);
        }
    }

}
