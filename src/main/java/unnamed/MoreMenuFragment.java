/*
 * Fragment for the "more" menu list. onCreate makes one adapter per fragment instance.
 * onViewCreated fills that adapter with menu rows, plus debug-only sample links, and attaches it
 * to a vertical RecyclerView. onItemClick logs an analytics event for each menu row and then acts
 * on the row's type. Some rows open a fragment in R.id.container, while others start an external
 * action or log the user out. Link rows are posted on the default EventBus instead.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.core.app.ShareCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dallelio.bluetube.BuildConfig;
import com.dallelio.bluetube.R;
import com.dallelio.bluetube.controller.activities.TutorialActivity;
import com.dallelio.bluetube.controller.enums.MenuItemType;
import com.dallelio.bluetube.controller.enums.SocialType;
import com.dallelio.bluetube.controller.events.MenuLinkEvent;
import com.dallelio.bluetube.model.UserExperience;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MoreMenuFragment extends BaseFragment {

    public RecyclerView recyclerView;
    public MenuAdapter adapter;

    @Override
    public void onItemClick(View view, ListItemHolder item, int position) {
        // fragment stays null unless a case builds one, and only a non-null fragment is swapped in
        // at the end.
        Context ctx = view.getContext();
        Fragment fragment = null;
        if (item instanceof MenuItem) {
            MenuItem menuItem = (MenuItem) item;
            Analytics analytics = Analytics.instance;
            // The item name goes into the bundle under "item_name". When StringUtils.isEmpty
            // reports the type's event empty, the literal "empty" is logged instead.
            Bundle params = QueryBuilder.createBundle(analytics);
            String eventName = EventNames.build(AppRoot.instance.analyticsEvents.menuItemEnter, "v2_", 40);
            String firebaseEvent = menuItem.type.firebaseEvent;
            String itemName = StringUtils.isEmpty(firebaseEvent) ? "empty" : firebaseEvent;
            params.putString(StringUtils.truncate(40, "item_name"), StringUtils.truncate(100, itemName));
            // Logging is skipped when analytics is disabled, and a failing logEvent is swallowed,
            // so the menu action below runs either way.
            if (!analytics.disabled) {
                try {
                    analytics.firebaseAnalytics.logEvent(eventName, params);
                } catch (Exception e) {
                    // Analytics failures are ignored
                }
            }
            // Cases follow the declaration order of MenuItemType
            switch (menuItem.type.ordinal()) {
                // An ordinal that has no case, such as 5, leaves fragment null, so the click does
                // nothing beyond the analytics event.
                case 0:
                    fragment = new FavoritesFragment();
                    break;

                case 1: // share with friends
                    // The MIME type comes from AppRoot's sharing value. The shared text is a store
                    // link built from this app's package name.
                    ShareCompat.IntentBuilder shareBuilder = new ShareCompat.IntentBuilder(ctx);
                    String mimeType = AppRoot.instance.sharing.mimeType.getValue();
                    Intent shareIntent = shareBuilder.getIntent();
                    shareIntent.setType(mimeType);
                    shareBuilder.setChooserTitle(ctx.getText(R.string.menu_share_with_friends_dots));
                    shareIntent.putExtra("android.intent.extra.TEXT",
                            (CharSequence) ("https://play.google.com/store/apps/details?id=" + ctx.getPackageName()));
                    shareBuilder.startChooser();
                    break;

                case 2: // rate app
                    // The click time and the score are written before the store opens, and
                    // persistChanges saves them. This keeps the values computeScore gives at click
                    // time.
                    UserExperience experience = userExperience;
                    experience.hasRated = true;
                    experience.ratingRateClickedAt = System.currentTimeMillis();
                    experience.ratingRateClickedOnScore = experience.computeScore();
                    UserExperience.persistChanges(ctx);
                    StoreLinks.openPlayStore(ctx, ctx.getPackageName());
                    break;

                case 3: // overlay permission tutorial
                    FragmentActivity activity = getActivity();
                    // The tutorial starts only when the hosting activity exists and passes
                    // isAliveIn. The transition override needs that activity, so nothing happens
                    // otherwise.
                    if (activity != null && isAliveIn(activity)) {
                        Intent intent = new Intent(ctx, TutorialActivity.class);
                        // The tutorial activity receives the fragment's class name under
                        // "FRAGMENT_NAME", not a fragment instance.
                        intent.putExtra("FRAGMENT_NAME", OverlayPermissionFragment.class.getName());
                        startActivity(intent);
                        activity.overridePendingTransition(R.anim.hold, R.anim.slide_leave);
                    }
                    break;

                case 4: // privacy policy
                    String title = getString(R.string.menu_privacy_policy);
                    String url = "https://policy.example/privacy-policy.html";
                    // WebFragment gets its page address and its title as "URL" and "TITLE"
                    // arguments. It is shown through replaceFragment below.
                    fragment = new WebFragment();
                    Bundle args = new Bundle();
                    args.putString("URL", url);
                    args.putString("TITLE", title);
                    fragment.setArguments(args);
                    break;

                case 6: // logout
                    // SocialTypeConsumer(1) is applied to every social type, then the Log Out row
                    // is removed from the list.
                    Arrays.stream(SocialType.values()).forEach(new SocialTypeConsumer(1));
                    // indexOf compares with equals, so this finds the row only if a fresh LOGOUT
                    // MenuItem equals the one already in the list.
                    int logoutIndex = adapter.items.indexOf(new MenuItem(MenuItemType.LOGOUT));
                    adapter.removeItem(logoutIndex);
                    Toast.makeText(getActivity(), R.string.msg_logged_out_successfully, Toast.LENGTH_SHORT).show();
                    break;
            }

        } else if (item instanceof MenuLinkItemVo) {
            // Link rows are not handled here. They are posted with this class as the sender, and
            // fragment stays null.
            EventBus.getDefault().post(new MenuLinkEvent(MoreMenuFragment.class, (MenuLinkItemVo) item));
        }

        if (fragment != null) {
            replaceFragment(fragment, R.id.container, true);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The adapter is created per fragment instance, not per view. When the view is recreated,
        // onViewCreated can keep the rows already in it.
        adapter = new MenuAdapter(getContext(), new ArrayList<>(), this);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_more_menu, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView = (RecyclerView) findView(R.id.rv);

        recyclerView.getContext();
        LinearLayoutManager layoutManager = new LinearLayoutManager(recyclerView.getContext());
        recyclerView.setLayoutManager(layoutManager);

        //
        // Offer the Log Out option when any social type passes the check
        boolean hasToken = Arrays.stream(SocialType.values()).anyMatch(new SocialTypePredicate(1));

        boolean logoutMissing = hasToken && adapter.items.indexOf(new MenuItem(MenuItemType.LOGOUT)) < 0;
        if (adapter.isEmpty() || logoutMissing) {

            List<ListItemHolder> items = new ArrayList<>();
            items.add(new MenuItem(MenuItemType.FAVORITES));
            items.add(new MenuItem(MenuItemType.SHARE_WITH_FRIENDS));
            items.add(new MenuItem(MenuItemType.RATE_APP));
            items.add(new MenuItem(MenuItemType.AUTO_DOWNLOAD_BUTTON));
            items.add(new MenuItem(MenuItemType.PRIVACY_POLICY));
            // The Log Out row is added last and only when some social type passed the check. The
            // logout case removes it again after use.
            if (hasToken) items.add(new MenuItem(MenuItemType.LOGOUT));
            // Debug builds add a divider followed by twelve link rows with ids 1 to 12.
            if (BuildConfig.DEBUG) {
                items.add(new MenuDividerItem());
                List<ListItemHolder> links = new ArrayList<>();

                // Sample links listed in debug builds
                links.add(new MenuLinkItemVo(1, "Facebook video - rocket", "https://fb.watch/cpcsEAfx6n"));
                links.add(new MenuLinkItemVo(2, "Instagram video - nature", "https://www.instagram.com/p/CcvhXDUlmsY"));
                links.add(new MenuLinkItemVo(3, "Instagram collection - houses", "https://www.instagram.com/p/Cb2XFGOMW2N"));
                links.add(new MenuLinkItemVo(4, "Twitter video - nature", "https://twitter.com/example_user/status/1000000000000000000"));
                links.add(new MenuLinkItemVo(5, "Instagram image - space", "https://www.instagram.com/p/Cc8V3JsMNqe"));
                links.add(new MenuLinkItemVo(6, "Instagram collection - travel", "https://www.instagram.com/p/CicJGX2sT-n/"));
                links.add(new MenuLinkItemVo(7, "Instagram video - powder", "https://www.instagram.com/reel/ChmZ-V4sUXX/"));
                links.add(new MenuLinkItemVo(8, "Instagram collection - nature", "https://www.instagram.com/p/ChZoct-Mmrz/"));
                links.add(new MenuLinkItemVo(9, "Facebook video - tech", "https://www.facebook.com/watch/?v=744613073291336"));
                links.add(new MenuLinkItemVo(10, "Instagram collection - lake", "https://www.instagram.com/p/Chcj1pesqgi"));
                links.add(new MenuLinkItemVo(11, "Instagram video - rain", "https://www.instagram.com/reel/ChXUOXYjmyo"));
                links.add(new MenuLinkItemVo(12, "Instagram video - car", "https://www.instagram.com/reel/Ch73XLqBhWN"));

                items.addAll(links);
            }

            // The adapter's own list is emptied and refilled before setAdapter, so the adapter
            // binds the rebuilt rows when it is attached.
            adapter.items.clear();
            adapter.items.addAll(items);
        }

        recyclerView.setAdapter(adapter);
        // The divider follows the layout manager's orientation, which is vertical for this default
        // LinearLayoutManager. Each new view gets one decoration.
        DividerItemDecoration itemDecoration = new DividerItemDecoration(recyclerView.getContext(), layoutManager.getOrientation());
        recyclerView.addItemDecoration(itemDecoration);
    }
}
