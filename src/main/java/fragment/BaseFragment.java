package fragment;

import android.support.v4.app.Fragment;

/**
 * Base of the media picker's fragments: a plain support Fragment.
 */
public class BaseFragment extends Fragment {
}
