/*
 * Builds a fixed tree of config entries during class initialization, in source order: first the
 * static scopes, then the shared instance with its thirteen groups, then the static errors tree.
 * The nested Errors classes add static constants of their own. Every leaf is a VersionedValue
 * returned by entry(), which always asks the same default scope for it. Callers reach leaves by
 * paths such as AppRoot.instance.headers.secondName, AppRoot.errors.codes.paramKey or
 * AppRoot.Errors.Status.selector. Every field is final, so a leaf's value changes only when its
 * entry object is mutated, never by swapping the object.
 */
package unnamed;

/**
 * The app's config registry: one tree of named entries (analytics event and parameter names, URL
 * formats and patterns, selectors, header names...). The values are hidden: each entry holds no
 * plain text and reads its value through {@link ConfigValueReader}, which answers "undefined". A
 * test gives an entry its value by setting {@link VersionedValue#decryptedValue}.
 */
public final class AppRoot {

    /** The keys under which entries are read. Declared first: every entry is made from one. */
    public static final Scopes scopes = new Scopes();

    /**
     * Built second, after scopes and before errors, because static fields initialize in source
     * order and the constructor's groups call entry() for every field. If this line stood above
     * scopes, entry() would read a null scopes. The resulting NullPointerException would abort
     * class initialization with ExceptionInInitializerError, and each later use of AppRoot would
     * then throw NoClassDefFoundError.
     */
    public static final AppRoot instance = new AppRoot();

    /**
     * Built last of the three statics. Only this one ErrorGroups object is created here and the
     * field is final, so code reading AppRoot.errors always sees the same entry objects.
     */
    public static final ErrorGroups errors = new ErrorGroups();

    /** A new entry without a value, read under the default scope. */
    static VersionedValue entry() {
        // A call to this static method first triggers AppRoot's class initialization if that has
        // not run. So the first read of a nested constant such as Errors.Messages.nullFilePath
        // builds scopes, instance and errors, with every entry in them, before that constant gets
        // its own entry. Each field keeps the result of its own call, and every call goes through
        // the same defaultScope object.
        return scopes.defaultScope.newEntry("");
    }

    /**
     * Six key objects, built in declaration order when scopes is created. Within this class only
     * defaultScope is read, and only through entry().
     */
    public static final class Scopes {
        public final Key2 defaultScope = new Key2("");
        public final Key2 fallbackScope = new Key2("");
        public final Key2 errors = new Key2("");
        public final Key2 firstKey = new Key2("");
        public final Key2 secondKey = new Key2("");
        public final Key2 thirdKey = new Key2("");
    }

    /**
     * The thirteen instance groups. Each AppRoot that is built gets fresh group objects whose
     * fields call entry() anew. Entries reached through instance are therefore separate fields
     * from those of any other AppRoot the implicit public constructor might build.
     */
    public final AnalyticsGroup analytics = new AnalyticsGroup();
    public final AnalyticsEventsGroup analyticsEvents = new AnalyticsEventsGroup();
    public final ApiGroup api = new ApiGroup();
    public final ConfigGroup config = new ConfigGroup();
    public final ContentTypesGroup contentTypes = new ContentTypesGroup();
    public final DownloadGroup download = new DownloadGroup();
    public final EventsGroup events = new EventsGroup();
    public final HeadersGroup headers = new HeadersGroup();
    public final KeysGroup keys = new KeysGroup();
    public final SelectorsGroup selectors = new SelectorsGroup();
    public final SettingsGroup settings = new SettingsGroup();
    public final SharingGroup sharing = new SharingGroup();
    public final StatusGroup status = new StatusGroup();

    /**
     * Two entries built the same way as every other leaf; only the field names tell them apart.
     */
    public static final class AnalyticsGroup {
        public final VersionedValue errorTypeParam = entry();
        public final VersionedValue fragmentErrorEvent = entry();
    }

    /**
     * Twelve entries in one flat list. Upper-case and camel-case names are mixed but built
     * identically, so letter case marks no difference in how an entry is created or read.
     */
    public static final class AnalyticsEventsGroup {
        public final VersionedValue DOWNLOAD_1 = entry();
        public final VersionedValue DOWNLOAD_BUTTON_ON_PLAYER_2 = entry();
        public final VersionedValue PLAY_DOWNLOADED_VIDEO = entry();
        public final VersionedValue SCREEN_VIDEO_PLAYER = entry();
        public final VersionedValue SHARE_SCREEN_PLAYER_1 = entry();
        public final VersionedValue VIDEO_PLAYER_NULL_RECORD = entry();
        public final VersionedValue appVisibleParam = entry();
        public final VersionedValue downloadAlreadyRunning = entry();
        public final VersionedValue menuItemEnter = entry();
        public final VersionedValue storagePermissionMissing = entry();
        public final VersionedValue widgetDownloadClick = entry();
        public final VersionedValue widgetLockClick = entry();
    }

