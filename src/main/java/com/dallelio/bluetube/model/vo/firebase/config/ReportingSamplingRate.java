/*
 * Sampling settings for one namespace: a percentage multiplier, a default rate and
 * per-sub-namespace overrides. The override list starts empty, so an absent rates key still
 * iterates.
 */
package com.dallelio.bluetube.model.vo.firebase.config;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ReportingSamplingRate implements Serializable {

  private static final long serialVersionUID = 1232223770321L;

  @SerializedName("namespace")
  public String namespace;
  @SerializedName("multiplier")
  public int multiplier;
  @SerializedName("default_rate")
  public int defaultRate;
  @SerializedName("rates")
  public List<ReportingRate> reportingRates = new ArrayList<>();
}
