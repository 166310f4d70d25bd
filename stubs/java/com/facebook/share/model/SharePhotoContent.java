/*
 * Stand-in for the Facebook SDK's SharePhotoContent: the photos of a share, made by its Builder.
 */
package com.facebook.share.model;

import java.util.List;

public final class SharePhotoContent {

    private final List<SharePhoto> photos;

    private SharePhotoContent(Builder builder) {
        this.photos = builder.photos;
    }

    public List<SharePhoto> getPhotos() {
        return photos;
    }

    public static final class Builder {

        private List<SharePhoto> photos;

        public Builder setPhotos(List<SharePhoto> photos) {
            this.photos = photos;
            return this;
        }

        public SharePhotoContent build() {
            return new SharePhotoContent(this);
        }
    }
}
