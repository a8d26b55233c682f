/*
 * Click handler for one photo page. The constructor captures the progress bar, photo view,
 * placeholder, adapter, URL, item and position. Each click hands all of them, plus the clicked
 * view, to the static GalleryPagerAdapter.handleRetryClick.
 */
package ru.fenroria.news.lib.news.presentation.ui.adapter;

import android.view.View;
import android.widget.ProgressBar;

import com.github.chrisbanes.photoview.PhotoView;

import unnamed.PhotoItem;

public final class PhotoClickListener implements View.OnClickListener {
    public final String url;
    public final ProgressBar progressBar;
    public final PhotoView photoView;
    public final View placeholderView;
    public final GalleryPagerAdapter handler;
    public final PhotoItem item;
    public final int position;

    public PhotoClickListener(ProgressBar progressBar, PhotoView photoView, View placeholderView,
                              GalleryPagerAdapter handler, String url, PhotoItem item, int position) {
        this.progressBar = progressBar;
        this.photoView = photoView;
        this.placeholderView = placeholderView;
        this.handler = handler;
        this.url = url;
        this.item = item;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        // The listener holds only final fields, so repeated clicks on one instance always pass the
        // same arguments; only the clicked view can change between calls.
        GalleryPagerAdapter.handleRetryClick(progressBar, photoView, placeholderView, handler,
                url, item, position, v);
    }
}
