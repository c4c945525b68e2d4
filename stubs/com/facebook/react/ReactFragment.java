/* Stand-in (stubs/) for React Native, an engine and renderer that is not rebuilt here: a fragment that shows a React component; the
 * builder's component name, launch options and Fabric flag are its arguments. Its root view starts on the instance of its
 * activity's ReactApplication host and is unmounted with the fragment's view. */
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

  private ReactRootView reactRootView;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    ReactNativeHost host = ((ReactApplication) requireActivity().getApplication()).getReactNativeHost();
    reactRootView = new ReactRootView(inflater.getContext());
    reactRootView.startReactApplication(host.getReactInstanceManager(),
        requireArguments().getString(ARG_COMPONENT_NAME), requireArguments().getBundle(ARG_LAUNCH_OPTIONS));
    return reactRootView;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    reactRootView.unmountReactApplication();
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
