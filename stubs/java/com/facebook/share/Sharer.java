/*
 * Stand-in for the Facebook SDK's Sharer: only its Result, which carries the id of the shared post.
 */
package com.facebook.share;

public interface Sharer {

    /** The result of a successful share. */
    final class Result {

        private final String postId;

        public Result(String postId) {
            this.postId = postId;
        }

        public String getPostId() {
            return postId;
        }
    }
}