    /**
     * Three entries named after a request's address parts. Errors.Request declares a like-named
     * static set (BASE_URL, PATH, ARGUMENT). The two sets are separate fields filled by separate
     * entry() calls, so setting a value in one set leaves the other set unchanged.
     */
    public static final class ApiGroup {
        public final VersionedValue baseUrl = entry();
        public final VersionedValue path = entry();
        public final VersionedValue pathParam = entry();
    }

    public static final class ConfigGroup {
        public final VersionedValue gotItEvent = entry();
    }

    public static final class ContentTypesGroup {
        public final VersionedValue rejected = entry();
    }

    public static final class DownloadGroup {
        public final VersionedValue fetchingLength = entry();
        public final VersionedValue invalidContent = entry();
        public final VersionedValue stopped = entry();
        public final VersionedValue unknownLength = entry();
    }

    public static final class EventsGroup {
        public final VersionedValue emulatorEvent = entry();
        public final VersionedValue permissionDeniedEvent = entry();
        public final VersionedValue rootDetected = entry();
        public final VersionedValue rootEvent = entry();
    }

    /**
     * Names and values pair by the ordinal word in their field names, from second to tenth; no
     * first pair is declared. userAgentName is the only name here with no value field beside it.
     * Fields are declared in alphabetical order, so reading them top to bottom does not give the
     * ordinals in sequence.
     */
    public static final class HeadersGroup {
        public final VersionedValue eighthName = entry();
        public final VersionedValue eighthValue = entry();
        public final VersionedValue fifthName = entry();
        public final VersionedValue fifthValue = entry();
        public final VersionedValue fourthName = entry();
        public final VersionedValue fourthValue = entry();
        public final VersionedValue ninthName = entry();
        public final VersionedValue ninthValue = entry();
        public final VersionedValue secondName = entry();
        public final VersionedValue secondValue = entry();
        public final VersionedValue seventhName = entry();
        public final VersionedValue seventhValue = entry();
        public final VersionedValue sixthName = entry();
        public final VersionedValue sixthValue = entry();
        public final VersionedValue tenthName = entry();
        public final VersionedValue tenthValue = entry();
        public final VersionedValue thirdName = entry();
        public final VersionedValue thirdValue = entry();
        public final VersionedValue userAgentName = entry();
    }

    public static final class KeysGroup {
        public final VersionedValue overlayDeniedEvent = entry();
        public final VersionedValue overlayGrantedEvent = entry();
        public final VersionedValue overlayScreen = entry();
    }

    public static final class SelectorsGroup {
        public final VersionedValue contentSelector = entry();
        public final VersionedValue facebookVideo = entry();
    }

    public static final class SettingsGroup {
        public final VersionedValue zerosMarker = entry();
    }

    public static final class SharingGroup {
        public final VersionedValue mimeType = entry();
    }

    /**
     * Six pattern entries; the numbered ones carry Second or Third suffixes and the first of each
     * kind has none. They belong to the instance tree, apart from the static Errors.Status entries
     * whose names also include pattern parts (patternStart, patternBody, patternEnd).
     */
    public static final class StatusGroup {
        public final VersionedValue facebookPattern = entry();
        public final VersionedValue facebookSecondPattern = entry();
        public final VersionedValue facebookThirdPattern = entry();
        public final VersionedValue instagramPattern = entry();
        public final VersionedValue twitterPattern = entry();
        public final VersionedValue twitterSecondPattern = entry();
    }

    /**
     * Two direct entries plus four subgroups, all instance fields built once when errors is
     * created. A test reaches them as AppRoot.errors.authToken or AppRoot.errors.codes.paramKey
     * and so on.
     */
    public static final class ErrorGroups {
        public final VersionedValue authToken = entry();
        public final VersionedValue authUser = entry();
        public final CodesGroup codes = new CodesGroup();
        public final ErrorCodeGroup errorCode = new ErrorCodeGroup();
        public final ErrorCode2Group errorCode2 = new ErrorCode2Group();
        public final UrlRewriteGroup urlRewrite = new UrlRewriteGroup();

