/*
 * Looks up info for an Instagram URL by running a set of info task types, then hands the first
 * Instagram post found to the calling MediaLoader. The constructor picks the task types, and the
 * listener counts down pending tasks, storing each successful result by type. A redirect cancels
 * the work and resubmits the request. deliverResult then scans the stored results and reports one
 * of three outcomes: a missing token, a failure, or a record built from a valid post.
 */
package unnamed;

import com.dallelio.bluetube.controller.enums.DataSource;
import com.dallelio.bluetube.controller.enums.SocialType;
import com.dallelio.bluetube.model.AppState;
import com.dallelio.bluetube.model.db.tables.MediaRecord;
import com.dallelio.bluetube.model.parsers.url.SocialUrlType;
import com.dallelio.bluetube.model.tasks.CancellationMode;
import com.dallelio.bluetube.model.tasks.runnable.FailureReason;
import com.dallelio.bluetube.model.tasks.runnable.InfoTaskType;
import com.dallelio.bluetube.model.vo.firebase.config.WorkersPlatform;
import com.dallelio.bluetube.model.vo.instagram.InstagramPost;


import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

public final class InstaInfoTask extends BaseTask {

  public final String token;
  public final LoaderRef sourceRef;
  public final MediaLoader.LoadParams params;
  public final List<InfoTaskType> taskTypes;
  public final UrlParser urlParser;

  public InstaInfoTask(MediaLoader.Caller caller, MediaLoader.LoadParams params, AppState state) {
    super(params.url);
    this.sourceRef = caller;
    this.params = params;
    urlParser = new UrlParser(params.url);
    token = KeyGenerator.fromUrl(params.url);
    ArrayList<InfoTaskType> presetTypes = params.taskTypes;
    UrlContext context = urlContext;
    if (context != null) {
      SocialUrlType urlType = context.getUrlType();
      // These two URL types use only INSTA_H and skip the target, the preset types and the config.
      if (urlType == SocialUrlType.INSTA_STR_UN_SID || urlType == SocialUrlType.INSTA_STR_S_ENC_SID) {
        this.taskTypes = Arrays.asList(InfoTaskType.INSTA_H);
        return;
      }
    }
    List<InfoTaskType> mTaskTypes;
    // Precedence: a set target, then non-empty preset types (copied), then the workers config, and
    // otherwise an empty list.
    if (params.target != null) {
      mTaskTypes = Arrays.asList(InfoTaskType.INSTA_I);
    } else if (presetTypes.size() > 0) {
      mTaskTypes = new ArrayList<>(presetTypes);
    } else if (state.getWorkersConfig() != null) {
      ArrayList<InfoTaskType> collected = new ArrayList<>();
      mTaskTypes = collected;
      addTaskTypes(collected,
          WorkersPlatform.parseTaskTypes(state.getWorkersConfig().instagram.dataSource));
      // The hexa data source types are added only when the device is flagged neither as rooted nor
      // as an emulator by either check.
      boolean trustedDevice = !state.isBeerRooted && (!state.isEmulator && !state.isCommonUtilsEmulator);
      if (trustedDevice) {
        addTaskTypes(collected,
            WorkersPlatform.parseTaskTypes(state.getWorkersConfig().instagram.hexaDataSource));
      }
    } else {
      mTaskTypes = new ArrayList<>();
    }
    this.taskTypes = mTaskTypes;
  }

  @Override public final void deliverResult() {
    // running is cleared even when the task was cancelled.
    running = false;
    if (cancelled) {
      return;
    }

    Map.Entry[] entrySetArray = (Map.Entry[]) results.entrySet().toArray(new Map.Entry[]{});

    InstagramPost post = null;
    // Takes the first InstagramPost in map iteration order; the inner break ends the scan of one
    // list, and the outer break stops at the first list that has a post.
    for (Map.Entry set : entrySetArray) {
      Object[] objects = ((List) set.getValue()).toArray();

      for (Object p : objects) {
        if (!(p instanceof InstagramPost)) continue;
        post = (InstagramPost) p;
        break;
      }

      if (post != null) {
        break;
      }
    }

    // The token check comes first, so a null token is reported even when a post was found.
    if (token == null) {
      MediaLoader.Caller caller = (MediaLoader.Caller) sourceRef;
      MediaLoader.onMissingToken(caller.this$0, caller.params);
    } else if (post == null) {
      MediaLoader.Caller caller = (MediaLoader.Caller) sourceRef;
      MediaLoader.onLoadFailed(caller.this$0, caller.params);
    } else {
      MediaLoader.Caller caller = (MediaLoader.Caller) sourceRef;
      // Clean up the post's media data before building the record
      PostMedia content = post.graphql;
      if (content != null) {
        InstaMedia media = content.media;
        if (media != null) {
          // A blank title is stored as null.
          if (StringUtils.isBlank(media.title)) {
            post.graphql.media.title = null;
          }
          PostCarousel group = post.graphql.media.children;
          if (group != null) {
            group.nodes.stream().filter(new EntryFilter(1)).forEach(new EntryAction(0));
          }
        }
      }
      // A post with any status other than VALID is reported the same way as no post at all.
      if (post.getStatus() != InstagramPost.Status.VALID) {
        MediaLoader.onLoadFailed(caller.this$0, caller.params);
      } else {
        MediaRecord record = MediaRecord.createFromInstagramPost(source, post);
        caller.this$0.onMediaLoaded(record, caller.params, DataSource.LIVE);
      }
    }
  }

  /**
   * INSTA_J is kept only for INSTA_RL URLs, and every other type is appended as is, duplicates
   * included. For example, [INSTA_J, INSTA_H] on a non-RL URL adds only INSTA_H.
   */
  public final void addTaskTypes(ArrayList<InfoTaskType> typeList, ArrayList<InfoTaskType> platformInfo) {
    for (InfoTaskType info : platformInfo) {
      if (info == InfoTaskType.INSTA_J) {
        if(urlParser.getType() == SocialUrlType.INSTA_RL) {
          typeList.add(info);
        }
      } else {
        typeList.add(info);
      }
    }
  }

  public final InfoTaskManager.Listener listener = new InfoTaskManager.Listener() {
    @Override public final void onFailure(String url, FailureReason reason, Exception e, int code) {
      // Each failure counts as a finished task; the reason, exception and code are not used.
      pendingCount -= 1;
      checkCompletion();
    }

    @Override public final void onSuccess(Object result, InfoTaskType type) {
      pendingCount -= 1;
      addResult(type, result);
      checkCompletion();
    }

    @Override public final void onRedirect() {
      cancel(CancellationMode.REDIRECT);
      // The new request reuses this listener and the original params.
      submit(new TaskRequest(listener, params));
      checkCompletion();
    }

    // Social links are ignored.
    @Override public final void onSocialLink(SocialType type, String url) {
    }
  };
}
