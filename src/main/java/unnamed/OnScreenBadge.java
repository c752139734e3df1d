package unnamed;

import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;
import static android.view.WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;

import android.annotation.SuppressLint;
import android.content.res.Resources;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.ldoublem.loadingviewlib.view.LVBlock;
import com.dallelio.bluetube.R;
import com.dallelio.bluetube.controller.events.DownloadServiceEvent;
import com.dallelio.bluetube.controller.events.FloatingWidgetClickedEvent;
import com.dallelio.bluetube.controller.services.CBWatcherService;
import com.dallelio.bluetube.controller.services.DownloaderService;
import com.dallelio.bluetube.model.ActivitiesVisibilityTracker;
import com.dallelio.bluetube.model.db.tables.MediaRecord;

import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

/**
 * Manages the floating on-screen widget: adds it to the window, handles taps on its buttons
 * and lets the user drag it around.
 */
public final class OnScreenBadge {
	//references
	public final View rootView;
	public final ImageView closeButton;
	public final ImageView downloadButton;
	public final ImageView loadingOverlay;
	public final LVBlock loadingBlock;
	public final ImageView lockButton;
	//animation helpers
	public final ViewFadeHelper overlayAnimator;
	public final ViewFadeHelper blockAnimator;
	//misc
	public boolean isActive;
	public WindowManager windowManager;
	public WatcherCallback watcher;
	public WindowManager.LayoutParams layoutParams;

	/**
	 * Initializes the UI elements
	 *
	 * @param inflatedView View to be initialised
	 */
	public OnScreenBadge(final View inflatedView) {
		rootView = inflatedView;
		closeButton = rootView.findViewById(R.id.close_btn);
		downloadButton = rootView.findViewById(R.id.img_download);
		loadingOverlay = rootView.findViewById(R.id.img_loading_overlay);
		loadingBlock = rootView.findViewById(R.id.lv_block);
		lockButton = rootView.findViewById(R.id.img_lock);
		//init animation helpers:
		overlayAnimator = new ViewFadeHelper(loadingOverlay);
		blockAnimator = new ViewFadeHelper(loadingBlock);
		// This helper is not kept in a field.
		new ViewFadeHelper(lockButton);
	}

	/**
	 * Initialises the UI elements and adds them inside the windowManager
	 * @param inflatedView The root view
	 * @param windowManager WindowManager used to add the view as an overlay
	 * @param watcher Callback
	 */
	@SuppressLint("ClickableViewAccessibility")
	public OnScreenBadge(final View inflatedView, final WindowManager windowManager, final CBWatcherService watcher) {
		this(inflatedView);
		this.windowManager = windowManager;
		this.watcher = watcher;
		// The detector is stored as the view tag. DragTouchListener casts the tag back, so no
		// other tag may be set on these buttons.
		downloadButton.setTag(new GestureDetector(inflatedView.getContext(), new ButtonGestureListener(downloadButton)));
		lockButton.setTag(new GestureDetector(inflatedView.getContext(), new ButtonGestureListener(lockButton)));

		final Resources resources = inflatedView.getResources();

		//initialize the widget with the corresponding layout parameters
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			// TYPE_APPLICATION_OVERLAY is required from API 26, TYPE_PHONE below it.
			// FLAG_NOT_FOCUSABLE lets key input reach the app underneath.
			layoutParams = new WindowManager.LayoutParams(
					WRAP_CONTENT, WRAP_CONTENT, WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY, FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT
			);
		}
		else {
			//noinspection deprecation
			layoutParams = new WindowManager.LayoutParams(
					WRAP_CONTENT, WRAP_CONTENT, WindowManager.LayoutParams.TYPE_PHONE, FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT
			);
		}

