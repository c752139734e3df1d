/*
 * One sub-namespace's rate, which getSamplingRate uses in place of its namespace's default rate
 * when the sub-namespace matches.
 */
package com.dallelio.bluetube.model.vo.firebase.config;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ReportingRate implements Serializable {

  private static final long serialVersionUID = 1555223890321L;

  @SerializedName("sub_namespace")
  public String subNamespace;
  @SerializedName("rate")
  public int rate;
}
