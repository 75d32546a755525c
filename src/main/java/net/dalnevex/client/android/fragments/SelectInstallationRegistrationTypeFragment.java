/*
 * Fragment offering a choice between phone-number and nickname registration. onCreate clears the
 * window's fullscreen flag. onCreateView inflates the layout and applies the icon font from
 * AppearanceManager to the download and back icons. It then wires the back icon to the host
 * activity's back handling and the two buttons to handlers that open the next fragment through
 * mainFragmentListener.
 */
package net.dalnevex.client.android.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;

import net.dalnevex.client.android.R;
import net.dalnevex.client.android.managers.AppearanceManager;

public class SelectInstallationRegistrationTypeFragment extends MainFragment{

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //Leave fullscreen mode
        getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the returned view is attached to container by the fragment
        // framework, not by the inflater.
        View mainView = inflater.inflate(R.layout.fragment_select_installation_registration_type, container, false);

        TextView downloadIcon = (TextView)mainView.findViewById(R.id.txt_icon_download);
        // The icon TextViews render their glyphs only with this font applied.
        downloadIcon.setTypeface(AppearanceManager.getInstance(getContext()).getIconFont());

        TextView backButtonIcon = (TextView) mainView.findViewById(R.id.txt_icon_back);
        backButtonIcon.setTypeface(AppearanceManager.getInstance(getContext()).getIconFont());
        backButtonIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The check skips onBackPressed when the fragment is detached or has no host
                // activity, so a late click does nothing.
                if (isAdded() && getActivity() != null) {
                    getActivity().onBackPressed();
                }
            }
        });

        //Get the buttons
        Button phoneNumberRegistrationButton = (Button)mainView.findViewById(R.id.btn_phone_number_registration);
        Button nickNameRegistrationButton = (Button)mainView.findViewById(R.id.btn_nick_name_registration);

        //Attach the listeners to the buttons
        phoneNumberRegistrationButton.setOnClickListener(new SelectInstallationRegistrationTypeFragment$2(this));

        nickNameRegistrationButton.setOnClickListener(new SelectInstallationRegistrationTypeFragment$3(this));

        return mainView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