		// Top-start gravity makes x and y offsets from the top-left corner, which the drag
		// arithmetic relies on.
		layoutParams.gravity = Gravity.START | Gravity.TOP;
		layoutParams.x = resources.getDimensionPixelOffset(R.dimen.margin20);
		layoutParams.y = resources.getDimensionPixelOffset(R.dimen.margin80);
		// The view is added as soon as this constructor runs, so building two badges shows two
		// overlays.
		windowManager.addView(inflatedView, layoutParams);

		//stop the animations once the view is detached
		inflatedView.addOnAttachStateChangeListener(
				new View.OnAttachStateChangeListener() {
					@Override
					public void onViewAttachedToWindow(final View view) {
						//Unused
					}

					@SuppressLint("NewApi")
					@Override
					public void onViewDetachedFromWindow(final View view) {
						// Stops the fade animations so they do not keep running on a removed view.
						overlayAnimator.stopAnimating();
						blockAnimator.stopAnimating();
					}
				}
		);

		//add the close button listener that is used to hide the widget
		closeButton.setOnClickListener(v -> watcher.removeFloatingWidget());

		/*
		move the widget by binding the image views onDrag event
		used to detect when the user tries to move the widget from its original position
		 */
		final DragTouchListener dragTouchListener = new DragTouchListener();
		// One drag listener serves both buttons. Its position fields hold only the current
		// gesture.
		downloadButton.setOnTouchListener(dragTouchListener);
		lockButton.setOnTouchListener(dragTouchListener);
	}


	/**
	 * Interface for callbacks
	 */
	public interface WatcherCallback {}

	/**
	 * Inner class used to track clicks on the image views
	 */
	public final class ButtonGestureListener extends GestureDetector.SimpleOnGestureListener {

		public final View button;

		public ButtonGestureListener(final ImageView imageView) {
			button = imageView;
		}

		@Override
		public void onLongPress(MotionEvent event) {
			//UNUSED
		}

		@Override
		public boolean onDown(MotionEvent event) {
			// Returning true claims the gesture so later events, and the single-tap confirmation,
			// are delivered.
			return true;
		}

		@Override
		public boolean onDoubleTapEvent(MotionEvent e) {
			return false;
		}

		@Override
		public boolean onSingleTapConfirmed(MotionEvent e) {
			// Only the three-argument constructor installs this listener, and it always sets
			// watcher to a CBWatcherService.
			final CBWatcherService watcherService = (CBWatcherService) watcher;
			// The widget is removed before any button is handled, whichever branch follows.
			watcherService.removeFloatingWidget();
			final CBWatcherService applicationContext = watcherService.self;

			if (button.getId() == R.id.img_download) {

				// With no current media, the tap only shows a toast and reports an exception.
				if (watcherService.currentMedia == null) {
					ToastHelper.showToast(applicationContext, R.string.toast_running);
					Analytics.recordException(new IllegalStateException());
					return true;
				}

				final Analytics.Builder clickEvent = Analytics.instance.new Builder();
				clickEvent.setEvent(AppRoot.instance.analyticsEvents.widgetDownloadClick.getValue());
				clickEvent.putParam("content_type", watcherService.currentMedia.type.getType());
				clickEvent.putParam("item_category", watcherService.currentMedia.getMediaTypeName());
				clickEvent.send();

				final boolean appIsOpen = ActivitiesVisibilityTracker.hasVisibleActivities();
				// From API 30 on downloads are written through MediaStore and need no storage permission
				// (as PermissionHelper.request asks for it only up to API 29).
				final boolean storagePermissionGranted = Build.VERSION.SDK_INT > Build.VERSION_CODES.Q || ContextCompat.checkSelfPermission(applicationContext, "android.permission.WRITE_EXTERNAL_STORAGE") == 0;

				if (!storagePermissionGranted) {
					final Analytics analytics = Analytics.instance;
					final Bundle bundle = QueryBuilder.createBundle(analytics);
					final String eventName = EventNames.build(AppRoot.instance.analyticsEvents.storagePermissionMissing, "v2_", 40);
					bundle.putInt(StringUtils.truncate(40, AppRoot.instance.analyticsEvents.appVisibleParam.getValue()), appIsOpen ? 1 : 0);
					if (!analytics.disabled) {
						// Logging failures are ignored so analytics cannot stop the tap handling.
						try {
							analytics.firebaseAnalytics.logEvent(eventName, bundle);
						} catch (Exception ignored) {
						}
					}

					//without the permission the download request goes through the app
					if (appIsOpen) {
						final DownloadServiceEvent event = new DownloadServiceEvent(DownloaderService.class, 2);
						event.action = 5;
						EventBus.getDefault().post(event);
					} else {
						watcherService.openMainActivity();
						ToastHelper.showToast(applicationContext, R.string.toast_opening_the_app);
					}
				} else {
					// The picture and video checks are independent, so media with both does both.
					if (watcherService.currentMedia.hasPicture()) {
						final DownloadServiceEvent event = new DownloadServiceEvent(DownloaderService.class, 2);
						event.action = 4;
						EventBus.getDefault().post(event);
					}

					if (watcherService.currentMedia.hasVideo()) {
						final MediaRecord downloadingItem = watcherService.serviceHelper.getDownloadingRecord();
						// A new download starts only when none is running. If a different item is
						// downloading, the tap does nothing here.
						if (downloadingItem == null) {
							if (appIsOpen) {
								EventBus.getDefault().post(new FloatingWidgetClickedEvent(CBWatcherService.class));
							}

							final long delay = appIsOpen ? 250L : 0L;
							final MediaRecord currentMedia = watcherService.currentMedia;
							// The record's state is set before it is handed to enqueue.
							currentMedia.setStatus(2);
							watcherService.serviceHelper.enqueue(currentMedia,
									new WatcherDownloadCallback(watcherService, delay)
							);
						}
						else if (Objects.equals(downloadingItem.mediaInfo.videoUrl, watcherService.currentMedia.mediaInfo.videoUrl)) {
							ToastHelper.showToast(applicationContext, R.string.toast_running);
							Analytics.instance.logEvent(AppRoot.instance.analyticsEvents.downloadAlreadyRunning.getValue());
						}
					}

					// Opens the app after the download handling whenever no activity is visible.
					if (!appIsOpen) {
						watcherService.openMainActivity();
					}
				}
			}
			else if (button.getId() == R.id.img_lock) {
				Analytics.instance.logEvent(AppRoot.instance.analyticsEvents.widgetLockClick.getValue());
				//Only open if app is not open

				if (!ActivitiesVisibilityTracker.hasVisibleActivities()) {
					watcherService.openMainActivity();
					ToastHelper.showToast(applicationContext, R.string.toast_opening_the_app);
				}
			}

			return true;
		}
	}

	/**
	 * Listener used when the widget is clicked causing drag and drop behaviour
	 */
	public final class DragTouchListener implements View.OnTouchListener {

		public int startX;
		public int startY;
		public float touchX;
		public float touchY;

		@Override
		@SuppressLint("ClickableViewAccessibility")
		public boolean onTouch(final View v, final MotionEvent event) {
			//update the position of the floatingButton with the motionEvent (drag and drop)
			((GestureDetector) v.getTag()).onTouchEvent(event);
			switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN: {
					// Raw screen coordinates are used because the view itself moves while
					// dragging.
					startX = layoutParams.x;
					startY = layoutParams.y;
					touchX = event.getRawX();
					touchY = event.getRawY();
					return true;
				}
				case MotionEvent.ACTION_MOVE: {
					// New position = start + raw finger offset, e.g. start 60, touch 100, now 130
					// gives x = 90. Fractions are truncated.
					layoutParams.x = startX + (int) (event.getRawX() - touchX);
					layoutParams.y = startY + (int) (event.getRawY() - touchY);

					//update the layout position with the new parameters
					windowManager.updateViewLayout(rootView, layoutParams);
					return true;
				}
			}
			// Events other than down and move, such as up or cancel, are not consumed.
			return false;
		}
	}
}
