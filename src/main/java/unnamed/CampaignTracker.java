package unnamed;

import android.content.Context;

import com.dallelio.bluetube.model.SDPUser;

import java.util.HashMap;

/**
 * Stores install campaign data on the user and reports it to analytics.
 */
public final class CampaignTracker {

  /**
   * Maps the Integer codes -1 to 4 to their names.
   */
  public static final HashMap ERROR_MESSAGES;
  public final SDPUser user;

  static
  {
      ERROR_MESSAGES = new HashMap();
      ERROR_MESSAGES.put(Integer.valueOf(-1), "service_disconnected");
      ERROR_MESSAGES.put(Integer.valueOf(0), "ok");
      ERROR_MESSAGES.put(Integer.valueOf(1), "service_unavailable");
      ERROR_MESSAGES.put(Integer.valueOf(2), "feature_not_supported");
      ERROR_MESSAGES.put(Integer.valueOf(3), "developer_error");
      ERROR_MESSAGES.put(Integer.valueOf(4), "permission_error");
  }

  public CampaignTracker(SDPUser user) {
    this.user = user;
  }

  /**
   * Stores the given campaign data on the user and sends its UTM parameters to analytics.
   * Nothing happens if the map is empty.
   *
   * @param campaign data tracked for this campaign
   */
  public final void trackCampaign(Context context, HashMap campaign) {
    // An empty map saves and sends nothing.
    if (campaign.size() > 0) {
      SDPUser user = this.user;
      HashMap campaignMap = campaign;
      // The campaign map is stored on the user and saved before any analytics event is sent.
      user.setReferrerInfo(campaignMap);
      user.save(context);

      Analytics analytics = Analytics.instance;
      Analytics.Builder builder = analytics.new Builder();
      builder.setEvent(AppRoot.Errors.ErrorCode2.CAMPAIGN_EVENT.getValue());
      // A missing UTM key gives a null parameter. A value that is not a String throws
      // ClassCastException.
      builder.putParam("campaign", (String) campaign.get("utm_campaign"));
      builder.putParam("source", (String) campaign.get("utm_source"));
      builder.putParam("medium", (String) campaign.get("utm_medium"));
      builder.send();
    }
  }
}
