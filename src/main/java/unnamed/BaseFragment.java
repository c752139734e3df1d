/*
 * Base for fragments that list media records. It builds each row's popup menu and runs its
 * actions: share, download again, open the post outside the app, and delete or remove after a
 * confirmation dialog. It also opens the image viewer or the video player and keeps a connection
 * to DownloaderService. onAttach fills the helpers from the application's dependency holder and
 * onCreate makes the adapter and both handlers, so both must run before any click or event
 * arrives. EventBus events reach it on the main thread between registration in onViewCreated and
 * unregistration in onDestroyView, which also drops every pending handler callback. The service is
 * bound in onStart and unbound in onStop, with isBound preventing a second bind or unbind.
 */
package unnamed;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.snackbar.Snackbar;
import com.selbevik.easydriod.view.FontUtils;
import com.selbevik.easydriod.view.LoadingUtils;
import com.selbevik.easydroid.preview.ImagePreviewActivity;
import com.selbevik.easydroid.preview.SingleImageHolder;
import com.dallelio.bluetube.R;
import com.dallelio.bluetube.controller.application.BlueTubeApp;
import com.dallelio.bluetube.controller.enums.CallerSource;
import com.dallelio.bluetube.controller.enums.DownloaderStatus;
import com.dallelio.bluetube.controller.enums.PopupItem;
import com.dallelio.bluetube.controller.enums.SocialType;
import com.dallelio.bluetube.controller.events.DeleteMediaEvent;
import com.dallelio.bluetube.controller.events.DownloadServiceEvent;
import com.dallelio.bluetube.controller.events.ads.NativeAdLoadTimedOutEvent;
import com.dallelio.bluetube.controller.events.ads.NativeAdLoadedEvent;
import com.dallelio.bluetube.controller.firebase.FirebaseReporter;
import com.dallelio.bluetube.controller.services.DownloaderService;
import com.dallelio.bluetube.model.AppState;
import com.dallelio.bluetube.model.UserExperience;
import com.dallelio.bluetube.model.db.tables.MediaRecord;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.stream.Collectors;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseFragment extends AppBarFragment implements ItemClickHandler.ItemClickListener, ImagePreviewListener, ServiceConnection, ViewerControls {

  public static final int NO_FLAGS = 0;
  /**
   * Created in onCreate with an empty list; its rows mix MediaItemModel entries with AdItemModel
   * entries, and removeRecord edits both kinds.
   */
  public MenuAdapter adapter;
  public DownloadComponents mediaRepository;
  /**
   * The menu icon whose popup is open; the confirmation dialog is positioned from its on-screen
   * rect.
   */
  public View anchorView;
  public AppState appState;
  public InterstitialAdManager downloadHelper;
  public PopupWindow popupWindow;
  /**
   * Runs pendingRunnable 500 ms after a popup opens; onDestroyView clears it so nothing fires
   * after the view is gone.
   */
  public Handler mainHandler;
  /**
   * Runs downloadRunnable when bindDownloaderService finds the fragment not ready; it is also
   * cleared in onDestroyView.
   */
  public Handler retryHandler;
  public DownloaderService downloaderService;
  /**
   * True while a bind is in place; it takes bindService's return value, so a bind that fails
   * leaves it false and the next onStart tries again.
   */
  public boolean isBound;
  public FirebaseReporter firebaseReporter;
  /**
   * The row whose popup is open; popupClickListener reads its record after the popup is dismissed.
   */
  public MediaItemModel selectedItem;
  public UserExperience userExperience;
  /**
   * Set once logScreenOnce has logged, so each fragment instance logs its screen at most once.
   */
  public boolean reported;
  public ShareHelper shareHelper;
  public ThumbnailLoader mediaStore;
  public MediaHelper mediaHelper;
  public AppSettings appSettings;
  /** The app's media loader; subclasses load and cancel post URLs through it. Set in onAttach. */
  public MediaLoader downloadPrefs;
  /** Deletes the records the popup's Remove takes out of the list (RemoveRecordCallback). */
  public final MediaDeleter sessionStore = new MediaDeleter();
  /**
   * Shows an interstitial tagged with the download-screen source; posted by bindDownloaderService
   * after a 500 ms delay when isReady returns false.
   */
  public final Runnable downloadRunnable = new Runnable() {
    @Override
    public final void run() {
      downloadHelper.showInterstitial(getActivity(), CallerSource.DOWNLOAD_SCREEN);
    }
  };
  public final PendingRunnable pendingRunnable = new PendingRunnable(this, 10);
  /**
   * Handles a tap on a popup entry: logs the action, then switches on the entry's ordinal to pick
   * what to do with the selected record.
   */
  public final View.OnClickListener popupClickListener = new View.OnClickListener() {
    @Override
    public final void onClick(View view) {
      // The popup is dismissed first, so a dialog or new screen opened below is not covered by it.
      // The event carries the entry name in lower case plus the record's type and media type name.
      popupWindow.dismiss();
      final PopupItemView itemView = (PopupItemView) view;
      final MediaRecord record = selectedItem.record;
      final Analytics.Builder event = Analytics.instance.new Builder();
      event.setEvent(AppRoot.Errors.ErrorCode.EVENT_NAME.getValue());
      event.putParam(AppRoot.Errors.ErrorCode.ACTION_KEY.getValue(), itemView.getItemType().toString().toLowerCase(Locale.ENGLISH));
      event.putParam("content_type", record.type.getType());
      event.putParam("item_category", record.getMediaTypeName());
      event.send();
      // cases are PopupItem ordinals
      switch (itemView.getItemType().ordinal()) {
        // Hands the record to the share helper.
        case 2:
          shareHelper.share(getActivity(), record);
          break;
        case 4:
          // Downloads the record again, with its sub-records, as the Download tab's buttons do.
          PermissionHelper.request(getActivity(), new ImageOpenCallback(BaseFragment.this, record, record.getSubMediaRecords()));
          break;
        // Passes the record to the onPopupAction hook, which does nothing in this class.
        case 5:
          onPopupAction(record);
          break;
        // Opens the record's post outside the app; it needs a context for the package manager and
        // returns quietly without one.
        case 6: {
          final Context context = getContext();
          if (context == null) {
            return;
          }
          final PackageManager packageManager = context.getPackageManager();
          // cases are ordinals of the record's type
          switch (record.type.ordinal()) {
            // Builds an app link from the post url. The app link is used only when the app's
            // package is installed and enabled; otherwise the plain post url is used. A failure to
            // start the activity is recorded, not thrown.
            case 1: {
              final String postUrl = record.postUrl;
              final String appUrl = String.format(Locale.ENGLISH, AppRoot.Errors.Links.FACEBOOK_POST_URL.getValue(), postUrl);
              try {
                // getApplicationInfo throws if the package is not installed. In that case the
                // post is opened from its web url.
                Uri uri;
                try {
                  uri = packageManager.getApplicationInfo(SocialType.FACEBOOK.getPackageName(), 0).enabled
                      ? Uri.parse(appUrl) : Uri.parse(postUrl);
                } catch (PackageManager.NameNotFoundException notInstalled) {
                  uri = Uri.parse(postUrl);
                }
                startActivity(new Intent(Intent.ACTION_VIEW, uri));
              } catch (Exception e) {
                Analytics.recordException(e);
              }
              break;
            }
            // The intent is pinned to the app's package first. If starting it throws, for example
            // because no activity in that package handles it, the same uri is sent again without a
            // package so any handler can open it.
            case 2: {
              final String code = record.code;
              final Uri uri = Uri.parse(String.format(Locale.ENGLISH, AppRoot.Errors.Links.INSTAGRAM_POST_URL.getValue(), code));
              try {
                final Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                intent.setPackage(SocialType.INSTAGRAM.getPackageName());
                startActivity(intent);
              } catch (Exception e) {
                startActivity(new Intent(Intent.ACTION_VIEW, uri));
                Analytics.recordException(e);
              }
              break;
            }
            // The url is formatted from the record's owner and object id, and a failed start is
            // only recorded.
            case 3: {
              final String owner = record.owner;
              final String objectId = record.objectId;
              try {
                final String url = String.format(Locale.ENGLISH, AppRoot.Errors.Links.OWNER_OBJECT_URL.getValue(), owner, objectId);
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
              } catch (Exception e) {
                Analytics.recordException(e);
              }
              break;
            }
            default:
              break;
          }
          break;
        }
        // Delete and remove share one confirmation dialog; the message and the callback differ.
        case 0:
        case 3: {
          // On confirm the dialog closes, and a permission request goes out only if the activity
          // still exists and the fragment is alive in it. REMOVE uses RemoveRecordCallback, and
          // every other entry (delete) uses DeleteCallback with a fresh MediaDeleter.
          final DialogHost dialog = new DialogHost(getContext()) {
            @Override
            public final void onConfirm(View view) {
              dismiss();
              final BaseFragment owner = BaseFragment.this;
              final MediaDeleter deleter = new MediaDeleter();
              final FragmentActivity activity = owner.getActivity();
              if (activity != null && owner.isAliveIn(activity)) {
                PermissionHelper.request(activity, itemView.getItemType() == PopupItem.REMOVE
                    ? new RemoveRecordCallback(owner, record, activity) : new DeleteCallback(owner, record, activity, deleter));
              }
            }

          };
          // The dialog receives the menu icon's global visible rect, so it can be placed relative
          // to the tapped row.
          final Rect anchorRect = new Rect();
          anchorView.getGlobalVisibleRect(anchorRect);
          dialog.anchorRect = anchorRect;
          final String msg;
          if (itemView.getItemType() == PopupItem.DELETE) {
            msg = getString(R.string.msg_delete_confirmation);
          } else {
            msg = getString(R.string.msg_remove_confirmation);
          }
          dialog.setMessage(msg);
          dialog.positiveButton.setText(R.string.yes);
          dialog.negativeButton.setText(R.string.no);
          dialog.show();
          break;
        }
        default:
          break;
      }
    }
  };


  /**
   * Logs one media event with the record's content type, media type name and caller source in
   * lower case; for example, DOWNLOAD_SCREEN is sent as "download_screen".
   */
  public static void logMediaEvent(MediaRecord record, CallerSource source) {
    final Analytics.Builder event = Analytics.instance.new Builder();
    event.setEvent(AppRoot.Errors.ErrorCode.MEDIA_EVENT.getValue());
    event.putParam("content_type", record.type.getType());
    event.putParam("item_category", record.getMediaTypeName());
    event.putParam(AppRoot.Errors.ErrorCode.CALLER_SOURCE_KEY.getValue(), source.name().toLowerCase(Locale.ENGLISH));
    event.send();
  }

  /**
   * Copies the list so the caller's list is untouched, then drops every record that either
   * filter's predicate accepts. The parent is marked with status 2 only when it has no local
   * media, and each remaining record is always marked. The parent is then enqueued with a
   * QueueCompletion that holds the filtered list.
   */
  public final void queueDownloads(MediaRecord parent, List<MediaRecord> records) {
    final List<MediaRecord> items = new ArrayList<>(records);
    items.removeIf(new ExcludeRecordFilter(parent, 0));
    items.removeIf(new ActiveRecordFilter(0));

    if (!parent.hasLocalMedia()) {
      parent.setStatus(2);
    }
    for (MediaRecord record : items) {
      record.setStatus(2);
    }
    mediaRepository.enqueue(parent, new QueueCompletion(this, items));
  }

  /**
   * Puts the record and then its sub-records (minus those SubRecordFilter accepts) into one
   * ImagesHolder, counts the viewer opening and starts ImagePreviewActivity for a result with
   * request code 0. INDEX is sent as -1, and RECEIVER carries the registration's content observer.
   */
  public final void openImagePreview(final View v, MediaRecord record, boolean isDownload) {
    MediaObserverRegistration registration = new MediaObserverRegistration(this);
    final ImagesHolder holder = new ImagesHolder();
    final List<MediaRecord> records = new ArrayList<>(record.getSubMediaRecords());
    records.removeIf(new SubRecordFilter(record, 0));
    holder.add(v, record);
    for (MediaRecord item : records) {
      holder.add(v, item);
    }
    holder.centerOrigin = isDownload;
    // For downloads, each rect collapses to its center point; for example, (left 100, top 200,
    // right 300, bottom 400) becomes the zero-size rect at (200, 300).
    if (isDownload) {
      // collapse every image rect to its center point
      for (SingleImageHolder h : holder.items) {
        final Rect imageRect = h.imageRect;
        final int centerX = imageRect.centerX();
        final int centerY = imageRect.centerY();
        imageRect.right = centerX;
        imageRect.left = centerX;
        imageRect.bottom = centerY;
        imageRect.top = centerY;
      }
    }
    final Context context = getContext();
    userExperience.openViewerCount += 1L;
    userExperience.save(context);
    registration.imagesHolder = holder;
    final Intent intent = new Intent(context, ImagePreviewActivity.class);
    intent.putExtra("IMAGES_HOLDER", holder);
    intent.putExtra("INDEX", -1);
    intent.putExtra("RECEIVER", registration.contentObserver);
    // Only an Activity context can start for a result; with any other context the viewer is not
    // opened, although the counter has already been saved.
    if (context instanceof Activity) {
      ((Activity) context).startActivityForResult(intent, 0);
    }
  }

  /**
   * Counts a play and saves it before swapping the VideoPlayerFragment into R.id.container; the
   * record travels as the parcelable "MEDIA" argument.
   */
  public final void openMediaFragment(MediaRecord record) {
    userExperience.playCount += 1L;
    userExperience.save(getContext());
    final Fragment fragment = new VideoPlayerFragment();
    final Bundle args = new Bundle();
    args.putParcelable("MEDIA", record);
    fragment.setArguments(args);
    replaceFragment(fragment, R.id.container, true);
  }

  /**
   * Does nothing once the fragment is no longer alive. Otherwise it logs the event, but only when
   * analytics is not disabled, and any logging exception is swallowed so the snackbar still shows.
   * The snackbar text gets a wifi-off icon on its left, padded by margin8.
   */
  public final void showNoInternetSnackbar() {
    if (isFragmentAlive() == false) {
      return;
    }
    final Analytics analytics = Analytics.instance;
    final Bundle params = QueryBuilder.createBundle(analytics);
    final String event = EventNames.build(AppRoot.Errors.ErrorCode.NO_INTERNET_SHOWN, "v2_", 40);
    if (analytics.disabled == false) {
      try {
        analytics.firebaseAnalytics.logEvent(event, params);
      } catch (Exception e) {
        // analytics failures are ignored
      }
    }
    final Snackbar snackbar = Snackbar.make(view, R.string.error_no_internet_connection, Snackbar.LENGTH_LONG);
    final TextView snackbarText = snackbar.getView().findViewById(R.id.snackbar_text);
    snackbarText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_signal_wifi_off, 0, 0, 0);
    snackbarText.setCompoundDrawablePadding(getResources().getDimensionPixelOffset(R.dimen.margin8));
    snackbar.show();
  }

  public void removeRecord(MediaRecord record) {
    // Removes only the first row whose record equals the given one and then stops, so any later
    // duplicate rows stay.
    for (int i = 0; i < adapter.getItemCount(); i++) {
      if (adapter.getItem(i) instanceof MediaItemModel && ((MediaItemModel) adapter.getItem(i)).record.equals(record)) {
        adapter.items.remove(i);
        adapter.notifyItemRangeRemoved(i, 1);
        break;
      }
    }
    // Walks backwards so that each removal does not shift the rows still to be visited; for
    // example, with ads at 2 and 5, row 5 goes first and row 2 keeps its index.
    for (int i = adapter.getItemCount() - 1; i >= 0; i--) {
      if (adapter.getItem(i) instanceof AdItemModel) {
        adapter.removeItem(i);
      }
    }
    adapter.setAdManager(downloadHelper);
    final LoadingUtils loading = adapter.loadingUtils;
    // The loading view shows NO_DATA once the list is empty and DONE otherwise.
    if (loading != null) {
      loading.setState(adapter.isEmpty() ? LoadingUtils.State.NO_DATA : LoadingUtils.State.DONE);
    }
  }

  /**
   * By default, tapping a row's contents opens the video player; subclasses can route it
   * elsewhere.
   */
  public void onMediaClick(View view, MediaRecord record) {
    openMediaFragment(record);
  }

  /**
   * Only MediaItemModel rows react. The menu icon opens a popup and the contents area calls
   * onMediaClick.
   */
  @Override
  public void onItemClick(View view, ListItemHolder item, int position) {
    if (item instanceof MediaItemModel) {
      final MediaItemModel model = (MediaItemModel) item;
      switch (view.getId()) {
        case R.id.img_menu:
          Analytics.instance.logEvent(AppRoot.Errors.ErrorCode.POPUP_OPENED.getValue());
          selectedItem = model;
          anchorView = view;
          final PopupMenuBuilder builder;
          final int labelRes = model.record.type.getOpenPostResId();
          // The entries depend on the record's status. Status 1 offers only cancel. Status 3
          // offers share, delete and open when media is stored locally, and download, remove and
          // open when it is not. Any other status offers only open.
          switch (selectedItem.record.status) {
            case 1:
              builder = PopupMenuBuilder.create(getContext(), popupClickListener);
              builder.addItem(PopupItem.CANCEL, R.drawable.ic_popup_cancel, R.string.popup_cancel);
              break;
            case 3:
              if (selectedItem.record.hasLocalMedia()) {
                builder = PopupMenuBuilder.create(getContext(), popupClickListener);
                builder.addItem(PopupItem.SHARE, R.drawable.ic_popup_share, R.string.popup_share);
                builder.addItem(PopupItem.DELETE, R.drawable.ic_delete, R.string.popup_delete);
                builder.addItem(PopupItem.OPEN_IN, R.drawable.ic_open_in_new, labelRes);
              } else {
                builder = PopupMenuBuilder.create(getContext(), popupClickListener);
                builder.addItem(PopupItem.DOWNLOAD, R.drawable.ic_popup_download, R.string.popup_download);
                builder.addItem(PopupItem.REMOVE, R.drawable.ic_popup_remove, R.string.popup_remove);
                builder.addItem(PopupItem.OPEN_IN, R.drawable.ic_open_in_new, labelRes);
              }
              break;
            default:
              builder = PopupMenuBuilder.create(getContext(), popupClickListener);
              builder.addItem(PopupItem.OPEN_IN, R.drawable.ic_open_in_new, labelRes);
              break;

          }
          final ViewGroup menuLayout = builder.container;
          final int width = (int) getResources().getDimension(R.dimen.margin200);
          final int height = (int) getResources().getDimension(R.dimen.margin40);
          // The popup's height is the entry count times margin40; for example, three entries give
          // three rows of margin40 each, and the width is fixed at margin200.
          final int totalHeight = menuLayout.getChildCount() * height;
          popupWindow = new PopupWindow(menuLayout, width, totalHeight);
          // Being focusable and outside-touchable lets a tap outside or the back key dismiss the
          // popup.
          popupWindow.setFocusable(true);
          popupWindow.setOutsideTouchable(true);
          popupWindow.setOnDismissListener(new EmptyDismissListener());
          // Sets AppBarFragment's static collapse fields, which onDestroyView resets, then posts
          // pendingRunnable 500 ms later.
          AppBarFragment.autoCollapse = true;
          AppBarFragment.expandMode = verticalOffset;
          mainHandler.postDelayed(pendingRunnable, 500L);
          popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
          popupWindow.showAsDropDown(view);
          break;
        case R.id.layout_contents:
          onMediaClick(view, model.record);
          break;
      }
    }
  }

  /**
   * The application context must be BlueTubeApp or the cast throws. Each helper comes from its
   * provider in the app component.
   */
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    final AppDependencies dependencies = ((BlueTubeApp) context.getApplicationContext()).appComponent;
    Analytics analytics = dependencies.analyticsProvider.get();
    firebaseReporter = dependencies.firebaseReporterProvider.get();
    AppRoot appConfig = dependencies.appConfig2Provider.get();
    mediaHelper = dependencies.mediaHelperProvider.get();
    shareHelper = dependencies.shareHelperProvider.get();
    mediaStore = dependencies.mediaStoreProvider.get();
    mediaRepository = dependencies.downloadComponentsProvider.get();
    downloadHelper = dependencies.interstitialAdManagerProvider.get();
    appState = dependencies.appStateProvider.get();
    userExperience = dependencies.userExperienceProvider.get();
    appSettings = dependencies.appSettingsProvider.get();
    downloadPrefs = dependencies.mediaLoaderProvider.get();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    final ArrayList<ListItemHolder> items = new ArrayList<>();
    adapter = new MenuAdapter(getContext(), items, this);
    // Both handlers post to the main looper, so their runnables run on the UI thread.
    mainHandler = new Handler(Looper.getMainLooper());
    retryHandler = new Handler(Looper.getMainLooper());
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
  }

  /**
   * Unregistering here pairs with the register in onViewCreated. removeCallbacksAndMessages(null)
   * drops every pending runnable in both handlers, and the adapter is marked as detached and
   * hidden.
   */
  @Override
  public void onDestroyView() {
    EventBus.getDefault().unregister(this);
    AppBarFragment.autoCollapse = false;
    AppBarFragment.expandMode = verticalOffset;
    mainHandler.removeCallbacksAndMessages(null);
    retryHandler.removeCallbacksAndMessages(null);
    adapter.attached = false;
    adapter.visible = false;
    super.onDestroyView();
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onDeleteMediaEvent(DeleteMediaEvent event) {
    // Ordinal 1 removes the row; once the rows are gone from the database (ordinal 0) the records
    // load again. Other actions are ignored here.
    if (event.action.ordinal() == 1) {
      removeRecord(event.mediaRecord);
    } else if (event.action.ordinal() == 0) {
      refreshMedia();
    }
  }

  /** A record the download service has stored (MEDIA_RECORD_SAVED): the records load again. */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onRecordSavedEvent(DownloadServiceEvent event) {
    if (event.action == DownloadServiceEvent.ACTION_RESULT && event.result == DownloaderStatus.MEDIA_RECORD_SAVED) {
      refreshMedia();
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onNativeAdLoadTimedOutEvent(NativeAdLoadTimedOutEvent event) {
    if (isFragmentAlive() == false) {
      final String name = AppRoot.Errors.ErrorCode.AD_LOAD_TIMED_OUT.getValue();
      Analytics.instance.logEvent(name);
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onNativeAdLoadedEvent(NativeAdLoadedEvent event) {
  }

  public void onPopupAction(MediaRecord record) {
  }

  /**
   * Maps the viewer's holders to records and takes the first source value that passes
   * SourceFilter. A single top-level record becomes the parent itself, and the list is cleared so
   * it is not also queued as a child. Otherwise the parent is looked up from that source.
   */
  @Override
  public final void onImagesChanged(ArrayList holders) {
    if (holders.isEmpty()) {
      return;
    }
    final List<MediaRecord> records = (List<MediaRecord>) holders.stream().map(new HolderRecordMapper(0)).collect(Collectors.toList());
    String source = (String) records.stream().map(new RecordSourceMapper(1)).filter(new SourceFilter(1)).findFirst().orElse(null);
    final MediaRecord parentRecord;
    if (records.size() == 1 && records.get(0).isTopLevel()) {
      parentRecord = records.get(0);
      records.clear();
    } else {
      parentRecord = RecordFactory.findRecord(source);
    }
    // Without a parent nothing can be downloaded, so the miss is logged and the method returns.
    if (parentRecord == null) {
      final Analytics analytics = Analytics.instance;
      final Bundle params = QueryBuilder.createBundle(analytics);
      final String event = EventNames.build(AppRoot.Errors.ErrorCode.NO_RECORD_FOUND, "v2_", 40);
      if (analytics.disabled == false) {
        try {
          analytics.firebaseAnalytics.logEvent(event, params);
        } catch (Exception e) {
          // analytics failures are ignored
        }
      }
      return;
    }
    PermissionHelper.request(getActivity(), new ImageOpenCallback(this, parentRecord, records));
  }

  /**
   * isBound is set as soon as the connection arrives. The service is kept, and onDownloaderReady
   * called, only when the binder returns a service and DownloaderService.isStartedRecently holds;
   * otherwise an event name of "v2_" plus the code, cut to 40 characters, is logged and the field
   * keeps its old value.
   */
  @Override
  public final void onServiceConnected(ComponentName name, IBinder service) {
    isBound = true;
    final DownloaderService.LocalBinder binder = (DownloaderService.LocalBinder) service;
    final DownloaderService downloader = binder.getService();
    if (downloader != null && DownloaderService.isStartedRecently()) {
      downloaderService = downloader;
      onDownloaderReady();
    } else {
      final Analytics analytics = Analytics.instance;
      final Bundle params = QueryBuilder.createBundle(analytics);
      final String event = StringUtils.truncate(40, "v2_" + AppRoot.Errors.ErrorCode.SERVICE_UNAVAILABLE.getValue());
      if (analytics.disabled == false) {
        try {
          analytics.firebaseAnalytics.logEvent(event, params);
        } catch (Exception e) {
          // analytics failures are ignored
        }
      }
    }
  }

  /**
   * Called when the service's process goes away; the field is cleared and isBound reset so the
   * next onStart binds again.
   */
  @Override
  public final void onServiceDisconnected(ComponentName name) {
    downloaderService = null;
    isBound = false;
  }

  /**
   * Binds through the application context, the same context onStop unbinds with; Android requires
   * unbindService on the context that made the bind.
   */
  @Override
  public void onStart() {
    super.onStart();
    final Context context = getContext();
    if (context != null && isBound == false) {
      final Intent intent = new Intent(context, DownloaderService.class);
      isBound = context.getApplicationContext().bindService(intent, this, Context.BIND_ADJUST_WITH_ACTIVITY);
    }
  }

  /**
   * Unbinds only when a bind is recorded, because unbinding a connection that is not registered
   * throws.
   */
  @Override
  public void onStop() {
    final Context context = getContext();
    if (context != null && isBound == true) {
      context.getApplicationContext().unbindService(this);
      isBound = false;
    }
    super.onStop();
  }

  @Override
  public final void close() {
  }

  /**
   * Hands the fragment's loadingUtils to the adapter so removeRecord can update it, and registers
   * for events. The offset listener is removed before it is added, so a re-created view never
   * leaves it registered twice.
   */
  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    adapter.loadingUtils = loadingUtils;
    EventBus.getDefault().register(this);
    if (getActivity() != null) {
      toolbar = getActivity().findViewById(R.id.toolbar);
      final AppBarLayout layout = getActivity().findViewById(R.id.appbar);
      if (layout != null) {
        appBarLayout = layout;
        appBarLayout.removeOnOffsetChangedListener(this);
        appBarLayout.addOnOffsetChangedListener(this);
      }
    }
  }

  /**
   * Called from onServiceConnected once a usable service is held; empty here.
   */
  public void onDownloaderReady() {
  }

  /**
   * By default it returns false, so bindDownloaderService posts the interstitial runnable.
   */
  public boolean isReady() {
    return false;
  }

  /**
   * BaseActivity sets its own title. Another AppCompatActivity with an action bar gets the title
   * spanned end to end in the ALEF_REGULAR font. Any other activity is left unchanged.
   */
  public final void setToolbarTitle(String title) {
    if (getActivity() instanceof BaseActivity) {
      ((BaseActivity) getActivity()).setToolbarTitle(title);
    } else if (getActivity() instanceof AppCompatActivity) {
      final AppCompatActivity toolbarActivity = (AppCompatActivity) getActivity();
      if (toolbarActivity.getSupportActionBar() != null) {
        CharSequence charSequence = title;
        charSequence = new SpannableString(charSequence);
        ((Spannable) charSequence).setSpan(new CustomFontTypefaceSpan(((AppCompatActivity) getActivity()), FontUtils.CustomFont.ALEF_REGULAR.getFontFileName()), 0, charSequence.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        toolbarActivity.getSupportActionBar().setTitle(charSequence);
      }
    }
  }

  /** Loads the fragment's records again; fragments that list records override it. */
  public void refreshMedia() {
  }

  public final void logScreenOnce(String val) {
    if (reported == false) {
      Analytics.instance.logScreen(val);
      reported = true;
    }
  }

  /**
   * Starts the service in the foreground so it keeps running without a binding, and binds only if
   * not already bound. If isReady returns false, the interstitial is posted after 500 ms;
   * otherwise a bound event is logged.
   */
  public void bindDownloaderService() {
    final Context context = getContext();
    if (context == null) {
      return;
    }
    final Intent intent = new Intent(context, DownloaderService.class);
    ContextCompat.startForegroundService(context, intent);
    if (isBound == false) {
      isBound = context.getApplicationContext().bindService(intent, this, Context.BIND_ADJUST_WITH_ACTIVITY);
    }
    if (isReady() == false) {
      retryHandler.postDelayed(downloadRunnable, 500L);
    } else {
      final Analytics analytics = Analytics.instance;
      final Bundle params = QueryBuilder.createBundle(analytics);
      final String event = EventNames.build(AppRoot.Errors.ErrorCode.DOWNLOADER_BOUND, "v2_", 40);
      if (analytics.disabled == false) {
        try {
          analytics.firebaseAnalytics.logEvent(event, params);
        } catch (Exception e) {
          // analytics failures are ignored
        }
      }
    }
  }

  /**
   * The viewer's swipe, slide and click callbacks are final and empty, so subclasses cannot react
   * to them.
   */
  @Override
  public final void onImageSwiped(SingleImageHolder holder) {
  }

  @Override
  public final void onSlide(SingleImageHolder holder) {
  }

  @Override
  public final void onImageClicked(SingleImageHolder holder) {
  }

  @Override
  public void onImagePreviewDismissed() {
  }

  @Override
  public void onImagePreviewReady() {
  }

  @Override
  public void onRecordChanged(MediaRecord record) {
  }

}
