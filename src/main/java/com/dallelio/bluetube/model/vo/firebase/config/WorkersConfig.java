/*
 * Per-platform worker settings read from JSON for three platforms; a platform missing from the
 * JSON stays null.
 */
package com.dallelio.bluetube.model.vo.firebase.config;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class WorkersConfig implements Serializable {

  private static final long serialVersionUID = 5550103111321L;

  @SerializedName("facebook")
  public WorkersPlatform facebook;
  @SerializedName("twitter")
  public WorkersPlatform twitter;
  @SerializedName("instagram")
  public WorkersPlatform instagram;
}
