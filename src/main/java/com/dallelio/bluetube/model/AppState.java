/*
 * Holds app-wide flags and stored remote configuration as one serializable object that save writes
 * under the key "APP_STATE". Save publishes the object as the static instance before the write
 * runs on a background thread. Each config getter returns the stored config unless it is null or
 * the build is debuggable. In that case it parses the bundled default JSON from DefaultConfigs
 * once and caches the result in a transient field, so the parsed defaults are never saved and are
 * rebuilt on first use after loading.
 */
package com.dallelio.bluetube.model;

import android.content.Context;

import com.dallelio.bluetube.controller.application.BlueTubeApp;
import com.dallelio.bluetube.model.vo.firebase.config.AppConfig;
import com.dallelio.bluetube.model.vo.firebase.config.ReportingConfig;
import com.dallelio.bluetube.model.vo.firebase.config.WorkersConfig;

import java.io.Serializable;

import unnamed.DefaultConfigs;
import unnamed.IdGenerator;
import unnamed.JsonParser;

public class AppState implements Serializable {

    /**
     * Changing this value makes previously saved state fail to deserialize.
     */
    private static final long serialVersionUID = 1232223890321L;
    public static AppState instance;

    public boolean isHintShown = false;
    public boolean isPrivateMediaHintShown = false;
    public boolean isTutorialShown = false;
    public boolean isOverAppsPageShown = false;
    public boolean isBeerRooted = false;
    public boolean isCommonUtilsRooted = false;
    public boolean isCommonUtilsEmulator = false;
    public boolean isEmulator = false;
    public int appVersionCode = 0;
    public boolean hasSeenLoginPageNote = false;
    public long appLasTimeOpened = 0;
    public String lastMediaMountAction;
    public boolean hasAcceptedPrivacyPolicy = false;
    public AppConfig appConfig = null;
    public ReportingConfig reportingConfigV2 = null;
    public WorkersConfig workersConfigV2 = null;

    /**
     * Transient, so after a load these are null and the defaults are parsed again lazily.
     */
    public transient AppConfig cachedAppConfig = null;
    public transient ReportingConfig cachedReportingConfig = null;
    public transient WorkersConfig cachedWorkersConfig = null;

    /**
     * Helper methods that retrieves the config in a fail safe manner.
     */
    public final AppConfig getAppConfig() {
        // Debuggable builds always use the bundled defaults, even when a stored config exists.
        if (appConfig == null || BlueTubeApp.isDebuggable) {
            if (cachedAppConfig == null) {
                cachedAppConfig = (AppConfig) new JsonParser().parse(AppConfig.class, DefaultConfigs.instance.appConfig);
            }
            return cachedAppConfig;
        } else {
            return appConfig;
        }
    }

    /**
     * Helper methods that retrieves the config in a fail safe manner.
     */
    public final ReportingConfig getReportingConfig() {
        if (reportingConfigV2 == null || BlueTubeApp.isDebuggable) {
            if (cachedReportingConfig == null) {
                cachedReportingConfig = (ReportingConfig) new JsonParser().parse(ReportingConfig.class, DefaultConfigs.instance.reportingConfig);
            }
            return cachedReportingConfig;
        } else {
            return reportingConfigV2;
        }
    }

    /**
     * Helper methods that retrieves the config in a fail safe manner.
     */
    public final WorkersConfig getWorkersConfig() {
        if (workersConfigV2 == null || BlueTubeApp.isDebuggable) {
            if (cachedWorkersConfig == null) {
                cachedWorkersConfig = (WorkersConfig) new JsonParser().parse(WorkersConfig.class, DefaultConfigs.instance.workersConfig);
            }
            return cachedWorkersConfig;
        } else {
            return workersConfigV2;
        }
    }

    /**
     * The instance is replaced at once, so readers see the new state before the write finishes;
     * the method returns before anything is stored.
     */
    public final void save(final Context context) {
        AppState.instance = this;

        new Thread() {
            @Override
            public void run() {
                IdGenerator.saveObject(context, "APP_STATE", AppState.this);
            }
        }.start();
    }
}
