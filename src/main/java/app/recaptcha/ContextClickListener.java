/*
 * Click handler for two screens, chosen by kind. kind 0 opens help through the RecaptchaFragment's
 * view model, and any other kind passes the fragment to RequestDetailsFragment.v. The stored
 * fragment must match the kind, or the cast throws ClassCastException.
 */
package app.recaptcha;

import android.content.Context;
import android.view.View;
import androidx.fragment.app.Fragment;
import com.dropbox.common.auth.login.recaptcha.RecaptchaFragment;
import com.dropbox.hellosign.home.impl.view.RequestDetailsFragment;

public final class ContextClickListener implements View.OnClickListener
{
    public final int kind;
    public final Fragment fragment;

    public ContextClickListener(Fragment fragment, int kind)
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

                RecaptchaViewModel viewModel = fragment.getViewModel();
                // The context comes from the clicked view rather than from the fragment.
                Context context = view.getContext();
                xe.l_2.e("it.context", context);

                viewModel.openHelp(context);
                return;

            default:
                RequestDetailsFragment.v((RequestDetailsFragment) this.fragment);
                return;
        }
    }
}