        /**
         * Seventeen entries: actionStart plus names under the prefixes event, param and source.
         * They sit two levels under AppRoot.errors.
         */
        public static final class CodesGroup {
            public final VersionedValue actionStart = entry();
            public final VersionedValue eventContentType = entry();
            public final VersionedValue eventCustom = entry();
            public final VersionedValue eventDownloadResult = entry();
            public final VersionedValue eventRecordAborted = entry();
            public final VersionedValue eventServiceDestroyed = entry();
            public final VersionedValue eventServiceStarted = entry();
            public final VersionedValue eventServiceStopRequested = entry();
            public final VersionedValue eventStopDownloading = entry();
            public final VersionedValue eventTaskRemoved = entry();
            public final VersionedValue paramFailureCause = entry();
            public final VersionedValue paramKey = entry();
            public final VersionedValue paramMediaType = entry();
            public final VersionedValue paramResult = entry();
            public final VersionedValue paramStopReason = entry();
            public final VersionedValue sourceManual = entry();
            public final VersionedValue sourceNotification = entry();
        }

        /**
         * Distinct from the static Errors.ErrorCode class despite the similar name: this group is
         * reached as AppRoot.errors.errorCode, that class as AppRoot.Errors.ErrorCode.
         */
        public static final class ErrorCodeGroup {
            public final VersionedValue fullAdEvent = entry();
            public final VersionedValue privacyPolicyEvent = entry();
            public final VersionedValue splashOpenEvent = entry();
        }

        /**
         * Likewise distinct from Errors.ErrorCode2; its nine entries are instance fields, built
         * once together with errors.
         */
        public static final class ErrorCode2Group {
            public final VersionedValue lastPage = entry();
            public final VersionedValue loginCookiesSet = entry();
            public final VersionedValue loginPageOpened = entry();
            public final VersionedValue loginRequired = entry();
            public final VersionedValue loginScreen = entry();
            public final VersionedValue mp4Sent = entry();
            public final VersionedValue pageUnknown = entry();
            public final VersionedValue postUrlFinished = entry();
            public final VersionedValue urlLoading = entry();
        }

        /**
         * The search part and the replacement part are two separate entries, so setting only one
         * in a test leaves the other without a value.
         */
        public static final class UrlRewriteGroup {
            public final VersionedValue replacementPart = entry();
            public final VersionedValue searchPart = entry();
        }
    }

    /**
     * Unlike ErrorGroups, this class holds only static members and nested classes. Java
     * initializes each nested class on its own first use, separately from Errors. Reading
     * Errors.ErrorCode.EVENT_NAME therefore builds ErrorCode's ten entries, and AppRoot through
     * entry(), but not alphabet or endpoints.
     */
    public static final class Errors {
        /**
         * Built when Errors itself is initialized. That happens on the first use of alphabet or
         * endpoints, not when a nested class of Errors is used.
         */
        public static final VersionedValue alphabet = entry();
        /**
         * A static reference to a group of instance fields: its five entries are built once,
         * together with alphabet, and are shared through this single reference.
         */
        public static final EndpointsGroup endpoints = new EndpointsGroup();

        public static final class EndpointsGroup {
            public final VersionedValue firstParameter = entry();
            public final VersionedValue format = entry();
            public final VersionedValue host = entry();
            public final VersionedValue query = entry();
            public final VersionedValue secondParameter = entry();
        }

        /**
         * Ten static entries in their own nested class. All ten are built in source order on the
         * first use of any one of them.
         */
        public static final class ErrorCode {
            public static final VersionedValue ACTION_KEY = entry();
            public static final VersionedValue AD_LOAD_TIMED_OUT = entry();
            public static final VersionedValue CALLER_SOURCE_KEY = entry();
            public static final VersionedValue DOWNLOADER_BOUND = entry();
            public static final VersionedValue EVENT_NAME = entry();
            public static final VersionedValue MEDIA_EVENT = entry();
            public static final VersionedValue NO_INTERNET_SHOWN = entry();
            public static final VersionedValue NO_RECORD_FOUND = entry();
            public static final VersionedValue POPUP_OPENED = entry();
            public static final VersionedValue SERVICE_UNAVAILABLE = entry();
        }

