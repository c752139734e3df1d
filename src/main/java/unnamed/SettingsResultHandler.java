/*
 * Continuation run after a Void task that requests settings over HTTP for the controller's
 * settings request. When a usable JSON body comes back, it parses the body and writes it with an
 * expires_at field to the controller's file. It then saves the request's instance identifier in
 * SharedPreferences and hands the parsed settings to the controller's h and i. Any fetch or parse
 * failure leaves jSONObject null and skips all of that.
 */
package unnamed;

import android.content.SharedPreferences;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.crashlytics.internal.common.CommonUtils;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.HashMap;

import org.json.JSONObject;

public final class SettingsResultHandler implements SuccessContinuation {
	public final com.google.firebase.crashlytics.internal.settings.a settingsController;

	public SettingsResultHandler(com.google.firebase.crashlytics.internal.settings.a controller) {
		this.settingsController = controller;
	}

	@Override // com.google.android.gms.tasks.SuccessContinuation
	public final Task then(Object obj) {
		Void result = (Void) obj;
		com.google.firebase.crashlytics.internal.settings.a controller = this.settingsController;
		SettingsRequest settingsRequest = controller.b;
		DefaultSettingsSpiCall defaultSettingsSpiCall = (DefaultSettingsSpiCall) controller.f;
		defaultSettingsSpiCall.getClass();
		JSONObject jSONObject = null;
		try {
			HashMap buildQueryParams = DefaultSettingsSpiCall.buildQueryParams(settingsRequest);
			defaultSettingsSpiCall.requestFactory.getClass();
			HttpRequest httpRequest = new HttpRequest(defaultSettingsSpiCall.url, buildQueryParams);
			httpRequest.headers.put("User-Agent", "Crashlytics Android SDK/18.6.0");
			httpRequest.headers.put(
					"X-CRASHLYTICS-DEVELOPER-TOKEN", "CRASHLYTICS_DEVELOPER_TOKEN_PLACEHOLDER");
			DefaultSettingsSpiCall.applyRequestData(httpRequest, settingsRequest);
			buildQueryParams.toString();
			HttpResponse httpResponse = httpRequest.execute();
			int i = httpResponse.statusCode;
			// Only codes 200 to 203 are read; a 204 or a 500, or a body that is not valid JSON,
			// leaves jSONObject null.
			if (i == 200 || i == 201 || i == 202 || i == 203) {
				try {
					jSONObject = new JSONObject(httpResponse.body);
				} catch (Exception unused) {
				}
			}
		} catch (IOException unused2) {
		}
		if (jSONObject != null) {
			SettingsData settings = controller.c.parse(jSONObject);
			long expiresAt = settings.expiresAt;
			controller.e.getClass();
			FileWriter fileWriter = null;
			try {
				// The expiry from the parsed settings is put into the JSON before writing, so the
				// saved copy carries it; a write failure is swallowed and the steps below still
				// run.
				jSONObject.put("expires_at", expiresAt);
				fileWriter = new FileWriter((File) controller.e.file);
				fileWriter.write(jSONObject.toString());
				fileWriter.flush();
			} catch (Exception unused) {
			} finally {
				CommonUtils.b(fileWriter);
			}
			jSONObject.toString();
			String str = settingsRequest.instanceIdentifier;
			SharedPreferences.Editor edit =
					controller.a.getSharedPreferences("com.google.firebase.crashlytics", 0).edit();
			edit.putString("existing_instance_identifier", str);
			edit.apply();
			controller.h.set(settings);
			// trySetResult leaves an already completed source unchanged instead of throwing.
			controller.i.get().trySetResult(settings);
		}
		// Whether or not settings were fetched, this step ends in a task already completed with
		// null.
		return Tasks.forResult(null);
	}
}
