package com.welmerix.mobil.activity;

import android.view.View;
import android.widget.ImageView;

import com.squareup.picasso.Callback;

/**
 * Picasso load callback. If the image fails, the ImageView is set to GONE so it takes no space.
 * Success leaves it as it is.
 */
class WordImageCallback implements Callback {
    final WordActivity wordActivity;
    final ImageView imgImage;

    WordImageCallback(WordActivity wordActivity, ImageView imgImage) {
        this.wordActivity = wordActivity;
        this.imgImage = imgImage;
    }

    @Override
    public void onSuccess() {
    }

    @Override
    public void onError() {
        imgImage.setVisibility(View.GONE);
    }
}
