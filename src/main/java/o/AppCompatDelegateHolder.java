/*
 * Wraps an AppCompatDelegate made for a given activity so the activity can forward its lifecycle,
 * content-view, menu, title and action bar calls to it. A holder is meant to come from create,
 * then get onCreate before content is set. Every other method calls the delegate directly.
 */
package o;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatDelegate;

/**
 * Wrapper for AppCompat's AppCompatDelegate, exposing the small subset
 * of its calls that an activity needs.
 */
public class AppCompatDelegateHolder {
    /**
     * Set only by create. A holder made with the bare constructor keeps it null, and only onCreate
     * tests for that.
     */
    private AppCompatDelegate delegate;

    /* package */
    AppCompatDelegateHolder() {

    }

    public static AppCompatDelegateHolder create(Activity activity) {
        AppCompatDelegateHolder holder = new AppCompatDelegateHolder();
        // The null second argument means no AppCompatCallback is given to the delegate.
        holder.delegate = AppCompatDelegate.create(activity, null);
        return holder;
    }

    public void onCreate(Bundle savedInstanceState) {
        if (null != delegate){
            // The view factory is installed before the delegate's onCreate, the order
            // AppCompatDelegate expects, so views inflated afterwards go through it.
            delegate.installViewFactory();
            delegate.onCreate(savedInstanceState);
        }
    }

    public void onPostCreate(Bundle savedInstanceState) {
        delegate.onPostCreate(savedInstanceState);
    }

    public MenuInflater getMenuInflater() {
        return delegate.getMenuInflater();
    }

    public void setContentView(@LayoutRes int layoutResId) {
        delegate.setContentView(layoutResId);
    }

    public void setContentView(View view) {
        delegate.setContentView(view);
    }

    public void setContentView(View view, ViewGroup.LayoutParams params) {
        delegate.setContentView(view, params);
    }

    public void addContentView(View view, ViewGroup.LayoutParams params) {
        delegate.addContentView(view, params);
    }

    public void onConfigurationChanged(Configuration newConfig) {
        delegate.onConfigurationChanged(newConfig);
    }

    public void onStart() {
        delegate.onStart();
    }

    /**
     * The resume step forwards to the delegate's onPostResume, so callers should invoke it once
     * the activity has resumed.
     */
    public void onResume() {
        delegate.onPostResume();
    }

    public void onStop() {
        delegate.onStop();
    }

    public void setTitle(CharSequence title) {
        delegate.setTitle(title);
    }

    public void invalidateOptionsMenu() {
        delegate.invalidateOptionsMenu();
    }

    public ActionBar getSupportActionBar() {
        return delegate.getSupportActionBar();
    }

}
