/* Stand-in (stubs/) for React Native, an engine and renderer that is not rebuilt here: a fragment that shows a React component; the
 * builder's component name, launch options and Fabric flag are its arguments. */
package com.facebook.react;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public class ReactFragment extends Fragment {
  public static final String ARG_COMPONENT_NAME = "arg_component_name";
  public static final String ARG_LAUNCH_OPTIONS = "arg_launch_options";
  public static final String ARG_FABRIC_ENABLED = "arg_fabric_enabled";

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return new ReactRootView(inflater.getContext());
  }

  public static class Builder {
    private final Bundle args = new Bundle();

    public Builder setComponentName(String componentName) {
      args.putString(ARG_COMPONENT_NAME, componentName);
      return this;
    }

    public Builder setLaunchOptions(Bundle launchOptions) {
      args.putBundle(ARG_LAUNCH_OPTIONS, launchOptions);
      return this;
    }

    public Builder setFabricEnabled(boolean fabricEnabled) {
      args.putBoolean(ARG_FABRIC_ENABLED, fabricEnabled);
      return this;
    }

    public ReactFragment build() {
      ReactFragment fragment = new ReactFragment();
      fragment.setArguments(args);
      return fragment;
    }
  }
}
