/*
 * Creates each enabled plugin listed in the config by reflection and loads it into a crash
 * reporter client, logging errors instead of throwing them. loadPlugins skips disabled entries,
 * entries with no class and classes that fail to instantiate, then loads the rest and records them
 * in plugins.
 */
package unnamed

import com.zendador.mobile.bugsnag.core.plugin.Plugin

/**
 * Instantiates and loads plugins.
 */
internal class PluginLoader(
  val logger: ConfigSettings,
  val config: ImmutableConfig
) {
  val plugins: MutableSet<Plugin> = HashSet()

  private fun instantiatePlugin(c: Class<out Plugin>): Plugin? {
    var plugin: Plugin? = null

    try {
      // newInstance needs an accessible no-argument constructor; any failure returns null, and
      // loadPlugins then skips that entry.
      plugin = c.newInstance()
    } catch (exception: ClassNotFoundException) {
      logger.log(
        "Plugin '${c.name}' is not on the classpath - functionality will not be enabled.",
        exception
      )
    } catch (exception: Throwable) {
      logger.log("Failed to instantiate plugin '$c'", exception)
    }

    return plugin
  }

  private fun loadPlugin(plugin: Plugin, client: CrashReporter2, pluginConfig: PluginConfig) {
    try {
      plugin.load(client, pluginConfig.config)
    } catch (exception: Throwable) {
      logger.log("Failed to load plugin '${plugin.javaClass.name}'", exception)
    }
  }

  fun loadPlugins(client: CrashReporter2) {
    synchronized(plugins) {
      for (pluginConfig in this.config.plugins) {
        if (!pluginConfig.enabled) {
          continue
        }

        val pluginClass = pluginConfig.pluginClass

        if (pluginClass == null) {
          continue
        }

        val plugin = instantiatePlugin(pluginClass)

        if (plugin == null) {
          continue
        }

        // A plugin whose load throws is still added, because loadPlugin only logs the error.
        loadPlugin(plugin, client, pluginConfig)
        plugins.add(plugin)
      }
    }
  }
}
