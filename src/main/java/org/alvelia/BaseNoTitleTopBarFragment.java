package org.alvelia;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import org.alvelia.interfaces.TopBarFunctional;

/**
 * Fragment base without a title bar: subclass content goes into the body container handed to
 * addBody, which fills the fragment.
 */
public abstract class BaseNoTitleTopBarFragment extends BaseFragment implements TopBarFunctional {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        RelativeLayout frmBody = new RelativeLayout(getActivity());
        frmBody.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        addBody(frmBody);
        return frmBody;
    }
}
