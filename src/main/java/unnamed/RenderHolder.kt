/*
 * bindPlayer takes one VideoPlayer or null.
 */
package unnamed

/**
 * A surface that a render view offers to a player.
 */
interface RenderHolder {
    fun bindPlayer(player: VideoPlayer?)
}
