/*
 * Click handler for two screens, chosen by kind. kind 0 asks the RecaptchaFragment's activity to
 * handle a back press. Any other kind passes the fragment to RequestDetailsFragment.r, and the
 * fragment must match the kind for the cast.
 */
package app.recaptcha;

import android.view.View;
import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import com.dropbox.common.auth.login.recaptcha.RecaptchaFragment;
import com.dropbox.hellosign.home.impl.view.RequestDetailsFragment;

public final class BackClickListener implements View.OnClickListener
{
    public final int kind;
    public final Fragment fragment;

    public BackClickListener(Fragment fragment, int kind)
    {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view)
    {
        switch (kind)
        {
            case 0:
                RecaptchaFragment fragment = (RecaptchaFragment) this.fragment;

                RecaptchaFragment.Companion companion = RecaptchaFragment.Companion;
                xe.l_2.f("this$0", fragment);

                ComponentActivity activity = fragment.getActivity();
                // getActivity() returns null when the fragment is not attached to an activity; the
                // click is then ignored.
                if (activity == null)
                    return;

                activity.onBackPressed();
                return;

            default:
                RequestDetailsFragment.r((RequestDetailsFragment) this.fragment);
                return;
        }
    }
}
