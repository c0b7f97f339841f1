/*
 * Carries what an upload needs: an optional source URI, the media message and optional metadata.
 */
package com.youzan.mobile.zanim.frontend.uploader

import android.net.Uri

data class MediaUploadArgument(val uri: Uri?, val mediaUrlMessage : MediaUrlMessage, val meta: Map<String, Any>?)
