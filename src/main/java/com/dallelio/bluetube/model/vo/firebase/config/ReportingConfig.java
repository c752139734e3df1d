/*
 * Reporting settings parsed from JSON, made of per-namespace sampling entries and a limited-mode
 * flag. getSamplingRate resolves the effective rate for a namespace and sub-namespace.
 */
package com.dallelio.bluetube.model.vo.firebase.config;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class ReportingConfig implements Serializable {

  private static final long serialVersionUID = 1230103890321L;

  @SerializedName("sampling_rate")
  public List<ReportingSamplingRate> reportingSamplingRates = new ArrayList<>();
  @SerializedName("limited_mode")
  public boolean limitedMode;

  /**
   * The first entry whose namespace matches wins, and a matching sub-namespace overrides its
   * default rate. The multiplier acts as a percentage that truncates toward zero: multiplier 33
   * and rate 10 give 3.3, which becomes 3. The result is 0 when no namespace matches.
   */
  public final int getSamplingRate(final String namespace, final String subNamespace) {
    for (ReportingSamplingRate r : reportingSamplingRates) {
      if (Objects.equals(r.namespace, namespace)) {
        int rate = r.defaultRate;
        int multiplier = r.multiplier;
        for (ReportingRate s : r.reportingRates) {
          if (Objects.equals(s.subNamespace, subNamespace)) {
            rate = s.rate;
            multiplier = r.multiplier;
            break;
          }
        }

        return (int) (multiplier / 100.0f * rate);
      }
    }

    return 0;
  }
}
