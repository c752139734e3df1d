package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.dallelio.bluetube.R;

public abstract class SingleFragmentActivity extends BaseActivity {
	public Fragment currentFragment;

	@Override
	public void onBackPressed() {
		// MainPagerFragment consumes the back press when it can. Otherwise the whole task affinity
		// finishes instead of popping.
		Fragment frgByTag = t().A(R.id.container);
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
		// A missing intent or extra shows the app bar. 8 is View.GONE, 0 is View.VISIBLE.
		if (getIntent() != null && getIntent().getBooleanExtra("HIDE_ACTIONBAR", false)) {
			findViewById(R.id.appbar).setVisibility(8);
		} else {
			findViewById(R.id.appbar).setVisibility(0);
			this.toolbar = (Toolbar) findViewById(R.id.toolbar);
			Toolbar toolbar = this.toolbar;
			if (toolbar != null) {
				v().x(toolbar);
			}
		}
		if (w() != null) {
			Toolbar toolbar2 = this.toolbar;
			if (toolbar2 != null) {
				w().n(0.0F);
			}
		}
		// Runs only on first creation. After recreation the fragment manager restores the fragment
		// itself.
		if (bundle == null) {
			Intent intent = getIntent();
			// The name must be a fully qualified Fragment class name. All intent extras become its
			// arguments.
			String defaultFragmentName = intent.hasExtra("FRAGMENT_NAME")
					? intent.getStringExtra("FRAGMENT_NAME")
					: getDefaultFragmentName();
			try {
				androidx.fragment.app.q fragmentManager = t();
				fragmentManager.getClass();
				androidx.fragment.app.a transaction = new androidx.fragment.app.a(fragmentManager);
				androidx.fragment.app.o fragmentFactory = fragmentManager.D();
				ClassLoader.getSystemClassLoader();
				this.currentFragment = fragmentFactory.a(defaultFragmentName);
				this.currentFragment.setArguments(intent.getExtras());
				transaction.d(R.id.container, this.currentFragment);
				transaction.f(false);
			} catch (Exception e) {
				// Any failure shows a toast, reports it and finishes, which skips the event
				// registration below.
				Toast.makeText(self, R.string.error_unknown_error, 0).show();
				// Report the failure as an analytics event before recording the exception.
				Analytics analytics = Analytics.instance;
				Bundle params = AnalyticsParams.newBundle(analytics);
				String eventName =
						EventNames.withPrefix(Config.instance.analytics.fragmentErrorEvent, "v2_", 40);
				String paramKey = Config.instance.analytics.errorTypeParam.value();
				String simpleName = e.getClass().getSimpleName();
				// getSimpleName is empty for anonymous classes. The key is capped at 40 characters
				// and the value at 100.
				String errorType = Strings.isEmpty(simpleName) ? "empty" : simpleName;
				params.putString(Strings.truncate(40, paramKey), Strings.truncate(100, errorType));
				if (!analytics.disabled) {
					try {
						analytics.tracker.a_4.zza(eventName, params);
					} catch (Exception ignored) {
					}
				}
				Analytics.recordException(e);
				finishAffinity();
				return;
			}
		}
		// Registered only when setup succeeds. onDestroy unregisters.
		EventDispatcher.getDefault().register(this);
	}

	@Override
	public void onDestroy() {
		EventDispatcher.getDefault().unregister(this);
		super.onDestroy();
	}

	public String getDefaultFragmentName() {
		return AppBarFragment.class.getName();
	}
}
