/*
 * Binds the activity_main layout: a FrameLayout root holding a DrawerLayout, containers, a
 * BottomNavigationView and two included layouts. bind finds each view by ID in order. For the two
 * included layouts, it finds the include's root view and hands it to that layout's own binding
 * class, storing the returned binding instead of the raw view. Any view that is not found stops
 * bind with a NullPointerException naming its ID, before the object is built.
 */
package com.lanlelix.sig.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.lanlelix.sig.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final DrawerLayout dlMain;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final FrameLayout flMainCentreScreen;

  /**
   * Holds the nested binding for the included left-drawer layout, not a View; the views inside are
   * reached through that binding.
   */
  @NonNull
  public final LayoutMainLeftDrawerBinding layoutMainLeftDrawer;

  @NonNull
  public final LayoutMainRightDrawerBinding layoutMainRightDrawer;

  @NonNull
  public final BottomNavigationView navMainTabContainer;

  /**
   * Private, so instances come only from bind, which passes the nested bindings rather than the
   * include views.
   */
  private ActivityMainBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout container,
      @NonNull DrawerLayout dlMain, @NonNull FrameLayout flContainer,
      @NonNull FrameLayout flMainCentreScreen,
      @NonNull LayoutMainLeftDrawerBinding layoutMainLeftDrawer,
      @NonNull LayoutMainRightDrawerBinding layoutMainRightDrawer,
      @NonNull BottomNavigationView navMainTabContainer) {
    this.rootView = rootView;
    this.container = container;
    this.dlMain = dlMain;
    this.flContainer = flContainer;
    this.flMainCentreScreen = flMainCentreScreen;
    this.layoutMainLeftDrawer = layoutMainLeftDrawer;
    this.layoutMainRightDrawer = layoutMainRightDrawer;
    this.navMainTabContainer = navMainTabContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done through addView below rather than by inflate, so bind receives the layout
    // root.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.dl_main;
      DrawerLayout dlMain = ViewBindings.findChildViewById(rootView, id);
      if (dlMain == null) {
        break missingId;
      }

      id = R.id.fl_container;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.fl_main_centre_screen;
      FrameLayout flMainCentreScreen = ViewBindings.findChildViewById(rootView, id);
      if (flMainCentreScreen == null) {
        break missingId;
      }

      id = R.id.layout_main_left_drawer;
      // Found as a plain View, since only its presence is checked here; the typed work happens in
      // LayoutMainLeftDrawerBinding.bind.
      View layoutMainLeftDrawer = ViewBindings.findChildViewById(rootView, id);
      if (layoutMainLeftDrawer == null) {
        break missingId;
      }
      // This nested bind runs before the remaining lookups, so anything it throws surfaces before
      // the right-drawer and navigation IDs are checked.
      LayoutMainLeftDrawerBinding binding_layoutMainLeftDrawer = LayoutMainLeftDrawerBinding.bind(layoutMainLeftDrawer);

      id = R.id.layout_main_right_drawer;
      View layoutMainRightDrawer = ViewBindings.findChildViewById(rootView, id);
      if (layoutMainRightDrawer == null) {
        break missingId;
      }
      // Same pattern as the left drawer: only the binding returned for the include's root is kept.
      LayoutMainRightDrawerBinding binding_layoutMainRightDrawer = LayoutMainRightDrawerBinding.bind(layoutMainRightDrawer);

      id = R.id.nav_main_tab_container;
      BottomNavigationView navMainTabContainer = ViewBindings.findChildViewById(rootView, id);
      if (navMainTabContainer == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a FrameLayout.
      return new ActivityMainBinding((FrameLayout) rootView, container, dlMain, flContainer,
          flMainCentreScreen, binding_layoutMainLeftDrawer, binding_layoutMainRightDrawer,
          navMainTabContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Only reached through a break, so the message names the first ID in lookup order whose view
    // was absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
