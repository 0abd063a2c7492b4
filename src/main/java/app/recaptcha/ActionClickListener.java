/*
 * Click handler shared by two screens and chosen by kind. kind 0 treats the fragment as a
 * RecaptchaFragment and calls onReady() on its view model. Any other kind passes the fragment to
 * RequestDetailsFragment.s. The stored fragment must match the kind, or the cast throws
 * ClassCastException.
 */
package app.recaptcha;

import android.view.View;
import androidx.fragment.app.Fragment;
import com.dropbox.common.auth.login.recaptcha.RecaptchaFragment;
import com.dropbox.hellosign.home.impl.view.RequestDetailsFragment;

public final class ActionClickListener implements View.OnClickListener
{
    public final int kind;
    public final Fragment fragment;

    public ActionClickListener(Fragment fragment, int kind)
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
                fragment.getViewModel().onReady();
                return;

            default:
                RequestDetailsFragment.s((RequestDetailsFragment) this.fragment);
                return;
        }
    }
}