        /**
         * The largest group, all static. Its static initializer calls entry() for each field in
         * source order. If any one call throws, the whole class fails to initialize, and every
         * constant in it becomes unreachable, not just the failing one.
         */
        public static final class ErrorCode2 {
            public static final VersionedValue BACK_IN_DOWNLOAD = entry();
            public static final VersionedValue BACK_TO_DEFAULT_TAB = entry();
            public static final VersionedValue CALLER_SOURCE = entry();
            public static final VersionedValue CAMPAIGN_EVENT = entry();
            public static final VersionedValue CLIP_NOT_SUPPORTED = entry();
            public static final VersionedValue CLIP_SKIPPED = entry();
            public static final VersionedValue DURATION_FETCH_DONE = entry();
            public static final VersionedValue DURATION_RECEIVED = entry();
            public static final VersionedValue DURATION_REQUESTED = entry();
            public static final VersionedValue EVENT_CATEGORY = entry();
            public static final VersionedValue MEDIA_INFO_ERROR = entry();
            public static final VersionedValue OPEN_APP = entry();
            public static final VersionedValue PARAM_ACTION = entry();
            public static final VersionedValue PARAM_DETAIL = entry();
            public static final VersionedValue PARAM_SOURCE = entry();
            public static final VersionedValue PARAM_STOPPED_RECENTLY = entry();
            public static final VersionedValue REASON = entry();
            public static final VersionedValue REPRESENTATIONS_ONLY = entry();
            public static final VersionedValue SCREEN_DOWNLOAD = entry();
            public static final VersionedValue SCREEN_FAVORITES = entry();
            public static final VersionedValue SCREEN_MORE = entry();
            public static final VersionedValue SCREEN_SEARCH = entry();
            public static final VersionedValue SERVICE_COMMAND = entry();
            public static final VersionedValue SERVICE_CREATED = entry();
            public static final VersionedValue SERVICE_DESTROYED = entry();
            public static final VersionedValue SIZE_FETCH_DONE = entry();
            public static final VersionedValue SIZE_FETCH_FAILED = entry();
            public static final VersionedValue SIZE_RECEIVED = entry();
            public static final VersionedValue SIZE_REQUESTED = entry();
            public static final VersionedValue SOURCE_NOTIFICATION = entry();
            public static final VersionedValue SOURCE_START_COMMAND = entry();
            public static final VersionedValue SOURCE_STOP_COMMAND = entry();
            public static final VersionedValue STOP_SERVICE_CALLED = entry();
            public static final VersionedValue TASK_REMOVED = entry();
            public static final VersionedValue TUTORIAL = entry();
            public static final VersionedValue WIDGET_REMOVED = entry();
            public static final VersionedValue WIDGET_SHOWN = entry();
            public static final VersionedValue action = entry();
            public static final VersionedValue activityUnavailable = entry();
            public static final VersionedValue adClicked = entry();
            public static final VersionedValue adDismissed = entry();
            public static final VersionedValue adFailedToLoad = entry();
            public static final VersionedValue adFailedToShow = entry();
            public static final VersionedValue adImpression = entry();
            public static final VersionedValue adLoaded = entry();
            public static final VersionedValue adNotDue = entry();
            public static final VersionedValue adQueueFull = entry();
            public static final VersionedValue adShowed = entry();
            public static final VersionedValue adsDisabled = entry();
            public static final VersionedValue cancelled = entry();
            public static final VersionedValue codeParam = entry();
            public static final VersionedValue diskFullEvent = entry();
            public static final VersionedValue downloadBulkClickEvent = entry();
            public static final VersionedValue downloadPermissionEvent = entry();
            public static final VersionedValue emojiLaterClickEvent = entry();
            public static final VersionedValue errorParam = entry();
            public static final VersionedValue failed = entry();
            public static final VersionedValue feedbackScorePrefix = entry();
            public static final VersionedValue feedbackSubmitEvent = entry();
            public static final VersionedValue firstAdSkipped = entry();
            public static final VersionedValue floatingWidgetEvent = entry();
            public static final VersionedValue fullAdFailedToLoad = entry();
            public static final VersionedValue hdClickEvent = entry();
            public static final VersionedValue hintGotItEvent = entry();
            public static final VersionedValue invalidTextEvent = entry();
            public static final VersionedValue lowMemory = entry();
            public static final VersionedValue mediaInfoEvent = entry();
            public static final VersionedValue mediaMountAction = entry();
            public static final VersionedValue multipartLoginEvent = entry();
            public static final VersionedValue nativeAdFailedToLoad = entry();
            public static final VersionedValue noActiveSessionEvent = entry();
            public static final VersionedValue noAdAvailable = entry();
            public static final VersionedValue openBulkClickEvent = entry();
            public static final VersionedValue playClickEvent = entry();
            public static final VersionedValue primarySource = entry();
            public static final VersionedValue rateClickEvent = entry();
            public static final VersionedValue rateLaterClickEvent = entry();
            public static final VersionedValue ratingCloseClickEvent = entry();
            public static final VersionedValue ratingDialogClickEvent = entry();
            public static final VersionedValue ratingIgnoredEvent = entry();
            public static final VersionedValue ready = entry();
            public static final VersionedValue reasonParam = entry();
            public static final VersionedValue resultEvent = entry();
            public static final VersionedValue resultKey = entry();
            public static final VersionedValue retryClickEvent = entry();
            public static final VersionedValue sdClickEvent = entry();
            public static final VersionedValue secondarySource = entry();
            public static final VersionedValue shareBulkClickEvent = entry();
            public static final VersionedValue shareVideoClickEvent = entry();
            public static final VersionedValue socialIconClickEvent = entry();
            public static final VersionedValue sourceParam = entry();
            public static final VersionedValue started = entry();
            public static final VersionedValue stopClickEvent = entry();
            public static final VersionedValue tutorialClickEvent = entry();
            public static final VersionedValue unexpectedWorkerEvent = entry();
            public static final VersionedValue waitingListClickEvent = entry();
            public static final VersionedValue zeroVideoName = entry();
        }

