/*
 * Lists one platform's data-source names, which parseTaskTypes turns into InfoTaskType constants.
 */
package com.dallelio.bluetube.model.vo.firebase.config;

import com.google.gson.annotations.SerializedName;
import com.dallelio.bluetube.model.tasks.runnable.InfoTaskType;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class WorkersPlatform implements Serializable {

  private static final long serialVersionUID = 9470103878221L;

  @SerializedName("data_source")
  public List<String> dataSource;
  @SerializedName("hexa_data_source")
  public List<String> hexaDataSource;

  /**
   * Null input gives an empty list. A name that matches no constant, or a null entry, makes
   * valueOf throw and is skipped, while valid names keep their order and duplicates.
   */
  public static ArrayList<InfoTaskType> parseTaskTypes(List<String> data_source) {

    if (data_source == null) {
      return new ArrayList<>();
    }

    ArrayList<InfoTaskType> taskTypes = new ArrayList<>();
    for (String dataSource : data_source) {
      try {
        taskTypes.add(InfoTaskType.valueOf(dataSource));
      } catch (Exception e) {
        continue;
      }
    }

    return taskTypes;
  }
}
