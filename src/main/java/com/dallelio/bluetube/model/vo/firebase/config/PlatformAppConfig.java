/*
 * Holds one platform's blocked video terms from blocked_vid_terms; the list is null when that key
 * is absent.
 */
package com.dallelio.bluetube.model.vo.firebase.config;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class PlatformAppConfig implements Serializable {

  private static final long serialVersionUID = 1000103100321L;

  @SerializedName("blocked_vid_terms")
  public List<String> blockedVidTerms;
}
