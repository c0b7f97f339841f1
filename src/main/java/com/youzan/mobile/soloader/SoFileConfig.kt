/*
 * Holds one library file's name, CDN URL, version and load-after-download flag, with size and type
 * set by default.
 */
package com.youzan.mobile.soloader

class SoFileConfig(
        var soName: String,
        var soCdnUrl: String,
        var version: String,
        var loadAfterDownload: Boolean,
        var checkSize: Long = 0,
        var fileType: String = ""
)
