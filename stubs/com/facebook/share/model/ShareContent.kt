// Stands in for the Facebook Share SDK's ShareLinkContent and ShareHashtag (not served): a link
// and a hashtag to share, as their builders set them.
package com.facebook.share.model

import android.net.Uri

class ShareHashtag(val hashtag: String?) {
    class Builder {
        private var hashtag: String? = null

        fun setHashtag(hashtag: String?) = apply { this.hashtag = hashtag }

        fun build() = ShareHashtag(hashtag)
    }
}

class ShareLinkContent(val contentUrl: Uri?, val shareHashtag: ShareHashtag?) {
    class Builder {
        private var contentUrl: Uri? = null
        private var hashtag: ShareHashtag? = null

        fun setContentUrl(contentUrl: Uri?) = apply { this.contentUrl = contentUrl }

        fun setShareHashtag(hashtag: ShareHashtag?) = apply { this.hashtag = hashtag }

        fun build() = ShareLinkContent(contentUrl, hashtag)
    }
}
