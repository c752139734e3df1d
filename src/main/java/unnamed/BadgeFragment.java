/*
 * Fragment that shows a single badge image. onCreate reads the drawable resource id from the
 * "EXTRA_BADGE" argument, onCreateView inflates the intro page layout, and onViewCreated finds the
 * image view, sets the badge on it and attaches a click action. Because onCreate runs before
 * onViewCreated, badgeRes is already set when it is applied.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.dallelio.bluetube.R;

public class BadgeFragment extends BaseFragment {

  public static final int EXTRA_NONE =
      0;

  public int badgeRes;
  public ImageView badgeView;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (getArguments() != null) {
      // When the fragment has no arguments, badgeRes keeps its default of 0; Bundle.getInt also
      // returns 0 when the key is absent.
      badgeRes = getArguments().getInt("EXTRA_BADGE");
    }
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragmen_login_intro_page, container, false);
  }

  @Override public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    this.badgeView = (ImageView) findView(R.id.img_badge);
    badgeView.setImageResource(badgeRes);
    badgeView.setOnClickListener(new ClickAction(this, 2));
  }
}
