/*
 * Counts user actions and records rating-dialog history in one serializable object, saved under
 * the key "USER_EXPERIENCE". getInstance loads it lazily, and save publishes it as the static
 * instance before writing it on a background thread. computeScore turns the counters into one
 * weighted number. shouldShowRatingDialog combines that score, the number of showings and the time
 * since the last showing to decide whether to prompt again.
 */
package com.dallelio.bluetube.model;

import android.content.Context;

import java.io.Serializable;
import java.util.concurrent.TimeUnit;

import unnamed.IdGenerator;

public class UserExperience implements Serializable {

    public static UserExperience instance;
    private static final long serialVersionUID = 1237773855321L;

    public long postInfoLinkNotRecognizedCount = 0;

    public long postInfoFailedCount = 0;

    public long videoDownloadClickCount = 0;

    public long pictureDownloadClickCount = 0;

    public long collectionDownloadClickCount = 0;

    public long shareCount = 0;

    public long playCount = 0;

    public long videoDownloadCount = 0;

    public long relatedAdShownOnNumber = 0;

    public long downloadAdShownOnNumber = 0;

    public long adShownForDownloadAt = 0;

    public long adShownForRelatedAt = 0;

    public long relatedMediaClickCount = 0;

    public boolean skippedFirstAd = false;

    /**
     * If ratings has been given at least once.
     */
    public boolean hasRated = false;

    /**
     * The timestamp when this dialog was last shown.
     */
    public long ratingDialogShownAt = 0;

    /**
     * The value of score when the dialog was last shown.
     */
    public long ratingDialogShownOnScore = 0;

    /**
     * The timestamp when [Rate Later] was last clicked.
     */
    public long ratingLaterClickedAt = 0;

    /**
     * The value of score when [Rate Later] was last clicked.
     */
    public long ratingLaterClickedOnScore = 0;

    /**
     * The number of times the user has ignored the dialog till now.
     */
    public int ratingRateIgnoredCount = 0;

    /**
     * The counter of total times the dialog has been shown till now.
     */
    public int ratingDialogShownCount = 0;
    /**
     * Set as a side effect of shouldShowRatingDialog: true only when one of its two time-based
     * rules fired on the latest call.
     */
    public boolean dialogShownByIgnoranceRule = false;

    /**
     * The counter of total times the dialog has been shown by the rule when
     * the dialog had been ignored.
     */
    public int ratingDialogIgnoranceShownCount = 0;
    public long ratingRateIgnoredAt;
    public long ratingRateIgnoredOnScore;
    public long ratingRateClickedAt;
    public long ratingRateClickedOnScore;

    public long pictureDownloadCount = 0;

    public long openViewerCount = 0;

    public long downloaderServiceIssueCount = 0;

    public final void save(final Context context) {
        UserExperience.instance = this;
        //Creating a thread here because IO. Saving will be at background.
        new Thread() {
            @Override
            public void run() {
                IdGenerator.saveObject(context, "USER_EXPERIENCE", UserExperience.this);
            }
        }.start();
    }

    /**
     * Loads from storage on first use; if nothing is stored, a fresh object is created and saved,
     * and save assigns instance, so the result is not null.
     */
    public static UserExperience getInstance(Context context) {
        if (instance == null) {
            instance = (UserExperience) IdGenerator.loadObject(context, "USER_EXPERIENCE");
        }
        if (instance == null) {
            UserExperience value = new UserExperience();
            value.save(context);
        }
        return instance;
    }

    public static void persistChanges(Context context) {
        getInstance(context).save(context);
    }
    //Helpers

    public final long computeScore() {
        // The weighted sum can be negative. For example, 3 video downloads, 2 plays and 1 failed
        // post info give 15 + 4 - 5 = 14.
        long value = 0;
        value += videoDownloadCount * 5;
        value += pictureDownloadCount * 2;
        value += relatedMediaClickCount * 2;
        value += openViewerCount * 5;
        value += shareCount * 5;
        value += playCount * 2;

        value -= downloaderServiceIssueCount * 5;

        value -= postInfoLinkNotRecognizedCount * 5;

        value -= postInfoFailedCount * 5;

        return value;
    }

    public final boolean shouldShowRatingDialog() {

        if (hasRated) {
            return false;
        }

        // The wait is counted in weeks, at least two. An ignorance count of 0 gives 2 weeks (14
        // days); a count of 3 gives 4 weeks (28 days).
        long howmuchToWait = Math.max(2, 1 + ratingDialogIgnoranceShownCount);
        howmuchToWait = TimeUnit.DAYS.toMillis(howmuchToWait * 7);

        // Reset on every call so the flag reflects only this decision.
        dialogShownByIgnoranceRule = false;

        // First rule: the dialog was ignored after its last showing, and the wait since that
        // showing has elapsed.
        if (ratingRateIgnoredCount > 0 && ratingRateIgnoredAt > ratingDialogShownAt) {
            if (System.currentTimeMillis() - ratingDialogShownAt >= howmuchToWait) {
                dialogShownByIgnoranceRule = true;
                return true;
            }
        }

        // Second rule: the dialog has been shown, Rate Later was not clicked after it, and the
        // wait has elapsed.
        if (ratingDialogShownCount > 0 && ratingLaterClickedAt < ratingDialogShownAt) {
            if (System.currentTimeMillis() - ratingDialogShownAt >= howmuchToWait) {
                dialogShownByIgnoranceRule = true;
                return true;
            }
        }

        long userExperienceScore = computeScore();
        // The number of showings that were not ignored, floored at 0; it selects the threshold
        // tier below.
        long maxCount = Math.max(0, this.ratingDialogShownCount - this.ratingRateIgnoredCount);
        // If the dialog was never shown, ratingDialogShownAt is 0, so this counts days since the
        // epoch and every day condition passes.
        long daysPassed = TimeUnit.MILLISECONDS.toDays(System.currentTimeMillis() - this.ratingDialogShownAt);

        // Example: with maxCount 1, a score of 60 and 25 days passed, the first check fails (60 <
        // 75) but the second passes (60 >= 50 and 25 >= 20).
        switch ((int) maxCount) {
            case 0:
                if (userExperienceScore >= 25) {
                    return true;
                }

                break;
            case 1:
                if (userExperienceScore >= 75 && daysPassed >= 10) {
                    return true;
                }

                if (userExperienceScore >= 50 && daysPassed >= 20) {
                    return true;
                }

                break;
            case 2:
                if (userExperienceScore >= 225 && daysPassed >= 20) {
                    return true;
                }

                if (userExperienceScore >= 150 && daysPassed >= 30) {
                    return true;
                }

                break;
            default:
                // The required score grows linearly; maxCount 4 needs at least 500 points and 30
                // days.
                if (userExperienceScore >= 100 * (maxCount + 1) && daysPassed >= 30) {
                    return true;
                }
                break;
        }

        return false;
    }
}
