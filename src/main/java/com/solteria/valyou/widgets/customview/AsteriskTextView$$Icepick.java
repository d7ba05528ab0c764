/*
 * Saves and restores the tintColor field of an AsteriskTextView through a Bundle that wraps the
 * parent view state. Save nests the parent state first and then adds the field. Restore reads the
 * field back before it hands the nested parent state to the superclass, so both sides use the same
 * key.
 */
package com.solteria.valyou.widgets.customview;

import android.os.Bundle;
import android.os.Parcelable;

import icepick.Bundler;
import icepick.Injector;

import java.util.HashMap;
import java.util.Map;

public class AsteriskTextView$$Icepick<T extends com.solteria.valyou.widgets.customview.AsteriskTextView> extends Injector.View<T> {
  private static final Map<String, Bundler<?>> BUNDLERS = new HashMap<>();

  private static final Injector.Helper H = new Injector.Helper("com.solteria.valyou.widgets.customview.AsteriskTextView$$Icepick.", BUNDLERS);

  @Override
  public Parcelable restore(T target, Parcelable state) {
    Bundle bundle = (Bundle) state;
    target.tintColor = H.getInt(bundle, "tintColor");
    return super.restore(target, H.getParent(bundle));
  }

  @Override
  public Parcelable save(T target, Parcelable state) {
    Bundle bundle = H.putParent(super.save(target, state));
    H.putInt(bundle, "tintColor", target.tintColor);
    return bundle;
  }
}
