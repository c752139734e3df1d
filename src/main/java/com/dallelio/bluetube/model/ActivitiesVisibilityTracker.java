/*
 * A global static set whose size alone reports visibility: hasVisibleActivities is true whenever
 * at least one entry is present.
 */
package com.dallelio.bluetube.model;

import java.io.Serializable;
import java.util.HashSet;

public class ActivitiesVisibilityTracker implements Serializable {

    public final static HashSet activities = new HashSet();

    public static boolean hasVisibleActivities() {
        return activities.size() > 0;
    }
}
