/*
 * Empty subclass of the AndroidX FileProvider with no added behavior.
 */
package com.youzan.mobile.zanim;

public class FileProvider extends androidx.core.content.FileProvider {
}
