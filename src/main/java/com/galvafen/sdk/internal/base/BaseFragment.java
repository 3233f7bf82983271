/*
 * Template for SDK pages. onCreateView resolves and inflates the layout without attaching it and
 * injects the fields, then onViewCreated calls refreshView. Subclasses supply only the layout
 * number and the refresh logic.
 */
package com.galvafen.sdk.internal.base;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galvafen.sdk.internal.account.AppInitializer;
import com.galvafen.sdk.internal.account.inject.ViewInjector;

/**
 * A page of the SDK's screens: inflates the layout getContentViewId names, fills the ViewInject fields
 * and then calls refreshView. FragmentNavigator puts the icon id and the gift flag in the arguments.
 */
public abstract class BaseFragment extends Fragment {
    /**
     * Argument keys; KEY_GIFT_MODE is the key read by isGiftMode.
     */
    public static final String KEY_ICON_ID = "ICON_ID";
    public static final String KEY_GIFT_MODE = "GIFT_MODE";

    /**
     * The page's layout, an SDK resource number resolved through AppInitializer.getResId.
     */
    public abstract int getContentViewId();

    /**
     * Called once the view is created and its fields are injected.
     */
    public abstract void refreshView();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(AppInitializer.getResId(getContentViewId()), container, false);
        // Injection happens before the view is returned, so the fields are already set when
        // refreshView runs.
        ViewInjector.inject(this, view);
        return view;
    }

    /**
     * refreshView runs here, after onCreateView has returned, so getView() is set inside it.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        refreshView();
    }

    /**
     * The gift flag FragmentNavigator was given; false for a page opened without one.
     */
    public boolean isGiftMode() {
        // Null arguments and a missing key both give false, since Bundle.getBoolean defaults to
        // false.
        return getArguments() != null && getArguments().getBoolean(KEY_GIFT_MODE);
    }

    /**
     * A page that handles back itself returns true. By default the activity handles it: it pops the
     * back stack when it has an entry and finishes otherwise.
     */
    public boolean onBackPressed() {
        return false;
    }
}
