/*
 * A layout-inflatable rating bar that also meets the Yandex native ads Rating interface. Its
 * constructors forward to AppCompatRatingBar, and the single setRating override satisfies both
 * parents by delegating to the widget.
 */
package ru.fenroria.news.lib.core.ads.pager;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRatingBar;

import com.yandex.mobile.ads.nativeads.Rating;

public class MyRatingView extends AppCompatRatingBar implements Rating {
    public MyRatingView(Context context) {
        super(context);
    }

    public MyRatingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyRatingView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override // android.widget.RatingBar, com.yandex.mobile.ads.nativeads.Rating
    public void setRating(float rating) {
        super.setRating(rating);
    }
}