        /**
         * A second, static header set with ordinals one to nine. NAME_ONE has no VALUE_ONE
         * partner, while NAME_TWO to NAME_NINE each have one. These fields are separate from
         * HeadersGroup's, each filled by its own entry() call, so setting a value in one set
         * leaves the other unchanged.
         */
        public static final class Headers {
            public static final VersionedValue NAME_EIGHT = entry();
            public static final VersionedValue NAME_FIVE = entry();
            public static final VersionedValue NAME_FOUR = entry();
            public static final VersionedValue NAME_NINE = entry();
            public static final VersionedValue NAME_ONE = entry();
            public static final VersionedValue NAME_SEVEN = entry();
            public static final VersionedValue NAME_SIX = entry();
            public static final VersionedValue NAME_THREE = entry();
            public static final VersionedValue NAME_TWO = entry();
            public static final VersionedValue VALUE_EIGHT = entry();
            public static final VersionedValue VALUE_FIVE = entry();
            public static final VersionedValue VALUE_FOUR = entry();
            public static final VersionedValue VALUE_NINE = entry();
            public static final VersionedValue VALUE_SEVEN = entry();
            public static final VersionedValue VALUE_SIX = entry();
            public static final VersionedValue VALUE_THREE = entry();
            public static final VersionedValue VALUE_TWO = entry();
        }

        /**
         * Three static entries, reachable through the class path AppRoot.Errors.Links without any
         * AppRoot object.
         */
        public static final class Links {
            public static final VersionedValue FACEBOOK_POST_URL = entry();
            public static final VersionedValue INSTAGRAM_POST_URL = entry();
            public static final VersionedValue OWNER_OBJECT_URL = entry();
        }

        public static final class Messages {
            public static final VersionedValue nullFilePath = entry();
            public static final VersionedValue unknownFileType = entry();
        }

        /**
         * The static counterpart of ApiGroup's three entries; the note there on keeping the two
         * sets apart applies here too.
         */
        public static final class Request {
            public static final VersionedValue ARGUMENT = entry();
            public static final VersionedValue BASE_URL = entry();
            public static final VersionedValue PATH = entry();
        }

        /**
         * Twenty-three static entries. Some names differ only by letter case, such as
         * ATTRIBUTE_NAME and attributeName. They are still separate fields, each built by its own
         * entry() call, so they can hold different values.
         */
        public static final class Status {
            public static final VersionedValue ATTRIBUTE_NAME = entry();
            public static final VersionedValue CONTENT_ATTRIBUTE = entry();
            public static final VersionedValue IMAGE_SELECTOR = entry();
            public static final VersionedValue META_SELECTOR = entry();
            public static final VersionedValue NULL_TEXT = entry();
            public static final VersionedValue STRIP_PATTERN = entry();
            public static final VersionedValue TEXT_ATTRIBUTE_KEY = entry();
            public static final VersionedValue TEXT_ATTRIBUTE_VALUE = entry();
            public static final VersionedValue attributeName = entry();
            public static final VersionedValue codePostUrlFormat = entry();
            public static final VersionedValue defaultOwnerId = entry();
            public static final VersionedValue objectPostUrlFormat = entry();
            public static final VersionedValue ownerIdPostUrlFormat = entry();
            public static final VersionedValue ownerNamePostUrlFormat = entry();
            public static final VersionedValue patternBody = entry();
            public static final VersionedValue patternEnd = entry();
            public static final VersionedValue patternStart = entry();
            public static final VersionedValue placeholderOwnerId = entry();
            public static final VersionedValue postUrlMarker = entry();
            public static final VersionedValue privateUrlMarker = entry();
            public static final VersionedValue selector = entry();
            public static final VersionedValue separator = entry();
            public static final VersionedValue storageBucket = entry();
        }
    }
}
