/*
 * Gson-mapped app configuration with settings for three platforms and two URL lists. The lists
 * start empty, so keys absent from the JSON leave them iterable, while an absent platform object
 * stays null.
 */
package com.dallelio.bluetube.model.vo.firebase.config;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AppConfig implements Serializable {

  private static final long serialVersionUID = 5430777111321L;

  @SerializedName("facebook")
  public PlatformAppConfig facebook;
  @SerializedName("twitter")
  public PlatformAppConfig twitter;
  @SerializedName("instagram")
  public PlatformAppConfig instagram;
  @SerializedName("save_device_urls")
  public List<String> saveDeviceUrls = new ArrayList<>();
  @SerializedName("login_urls")
  public List<String> loginUrls = new ArrayList<>();
}
