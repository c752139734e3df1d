/*
 * Activity that shows one fragment in R.id.container. On first creation it instantiates the
 * fragment class named by the FRAGMENT_NAME extra, or by getDefaultFragmentName, through the
 * FragmentFactory, and gives it the intent extras as arguments. It then registers with EventBus
 * and unregisters in onDestroy. The HIDE_ACTIONBAR extra hides the app bar; otherwise the toolbar
 * becomes the support action bar. If instantiation fails, it reports the error and closes the task
 * instead.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.dallelio.bluetube.R;

import org.greenrobot.eventbus.EventBus;

public abstract class SingleFragmentActivity extends BaseActivity {
	public Fragment currentFragment;

	@Override
	public void onBackPressed() {
		Fragment frgByTag = getSupportFragmentManager().findFragmentById(R.id.container);
		// A MainPagerFragment handles back first. If the fragment does not consume it,
		// finishAffinity finishes this activity and the ones below it in the task that share its
		// affinity, instead of taking a normal back step.
		if (frgByTag instanceof MainPagerFragment) {
			if (((MainPagerFragment) frgByTag).handleBackPress()) {
				return;
			}
			finishAffinity();
			return;
		}
		super.onBackPressed();
	}

	@Override
	public void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		setContentView(R.layout.activity_fragment);
		findViewById(R.id.container).setBackgroundResource(R.color.colorPrimary);
		if (getIntent() != null && getIntent().getBooleanExtra("HIDE_ACTIONBAR", false)) {
			findViewById(R.id.appbar).setVisibility(View.GONE);
		} else {
			findViewById(R.id.appbar).setVisibility(View.VISIBLE);
			this.toolbar = (Toolbar) findViewById(R.id.toolbar);
			Toolbar toolbar = this.toolbar;
			if (toolbar != null) {
				getDelegate().setSupportActionBar(toolbar);
			}
		}
		if (getSupportActionBar() != null) {
			Toolbar toolbar2 = this.toolbar;
			if (toolbar2 != null) {
				getSupportActionBar().setElevation(0.0F);
			}
		}
		// A saved state means the FragmentManager restores the earlier fragment, so a new one is
		// created only when bundle is null.
		if (bundle == null) {
			Intent intent = getIntent();
			String defaultFragmentName = intent.hasExtra("FRAGMENT_NAME")
					? intent.getStringExtra("FRAGMENT_NAME")
					: getDefaultFragmentName();
			try {
				FragmentManager fragmentManager = getSupportFragmentManager();
				FragmentTransaction transaction = fragmentManager.beginTransaction();
				FragmentFactory fragmentFactory = fragmentManager.getFragmentFactory();
				this.currentFragment = fragmentFactory.instantiate(getClassLoader(), defaultFragmentName);
				this.currentFragment.setArguments(intent.getExtras());
				transaction.replace(R.id.container, this.currentFragment);
				transaction.commit();
			} catch (Exception e) {
				Toast.makeText(self, R.string.error_unknown_error, Toast.LENGTH_SHORT).show();
				// Report the failure as an analytics event before recording the exception.
				Analytics analytics = Analytics.instance;
				Bundle params = QueryBuilder.createBundle(analytics);
				String eventName =
						EventNames.build(AppRoot.instance.analytics.fragmentErrorEvent, "v2_", 40);
				String paramKey = AppRoot.instance.analytics.errorTypeParam.getValue();
				String simpleName = e.getClass().getSimpleName();
				// getSimpleName returns an empty string for anonymous classes, which is logged as
				// "empty".
				String errorType = StringUtils.isEmpty(simpleName) ? "empty" : simpleName;
				params.putString(StringUtils.truncate(40, paramKey), StringUtils.truncate(100, errorType));
				// Logging is skipped when analytics is disabled, and its failures are ignored, so
				// a logging failure cannot stop recordException and finishAffinity.
				if (!analytics.disabled) {
					try {
						analytics.firebaseAnalytics.logEvent(eventName, params);
					} catch (Exception ignored) {
					}
				}
				Analytics.recordException(e);
				finishAffinity();
				// Returning here skips the EventBus registration below.
				return;
			}
		}
		EventBus.getDefault().register(this);
	}

	@Override
	public void onDestroy() {
		EventBus.getDefault().unregister(this);
		super.onDestroy();
	}

	public String getDefaultFragmentName() {
		return AppBarFragment.class.getName();
	}
}
