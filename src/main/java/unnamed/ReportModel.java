package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

/**
 * One FirebaseReporter report, stored as JSON: who sent it (user id, country, FCM token,
 * session), what happened (error, media links or attributes) and where it is filed (namespace,
 * category, sub-namespace).
 */
public final class ReportModel {
	@SerializedName("uid")
	public final String uid;
	@SerializedName("country_code")
	public final String countryCode;
	@SerializedName("fcm_token")
	public final String fcmToken;
	@SerializedName("session")
	public final SessionInfo sessionInfo;
	@SerializedName("error")
	public final ErrorInfo errorInfo;
	@SerializedName("media_links")
	public final MediaLinks mediaLinks;
	@SerializedName("attributes")
	public final Map<String, String> attributes;
	@SerializedName("namespace")
	public final String namespace;
	@SerializedName("category")
	public final String category;
	@SerializedName("sub_namespace")
	public final String subNamespace;
	@SerializedName("app_visible")
	public final boolean appVisible;
	/** When set, uploadReport drops the media URLs from mediaLinks before storing the report. */
	@SerializedName("compact_links")
	public boolean compactLinks;

	public ReportModel(String uid, String countryCode, String fcmToken, SessionInfo sessionInfo,
					   ErrorInfo errorInfo, MediaLinks mediaLinks, Map<String, String> attributes,
					   String namespace, String category, String subNamespace, boolean appVisible) {
		this.uid = uid;
		this.countryCode = countryCode;
		this.fcmToken = fcmToken;
		this.sessionInfo = sessionInfo;
		this.errorInfo = errorInfo;
		this.mediaLinks = mediaLinks;
		this.attributes = attributes;
		this.namespace = namespace;
		this.category = category;
		this.subNamespace = subNamespace;
		this.appVisible = appVisible;
	}
}
