/*
 * Declares what the small video list screen binding must provide: eight views as public final
 * fields for code outside the binding, and a bindable view model that a subclass binds to those
 * views.
 */
package com.norvezo.general.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norvezo.general.uicommon.smallvideocontent.SmallVideoListNewViewModel;

public abstract class ActivitySmallVideoListNewBinding extends ViewDataBinding {

    @NonNull
    public final TextView btnSubmit;

    /**
     * episodeAnchor is typed as a plain View, so the binding promises nothing more specific about
     * it.
     */
    @NonNull
    public final View episodeAnchor;

    @NonNull
    public final EditText etCode;

    @NonNull
    public final EditText etPhone;

    @NonNull
    public final ImageView ivLoading;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RecyclerView rvVideo;

    @NonNull
    public final TextView tvGetCode;

    /**
     * Subclasses assign this field and read it when applying values to the views.
     */
    @Bindable
    protected SmallVideoListNewViewModel mViewModel;

    /**
     * Each view argument is stored in the field of the same name. The subclass decides which
     * mapped slot supplies each one.
     */
    protected ActivitySmallVideoListNewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView btnSubmit
        , View episodeAnchor
        , EditText etCode
        , EditText etPhone
        , ImageView ivLoading
        , ProgressBar progressBar
        , RecyclerView rvVideo
        , TextView tvGetCode) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSubmit = btnSubmit;
        this.episodeAnchor = episodeAnchor;
        this.etCode = etCode;
        this.etPhone = etPhone;
        this.ivLoading = ivLoading;
        this.progressBar = progressBar;
        this.rvVideo = rvVideo;
        this.tvGetCode = tvGetCode;
    }
}
