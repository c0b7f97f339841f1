/*
 * Callbacks a render view sends when its surface appears, changes size or format, and is
 * destroyed.
 */
package unnamed

/**
 * Told when a render view's surface comes, changes and goes.
 */
interface SurfaceCallback {
    fun onSurfaceAvailable(holder: RenderHolder, width: Int, height: Int)

    fun onSurfaceChanged(holder: RenderHolder, format: Int, width: Int, height: Int)

    fun onSurfaceDestroyed(holder: RenderHolder)
}
